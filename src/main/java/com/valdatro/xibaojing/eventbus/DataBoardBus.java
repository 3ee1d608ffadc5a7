/*
 * Event that pairs an int fragment type with a data board content bean; the bean is passed by
 * reference, so receivers share the sender's object.
 */
package com.valdatro.xibaojing.eventbus;

import com.valdatro.xibaojing.ui.model.dynamic.DataBoardContentBean;

public class DataBoardBus {
    public int fragmentType;
    public DataBoardContentBean dataBoardContentBean;

    public DataBoardBus(int fragmentType, DataBoardContentBean dataBoardContentBean) {
        this.fragmentType = fragmentType;
        this.dataBoardContentBean = dataBoardContentBean;
    }
}
