/*
 * Holds two lists, articles and categories (categary). Each article carries an id, category name,
 * count, share flag, title and two URLs, with createtime as a primitive long, so a missing value
 * reads as 0 rather than null.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class DoctorJingSchoolBean implements Serializable {
    private List<ArticlesBean> articles;
    private List<CategaryBean> categary;

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public List<CategaryBean> getCategary() {
        return categary;
    }

    /**
     * Article row; each getter returns its field as stored, and the long createtime is not
     * formatted here.
     */
    public static class ArticlesBean implements Serializable {
        private String article_id;
        private String categary_name;
        private String count;
        private long createtime;
        private String is_share;
        private String other_url;
        private String title;
        private String url;

        public String getArticle_id() {
            return article_id;
        }

        public String getCategary_name() {
            return categary_name;
        }

        public String getCount() {
            return count;
        }

        public long getCreatetime() {
            return createtime;
        }

        public String getIs_share() {
            return is_share;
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

    /**
     * Category entry with a boxed Integer id that can be null, so unboxing it needs a check.
     */
    public static class CategaryBean implements Serializable {
        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
