/*
 * Groups Android update data: a minimum and a current version, each as an int code and a String
 * name, plus a URL and an update message. Accessors only store and return values, and no
 * comparison between versions is made here.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    /**
     * Int codes default to 0 when never set, while the String fields default to null.
     */
    private int minVersionCodeAndroid;
    private String minVersionNameAndroid;
    private String urlAndroid;
    private int versionCodeAndroid;

    /**
     * Names are Strings, so comparing them as text orders by characters, e.g. "1.10" sorts before
     * "1.9", while the int codes compare numerically.
     */
    private String versionNameAndroid;

    private String updateMessageAndroid;

    public String getMinVersionNameAndroid() {
        return minVersionNameAndroid;
    }

    public void setMinVersionNameAndroid(String minVersionNameAndroid) {
        this.minVersionNameAndroid = minVersionNameAndroid;
    }

    public int getMinVersionCodeAndroid() {
        return minVersionCodeAndroid;
    }

    public void setMinVersionCodeAndroid(int minVersionCodeAndroid) {
        this.minVersionCodeAndroid = minVersionCodeAndroid;
    }


    public String getVersionNameAndroid() {
        return versionNameAndroid;
    }

    public void setVersionNameAndroid(String versionNameAndroid) {
        this.versionNameAndroid = versionNameAndroid;
    }

    public int getVersionCodeAndroid() {
        return versionCodeAndroid;
    }

    public void setVersionCodeAndroid(int versionCodeAndroid) {
        this.versionCodeAndroid = versionCodeAndroid;
    }

    public String getUpdateMessageAndroid() {
        return updateMessageAndroid;
    }

    public void setUpdateMessageAndroid(String updateMessageAndroid) {
        this.updateMessageAndroid = updateMessageAndroid;
    }


    public String getUrlAndroid() {
        return urlAndroid;
    }

    public void setUrlAndroid(String urlAndroid) {
        this.urlAndroid = urlAndroid;
    }
}
