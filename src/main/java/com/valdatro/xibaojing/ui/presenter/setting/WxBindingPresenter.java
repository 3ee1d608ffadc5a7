package com.valdatro.xibaojing.ui.presenter.setting;

/**
 * @title 微信绑定
 */
public interface WxBindingPresenter {
   /**
    * unionId and thumb are passed separately. Unbinding takes id instead.
    */
   void  bindwx(String token, String unionId, String openId, String name, String thumb);
   void   unBindWx(String token, String id);
   void   getBindWxList(String token);
}
