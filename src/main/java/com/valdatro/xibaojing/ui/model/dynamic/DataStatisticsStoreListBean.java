/*
 * Holds one store row of a statistics list: private String counts, rates and labels plus an int
 * rank, each exposed through a getter and setter that pass the value through untouched. Because
 * every figure is text, parsing, null handling and numeric comparison are left to callers. The
 * field set repeats the staff list bean except for the new-buy rate, which is named n_buy_rate
 * here. The two classes share no supertype, so edits to one layout have to be copied to the other.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class members; any field change
 * makes previously serialized instances fail to deserialize.
 */
public class DataStatisticsStoreListBean implements Serializable {

    private String singk_login_num;
    private String singk_receive_num;

    /**
     * The fields name1 to name6 are independent text slots; this class gives them no order or
     * relation beyond their accessors.
     */
    private String name1;
    private String name2;
    private String name3;
    private String name4;
    private String name5;
    private String name6;

    /**
     * Returns the int rank declared after it; field order in the class body does not matter to a
     * method.
     */
    public int getRank() {
        return rank;
    }

    /**
     * Defaults to 0 until setRank runs, so an unset rank and a rank of 0 look the same.
     */
    private  int rank;

    /**
     * These are stored as strings even when they hold counts, so adding two of them with +
     * concatenates: "3" + "4" gives "34".
     */
    private String buy_num;
    private String department_id;
    private String inversion_num;
    private String inversion_rate;
    private String is_click;
    private String is_princ;
    private String name;
    private String store_num;
    private String store_rate;
    private String user_id;

    private String n_buy;
    /**
     * Spelled n_buy_rate here, matching the other n_ fields; the staff bean's counterpart is
     * nbuy_rate, so name-based mapping treats them as different keys.
     */
    private String n_buy_rate;
    private String n_login;
    private String n_store_num;
    private String n_store_rate;
    private String n_to_old;
    private String o_buy;
    private String o_login;
    private String o_store_rate;
    private String o_with_new;


    public String getSingk_login_num() {
        return singk_login_num;
    }

    public void setSingk_login_num(String singk_login_num) {
        this.singk_login_num = singk_login_num;
    }

    public String getSingk_receive_num() {
        return singk_receive_num;
    }

    public void setSingk_receive_num(String singk_receive_num) {
        this.singk_receive_num = singk_receive_num;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getName3() {
        return name3;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public String getName4() {
        return name4;
    }

    public void setName4(String name4) {
        this.name4 = name4;
    }

    public String getName5() {
        return name5;
    }

    public void setName5(String name5) {
        this.name5 = name5;
    }

    public String getName6() {
        return name6;
    }

    public void setName6(String name6) {
        this.name6 = name6;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getInversion_num() {
        return inversion_num;
    }

    public void setInversion_num(String inversion_num) {
        this.inversion_num = inversion_num;
    }

    public String getInversion_rate() {
        return inversion_rate;
    }

    public void setInversion_rate(String inversion_rate) {
        this.inversion_rate = inversion_rate;
    }

    public String getIs_click() {
        return is_click;
    }

    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public String getIs_princ() {
        return is_princ;
    }

    public void setIs_princ(String is_princ) {
        this.is_princ = is_princ;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStore_num() {
        return store_num;
    }

    public void setStore_num(String store_num) {
        this.store_num = store_num;
    }

    public String getStore_rate() {
        return store_rate;
    }

    public void setStore_rate(String store_rate) {
        this.store_rate = store_rate;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getN_buy() {
        return n_buy;
    }

    public void setN_buy(String n_buy) {
        this.n_buy = n_buy;
    }

    /**
     * Accessor for n_buy_rate. Code shared with the staff bean must call getNbuy_rate there
     * instead.
     */
    public String getN_buy_rate() {
        return n_buy_rate;
    }

    public void setN_buy_rate(String n_buy_rate) {
        this.n_buy_rate = n_buy_rate;
    }

    public String getN_login() {
        return n_login;
    }

    public void setN_login(String n_login) {
        this.n_login = n_login;
    }

    public String getN_store_num() {
        return n_store_num;
    }

    public void setN_store_num(String n_store_num) {
        this.n_store_num = n_store_num;
    }

    public String getN_store_rate() {
        return n_store_rate;
    }

    public void setN_store_rate(String n_store_rate) {
        this.n_store_rate = n_store_rate;
    }

    public String getN_to_old() {
        return n_to_old;
    }

    public void setN_to_old(String n_to_old) {
        this.n_to_old = n_to_old;
    }

    public String getO_buy() {
        return o_buy;
    }

    public void setO_buy(String o_buy) {
        this.o_buy = o_buy;
    }

    public String getO_login() {
        return o_login;
    }

    public void setO_login(String o_login) {
        this.o_login = o_login;
    }

    public String getO_store_rate() {
        return o_store_rate;
    }

    public void setO_store_rate(String o_store_rate) {
        this.o_store_rate = o_store_rate;
    }

    public String getO_with_new() {
        return o_with_new;
    }

    public void setO_with_new(String o_with_new) {
        this.o_with_new = o_with_new;
    }
    /**
     * Placed after the other accessors; it stores any int without range checks.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

}
