package com.valdatro.xibaojing.widget.pinyinListView;

import java.util.Comparator;

/**
 * Orders contacts by their index key string, in String.compareTo order.
 */
public class ContactItemComparator implements Comparator<ContactItemInterface> {

    @Override
    public int compare(ContactItemInterface paramContactItemInterface1, ContactItemInterface paramContactItemInterface2) {
        // When either key is null, the result is -1 whatever the order of the arguments.
        if (paramContactItemInterface1.getItemForIndex() != null && paramContactItemInterface2.getItemForIndex() != null){
            return paramContactItemInterface1.getItemForIndex().compareTo(paramContactItemInterface2.getItemForIndex());
        }
        return -1;
    }
}
