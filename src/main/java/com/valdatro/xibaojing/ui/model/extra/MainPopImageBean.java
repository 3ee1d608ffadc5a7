/*
 * One pop-up image entry with an id, a title, an image url, a goToUrl, an article id, a category
 * name and an is_share value. is_share is a String, not a boolean, so callers compare it as text.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;

public class MainPopImageBean implements Serializable {
    private String articleId;
    private String categary_name;
    private String goToUrl;
    private String id;
    private String is_share;
    private String title;
    private String url;

    public String getArticleId() {
        return articleId;
    }

    public String getCategary_name() {
        return categary_name;
    }

    public String getGoToUrl() {
        return goToUrl;
    }

    public String getId() {
        return id;
    }

    public String getIs_share() {
        return is_share;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
