/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.valdatro.xibaojing;

public class DataBindingTriggerClass {
}
