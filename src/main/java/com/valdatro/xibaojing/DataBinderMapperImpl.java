/*
 * Turns Android layout resource ids into the matching view-binding objects for 24 layouts, and
 * answers the reverse and name lookups that the data binding library asks of a mapper.
 * getDataBinder first maps a resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1
 * to 24. It then checks the root view's tag against the one string expected for that layout before
 * it builds the binding. getLayoutId runs the other way, from such a tag string back to the
 * resource id, and convertBrIdToString turns numeric property ids into names; both read tables
 * held in nested holder classes. All three tables are filled once in static initializers and only
 * read afterwards, so the index constants, the tag strings in the switch and the holder entries
 * must be kept in step when a layout is added or renamed.
 */
package com.valdatro.xibaojing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.databinding.ActivityBodyConstitutionCenterBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityCardGradeBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityCompleteInvitationBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityDailyInvitationBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityDailyInvitationEditBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityDataBoardChartNewBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityHealthBalanceDetailsBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityManualFeeBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityManualFeeProjectBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityProgrammeActivitiesBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityRechargeRecordBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityScheduleRangeBeauticianBindingImpl;
import com.valdatro.xibaojing.databinding.ActivityScheduleRangeBindingImpl;
import com.valdatro.xibaojing.databinding.ItemCardGradeBindingImpl;
import com.valdatro.xibaojing.databinding.ItemManualFeeProjectBindingImpl;
import com.valdatro.xibaojing.databinding.ItemManualFeeStoreBindingImpl;
import com.valdatro.xibaojing.databinding.ItemManulaFeeBeauticianBindingImpl;
import com.valdatro.xibaojing.databinding.ItemRechargeNumBindingImpl;
import com.valdatro.xibaojing.databinding.ItemRechargeRecordBindingImpl;
import com.valdatro.xibaojing.databinding.ItemScheduleRangeBeatucianBindingImpl;
import com.valdatro.xibaojing.databinding.ItemScheduleRangeBindingImpl;
import com.valdatro.xibaojing.databinding.LayoutPopDailyInvitationBindingImpl;
import com.valdatro.xibaojing.databinding.LayoutPopTimeToStoreBindingImpl;
import com.valdatro.xibaojing.databinding.MainHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's mapper base; an instance holds no state of its own, and every
 * method works from the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 and run without gaps to 24. Index 0 is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder takes a value above 0 to
   * mean the layout is known here.
   */
  private static final int LAYOUT_ACTIVITYBODYCONSTITUTIONCENTER = 1;

  private static final int LAYOUT_ACTIVITYCARDGRADE = 2;

  private static final int LAYOUT_ACTIVITYCOMPLETEINVITATION = 3;

  private static final int LAYOUT_ACTIVITYDAILYINVITATION = 4;

  private static final int LAYOUT_ACTIVITYDAILYINVITATIONEDIT = 5;

  private static final int LAYOUT_ACTIVITYDATABOARDCHARTNEW = 6;

  private static final int LAYOUT_ACTIVITYHEALTHBALANCEDETAILS = 7;

  private static final int LAYOUT_ACTIVITYMANUALFEE = 8;

  private static final int LAYOUT_ACTIVITYMANUALFEEPROJECT = 9;

  private static final int LAYOUT_ACTIVITYPROGRAMMEACTIVITIES = 10;

  private static final int LAYOUT_ACTIVITYRECHARGERECORD = 11;

  private static final int LAYOUT_ACTIVITYSCHEDULERANGE = 12;

  private static final int LAYOUT_ACTIVITYSCHEDULERANGEBEAUTICIAN = 13;

  private static final int LAYOUT_ITEMCARDGRADE = 14;

  private static final int LAYOUT_ITEMMANUALFEEPROJECT = 15;

  private static final int LAYOUT_ITEMMANUALFEESTORE = 16;

  private static final int LAYOUT_ITEMMANULAFEEBEAUTICIAN = 17;

  private static final int LAYOUT_ITEMRECHARGENUM = 18;

  private static final int LAYOUT_ITEMRECHARGERECORD = 19;

  private static final int LAYOUT_ITEMSCHEDULERANGE = 20;

  private static final int LAYOUT_ITEMSCHEDULERANGEBEATUCIAN = 21;

  private static final int LAYOUT_LAYOUTPOPDAILYINVITATION = 22;

  private static final int LAYOUT_LAYOUTPOPTIMETOSTORE = 23;

  private static final int LAYOUT_MAINHEADER = 24;

  /**
   * Keyed by R.layout resource id and valued by the local index above; the initial capacity of 24
   * matches the number of entries put in the static block, so the array need not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one layout resource with its index. A layout missing from this block makes
    // getDataBinder return null for it even if its switch case exists, since the lookup would
    // yield 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_body_constitution_center, LAYOUT_ACTIVITYBODYCONSTITUTIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_grade, LAYOUT_ACTIVITYCARDGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_invitation, LAYOUT_ACTIVITYCOMPLETEINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_invitation, LAYOUT_ACTIVITYDAILYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_invitation_edit, LAYOUT_ACTIVITYDAILYINVITATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_board_chart_new, LAYOUT_ACTIVITYDATABOARDCHARTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_balance_details, LAYOUT_ACTIVITYHEALTHBALANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_fee, LAYOUT_ACTIVITYMANUALFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_fee_project, LAYOUT_ACTIVITYMANUALFEEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_programme_activities, LAYOUT_ACTIVITYPROGRAMMEACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record, LAYOUT_ACTIVITYRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_range, LAYOUT_ACTIVITYSCHEDULERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_range_beautician, LAYOUT_ACTIVITYSCHEDULERANGEBEAUTICIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_grade, LAYOUT_ITEMCARDGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manual_fee_project, LAYOUT_ITEMMANUALFEEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manual_fee_store, LAYOUT_ITEMMANUALFEESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manula_fee_beautician, LAYOUT_ITEMMANULAFEEBEAUTICIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_num, LAYOUT_ITEMRECHARGENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_record, LAYOUT_ITEMRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_range, LAYOUT_ITEMSCHEDULERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_range_beatucian, LAYOUT_ITEMSCHEDULERANGEBEATUCIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pop_daily_invitation, LAYOUT_LAYOUTPOPDAILYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pop_time_to_store, LAYOUT_LAYOUTPOPTIMETOSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_header, LAYOUT_MAINHEADER);
  }

  /**
   * Builds the binding for a single-root layout. For example, layoutId R.layout.item_card_grade
   * maps to index 14, the view's tag must equal "layout/item_card_grade_0", and an
   * ItemCardGradeBindingImpl is returned for that component and view. An id unknown to this mapper
   * yields null, and a known id with a wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is found to be known, so views from layouts this mapper
      // does not handle are never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched against its expected string,
      // so this case is raised as a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws IllegalArgumentException naming the
      // layout and the tag received, so control never falls through to the next case. The tag is
      // compared by calling equals on the literal, which also works when the tag object is not a
      // String.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBODYCONSTITUTIONCENTER: {
          if ("layout/activity_body_constitution_center_0".equals(tag)) {
            return new ActivityBodyConstitutionCenterBindingImpl(component, view);
          }
          // A tag belonging to another layout ends here rather than building the wrong binding;
          // for example, "layout/main_header_0" on a view passed with
          // R.layout.activity_card_grade.
          throw new IllegalArgumentException("The tag for activity_body_constitution_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDGRADE: {
          if ("layout/activity_card_grade_0".equals(tag)) {
            return new ActivityCardGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEINVITATION: {
          if ("layout/activity_complete_invitation_0".equals(tag)) {
            return new ActivityCompleteInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYINVITATION: {
          if ("layout/activity_daily_invitation_0".equals(tag)) {
            return new ActivityDailyInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYINVITATIONEDIT: {
          if ("layout/activity_daily_invitation_edit_0".equals(tag)) {
            return new ActivityDailyInvitationEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_invitation_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATABOARDCHARTNEW: {
          if ("layout/activity_data_board_chart_new_0".equals(tag)) {
            return new ActivityDataBoardChartNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_board_chart_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHBALANCEDETAILS: {
          if ("layout/activity_health_balance_details_0".equals(tag)) {
            return new ActivityHealthBalanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_balance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALFEE: {
          if ("layout/activity_manual_fee_0".equals(tag)) {
            return new ActivityManualFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALFEEPROJECT: {
          if ("layout/activity_manual_fee_project_0".equals(tag)) {
            return new ActivityManualFeeProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_fee_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMMEACTIVITIES: {
          if ("layout/activity_programme_activities_0".equals(tag)) {
            return new ActivityProgrammeActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_programme_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGERECORD: {
          if ("layout/activity_recharge_record_0".equals(tag)) {
            return new ActivityRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULERANGE: {
          if ("layout/activity_schedule_range_0".equals(tag)) {
            return new ActivityScheduleRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULERANGEBEAUTICIAN: {
          if ("layout/activity_schedule_range_beautician_0".equals(tag)) {
            return new ActivityScheduleRangeBeauticianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_range_beautician is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDGRADE: {
          if ("layout/item_card_grade_0".equals(tag)) {
            return new ItemCardGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANUALFEEPROJECT: {
          if ("layout/item_manual_fee_project_0".equals(tag)) {
            return new ItemManualFeeProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manual_fee_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANUALFEESTORE: {
          if ("layout/item_manual_fee_store_0".equals(tag)) {
            return new ItemManualFeeStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manual_fee_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANULAFEEBEAUTICIAN: {
          if ("layout/item_manula_fee_beautician_0".equals(tag)) {
            return new ItemManulaFeeBeauticianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manula_fee_beautician is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGENUM: {
          if ("layout/item_recharge_num_0".equals(tag)) {
            return new ItemRechargeNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGERECORD: {
          if ("layout/item_recharge_record_0".equals(tag)) {
            return new ItemRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULERANGE: {
          if ("layout/item_schedule_range_0".equals(tag)) {
            return new ItemScheduleRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULERANGEBEATUCIAN: {
          if ("layout/item_schedule_range_beatucian_0".equals(tag)) {
            return new ItemScheduleRangeBeatucianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_range_beatucian is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPDAILYINVITATION: {
          if ("layout/layout_pop_daily_invitation_0".equals(tag)) {
            return new LayoutPopDailyInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pop_daily_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPTIMETOSTORE: {
          if ("layout/layout_pop_time_to_store_0".equals(tag)) {
            return new LayoutPopTimeToStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pop_time_to_store is invalid. Received: " + tag);
        }
        // This is the last of the 24 cases. The lookup only yields 1 to 24 or 0, so no default
        // branch is needed before the final return.
        case  LAYOUT_MAINHEADER: {
          if ("layout/main_header_0".equals(tag)) {
            return new MainHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when the id is not one of the 24 layouts in
    // this mapper.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null at once, and for a known id the first
   * view must carry a tag, otherwise a RuntimeException is thrown. No case here builds a binding
   * from several roots, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The tag check runs only when the id maps to a positive index, as in the single-view method,
    // so an unknown id with untagged views still returns null.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id through InnerLayoutIdLookup. A null tag or a
   * tag not in the table returns 0; for example, "layout/main_header_0" returns
   * R.layout.main_header, unboxed from the Integer stored in the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null, giving the same 0 result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a property id in InnerBrLookup; for example, 21 gives "name" and 0 gives "_all". Ids
   * outside 0 to 44 are absent, SparseArray.get returns null for them, and that null is passed
   * back to the caller as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding three mappers: the library's base adapters mapper
   * first, then one from com.github.markzhai.recyclerview and one from com.necer. Each one is a
   * fresh instance, and the list capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.markzhai.recyclerview.DataBinderMapperImpl());
    result.add(new com.necer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Because it is a nested static class, it is initialized on first access, so this
   * table is built only when convertBrIdToString is first called and not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 45 covers keys 0 to 44, and all of those keys are put below with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Key 0 holds "_all", and the remaining names run in case-sensitive sorted order. That order
      // puts pId (22) before phone (23) and userName (42) before username (43); those last two are
      // distinct keys.
      sKeys.put(0, "_all");
      sKeys.put(1, "areaName");
      sKeys.put(2, "balance");
      sKeys.put(3, "buyType");
      sKeys.put(4, "checked");
      sKeys.put(5, "code");
      sKeys.put(6, "color");
      sKeys.put(7, "companyId");
      sKeys.put(8, "count");
      sKeys.put(9, "customerName");
      sKeys.put(10, "date");
      sKeys.put(11, "departmentId");
      sKeys.put(12, "departmentName");
      sKeys.put(13, "deptDistrict");
      sKeys.put(14, "deptId");
      sKeys.put(15, "deptName");
      sKeys.put(16, "icon");
      sKeys.put(17, "id");
      sKeys.put(18, "isShop");
      sKeys.put(19, "item");
      sKeys.put(20, "money");
      sKeys.put(21, "name");
      sKeys.put(22, "pId");
      sKeys.put(23, "phone");
      sKeys.put(24, "position");
      sKeys.put(25, "positionName");
      sKeys.put(26, "presenter");
      sKeys.put(27, "projectName");
      sKeys.put(28, "recordMoney");
      sKeys.put(29, "recordNo");
      sKeys.put(30, "recordRank");
      sKeys.put(31, "recordTime");
      sKeys.put(32, "recordType");
      sKeys.put(33, "serviceCode");
      sKeys.put(34, "serviceId");
      sKeys.put(35, "spanBalance");
      sKeys.put(36, "spanName");
      sKeys.put(37, "tagOne");
      sKeys.put(38, "tagTwo");
      sKeys.put(39, "totalCount");
      sKeys.put(40, "userId");
      sKeys.put(41, "userList");
      sKeys.put(42, "userName");
      sKeys.put(43, "username");
      sKeys.put(44, "visible");
    }
  }

  /**
   * Second holder, built on the first getLayoutId call. It is the inverse of the tag checks in
   * getDataBinder: each key is the exact tag string that a case accepts, and each value is the
   * R.layout id that maps to the same index in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings, so each must be unique; putting the same key twice would keep only
     * the later id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Values use the fully qualified R class, which refers to the same resource ids as the bare
      // R.layout references in the outer class.
      sKeys.put("layout/activity_body_constitution_center_0", com.valdatro.xibaojing.R.layout.activity_body_constitution_center);
      sKeys.put("layout/activity_card_grade_0", com.valdatro.xibaojing.R.layout.activity_card_grade);
      sKeys.put("layout/activity_complete_invitation_0", com.valdatro.xibaojing.R.layout.activity_complete_invitation);
      sKeys.put("layout/activity_daily_invitation_0", com.valdatro.xibaojing.R.layout.activity_daily_invitation);
      sKeys.put("layout/activity_daily_invitation_edit_0", com.valdatro.xibaojing.R.layout.activity_daily_invitation_edit);
      sKeys.put("layout/activity_data_board_chart_new_0", com.valdatro.xibaojing.R.layout.activity_data_board_chart_new);
      sKeys.put("layout/activity_health_balance_details_0", com.valdatro.xibaojing.R.layout.activity_health_balance_details);
      sKeys.put("layout/activity_manual_fee_0", com.valdatro.xibaojing.R.layout.activity_manual_fee);
      sKeys.put("layout/activity_manual_fee_project_0", com.valdatro.xibaojing.R.layout.activity_manual_fee_project);
      sKeys.put("layout/activity_programme_activities_0", com.valdatro.xibaojing.R.layout.activity_programme_activities);
      sKeys.put("layout/activity_recharge_record_0", com.valdatro.xibaojing.R.layout.activity_recharge_record);
      sKeys.put("layout/activity_schedule_range_0", com.valdatro.xibaojing.R.layout.activity_schedule_range);
      sKeys.put("layout/activity_schedule_range_beautician_0", com.valdatro.xibaojing.R.layout.activity_schedule_range_beautician);
      sKeys.put("layout/item_card_grade_0", com.valdatro.xibaojing.R.layout.item_card_grade);
      sKeys.put("layout/item_manual_fee_project_0", com.valdatro.xibaojing.R.layout.item_manual_fee_project);
      sKeys.put("layout/item_manual_fee_store_0", com.valdatro.xibaojing.R.layout.item_manual_fee_store);
      sKeys.put("layout/item_manula_fee_beautician_0", com.valdatro.xibaojing.R.layout.item_manula_fee_beautician);
      sKeys.put("layout/item_recharge_num_0", com.valdatro.xibaojing.R.layout.item_recharge_num);
      sKeys.put("layout/item_recharge_record_0", com.valdatro.xibaojing.R.layout.item_recharge_record);
      sKeys.put("layout/item_schedule_range_0", com.valdatro.xibaojing.R.layout.item_schedule_range);
      sKeys.put("layout/item_schedule_range_beatucian_0", com.valdatro.xibaojing.R.layout.item_schedule_range_beatucian);
      sKeys.put("layout/layout_pop_daily_invitation_0", com.valdatro.xibaojing.R.layout.layout_pop_daily_invitation);
      sKeys.put("layout/layout_pop_time_to_store_0", com.valdatro.xibaojing.R.layout.layout_pop_time_to_store);
      sKeys.put("layout/main_header_0", com.valdatro.xibaojing.R.layout.main_header);
    }
  }
}
