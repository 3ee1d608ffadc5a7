/*
 * Card data for one person: city, favorable rate, logo, product, service and usual counts, a QR
 * code and a signature. All are strings. signature is the only field with a setter, so it alone
 * can be edited after the object is built.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;

public class BusinessCardBean implements Serializable {
    private String city;
    private String favorableRate;
    private String logo;
    private String productNums;
    private String qrCode;
    private String serviceNums;
    private String signature;
    private String usualNums;

    public String getCity() {
        return city;
    }

    public String getFavorableRate() {
        return favorableRate;
    }

    public String getLogo() {
        return logo;
    }

    public String getProductNums() {
        return productNums;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getServiceNums() {
        return serviceNums;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUsualNums() {
        return usualNums;
    }
}
