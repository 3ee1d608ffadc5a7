// Stand-in for jzxiang TimePickerDialog: only the members this app calls.
package com.jzxiang.pickerview.data;

/**
 * 选择器显示哪些列。ALL：年、月、日、时、分。
 */
public enum Type {
    ALL
}
