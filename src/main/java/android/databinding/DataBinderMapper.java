/*
 * Maps layout tag strings to layout resource IDs, layout IDs plus a root view to the matching
 * binding object, and numeric binding-variable IDs to their names. getLayoutId turns a tag such as
 * "layout/item_card_grade_0" into R.layout.item_card_grade. getDataBinder turns that ID into a
 * binding by calling the binding class's static bind with the view and component.
 * convertBrIdToString reads names from a fixed table. Unknown or out-of-range input yields null or
 * 0 instead of throwing, so callers must check the result.
 */
package android.databinding;

import android.view.View;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.databinding.ActivityCardGradeBinding;
import com.valdatro.xibaojing.databinding.ActivityDataBoardChartNewBinding;
import com.valdatro.xibaojing.databinding.ActivityManualFeeBinding;
import com.valdatro.xibaojing.databinding.ActivityManualFeeProjectBinding;
import com.valdatro.xibaojing.databinding.ActivityRechargeRecordBinding;
import com.valdatro.xibaojing.databinding.ActivityScheduleRangeBeauticianBinding;
import com.valdatro.xibaojing.databinding.ActivityScheduleRangeBinding;
import com.valdatro.xibaojing.databinding.ItemCardGradeBinding;
import com.valdatro.xibaojing.databinding.ItemManualFeeProjectBinding;
import com.valdatro.xibaojing.databinding.ItemManualFeeStoreBinding;
import com.valdatro.xibaojing.databinding.ItemManulaFeeBeauticianBinding;
import com.valdatro.xibaojing.databinding.ItemRechargeNumBinding;
import com.valdatro.xibaojing.databinding.ItemRechargeRecordBinding;
import com.valdatro.xibaojing.databinding.ItemScheduleRangeBeatucianBinding;
import com.valdatro.xibaojing.databinding.ItemScheduleRangeBinding;
import com.github.markzhai.recyclerview.databinding.ItemSingleTypeBinding;

class DataBinderMapper {
  /**
   * Minimum Android API level recorded alongside this mapping as a package-visible constant.
   */
  final static int TARGET_MIN_SDK = 14;

  public DataBinderMapper() {
  }

