/*
 * Typed view holder for the activity_daily_invitation_edit layout. It has twelve view fields plus
 * vHeader, a nested MainHeaderBinding for the included header rather than a plain view. Callers
 * get an instance from inflate, which builds a new tree from the layout, or from bind, which wraps
 * an existing tree. Every overload ends in a ViewDataBinding static method keyed by
 * R.layout.activity_daily_invitation_edit, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;

public abstract class ActivityDailyInvitationEditBinding extends ViewDataBinding {
	@NonNull
	public final EditText edCustomerContent;

	@NonNull
	public final ImageView ivRobot;

	@NonNull
	public final ImageView ivView1;

	@NonNull
	public final TextView tvAcConnectionCustomerAliasName;

	@NonNull
	public final ImageView tvAcConnectionCustomerCallChat;

	@NonNull
	public final ImageView tvAcConnectionCustomerCallMessage;

	@NonNull
	public final ImageView tvAcConnectionCustomerCallPhone;

	@NonNull
	public final ImageView tvAcConnectionCustomerWechat;

	@NonNull
	public final TextView tvCustomerName;

	@NonNull
	public final TextView tvIntelligentCustomer;

	@NonNull
	public final TextView tvRecordContactResults;

	@NonNull
	public final TextView tvTemplate;

	/**
	 * This is a child binding, not a view. Its top view is vHeader.getRoot(), and the header's own
	 * views are reached through it rather than through this class.
	 */
	@NonNull
	public final MainHeaderBinding vHeader;

	/**
	 * The subclass supplies these arguments in the order it reads them from its binding array.
	 * Each one is assigned once to a final field, so the instance never points at a different view
	 * after construction.
	 */
	protected ActivityDailyInvitationEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
			EditText edCustomerContent, ImageView ivRobot, ImageView ivView1, TextView tvAcConnectionCustomerAliasName,
			ImageView tvAcConnectionCustomerCallChat, ImageView tvAcConnectionCustomerCallMessage,
			ImageView tvAcConnectionCustomerCallPhone, ImageView tvAcConnectionCustomerWechat,
			TextView tvCustomerName, TextView tvIntelligentCustomer, TextView tvRecordContactResults,
			TextView tvTemplate, MainHeaderBinding vHeader) {
		super(_bindingComponent, _root, _localFieldCount);
		this.edCustomerContent = edCustomerContent;
		this.ivRobot = ivRobot;
		this.ivView1 = ivView1;
		this.tvAcConnectionCustomerAliasName = tvAcConnectionCustomerAliasName;
		this.tvAcConnectionCustomerCallChat = tvAcConnectionCustomerCallChat;
		this.tvAcConnectionCustomerCallMessage = tvAcConnectionCustomerCallMessage;
		this.tvAcConnectionCustomerCallPhone = tvAcConnectionCustomerCallPhone;
		this.tvAcConnectionCustomerWechat = tvAcConnectionCustomerWechat;
		this.tvCustomerName = tvCustomerName;
		this.tvIntelligentCustomer = tvIntelligentCustomer;
		this.tvRecordContactResults = tvRecordContactResults;
		this.tvTemplate = tvTemplate;
		this.vHeader = vHeader;
	}

	@NonNull
	public static ActivityDailyInvitationEditBinding inflate(@NonNull LayoutInflater inflater) {
		// Goes through the deprecated two-argument form with the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityDailyInvitationEditBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates without a parent and without attaching, so the caller must add getRoot() to a
		// container.
		return ViewDataBinding.<ActivityDailyInvitationEditBinding>inflateInternal(inflater, R.layout.activity_daily_invitation_edit, null, false, component);
	}

	@NonNull
	public static ActivityDailyInvitationEditBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Lets a parent supply layout params and fills in the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityDailyInvitationEditBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Passes root and attachToRoot straight through to inflation.
		return ViewDataBinding.<ActivityDailyInvitationEditBinding>inflateInternal(inflater, R.layout.activity_daily_invitation_edit, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityDailyInvitationEditBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityDailyInvitationEditBinding bind(@NonNull View view, @Nullable Object component) {
		// Looks up the binding for this layout id, and the cast narrows the base return type.
		return (ActivityDailyInvitationEditBinding)bind(component, view, R.layout.activity_daily_invitation_edit);
	}
}
