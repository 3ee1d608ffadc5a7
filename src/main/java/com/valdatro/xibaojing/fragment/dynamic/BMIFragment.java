/*
 * Shows one body-composition metric as a page hosted by BodyCompositionActivity, choosing the
 * metric by the "position" argument and reading its data from the activity's mainIndexBean.
 * onCreateView loads the entry, then initView binds the views and shows one of three panels: a
 * no-data panel, a grid of body types (position 11), or a progress bar with interval labels, a
 * smiley marker, a warning line and highlighted diet advice. getProgress turns the measured value
 * into a percentage along the bar by splitting the bar into equal segments, one per interval.
 * setUserVisibleHint replays the bar animation toward that percentage when the page becomes
 * visible, and back to zero when it is hidden. The list fields are cleared and refilled on every
 * show, so the same fragment can be shown repeatedly.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.MainIndexBean;
import com.valdatro.xibaojing.ui.model.dynamic.ProgressDescBean;
import com.valdatro.xibaojing.ui.view.dynamic.BodyCompositionActivity;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.KeywordUtil;
import com.valdatro.xibaojing.widget.lineChart.GridSpacingItemDecoration;
import com.valdatro.xibaojing.widget.lineChart.NumView;
import com.valdatro.xibaojing.widget.lineChart.ProgressUtils;

import java.util.ArrayList;
import java.util.List;

public class BMIFragment extends VisitingBaseFragment {

    private View rootView;

    private LinearLayout llNoDataRoot, progressRoot, girdViewRoot;

    private TextView tvScore;

    private ImageView imgProgress, imgSmile;

    private NumView nvNum;

    private ImageView imgWarning;

    private TextView tvWarningDesc;

    private TextView tvDietDesc;

    private TextView tvSportDesc;

    private RecyclerView recyclerView;

    private ScrollView scrollView;

    /**
     * Index into the host activity's composition list. It also selects the explanation text, the
     * icons and the progress drawable, and the value 11 switches to the grid layout instead of the
     * bar.
     */
    private int position;

    /**
     * Set once the page has been made visible. initView reads it so that a freshly built view
     * resets the bar to zero only if the page has not been shown yet.
     */
    private boolean firstVisible = false;

    private String title;

    /**
     * Percentage along the bar from getProgress, computed in initView and reused by
     * setUserVisibleHint. It stays 0 on the grid page and when there are no intervals.
     */
    private float progress;

    private TextView tvTypeDesc, tvTypeDescName;

    private ImageView imgIcon;

    /**
     * Fixed body-type cells for the grid; initGridData clears and refills it.
     */
    private List<ProgressDescBean> girdList = new ArrayList<>();

    /**
     * Interval labels handed to NumView; showProgress clears it first so repeated calls don't
     * duplicate entries.
     */
    private List<ProgressDescBean> list = new ArrayList<>();

    /**
     * Starts as an empty bean so later reads don't hit null when the host has no entry for this
     * position.
     */
    private MainIndexBean.CompositionDTOListBean compositionDTOListBean = new MainIndexBean.CompositionDTOListBean();

    /**
     * Interval boundaries for this metric. An empty list (the default) or a null one routes to the
     * no-data panel, and its size, from 2 to 5, decides how getProgress splits the bar.
     */
    private List<MainIndexBean.CompositionDTOListBean.MeasureIntervalListBean> measureIntervalList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_bmi, null);

        // The fragment needs arguments holding "position" and "title". They are read before any
        // view exists so that initView can use them.
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        title = bundle.getString("title");

        // The host must be a BodyCompositionActivity. The entry at this position replaces the
        // empty default only when both the list and that element are non-null, and the list must
        // have more than position elements, or get throws IndexOutOfBoundsException.
        if (((BodyCompositionActivity) getActivity()).mainIndexBean.getCompositionDTOList() != null 
                && ((BodyCompositionActivity) getActivity()).mainIndexBean.getCompositionDTOList().get(position) != null) {
            compositionDTOListBean = ((BodyCompositionActivity) getActivity()).mainIndexBean.getCompositionDTOList().get(position);
            measureIntervalList = compositionDTOListBean.getMeasureIntervalList();
        }

        // initView must run after the data is loaded because it branches on measureIntervalList.
        initView(rootView);
        return rootView;
    }

    /**
     * Called when the page turns visible or hidden. Both branches rebuild the same panel and
     * differ only in the animation target.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {//可见
            if (measureIntervalList != null && measureIntervalList.size() > 0) {
                // The grid page has no bar, so nothing is animated there.
                if (position == 11) {
                    progressRoot.setVisibility(View.GONE);
                    girdViewRoot.setVisibility(View.VISIBLE);
                    showGirdList();
                } else {
                    progressRoot.setVisibility(View.VISIBLE);
                    girdViewRoot.setVisibility(View.GONE);
                    showProgress();

                    // The visible branch animates toward the stored percentage;
                    // ProgressUtils.startAnimation also receives the interval count and both image
                    // views.
                    ProgressUtils.startAnimation(MyApplication.getContext(), imgProgress, imgSmile, measureIntervalList.size(), progress);
                }
            }
            // Recorded even when there is no data, so a later initView skips the zero reset.
            firstVisible = true;

        } else {//不可见
            if (measureIntervalList != null && measureIntervalList.size() > 0) {
                if (position == 11) {
                    progressRoot.setVisibility(View.GONE);
                    girdViewRoot.setVisibility(View.VISIBLE);
                    showGirdList();
                } else {
                    progressRoot.setVisibility(View.VISIBLE);
                    girdViewRoot.setVisibility(View.GONE);
                    showProgress();

                    // Target 0 while hidden, so the bar starts again from the beginning the next
                    // time the page is shown.
                    ProgressUtils.startAnimation(MyApplication.getContext(), imgProgress, imgSmile, measureIntervalList.size(), 0);
                }
            }
        }
    }

    /**
     * Binds the views, then fills them in order: the no-data text and icon, the title, the grid
     * setup, and finally either the no-data panel or the measured content.
     */
    private void initView(View rootView) {
        llNoDataRoot = rootView.findViewById(R.id.ll_no_data_root);
        progressRoot = rootView.findViewById(R.id.progress_root);
        girdViewRoot = rootView.findViewById(R.id.girdView_root);
        tvScore = rootView.findViewById(R.id.tv_score);
        imgProgress = rootView.findViewById(R.id.img_progress);
        imgSmile = rootView.findViewById(R.id.img_smile);
        nvNum = rootView.findViewById(R.id.nv_num);
        imgWarning = rootView.findViewById(R.id.img_warning);
        tvWarningDesc = rootView.findViewById(R.id.tv_warning_desc);
        tvDietDesc = rootView.findViewById(R.id.tv_diet_desc);
        tvSportDesc = rootView.findViewById(R.id.tv_sport_desc);
        tvTypeDesc = rootView.findViewById(R.id.tv_type_desc);
        tvTypeDescName = rootView.findViewById(R.id.tv_type_desc_name);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        scrollView = rootView.findViewById(R.id.scrollView);
        imgIcon = rootView.findViewById(R.id.img_icon);

        // The no-data text and icon are set whether or not there is data, because the panel's
        // visibility is decided further down.
        tvTypeDesc.setText(nodataStr(position));
        imgIcon.setImageResource(nodataIcon(position));

        tvTypeDescName.setText(title);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The decoration gets its own column count, so keep it equal to the 3 columns given to
        // GridLayoutManager.
        int spanCount = 3; // 3 columns
        // A spacing of 4 dp, passed through DisplayUtils.dip2px before it reaches the decoration.
        int spacing = DisplayUtils.dip2px(getActivity(), 4); // 4dp
        boolean includeEdge = false;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        if (measureIntervalList == null || measureIntervalList.size() <= 0) {
            llNoDataRoot.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            llNoDataRoot.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            if (position == 11) {
                progressRoot.setVisibility(View.GONE);
                girdViewRoot.setVisibility(View.VISIBLE);
                showGirdList();
            } else {
                // An empty real value is treated as "0". Any other text must parse as a double, or
                // Double.valueOf throws NumberFormatException. The percentage must be ready before
                // showProgress and the animations below use it.
                progress = getProgress(Double.valueOf(TextUtils.isEmpty(compositionDTOListBean.getRealValue()) ? "0" : compositionDTOListBean.getRealValue()));

                progressRoot.setVisibility(View.VISIBLE);
                girdViewRoot.setVisibility(View.GONE);
                showProgress();

                // Before the page has been shown, the bar is put into its zero state.
                if (!firstVisible) {
                    ProgressUtils.startAnimation(MyApplication.getContext(), imgProgress, imgSmile, measureIntervalList.size(), 0);
                }

                // If the activity's current position is this page, the bar animates straight to
                // the measured percentage without waiting for a visibility change.
                if (position == ((BodyCompositionActivity) getActivity()).position) {
                    ProgressUtils.startAnimation(MyApplication.getContext(), imgProgress, imgSmile, measureIntervalList.size(), progress);
                }
            }

            // The exception flag picks the warning icon with red text; otherwise the thumb icon
            // with gray text is used for the detail description.
            if (compositionDTOListBean.isException()) {
                imgWarning.setImageResource(R.drawable.icon_warning);
                tvWarningDesc.setTextColor(getActivity().getResources().getColor(R.color.color_red3));
            } else {
                imgWarning.setImageResource(R.drawable.icon_thumb);
                tvWarningDesc.setTextColor(getActivity().getResources().getColor(R.color.color_gray3));
            }
            // The health guide below is passed to KeywordUtil.matcherSearchTitle together with the
            // light words and the status-bar color, which colors those words inside the text.
            tvWarningDesc.setText(compositionDTOListBean.getDetailDesc());

            //设置关键字不同颜色
            tvDietDesc.setText(KeywordUtil.matcherSearchTitle(getActivity().getResources().getColor(R.color.color_status_bar),
                    compositionDTOListBean.getHealthGuide(), compositionDTOListBean.getLightWords()));
        }
    }

    /**
     * Fills the bar panel: first the score line, then the marker and bar drawables, then the
     * interval labels for NumView, which also receives the whole entry.
     */
    private void showProgress() {
        // Shows the getValue string as it is, which is separate from getRealValue, the value used
        // for the percentage.
        tvScore.setText("您的测量结果：" + compositionDTOListBean.getValue());

        setProgress();

        list.clear();
        for (int j = 0; j < measureIntervalList.size(); j++) {
            ProgressDescBean progressDescBean = new ProgressDescBean();
            progressDescBean.setValue(measureIntervalList.get(j).getValue());
            progressDescBean.setDescribe(measureIntervalList.get(j).getDescribe());
            list.add(progressDescBean);
        }
        nvNum.setList(list, compositionDTOListBean);
    }

    /**
     * Chooses images only. The descType codes map to five smiley drawables, with several codes
     * sharing one; an unknown or null code leaves the marker image unchanged.
     */
    private void setProgress() {
        if ("0".equals(compositionDTOListBean.getDescType())) {
            imgSmile.setImageResource(R.drawable.icon_smile1);
        } else if ("1".equals(compositionDTOListBean.getDescType())) {
            imgSmile.setImageResource(R.drawable.icon_smile2);
        } else if ("2".equals(compositionDTOListBean.getDescType())
                || "6".equals(compositionDTOListBean.getDescType())) {
            imgSmile.setImageResource(R.drawable.icon_smile3);
        } else if ("3".equals(compositionDTOListBean.getDescType())
                || "7".equals(compositionDTOListBean.getDescType())
                || "5".equals(compositionDTOListBean.getDescType())) {
            imgSmile.setImageResource(R.drawable.icon_smile4);
        } else if ("4".equals(compositionDTOListBean.getDescType())) {
            imgSmile.setImageResource(R.drawable.icon_smile5);
        }
        // Positions 4 and 7 to 10 share one bar drawable. Position 11 is absent because that page
        // shows the grid, and any position not listed keeps the layout's image.
        if (position == 0) {
            imgProgress.setImageResource(R.drawable.icon_progress_bmi);
        } else if (position == 1) {
            imgProgress.setImageResource(R.drawable.icon_progress_tzl);
        } else if (position == 2) {
            imgProgress.setImageResource(R.drawable.icon_progress_nzzf);
        } else if (position == 3) {
            imgProgress.setImageResource(R.drawable.icon_progress_jcdxl);
        } else if (position == 4) {
            imgProgress.setImageResource(R.drawable.icon_progress_jr);
        } else if (position == 5) {
            imgProgress.setImageResource(R.drawable.icon_progress_pxzf);
        } else if (position == 6) {
            imgProgress.setImageResource(R.drawable.icon_progress_stnl);
        } else if (position == 7) {
            imgProgress.setImageResource(R.drawable.icon_progress_jr);
        } else if (position == 8) {
            imgProgress.setImageResource(R.drawable.icon_progress_jr);
        } else if (position == 9) {
            imgProgress.setImageResource(R.drawable.icon_progress_jr);
        } else if (position == 10) {
            imgProgress.setImageResource(R.drawable.icon_progress_jr);
        } else if (position == 12) {
            imgProgress.setImageResource(R.drawable.icon_progress_zctz);
        } else if (position == 13) {
            imgProgress.setImageResource(R.drawable.icon_progress_qztz);
            // Only position 13 hides the marker. No code here makes it visible again, and each
            // fragment instance keeps a fixed position.
            imgSmile.setVisibility(View.GONE);
        } else if (position == 14) {
            imgProgress.setImageResource(R.drawable.icon_progress_zfzl);
        }
    }

    /**
     * Builds a fresh adapter over girdList on each call. initGridData resets the data first, so
     * the cells don't accumulate.
     */
    private void showGirdList() {
        initGridData();

        CommonAdapter<ProgressDescBean> commonAdapter = new CommonAdapter<ProgressDescBean>(getActivity(), girdList, R.layout.item_body_grid) {
            @Override
            public void convert(ViewHolder holder, ProgressDescBean progressDescBean, int position) {
                if (progressDescBean != null) {
                    ((TextView) holder.getView(R.id.tv_desc)).setText(progressDescBean.getDescribe());
                    ((ImageView) holder.getView(R.id.icon_body)).setImageResource(progressDescBean.getIcon());

                    // The measured body type is the first interval's value: it is parsed as a
                    // float, truncated to int and compared with each cell's value. For example
                    // "6.0" becomes 6 and highlights the cell whose value is "6", turning its text
                    // white, swapping in the white icon and setting the green background. Inside
                    // convert, position is the adapter position, not the field.
                    float value = Float.valueOf(compositionDTOListBean.getMeasureIntervalList().get(0).getValue());
                    if (Integer.valueOf(progressDescBean.getValue()) == (int) value) {
                        ((TextView) holder.getView(R.id.tv_desc)).setTextColor(getResources().getColor(R.color.white));
                        ((ImageView) holder.getView(R.id.icon_body)).setImageResource(progressDescBean.getIconWhite());
                        ((LinearLayout) holder.getView(R.id.ll_root)).setBackgroundResource(R.drawable.ll_body_shape_green);
                    }
                }
            }
        };
        recyclerView.setAdapter(commonAdapter);
        // The click handler does nothing, and the long-click handler returns false, so the event
        // is left unconsumed.
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    /**
     * Nine fixed cells whose list order is the on-screen order, three per row. Each value is the
     * code matched against the measured type, so values must stay unique integer strings;
     * Integer.valueOf in convert throws on anything else.
     */
    private void initGridData() {
        girdList.clear();

        ProgressDescBean progressDescBean0 = new ProgressDescBean();
        //Hidden obesity type
        progressDescBean0.setDescribe("隐形肥胖型");
        progressDescBean0.setValue("1");
        progressDescBean0.setIcon(R.drawable.icon_body_yxp_gray);
        progressDescBean0.setIconWhite(R.drawable.icon_body_yxp_white);
        girdList.add(progressDescBean0);

        ProgressDescBean progressDescBean7 = new ProgressDescBean();
        progressDescBean7.setDescribe("偏胖型");
        progressDescBean7.setValue("7");
        progressDescBean7.setIcon(R.drawable.icon_body_pp_gray);
        progressDescBean7.setIconWhite(R.drawable.icon_body_pp_white);
        girdList.add(progressDescBean7);

        ProgressDescBean progressDescBean1 = new ProgressDescBean();
        //obesity type
        progressDescBean1.setDescribe("肥胖型");
        progressDescBean1.setValue("6");
        progressDescBean1.setIcon(R.drawable.icon_body_fp_gray);
        progressDescBean1.setIconWhite(R.drawable.icon_body_fp_white);
        girdList.add(progressDescBean1);

        ProgressDescBean progressDescBean2 = new ProgressDescBean();
        //Exercise-deficient type
        progressDescBean2.setDescribe("运动不足型");
        progressDescBean2.setValue("2");
        progressDescBean2.setIcon(R.drawable.icon_body_ydbz_gray);
        progressDescBean2.setIconWhite(R.drawable.icon_body_ydbz_white);
        girdList.add(progressDescBean2);

        ProgressDescBean progressDescBean3 = new ProgressDescBean();
        progressDescBean3.setDescribe("标准型");
        progressDescBean3.setValue("4");
        progressDescBean3.setIcon(R.drawable.icon_body_bz_gray);
        progressDescBean3.setIconWhite(R.drawable.icon_body_bz_white);
        girdList.add(progressDescBean3);

        ProgressDescBean progressDescBean4 = new ProgressDescBean();
        progressDescBean4.setDescribe("非常肌肉型");
        progressDescBean4.setValue("9");
        progressDescBean4.setIcon(R.drawable.icon_body_fcjr_gray);
        progressDescBean4.setIconWhite(R.drawable.icon_body_fcjr_white);
        girdList.add(progressDescBean4);

        ProgressDescBean progressDescBean5 = new ProgressDescBean();
        progressDescBean5.setDescribe("偏瘦型");
        progressDescBean5.setValue("3");
        progressDescBean5.setIcon(R.drawable.icon_body_ps_gray);
        progressDescBean5.setIconWhite(R.drawable.icon_body_ps_white);
        girdList.add(progressDescBean5);

        ProgressDescBean progressDescBean6 = new ProgressDescBean();
        progressDescBean6.setDescribe("偏瘦肌肉型");
        progressDescBean6.setValue("5");
        progressDescBean6.setIcon(R.drawable.icon_body_psjr_gray);
        progressDescBean6.setIconWhite(R.drawable.icon_body_psjr_white);
        girdList.add(progressDescBean6);

        ProgressDescBean progressDescBean8 = new ProgressDescBean();
        progressDescBean8.setDescribe("标准肌肉型");
        progressDescBean8.setValue("8");
        progressDescBean8.setIcon(R.drawable.icon_body_bzjr_gray);
        progressDescBean8.setIconWhite(R.drawable.icon_body_bzjr_white);
        girdList.add(progressDescBean8);
    }

    /**
     * Maps a measurement to a percentage of the bar. With n entries, the boundaries at indexes 1
     * to n-1 are read (index 0 is not), the bar has n equal segments, and the value is placed
     * linearly inside the segment it falls into. Values above the last boundary, or below 0, get a
     * fixed fraction for each size (0.72, 0.8, 0.84, 0.87), and lists of any other size give 0.
     */
    private float getProgress(double value) {
        double realValue = 0;
        if (measureIntervalList.size() == 2) {
            Double aDouble = Double.valueOf(measureIntervalList.get(1).getValue());
            if (value >= 0 && value <= aDouble) {
                // Two intervals: with a boundary of 10, a value of 5 gives 5 / 20 = 0.25, which
                // becomes 25.
                realValue = value / (aDouble * 2);
            } else {
                realValue = 0.72;
            }
        } else if (measureIntervalList.size() == 3) {
            Double aDouble = Double.valueOf(measureIntervalList.get(1).getValue());
            Double bDouble = Double.valueOf(measureIntervalList.get(2).getValue());
            if (value >= 0 && value <= aDouble) {
                realValue = (float) (value / (aDouble * 3));
            } else if (value > aDouble && value <= bDouble) {
                // Second of three segments: boundaries 10 and 20 with a value of 15 give 5 / 30 +
                // 1/3 = 0.5.
                realValue = (float) ((value - aDouble) / ((bDouble - aDouble) * 3) + 1.0 / 3);
            } else {
                realValue = 0.8;
            }
        } else if (measureIntervalList.size() == 4) {
            Double aDouble = Double.valueOf(measureIntervalList.get(1).getValue());
            Double bDouble = Double.valueOf(measureIntervalList.get(2).getValue());
            Double cDouble = Double.valueOf(measureIntervalList.get(3).getValue());
            if (value >= 0 && value <= aDouble) {
                realValue = value / (aDouble * 4);
            } else if (value > aDouble && value <= bDouble) {
                realValue = (value - aDouble) / ((bDouble - aDouble) * 4) + 1.0 / 4;
            } else if (value > bDouble && value <= cDouble) {
                // Each later segment adds its starting offset; the third of four segments begins
                // at 1/2.
                realValue = (value - bDouble) / ((cDouble - bDouble) * 4) + 1.0 / 2;
            } else {
                realValue = 0.84;
            }
        } else if (measureIntervalList.size() == 5) {
            Double aDouble = Double.valueOf(measureIntervalList.get(1).getValue());
            Double bDouble = Double.valueOf(measureIntervalList.get(2).getValue());
            Double cDouble = Double.valueOf(measureIntervalList.get(3).getValue());
            Double dDouble = Double.valueOf(measureIntervalList.get(4).getValue());
            if (value >= 0 && value <= aDouble) {
                realValue = value / (aDouble * 5);
            } else if (value > aDouble && value <= bDouble) {
                realValue = (value - aDouble) / ((bDouble - aDouble) * 5) + 1.0 / 5;
            } else if (value > bDouble && value <= cDouble) {
                realValue = (value - bDouble) / ((cDouble - bDouble) * 5) + 2.0 / 5;
            } else if (value > cDouble && value <= dDouble) {
                realValue = (value - cDouble) / ((dDouble - cDouble) * 5) + 3.0 / 5;
            } else {
                realValue = 0.87;
            }
        }


        // The fraction is scaled to 0–100, formatted through FormatNumberUtils.NewFormatNumberFor1
        // and parsed back, so that method must return text that Float.valueOf accepts.
        return Float.valueOf(FormatNumberUtils.NewFormatNumberFor1(Double.valueOf(realValue * 100)));
    }


    /**
     * Maps a position to the explanation string for the no-data panel. The default label shares
     * case 0, so positions outside 0 to 14 fall back to the first text.
     */
    private int nodataStr(int position) {
        int txt = 0;
        switch (position) {
            case 0:
            default:
                txt = R.string.bmi_explain;
                break;
            case 1:
                txt = R.string.tzl_explain;
                break;
            case 2:
                txt = R.string.nzzf_explain;
                break;
            case 3:
                txt = R.string.jcdxl_explain;
                break;
            case 4:
                txt = R.string.jr_explain;
                break;
            case 5:
                txt = R.string.pxzf_explain;
                break;
            case 6:
                txt = R.string.stnl_explain;
                break;
            case 7:
                txt = R.string.sf_explain;
                break;
            case 8:
                txt = R.string.dbz_explain;
                break;
            case 9:
                txt = R.string.ggjl_explain;
                break;
            case 10:
                txt = R.string.gl_explain;
                break;
            case 11:
                txt = R.string.tx_explain;
                break;
            case 12:
                txt = R.string.zctz_explain;
                break;
            case 13:
                txt = R.string.qztz_explain;
                break;
            case 14:
                txt = R.string.zfzl_explain;
                break;
        }
        return txt;
    }


    /**
     * Uses the same position mapping as nodataStr but returns the no-data icon; unknown positions
     * also fall back to the case 0 drawable.
     */
    private int nodataIcon(int position) {
        int bitmap = 0;
        switch (position) {
            case 0:
            default:
                bitmap = R.drawable.icon_bmi_nodata;
                break;
            case 1:
                bitmap = R.drawable.icon_tzl_nodata;
                break;
            case 2:
                bitmap = R.drawable.icon_nzzf_nodata;
                break;
            case 3:
                bitmap = R.drawable.icon_jcdxl_nodata;
                break;
            case 4:
                bitmap = R.drawable.icon_jr_nodata;
                break;
            case 5:
                bitmap = R.drawable.icon_pxzf_nodata;
                break;
            case 6:
                bitmap = R.drawable.icon_stnl_nodata;
                break;
            case 7:
                bitmap = R.drawable.icon_sf_nodata;
                break;
            case 8:
                bitmap = R.drawable.icon_dbz_nodata;
                break;
            case 9:
                bitmap = R.drawable.icon_ggjl_nodata;
                break;
            case 10:
                bitmap = R.drawable.icon_gl_nodata;
                break;
            case 11:
                bitmap = R.drawable.icon_tx_nodata;
                break;
            case 12:
                bitmap = R.drawable.icon_zctz_nodata;
                break;
            case 13:
                bitmap = R.drawable.icon_qztz_nodata;
                break;
            case 14:
                bitmap = R.drawable.icon_zfzl_nodata;
                break;
        }
        return bitmap;
    }

}
