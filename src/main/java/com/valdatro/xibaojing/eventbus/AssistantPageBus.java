/*
 * Event that carries an assistant page type, a tab position and the page bean together.
 */
package com.valdatro.xibaojing.eventbus;

import com.valdatro.xibaojing.ui.model.dynamic.AssistantPageBean;

public class AssistantPageBus {
    /**
     * These boxed Integer fields accept null, so readers should check them before unboxing.
     */
    public Integer assistantPageType;
    public Integer positionTab;
    public AssistantPageBean mBean;

    public AssistantPageBus(Integer assistantPageType, Integer positionTab, AssistantPageBean mBean) {
        this.assistantPageType = assistantPageType;
        this.positionTab = positionTab;
        this.mBean = mBean;
    }
}
