package com.valdatro.xibaojing.ui.presenter.setting;

/**
 * @title 微信绑定
 */
public interface WxBindingPresenter {
   /**
    * openid and unionid are passed separately. Unbinding takes wx_id instead.
    */
   void  bindwx(String token, String openid, String nickname, String headimgurl, String unionid);
   void   unBindWx(String token, String wx_id);
   void   getBindWxList(String token);
}
