/*
 * Wraps a list of food entries. Each has a name, property, image URL and recommendation category,
 * all strings exposed only through getters. QueryFoodBean must stay Serializable so the outer list
 * can be serialized.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class QueryFoodListBean implements Serializable {
    private List<QueryFoodBean> list;

    public List<QueryFoodBean> getList() {
        return list;
    }

    public static class QueryFoodBean implements Serializable {
        private String foodName;
        private String foodProperty;
        private String imageUrl;
        private String recommandCategory;

        public String getFoodName() {
            return foodName;
        }

        public String getFoodProperty() {
            return foodProperty;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRecommandCategory() {
            return recommandCategory;
        }
    }
}
