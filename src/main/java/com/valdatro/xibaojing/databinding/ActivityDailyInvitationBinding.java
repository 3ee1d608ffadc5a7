/*
 * Exposes the views of the activity_daily_invitation layout as typed final fields, so callers
 * reach them without looking them up by id. The inflate methods build a new view tree from that
 * layout, and bind wraps a tree that was already inflated from it. Both paths end in a
 * ViewDataBinding static method, which creates the concrete subclass and fills these fields
 * through the protected constructor. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.view.five.widget.InvitationRobotView;

public abstract class ActivityDailyInvitationBinding extends ViewDataBinding {
	@NonNull
	public final Button btnBack;

	@NonNull
	public final TextView btnRight;

	@NonNull
	public final ImageView imageBack;

	@NonNull
	public final ImageView imageRight;

	@NonNull
	public final InvitationRobotView ivRobot;

	@NonNull
	public final ImageView ivWxShare;

	@NonNull
	public final RecyclerView rvList;

	@NonNull
	public final TextView textHeadTitle;

	@NonNull
	public final TextView tvInvitationTitle;

	@NonNull
	public final TextView tvView2;

	@NonNull
	public final RelativeLayout vHeader;

	/**
	 * Each view argument is stored once in a final field. The subclass passes the views by
	 * position from its binding array, so reordering these parameters would attach views to the
	 * wrong fields.
	 */
	protected ActivityDailyInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button btnBack, TextView btnRight, ImageView imageBack, ImageView imageRight, InvitationRobotView ivRobot,
			ImageView ivWxShare, RecyclerView rvList, TextView textHeadTitle, TextView tvInvitationTitle,
			TextView tvView2, RelativeLayout vHeader) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnBack = btnBack;
		this.btnRight = btnRight;
		this.imageBack = imageBack;
		this.imageRight = imageRight;
		this.ivRobot = ivRobot;
		this.ivWxShare = ivWxShare;
		this.rvList = rvList;
		this.textHeadTitle = textHeadTitle;
		this.tvInvitationTitle = tvInvitationTitle;
		this.tvView2 = tvView2;
		this.vHeader = vHeader;
	}

	@NonNull
	public static ActivityDailyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates to the two-argument form with the default component, so the tree is built with
		// no parent and is not attached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityDailyInvitationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null root with attachToRoot false means no parent supplies layout params, and the
		// caller must add getRoot() to a container itself.
		return ViewDataBinding.<ActivityDailyInvitationBinding>inflateInternal(inflater, R.layout.activity_daily_invitation, null, false, component);
	}

	@NonNull
	public static ActivityDailyInvitationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityDailyInvitationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With a non-null root and attachToRoot true, the inflated tree is added to root during
		// inflation.
		return ViewDataBinding.<ActivityDailyInvitationBinding>inflateInternal(inflater, R.layout.activity_daily_invitation, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityDailyInvitationBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityDailyInvitationBinding bind(@NonNull View view, @Nullable Object component) {
		// The base method looks up the binding for this layout id, and the cast narrows its
		// ViewDataBinding return type.
		return (ActivityDailyInvitationBinding)bind(component, view, R.layout.activity_daily_invitation);
	}
}
