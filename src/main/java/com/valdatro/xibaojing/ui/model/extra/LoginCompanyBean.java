/*
 * Holds a company mobile, two request addresses and a list of companies, each with a name and a
 * Long id.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;
import java.util.List;

public class LoginCompanyBean implements Serializable {

    //公司手机号
    public String mobile;

    //erp请求地址
    public String erpUrl;

    //喜宝App的请求地址
    public String xibaoAppUrl;
    public List<LoginCompanyListBean> list;

    public static class LoginCompanyListBean implements Serializable {

        public String name;
        public Long id;

    }

}
