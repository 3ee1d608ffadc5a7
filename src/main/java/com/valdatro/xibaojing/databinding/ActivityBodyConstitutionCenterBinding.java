/*
 * Typed view holder for the activity_body_constitution_center layout. Each public final field
 * refers to one view of the inflated layout, and vHeader wraps the included main_header layout as
 * its own binding. The inflate methods create the views, and the bind methods attach to views
 * already inflated. All of them end in ViewDataBinding.inflateInternal or bind with the same
 * layout id. The concrete subclass supplies the views through the protected constructor.
 */
package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.refresh.AwSmartRefreshLayout;

public abstract class ActivityBodyConstitutionCenterBinding extends ViewDataBinding {

    public final ImageView ivBodyConstitutionType;
    public final ImageView ivHealthBalance;
    public final ImageView ivLastServiceTime;
    public final AwSmartRefreshLayout layoutRefresh;
    public final RecyclerView rvCustomerList;
    public final TextView tvBodyConstitutionType;
    public final TextView tvHealthBalance;
    public final TextView tvLastServiceTime;
    public final TextView tvUserNum;
    public final View vBodyConstitutionType;
    @NonNull
    public final MainHeaderBinding vHeader;
    public final View vHealthBalance;
    public final View vLastServiceTime;

    /**
     * _localFieldCount is the number of observable sources the subclass tracks. The view arguments
     * are stored exactly as the subclass passes them.
     */
    protected ActivityBodyConstitutionCenterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivBodyConstitutionType, ImageView ivHealthBalance,
            ImageView ivLastServiceTime, AwSmartRefreshLayout layoutRefresh,
            RecyclerView rvCustomerList, TextView tvBodyConstitutionType,
            TextView tvHealthBalance, TextView tvLastServiceTime, TextView tvUserNum,
            View vBodyConstitutionType, MainHeaderBinding vHeader, View vHealthBalance,
            View vLastServiceTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBodyConstitutionType = ivBodyConstitutionType;
        this.ivHealthBalance = ivHealthBalance;
        this.ivLastServiceTime = ivLastServiceTime;
        this.layoutRefresh = layoutRefresh;
        this.rvCustomerList = rvCustomerList;
        this.tvBodyConstitutionType = tvBodyConstitutionType;
        this.tvHealthBalance = tvHealthBalance;
        this.tvLastServiceTime = tvLastServiceTime;
        this.tvUserNum = tvUserNum;
        this.vBodyConstitutionType = vBodyConstitutionType;
        this.vHeader = vHeader;
        this.vHealthBalance = vHealthBalance;
        this.vLastServiceTime = vLastServiceTime;
    }

    @NonNull
    public static ActivityBodyConstitutionCenterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link ActivityBodyConstitutionCenterBinding#inflate(LayoutInflater,
     * ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityBodyConstitutionCenterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new root view is
        // not added to it.
        return ViewDataBinding.<ActivityBodyConstitutionCenterBinding>inflateInternal(inflater, R.layout.activity_body_constitution_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBodyConstitutionCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container, so the root element's layout parameters are not
        // resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link ActivityBodyConstitutionCenterBinding#inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityBodyConstitutionCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityBodyConstitutionCenterBinding>inflateInternal(inflater, R.layout.activity_body_constitution_center, null, false, component);
    }

    /**
     * Returns the binding for a view already inflated from this layout, for example by
     * DataBindingUtil.setContentView.
     */
    public static ActivityBodyConstitutionCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link ActivityBodyConstitutionCenterBinding#bind(View)}
     */
    @Deprecated
    public static ActivityBodyConstitutionCenterBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_body_constitution_center.
        return (ActivityBodyConstitutionCenterBinding)bind(component, view, R.layout.activity_body_constitution_center);
    }
}
