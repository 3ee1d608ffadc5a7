/*
 * Shows a two-wheel dialog for picking a province and then a city within it, with the lists and
 * default names coming from the AddressHelper singleton. Construction only stores the context.
 * onCreate builds the wheels in initView and then runs initEvent, which picks the starting names,
 * loads the lists, positions both wheels and attaches listeners. Turning the province wheel swaps
 * in that province's city list and returns the city wheel to its first entry. selectProvince and
 * selectCity track the current pair, and the Sure button hands them to the registered
 * OnAddressDialogListener.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelChangedListener;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelScrollListener;
import com.valdatro.xibaojing.widget.wheelview.utils.AddressHelper;
import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

import java.util.ArrayList;

public class SelectProvinceAndCityDialog extends BaseDialog implements View.OnClickListener{
    public static final int DIALOG_MODE_BOTTOM = 1;

    public View mDialog;
    public TextView mBtnSure;
    public TextView mBtnCancel;
    public LinearLayout mContainer;
    public View mDialogChild;
    public Context context;
    /**
     * Set only by setDate. When it is still false at initEvent, the AddressHelper current names
     * become the starting selection.
     */
    public boolean isSetData = false;
    public String selectProvince;
    public String selectCity;
    /**
     * Read from AddressHelper when the dialog is constructed, then replaced by setDate. initEvent
     * uses these names only to find the starting wheel indexes.
     */
    public  String currentProvince= getProvince();
    public  String currentCity = getCity();
    public WheelView mProvince;
    public WheelView mCity;

    public ArrayList<String> array_provinces = new ArrayList<String>();
    public ArrayList<String> array_cities = new ArrayList<String>();

    /**
     * Text sizes for the highlighted row and for every other row, used by both the adapters and
     * setTextViewSize.
     */
    public int maxTextSize = 16;
    public int minTextSize = 14;
    public AddressTextAdapter mProvinceAdapter;
    public AddressTextAdapter mCityAdapter;
    private OnAddressDialogListener onAddressDialogListener;

    public SelectProvinceAndCityDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {

        // 新建和添加滚动内容
        mContainer = findViewById(R.id.ly_dialog_picker);
        // Both wheels share this one LayoutParams object, and each has weight 1.0, so they split
        // the container's spare width equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mProvince = new WheelView(context);
        mProvince.setLayoutParams(lp);
        mContainer.addView(mProvince);
        mCity = new WheelView(context);
        mCity.setLayoutParams(lp);
        mContainer.addView(mCity);

        mDialog = findViewById(R.id.ly_dialog);
        mDialogChild = findViewById(R.id.ly_dialog_child);
        mBtnSure = findViewById(R.id.btn_dialog_sure);
        mBtnCancel = findViewById(R.id.btn_dialog_cancel);
    }

    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        // setDate must run before onCreate for its names to set the starting position; otherwise
        // the helper's current names are used.
        if (!isSetData) {
            setDate(getProvince(), getCity());
        }
        initProvince();
        // The same index, from a linear search of the province list, serves as both the adapter's
        // highlighted item and the wheel's starting item.
        mProvinceAdapter = new AddressTextAdapter(context, array_provinces, setProvince(currentProvince), maxTextSize, minTextSize);

        mProvince.setVisibleItems(1);
        mCity.setCyclic(false);
        mProvince.setViewAdapter(mProvinceAdapter);
        mProvince.setCurrentItem(setProvince(currentProvince));
        // The city list has to be loaded for the starting province before the city adapter can be
        // built over it.
        initCities(selectProvince);
        mCityAdapter = new AddressTextAdapter(context, array_cities, setCity(currentCity), maxTextSize, minTextSize);
        mCity.setVisibleItems(1);
        mCity.setCyclic(true);
        mCity.setViewAdapter(mCityAdapter);
        mCity.setCurrentItem(setCity(currentCity));
        mProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The city wheel gets a fresh adapter at index 0, and selectCity is reset to that
                // first city, so Sure never reports a city from the previous province. For
                // example, moving to the third province loads its cities and reports its first
                // city until the city wheel moves.
                selectProvince = (String) mProvinceAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(selectProvince, mProvinceAdapter);
                setProvince(selectProvince);
                initCities(selectProvince);
                mCityAdapter = new AddressTextAdapter(context, array_cities, 0, maxTextSize, minTextSize);
                mCity.setVisibleItems(1);
                mCity.setViewAdapter(mCityAdapter);
                mCity.setCurrentItem(0);
                selectCity = (String) mCityAdapter.getItemText(0);
            }
        });
        mProvince.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) { }
            // Once scrolling stops, the highlight is applied again to whichever row is now
            // centred.
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mProvinceAdapter.getItemText(wheel.getCurrentItem()), mProvinceAdapter);
            }
        });
        mCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectCity = (String) mCityAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(selectCity, mCityAdapter);
                setCity(selectCity);
            }
        });
        mCity.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) { }
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mCityAdapter.getItemText(wheel.getCurrentItem()), mCityAdapter);
            }
        });
    }

    public void initProvince() {
        // Plain reference assignment, so array_provinces becomes the helper's own list object and
        // the empty list created at field initialisation is dropped.
        array_provinces = AddressHelper.getInstance().mProvinces;
    }

    /**
     * 根据省会初始化城市资料
     * 
     */
    public void initCities(String name) {
        // Finds the city list by province name in the helper's map. Later adapters hold this same
        // list reference.
        array_cities = AddressHelper.getInstance().mCitiesMap.get(name);
    }
    /**
     * 设置数据
     * @param provinceName
     * @param cityName
     */
    public void setDate(String provinceName, String cityName){
        // Sets both the reported selection and the starting position. Because isSetData becomes
        // true, initEvent will not overwrite these values with the helper defaults.
        selectProvince = provinceName;
        selectCity = cityName;
        isSetData = true;
        currentProvince = provinceName;
        currentCity = cityName;

    }

    public String getProvince() {
        return AddressHelper.getInstance().mCurrentProvinceName;
    }

    public String getCity() {
        return AddressHelper.getInstance().mCurrentCityName;
    }

    /**
     * Returns the index of the first entry equal to the name, or 0 when nothing matches. For
     * example, with provinces [A, B, C], "B" gives 1 and "Z" gives 0. setCity below works the same
     * way on the city list.
     */
    private int setProvince(String provinceName){
        int currentItem = 0;
        for (int i = 0; i < array_provinces.size(); i++) {
            if (array_provinces.get(i).equals(provinceName)){
                return currentItem = i;
            }
        }
        return currentItem;
    }
    private int setCity(String cityName){
        int currentItem = 0;
        for (int i = 0; i < array_cities.size(); i++) {
            if (array_cities.get(i).equals(cityName)){
                return currentItem = i;
            }
        }
        return currentItem;
    }


    /**
     * Adapter for province and city names
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Returns list.size() as the item count. Each item's text is the element with "" appended,
         * so a null element shows as "null".
         */
        ArrayList<String> list;

        protected AddressTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.x_wheel_item_text, 0, currentItem, maxsize, minsize);
            this.list = list;

            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index) + "";
        }
    }
    /**
     * 设置文字大小
     * @param curriteItemText
     * @param adapter
     */
    public void setTextViewSize(String curriteItemText, AddressTextAdapter adapter) {
        // Walks the text views the adapter reports from getTestViews. Any view whose text equals
        // the given name gets maxTextSize and color_gray3, and every other view gets minTextSize
        // and black. With "B" centred, only views showing "B" are drawn at 16.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }
    /**
     * 设置模式
     * @param mode
     */
    public void setDialogMode(int mode) {
        // Only DIALOG_MODE_BOTTOM has an effect: it resets the content to the same picker layout,
        // uses the bottom animation and anchors the dialog to the bottom. Any other value changes
        // nothing.
        if (mode == DIALOG_MODE_BOTTOM) {
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        // Sure reports the pair, if a listener is set, and then closes. Cancel closes. A click on
        // mDialogChild does nothing, so taps inside the panel keep it open. Any other click, such
        // as one on the outer mDialog layer, closes the dialog.
        if (v == mBtnSure) {
            if (onAddressDialogListener != null){
                 onAddressDialogListener.onClick(selectProvince,selectCity);
            }
            dismiss();
        } else if (v == mBtnCancel) {
            dismiss();

        } else if (v == mDialogChild) {

        } else {
            dismiss();
        }
    }


    @Override
    protected int dialogWidth() {
        // The dialog width is the full screen width in pixels. mContext is cast to Activity, so a
        // non-Activity context throws ClassCastException here.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return  dm.widthPixels;
    }

    // 点击监听
    public interface OnAddressDialogListener {
            /**
             * Receives the province and city names held when Sure is pressed.
             */
            void onClick(String selectProvince,String selectCity);
    }
    public void setOnAddressDialogListener(OnAddressDialogListener onAddressDialogListener){
        this.onAddressDialogListener = onAddressDialogListener;
    }

}
