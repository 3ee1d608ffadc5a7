/*
 * Holds four counters, each a boxed Long exposed both as a public field and through a getter and
 * setter pair, so either path reads and writes the same value. Counts left unset are null, not
 * zero.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class AssistantGetRightTopSuperscriptBean implements Serializable {
    public Long remindCuntomer;//提醒客户数

    public Long recordService;   //服务记录数

    public Long visitCuntomer;//到店客资提醒数

    public Long serviceNote;//到店服务项目提醒数

    /**
     * Returns null when the count was never set, and unboxing that into a long throws
     * NullPointerException.
     */
    public Long getRemindCuntomer() {
        return remindCuntomer;
    }

    public void setRemindCuntomer(Long remindCuntomer) {
        this.remindCuntomer = remindCuntomer;
    }

    public Long getRecordService() {
        return recordService;
    }

    public void setRecordService(Long recordService) {
        this.recordService = recordService;
    }

    public Long getVisitCuntomer() {
        return visitCuntomer;
    }

    public void setVisitCuntomer(Long visitCuntomer) {
        this.visitCuntomer = visitCuntomer;
    }

    public Long getServiceNote() {
        return serviceNote;
    }

    public void setServiceNote(Long serviceNote) {
        this.serviceNote = serviceNote;
    }
}
