/*
 * Connects SettingFragment's view fields to the views in its layout and later detaches them. The
 * constructor looks up each id inside the source view and assigns the result to the matching
 * field. Butterknife's findRequiredViewAsType fails if a view is absent or of the wrong class, and
 * it puts the quoted field name in the error. unbind sets every bound field and the stored target
 * to null, which lets it detect a second call.
 */
package com.valdatro.xibaojing.fragment.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.robinhood.ticker.TickerView;

/**
 * The target is held only from construction until unbind.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * source must be a view that contains every id listed below, or the lookup fails at the first id
   * it cannot find.
   */
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.x_fg_setting_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.x_fg_setting_avatar_name, "field 'mName'", TextView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.x_fg_setting_avatar_account, "field 'mAccount'", TextView.class);
    target.rlAddressList = Utils.findRequiredViewAsType(source, R.id.rl_address_list, "field 'rlAddressList'", RelativeLayout.class);
    target.rlAnalysis = Utils.findRequiredViewAsType(source, R.id.rl_analysis, "field 'rlAnalysis'", RelativeLayout.class);
    target.rlJsy = Utils.findRequiredViewAsType(source, R.id.rl_jsy, "field 'rlJsy'", RelativeLayout.class);
    // The three "mTv..." fields are bound as RelativeLayout rather than TextView, so the matching
    // fields and layout elements must be RelativeLayout or a supertype of it.
    target.mTvRevisePwd = Utils.findRequiredViewAsType(source, R.id.tv_fg_setting_revise_pwd, "field 'mTvRevisePwd'", RelativeLayout.class);
    target.mTvRevisePhone = Utils.findRequiredViewAsType(source, R.id.tv_fg_setting_revise_phone, "field 'mTvRevisePhone'", RelativeLayout.class);
    target.mTvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_fg_setting_clear_cache, "field 'mTvClearCache'", RelativeLayout.class);
    target.mTvVerName = Utils.findRequiredViewAsType(source, R.id.tv_fg_setting_version, "field 'mTvVerName'", TextView.class);
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_fg_setting_update, "field 'mTvUpdate'", TextView.class);
    target.mBtFgSettingComeBack = Utils.findRequiredViewAsType(source, R.id.bt_fg_setting_come_back, "field 'mBtFgSettingComeBack'", Button.class);
    target.rlWechatBinding = Utils.findRequiredViewAsType(source, R.id.rl_wechat_binding, "field 'rlWechatBinding'", RelativeLayout.class);
    target.mTvWechatCount = Utils.findRequiredViewAsType(source, R.id.tv_wechat_count, "field 'mTvWechatCount'", TextView.class);
    target.tvBusinessCadr = Utils.findRequiredViewAsType(source, R.id.tv_business_card, "field 'tvBusinessCadr'", TextView.class);
    // The counter view comes from the Robinhood Ticker library and is cast to TickerView.
    target.tickerView = Utils.findRequiredViewAsType(source, R.id.tickerView, "field 'tickerView'", TickerView.class);
    target.llMedalRoot = Utils.findRequiredViewAsType(source, R.id.ll_medal_root, "field 'llMedalRoot'", LinearLayout.class);
    target.rlMedal = Utils.findRequiredViewAsType(source, R.id.rl_medal, "field 'rlMedal'", RelativeLayout.class);
    target.tvMedalCount = Utils.findRequiredViewAsType(source, R.id.tv_medal_count, "field 'tvMedalCount'", TextView.class);
    // lineMedal is looked up without a cast, so its field only needs to be a View.
    target.lineMedal = Utils.findRequiredView(source, R.id.line_medal, "field 'lineMedal'");
    target.rlJaguarBao = Utils.findRequiredViewAsType(source, R.id.rl_jaguar_bao, "field 'rlJaguarBao'", RelativeLayout.class);
    target.tvJaguarBaoCount = Utils.findRequiredViewAsType(source, R.id.tv_jaguar_bao_un_read_message_count, "field 'tvJaguarBaoCount'", TextView.class);
    target.changeNetWork = Utils.findRequiredViewAsType(source, R.id.rl_change_net_work, "field 'changeNetWork'", RelativeLayout.class);
    target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_fg_setting_privacy, "field 'rlPrivacy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A null target means unbind has already run, and a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound. A field added to the constructor
    // needs a matching null here, or the fragment keeps a reference to that view after unbind.
    target.mAvatar = null;
    target.mName = null;
    target.mAccount = null;
    target.rlAddressList = null;
    target.rlAnalysis = null;
    target.rlJsy = null;
    target.mTvRevisePwd = null;
    target.mTvRevisePhone = null;
    target.mTvClearCache = null;
    target.mTvVerName = null;
    target.mTvUpdate = null;
    target.mBtFgSettingComeBack = null;
    target.rlWechatBinding = null;
    target.mTvWechatCount = null;
    target.tvBusinessCadr = null;
    target.tickerView = null;
    target.llMedalRoot = null;
    target.rlMedal = null;
    target.tvMedalCount = null;
    target.lineMedal = null;
    target.rlJaguarBao = null;
    target.tvJaguarBaoCount = null;
    target.changeNetWork = null;
    target.rlPrivacy = null;
  }
}
