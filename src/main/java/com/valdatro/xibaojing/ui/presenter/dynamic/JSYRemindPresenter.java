package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface JSYRemindPresenter {

    void weightRemind(String userId, String customerId, String mobile, String remark, String contactDate, String weight, String localProvide);
    /**
     * remind takes uid where weightRemind takes userId, and has no weight argument.
     */
    void remind(String uid, String customerId, String mobile, String remark, String contactDate, String localProvide);
    void noRemind(String uid, String remark, String localProvide);
    void noWeightRemind(String uid, String remark, String localProvide);
    void getTemplate(String type, String localProvide);
}
