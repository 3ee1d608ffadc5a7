/*
 * Holds two lists whose elements each wrap one string, reached through get/set pairs, and both
 * lists are null until set.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class RecommendFoodBean implements Serializable {


    private List<RecommandCategoryBean> recommand_category;
    /**
     * The list field is spelled catagory_name while its element's field is category_name. Code
     * that refers to either by name must use that exact spelling.
     */
    private List<CatagoryNameBean> catagory_name;

    public List<RecommandCategoryBean> getRecommand_category() {
        return recommand_category;
    }

    public void setRecommand_category(List<RecommandCategoryBean> recommand_category) {
        this.recommand_category = recommand_category;
    }

    public List<CatagoryNameBean> getCatagory_name() {
        return catagory_name;
    }

    public void setCatagory_name(List<CatagoryNameBean> catagory_name) {
        this.catagory_name = catagory_name;
    }

    /**
     * Each element wraps a single string field that has the same name as the outer list field.
     */
    public static class RecommandCategoryBean implements Serializable {
        private String recommand_category;

        public String getRecommand_category() {
            return recommand_category;
        }

        public void setRecommand_category(String recommand_category) {
            this.recommand_category = recommand_category;
        }
    }

    public static class CatagoryNameBean implements Serializable {
        private String category_name;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}
