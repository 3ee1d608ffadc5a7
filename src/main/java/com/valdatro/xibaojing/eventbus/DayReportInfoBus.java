/*
 * Event that carries two strings, num and dataBoardTypeFlag; num is held as text, not as a number.
 */
package com.valdatro.xibaojing.eventbus;

public class DayReportInfoBus {
    public String num;
    public String dataBoardTypeFlag;

    public DayReportInfoBus(String num, String dataBoardTypeFlag) {
        this.num = num;
        this.dataBoardTypeFlag = dataBoardTypeFlag;
    }
}
