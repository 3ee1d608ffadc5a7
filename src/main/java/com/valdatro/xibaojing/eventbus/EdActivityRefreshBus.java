/*
 * Event that carries one int position, stored in the field named poistion.
 */
package com.valdatro.xibaojing.eventbus;

public class EdActivityRefreshBus {
    public int poistion;
    public EdActivityRefreshBus(int poistion){
        this.poistion=poistion;
    }
}
