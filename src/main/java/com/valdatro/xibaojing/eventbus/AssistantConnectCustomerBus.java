/*
 * Event that carries one assistant template's content and id; the boxed Long id may be null.
 */
package com.valdatro.xibaojing.eventbus;

public class AssistantConnectCustomerBus {
    public String mTemplateContent;
    public Long mTemplateId;

    public AssistantConnectCustomerBus(String mTemplateContent, Long mTemplateId) {
        this.mTemplateContent = mTemplateContent;
        this.mTemplateId = mTemplateId;
    }
}
