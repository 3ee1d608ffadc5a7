/*
 * Event that carries a position held as a String rather than an int.
 */
package com.valdatro.xibaojing.eventbus;

public class JaguarBaoFragmentBus {
    public String position;

    public JaguarBaoFragmentBus(String position) {
        this.position = position;
    }
}
