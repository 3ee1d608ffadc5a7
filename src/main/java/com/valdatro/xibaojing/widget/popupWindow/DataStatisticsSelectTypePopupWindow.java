/*
 * Shows a dropdown list of type options, 120dp wide, and reports the tapped option to a listener.
 * dataType picks the option layout: 0 adds four options, 1 adds six, and any other value adds
 * none. selectType picks which option starts highlighted. initView wires each option to
 * setSelectType, which recolors the options, passes the index and the option's text to the
 * listener, and then dismisses the popup. The listener must be set through
 * setOnCheckBoxDialogListener before any option is tapped.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.DisplayUtils;

public class DataStatisticsSelectTypePopupWindow extends PopupWindow {
    /**
     * These fields are looked up once in initView. tvTypeFive and tvTypeSix stay null unless
     * dataType is 1.
     */
    public TextView tvTypeOne;
    public TextView tvTypeTwo;
    public TextView tvTypeThree;
    public TextView tvTypeFour;
    public TextView tvTypeFive;
    public TextView tvTypeSix;
    public View mView;
    public Context context;
    /**
     * Index of the option that starts highlighted. Only 0 to 3 (dataType 0) or 0 to 5 (dataType 1)
     * highlight anything; any other value leaves every option in the layout's own color.
     */
    public int selectType;
    /**
     * Chooses which option layout initView inflates and which branch setSelectType takes. It has
     * to keep the value used at construction, because the TextView fields are bound only once.
     */
    public int dataType;
    /**
     * setSelectType calls this without a null check, so it must be assigned before the first tap.
     */
    public OnPopClickListener onPopClickListener;

    /**
     * The fields are assigned before initView runs, because initView reads dataType, selectType
     * and mView.
     */
    public DataStatisticsSelectTypePopupWindow(Context context, int dataType, int selectType) {
        super(context);                                                   //0 客户       1其他
        this.context = context;
        this.dataType = dataType;
        this.selectType = selectType;
        // The base layout supplies only the ll_btn_root container; initView inflates the option
        // views and appends them to it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_data_statistics_select_new_customer, null, false);
        setContentView(view);
        // The width is 120dp converted to pixels for the screen density; the height follows the
        // content.
        setWidth(DisplayUtils.dip2px(context, 120.0F));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mView = view;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_black)));
        setOutsideTouchable(true);
        setTouchable(true);
        // A focusable popup takes key input, so the back key closes it before it reaches the
        // screen underneath.
        setFocusable(true);
        // This replaces the half-black drawable set above, so the window ends up with a
        // transparent background. A non-null background is what lets outside touches dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(context.getResources()
                .getColor(R.color.transparent)));
        LinearLayout layout = mView.findViewById(R.id.ll_btn_root);
        View view;
        // Four-option branch: only tvTypeOne to tvTypeFour are looked up and wired.
        if (dataType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_data_statistics_pop_new_customer, null);
            tvTypeOne = view.findViewById(R.id.tv_type_one);
            tvTypeTwo = view.findViewById(R.id.tv_type_two);
            tvTypeThree = view.findViewById(R.id.tv_type_three);
            tvTypeFour = view.findViewById(R.id.tv_type_four);
            // Only the starting option is colored here. The other options keep the layout's color
            // until the first tap, when setSelectType recolors all of them.
            if (selectType == 0) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_status_bar));
            } else if (selectType == 1) {
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_status_bar));
            } else if (selectType == 2) {
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_status_bar));
            } else if (selectType == 3) {
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_status_bar));
            }
            // Each option passes its fixed position to setSelectType; for example, tapping the
            // third option reports 2.
            tvTypeOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectType(0);
                }
            });
            tvTypeTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectType(1);

                }
            });
            tvTypeThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectType(2);

                }
            });
            tvTypeFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectType(3);

                }
            });
            layout.addView(view);
        } else if (dataType == 1) {
            // Six-option branch: the same pattern, with tvTypeFive and tvTypeSix added.
            view = LayoutInflater.from(context).inflate(R.layout.item_data_statistics_pop_help, null);
            tvTypeOne = view.findViewById(R.id.tv_type_one);
            tvTypeTwo = view.findViewById(R.id.tv_type_two);
            tvTypeThree = view.findViewById(R.id.tv_type_three);
            tvTypeFour = view.findViewById(R.id.tv_type_four);
            tvTypeFive = view.findViewById(R.id.tv_type_five);
            tvTypeSix = view.findViewById(R.id.tv_type_six);
            // The same start-up highlight as the four-option branch, with indexes 4 and 5 also
            // accepted.
            if (selectType == 0) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_status_bar));
            } else if (selectType == 1) {
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_status_bar));
            } else if (selectType == 2) {
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_status_bar));
            } else if (selectType == 3) {
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_status_bar));
            } else if (selectType == 4) {
                tvTypeFive.setTextColor(context.getResources().getColor(R.color.color_status_bar));
            } else if (selectType == 5) {
                tvTypeSix.setTextColor(context.getResources().getColor(R.color.color_status_bar));
            }
            // Indexes 0 to 5 follow the order of the six views in the layout.
            tvTypeOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectType(0);
                }
            });
            tvTypeTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectType(1);
                }
            });
            tvTypeThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectType(2);
                }
            });
            tvTypeFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectType(3);
                }
            });
            tvTypeFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectType(4);
                }
            });
            tvTypeSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectType(5);
                }
            });
            layout.addView(view);
        }

    }

    /**
     * Highlights the option at the given index in the status-bar color and grays every other
     * option in the current layout. It then reports the index and that option's visible text, and
     * dismisses. Example: with dataType 1, an index of 4 colors tvTypeFive, grays the other five,
     * and reports 4 with the text of tvTypeFive. An index outside the layout's range changes no
     * colors and sends no callback, but the popup still dismisses.
     */
    public void setSelectType(int selectType) {
        if (dataType == 0) {
            // The parameter hides the field of the same name, so the selectType field keeps the
            // value from the constructor.
            if (selectType == 0) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_gray3));
                // The listener gets the text the view shows, so the reported value follows the
                // layout's strings and not a constant here.
                onPopClickListener.onClick(selectType, tvTypeOne.getText().toString());
            } else if (selectType == 1) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_gray3));
                onPopClickListener.onClick(selectType, tvTypeTwo.getText().toString());
            } else if (selectType == 2) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_gray3));
                onPopClickListener.onClick(selectType, tvTypeThree.getText().toString());
            } else if (selectType == 3) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                onPopClickListener.onClick(selectType, tvTypeFour.getText().toString());
            }
        } else if (dataType == 1) {
            // This branch sets colors on all six views, which are non-null only in the six-option
            // layout.
            if (selectType == 0) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFive.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeSix.setTextColor(context.getResources().getColor(R.color.color_gray3));
                // The same pattern as the four-option case: exactly one view is colored and the
                // callback carries its text.
                onPopClickListener.onClick(selectType, tvTypeOne.getText().toString());
            } else if (selectType == 1) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFive.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeSix.setTextColor(context.getResources().getColor(R.color.color_gray3));
                onPopClickListener.onClick(selectType, tvTypeTwo.getText().toString());
            } else if (selectType == 2) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFive.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeSix.setTextColor(context.getResources().getColor(R.color.color_gray3));
                onPopClickListener.onClick(selectType, tvTypeThree.getText().toString());
            } else if (selectType == 3) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                tvTypeFive.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeSix.setTextColor(context.getResources().getColor(R.color.color_gray3));
                onPopClickListener.onClick(selectType, tvTypeFour.getText().toString());
            } else if (selectType == 4) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFive.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                tvTypeSix.setTextColor(context.getResources().getColor(R.color.color_gray3));
                onPopClickListener.onClick(selectType, tvTypeFive.getText().toString());
            } else if (selectType == 5) {
                tvTypeOne.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeTwo.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeThree.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFour.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeFive.setTextColor(context.getResources().getColor(R.color.color_gray3));
                tvTypeSix.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                onPopClickListener.onClick(selectType, tvTypeSix.getText().toString());
            }
        }
        // Runs on every call, including an index that matched no branch.
        dismiss();
    }


    /**
     * Receives the chosen index and the label shown for it.
     */
    public interface OnPopClickListener {
        void onClick(int selectType, String selectTypeValue);
    }

    /**
     * Stores a single listener; a later call replaces the earlier one.
     */
    public void setOnCheckBoxDialogListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }
}
