/*
 * Empty event class whose type alone is the signal to subscribers.
 */
package com.valdatro.xibaojing.eventbus;

public class UpdateCustomerListBus {
}