  /**
   * Each case hands the view and component unchanged to the static bind of the binding class for
   * that one layout. The switch is the full list of layouts this method can bind; any other
   * layoutId leaves the switch and gets null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                case com.valdatro.xibaojing.R.layout.activity_card_grade: {
                    return ActivityCardGradeBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.activity_data_board_chart_new: {
                    return ActivityDataBoardChartNewBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.activity_manual_fee: {
                    return ActivityManualFeeBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.activity_manual_fee_project: {
                    return ActivityManualFeeProjectBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.activity_recharge_record: {
                    return ActivityRechargeRecordBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.activity_schedule_range: {
                    return ActivityScheduleRangeBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.activity_schedule_range_beautician: {
                    return ActivityScheduleRangeBeauticianBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.item_card_grade: {
                    return ItemCardGradeBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.item_manual_fee_project: {
                    return ItemManualFeeProjectBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.item_manual_fee_store: {
                    return ItemManualFeeStoreBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.item_manula_fee_beautician: {
                    return ItemManulaFeeBeauticianBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.item_recharge_num: {
                    return ItemRechargeNumBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.item_recharge_record: {
                    return ItemRechargeRecordBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.item_schedule_range: {
                    return ItemScheduleRangeBinding.bind(view, bindingComponent);
                }
                case com.valdatro.xibaojing.R.layout.item_schedule_range_beatucian: {
                    return ItemScheduleRangeBeatucianBinding.bind(view, bindingComponent);
                }
                // This layout's binding class comes from an imported library package, so the table
                // is not limited to bindings in the app's own databinding package.
                case com.valdatro.xibaojing.R.layout.item_single_type: {
                    return ItemSingleTypeBinding.bind(view, bindingComponent);
                }
    }
    // Reached for every layout ID without a case above; null, not an exception, is the "cannot
    // bind" signal.
    return null;
  }

  /**
   * The multi-root overload returns null for every input, so none of the listed layouts can be
   * bound from an array of root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * A null tag returns 0 right away, which is the same value returned for any unmatched tag; 0
   * therefore means "no known layout".
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on the hash jumps to at most one candidate case, and equals then confirms the
    // exact text, since different strings can share a hash. Example: "layout/item_card_grade_0"
    // reaches its case, passes equals and returns R.layout.item_card_grade;
    // "layout/item_card_grade_1" either matches no case or fails equals, and ends at return 0.
    final int code = tag.hashCode();
    switch(code) {
      case -1930654300: {
        if(tag.equals("layout/activity_card_grade_0")) {
          return com.valdatro.xibaojing.R.layout.activity_card_grade;
        }
        // break, not return, so a tag that only shares this hash with a different string falls
        // through to the final return 0.
        break;
      }
      case -947205939: {
        if(tag.equals("layout/activity_data_board_chart_new_0")) {
          return com.valdatro.xibaojing.R.layout.activity_data_board_chart_new;
        }
        break;
      }
      case -1721829879: {
        if(tag.equals("layout/activity_manual_fee_0")) {
          return com.valdatro.xibaojing.R.layout.activity_manual_fee;
        }
        break;
      }
      case 1380319587: {
        if(tag.equals("layout/activity_manual_fee_project_0")) {
          return com.valdatro.xibaojing.R.layout.activity_manual_fee_project;
        }
        break;
      }
      case 1986472751: {
        if(tag.equals("layout/activity_recharge_record_0")) {
          return com.valdatro.xibaojing.R.layout.activity_recharge_record;
        }
        break;
      }
      case 2100619409: {
        if(tag.equals("layout/activity_schedule_range_0")) {
          return com.valdatro.xibaojing.R.layout.activity_schedule_range;
        }
        break;
      }
      case 1496054383: {
        if(tag.equals("layout/activity_schedule_range_beautician_0")) {
          return com.valdatro.xibaojing.R.layout.activity_schedule_range_beautician;
        }
        break;
      }
      case -1067658848: {
        if(tag.equals("layout/item_card_grade_0")) {
          return com.valdatro.xibaojing.R.layout.item_card_grade;
        }
        break;
      }
      case -232748705: {
        if(tag.equals("layout/item_manual_fee_project_0")) {
          return com.valdatro.xibaojing.R.layout.item_manual_fee_project;
        }
        break;
      }
      case -1946151321: {
        if(tag.equals("layout/item_manual_fee_store_0")) {
          return com.valdatro.xibaojing.R.layout.item_manual_fee_store;
        }
        break;
      }
      case 993096817: {
        if(tag.equals("layout/item_manula_fee_beautician_0")) {
          return com.valdatro.xibaojing.R.layout.item_manula_fee_beautician;
        }
        break;
      }
      case -1894441370: {
        if(tag.equals("layout/item_recharge_num_0")) {
          return com.valdatro.xibaojing.R.layout.item_recharge_num;
        }
        break;
      }
      case -340917069: {
        if(tag.equals("layout/item_recharge_record_0")) {
          return com.valdatro.xibaojing.R.layout.item_recharge_record;
        }
        break;
      }
      case 917163661: {
        if(tag.equals("layout/item_schedule_range_0")) {
          return com.valdatro.xibaojing.R.layout.item_schedule_range;
        }
        break;
      }
      case 95481952: {
        if(tag.equals("layout/item_schedule_range_beatucian_0")) {
          return com.valdatro.xibaojing.R.layout.item_schedule_range_beatucian;
        }
        break;
      }
      case -427917541: {
        if(tag.equals("layout/item_single_type_0")) {
          return com.valdatro.xibaojing.R.layout.item_single_type;
        }
        break;
      }
    }
    // No case matched, or the hash matched but the text did not.
    return 0;
  }

  /**
   * The bounds check covers both ends: sKeys has 43 entries, so IDs 0 to 42 map to names, for
   * example 0 to "_all" and 19 to "item", while -1 or 43 return null.
   */
  String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * Nested holder for the ID-to-name table, so the array is built only when this class is first
   * used. Position in the array is the ID, so inserting or reordering entries changes the name
   * every later ID resolves to. "userName" and "username" are separate entries because the
   * comparison is case-sensitive.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
        "_all",
        "areaName",
        "balance",
        "buyType",
        "checked",
        "code",
        "color",
        "companyId",
        "count",
        "customerName",
        "date",
        "departmentId",
        "departmentName",
        "deptDistrict",
        "deptId",
        "deptName",
        "icon",
        "id",
        "isShop",
        "item",
        "money",
        "name",
        "pId",
        "phone",
        "position",
        "positionName",
        "presenter",
        "projectName",
        "recordMoney",
        "recordNo",
        "recordRank",
        "recordTime",
        "recordType",
        "serviceCode",
        "serviceId",
        "spanBalance",
        "spanName",
        "totalCount",
        "userId",
        "userList",
        "userName",
        "username",
        "visible"};
  }
}
