/*
 * Carries one article or course entry for a list: ids, title, two URLs, creation time, category
 * name, a type code and a share flag. Each is held in a public field and also exposed through
 * plain accessors that touch the same field.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * 动态文章实体类
 */
public class DynamicArticleBean implements Serializable {
    public Long count;
    public String other_url;
    public Long article_id;
    public String title;
    public String url;
    public Long createtime;
    public String categary_name;
    /**
     * A primitive int defaults to 0 when never set, which matches neither documented code 1 nor 2.
     */
    public int type;//type 1课程，2文章
    public String is_share;


    public String getCategary_name() {
        return categary_name;
    }

    public void setCategary_name(String categary_name) {
        this.categary_name = categary_name;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }


    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public String getOther_url() {
        return other_url;
    }

    public void setOther_url(String other_url) {
        this.other_url = other_url;
    }

    public Long getArticle_id() {
        return article_id;
    }

    public void setArticle_id(Long article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    @Override
    public String toString() {
        // Prints count, other_url, article_id under the label "id", title, url, and createtime
        // wrapped in quotes. categary_name, type and is_share are left out, so they never show in
        // this text.
        return "DynamicArticleBean{" +
                "count=" + count +
                ", other_url='" + other_url + '\'' +
                ", id=" + article_id +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", createtime='" + createtime + '\'' +
                '}';
    }
}
