/*
 * Event that carries a single isCommit flag, set at construction.
 */
package com.valdatro.xibaojing.eventbus;

public class SendMessageCommitBus {
    public boolean isCommit;

    public SendMessageCommitBus(boolean isCommit) {
    this.isCommit=isCommit;
    }
}
