/*
 * One selectable template, with its type held both as a numeric value and as text, plus a
 * description and a sent-message count.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class AssistantTemplateSelectBean implements Serializable {


    public Long type_value;
    public String name;
    public String type;
    public Long id;
    public String description;
    public Long createtime;
    public Long message_count;    //发送短信数

}
