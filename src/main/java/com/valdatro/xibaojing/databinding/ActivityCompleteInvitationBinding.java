/*
 * Typed view holder for the activity_complete_invitation layout. Its fields cover an EditText, an
 * ImageView, two RecyclerViews and two TextViews, plus vHeader, which wraps the included
 * main_header layout as a nested binding. The inflate methods create the views, and the bind
 * methods attach to an existing view. All of them go through ViewDataBinding with this single
 * layout id. The protected constructor receives the views from the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;

public abstract class ActivityCompleteInvitationBinding extends ViewDataBinding {

    public final EditText edRemarks;
    public final ImageView ivView1;
    public final RecyclerView rvList;
    public final RecyclerView rvList2;
    public final TextView tvOk;
    public final TextView tvView1;
    @NonNull
    public final MainHeaderBinding vHeader;

    /**
     * The views are stored exactly as the subclass passes them. _localFieldCount tells the parent
     * how many observable sources are tracked.
     */
    protected ActivityCompleteInvitationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText edRemarks, ImageView ivView1, RecyclerView rvList,
            RecyclerView rvList2, TextView tvOk, TextView tvView1, MainHeaderBinding vHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edRemarks = edRemarks;
        this.ivView1 = ivView1;
        this.rvList = rvList;
        this.rvList2 = rvList2;
        this.tvOk = tvOk;
        this.tvView1 = tvView1;
        this.vHeader = vHeader;
    }

    @NonNull
    public static ActivityCompleteInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link ActivityCompleteInvitationBinding#inflate(LayoutInflater, ViewGroup,
     * boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityCompleteInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new root view is
        // not added to it.
        return ViewDataBinding.<ActivityCompleteInvitationBinding>inflateInternal(inflater, R.layout.activity_complete_invitation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCompleteInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link ActivityCompleteInvitationBinding#inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityCompleteInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root element's layout parameters are not resolved against a
        // container.
        return ViewDataBinding.<ActivityCompleteInvitationBinding>inflateInternal(inflater, R.layout.activity_complete_invitation, null, false, component);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    public static ActivityCompleteInvitationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link ActivityCompleteInvitationBinding#bind(View)}
     */
    @Deprecated
    public static ActivityCompleteInvitationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view came from activity_complete_invitation.
        return (ActivityCompleteInvitationBinding)bind(component, view, R.layout.activity_complete_invitation);
    }
}
