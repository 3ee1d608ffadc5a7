/*
 * Holds one card grade's id, name and balance as read-only strings; the balance is text and must
 * be parsed before arithmetic.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class CardGradeBean implements Serializable {
    private String balance;
    private String id;
    private String name;

    public String getBalance() {
        return balance;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
