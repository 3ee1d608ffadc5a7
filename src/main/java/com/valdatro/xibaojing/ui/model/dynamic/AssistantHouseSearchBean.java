/*
 * One place search result: a display name, a location description and its map coordinate, all
 * starting null.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class AssistantHouseSearchBean implements Serializable {

    public String name = null;//名字
    public String describe = null;//位置
    public LatLng mLatLng = null;//定位
}
