/*
 * Read-only record of one assistant with id, name, username and three counts; the counts are
 * Strings, so arithmetic needs parsing first, and Integer.parseInt fails on a null count.
 */
package com.valdatro.xibaojing.ui.model.five;

import java.io.Serializable;

public class FiveStepAssistantData implements Serializable {
    private String expireNum;
    private String finishNum;
    private String id;
    private String name;
    private String username;
    private String waitingNum;

    public String getExpireNum() {
        return expireNum;
    }

    public String getFinishNum() {
        return finishNum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getWaitingNum() {
        return waitingNum;
    }
}
