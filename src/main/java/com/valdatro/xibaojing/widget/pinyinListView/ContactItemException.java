/*
 * Checked exception type with constructors for no message or a given message.
 */
package com.valdatro.xibaojing.widget.pinyinListView;

public class ContactItemException extends Exception {
    public ContactItemException() {
        super();
    }

    public ContactItemException(String message) {
        super(message);
    }
}
