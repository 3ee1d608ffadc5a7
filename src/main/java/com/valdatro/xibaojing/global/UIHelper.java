/*
 * Builds request parameters for an info list from a message entity; type is added only when it is
 * non-empty.
 */
package com.valdatro.xibaojing.global;

import com.valdatro.xibaojing.ui.model.dynamic.MessageEntity;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.HashMap;

public class UIHelper {
    /**
     * page and pageSize are turned into text before the emptiness check, so the check sees their
     * text form, e.g. page 0 becomes "0"; all values are stored as strings.
     */
    public static HashMap<String, String> getInfoTemplateList(MessageEntity message) {//获取info列表的参数
        HashMap<String, String> hashMap = new HashMap<>();
        if (!StringUtils.isEmpty(message.getType())) {
            hashMap.put("type", "" + message.getType());
        }
        if (!StringUtils.isEmpty(message.getPage() + "")) {
            hashMap.put("page", "" + message.getPage());
        }
        if (!StringUtils.isEmpty(message.getPageSize() + "")) {
            hashMap.put("pageSize", "" + message.getPageSize());
        }
        return hashMap;
    }


}
