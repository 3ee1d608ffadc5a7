/*
 * One search-result article with the same fields as the article row in DoctorJingSchoolBean, minus
 * the count. Here is_share is a public field with no getter, and createtime is a primitive long
 * that defaults to 0.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class DoctorJingSearchBean implements Serializable {
    private String article_id;
    private String categary_name;
    private long createtime;
    private String other_url;
    private String title;
    private String url;
    public String is_share;

    public String getArticle_id() {
        return article_id;
    }

    public String getCategary_name() {
        return categary_name;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getOther_url() {
        return other_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
