/*
 * Holds three String values, a share URL, a schedule service id and a service status, each set and
 * read through plain accessors with no checks. All three stay null until set.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class ShareUrlBean implements Serializable {

    private String shareUrl;
    private String scheduleServiceId;
    private String serviceStatus;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getScheduleServiceId() {
        return scheduleServiceId;
    }

    public void setScheduleServiceId(String scheduleServiceId) {
        this.scheduleServiceId = scheduleServiceId;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
