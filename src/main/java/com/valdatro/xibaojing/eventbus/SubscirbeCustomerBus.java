/*
 * Event that carries a customer id and a customer name, both strings, passed in that order.
 */
package com.valdatro.xibaojing.eventbus;

public class SubscirbeCustomerBus {

    public String customerId;
    public String customerName;
    public SubscirbeCustomerBus(String customerId,String customerName){
        this.customerId=customerId;
        this.customerName=customerName;
    }
}
