/*
 * Orders contact items by the string from getItemForIndex, using String.compareTo for natural,
 * case-sensitive ordering when both keys exist.
 */
package com.valdatro.xibaojing.widget.pinyinListView;

import java.util.Comparator;

public class ContactItemComparator implements Comparator<ContactItemInterface> {

    @Override
    public int compare(ContactItemInterface paramContactItemInterface1, ContactItemInterface paramContactItemInterface2) {
        // A null key sorts before any non-null key; two null keys compare as equal.
        if (paramContactItemInterface1.getItemForIndex() != null && paramContactItemInterface2.getItemForIndex() != null){
            return paramContactItemInterface1.getItemForIndex().compareTo(paramContactItemInterface2.getItemForIndex());
        }
        // Reached only when at least one key is null; for example, keys null and "b" give -1,
        // while "b" against null falls through to 1.
        if (paramContactItemInterface1.getItemForIndex() == null) {
            return paramContactItemInterface2.getItemForIndex() == null ? 0 : -1;
        }
        return 1;
    }
}
