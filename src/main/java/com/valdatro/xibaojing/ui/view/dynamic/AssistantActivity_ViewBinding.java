/*
 * Connects AssistantActivity's annotated view fields to the views with matching ids in a view
 * tree, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view. Each lookup uses findRequiredViewAsType, which throws when an id is missing or has the
 * wrong view type, so layout mismatches surface at binding time. mFloatAction is not bound here
 * because the activity looks it up itself. A second unbind is rejected.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

/**
 * 助手页面注解
 */

public class AssistantActivity_ViewBinding implements Unbinder{
    /**
     * Null after unbind; this serves as the marker that the bindings are already cleared.
     */
    private AssistantActivity target;

    public AssistantActivity_ViewBinding(AssistantActivity target) {
        // Uses the whole window as the search root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AssistantActivity_ViewBinding(AssistantActivity target, View source) {
        this.target = target;

        // The ids must match the activity's BindView ids, including TextViews whose ids start with
        // ll_, such as the record-service and service-note numbers.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
        target.mJurisdictionRoot= Utils.findRequiredViewAsType(source, R.id.tv_ac_assistant_suspend_limits_root, "field 'mJurisdictionRoot'", LinearLayout.class);
        target.mJurisdictionName= Utils.findRequiredViewAsType(source, R.id.tv_ac_assistant_suspend_limits, "field 'mJurisdictionName'", TextView.class);
        target.mRemindCustomersRoot=Utils.findRequiredViewAsType(source,R.id.ll_ac_assistant_remind_customers_root,"field 'mRemindCustomersRoot'", LinearLayout.class);
        target.mRemindCustomersNumber=Utils.findRequiredViewAsType(source,R.id.tv_ac_assistant_remind_customers_number,"field 'mRemindCustomersNumber'", TextView.class);
        target.mRecordServiceRoot=Utils.findRequiredViewAsType(source,R.id.ll_ac_assistant_record_service_root,"field 'mRecordServiceRoot'", LinearLayout.class);
        target.mRecordServiceNumber=Utils.findRequiredViewAsType(source,R.id.ll_ac_assistant_record_service_number,"field 'mRecordServiceNumber'", TextView.class);
        target.mVisitingCustomersRoot=Utils.findRequiredViewAsType(source,R.id.ll_ac_assistant_visiting_customers_root,"field 'mVisitingCustomersRoot'", LinearLayout.class);
        target.mVisitingCustomersNumber=Utils.findRequiredViewAsType(source,R.id.ll_ac_assistant_visiting_customers_number,"field 'mVisitingCustomersNumber'", TextView.class);
        target.mLlAcAssistantServiceNoteRoot=Utils.findRequiredViewAsType(source,R.id.ll_ac_assistant_service_note_root,"field 'mLlAcAssistantServiceNoteRoot'", LinearLayout.class);
        target.mServiceNoteNumber=Utils.findRequiredViewAsType(source,R.id.ll_ac_assistant_service_note_number,"field 'mServiceNoteNumber'", TextView.class);

    }

    @Override
    public void unbind() {
        AssistantActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity outlive its views without holding them.
        target.mTitleName = null;
        target.mReturn = null;
        target.mJurisdictionRoot=null;
        target.mJurisdictionName=null;
        target.mRemindCustomersRoot=null;
        target.mRemindCustomersNumber=null;
        target.mRecordServiceRoot=null;
        target.mRecordServiceNumber=null;
        target.mVisitingCustomersRoot=null;
        target.mVisitingCustomersNumber=null;
        target.mLlAcAssistantServiceNoteRoot=null;
        target.mServiceNoteNumber=null;

    }
}
