/*
 * Wraps one card-grade record for data binding. It turns the raw balance into a bracketed display
 * string, and it colours the name and the balance according to whether the grade's id appears in
 * the comma-separated list stored in shared preferences under CUSTOMER_CARD_TAG. The constructor
 * computes every derived value once, while each setter only replaces one value and calls
 * notifyPropertyChanged so bound views read it again. The static parseFromData overloads build one
 * view model from a record or a list of them from a list of records.
 */
package com.valdatro.xibaojing.databinding.model;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdatro.xibaojing.ui.model.dynamic.CardGradeBean;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CardGradeViewModel extends BaseObservable implements Serializable {

    /**
     * True only when the constructor's loop found this grade's id among the stored ids; otherwise
     * it stays false.
     */
    private boolean mChecked;

    private String mName;

    private String mId;

    private String mBalance;

    /**
     * Balance text with a colour span across its whole length, built in the constructor from
     * mBalance and a unit suffix.
     */
    private SpannableString spanBalance;

    private SpannableString spanName;

    public CardGradeViewModel(){}

    public CardGradeViewModel(CardGradeBean cardGradeBean){
        this.mName = cardGradeBean.getName();
        this.mId = cardGradeBean.getId();

        // A balance of 10000 or more is shown in units of ten thousand, so 25000 becomes 25000 /
        // 10000 = 2.5, is passed to the formatter and is wrapped as "(…万)". Smaller amounts keep
        // their value and take the 元 suffix instead. Dividing by 10000 always gives a result that
        // terminates, so calling divide without a scale does not throw here.
        if (Double.valueOf(cardGradeBean.getBalance())>= 10000){
            this.mBalance = FormatNumberUtils.NewFormatNumberFor1(new BigDecimal(cardGradeBean.getBalance()).divide(new BigDecimal("10000")));
            this.spanBalance = new SpannableString("(" + mBalance + "万)");
        } else {
            this.mBalance = FormatNumberUtils.NewFormatNumberFor1(new BigDecimal(cardGradeBean.getBalance()));
            this.spanBalance = new SpannableString("(" + mBalance + "元)");
        }
        this.spanName = new SpannableString(mName);
        SharedPrefUtils mSharedPrefUtils = SharedPrefUtils.getInstance();
        // When nothing is stored, the default empty string splits into a single empty element, so
        // the loop still runs once and applies the unmatched colours.
        String cardId = mSharedPrefUtils.getStringValue("CUSTOMER_CARD_TAG","");
        String[] gradeIDs = cardId.split(",");
        // The first stored id that equals mId colours both strings across their full length with
        // the matched colour, sets mChecked and stops the loop. Each stored id checked before a
        // match applies the unmatched colours and clears mChecked, so if no id matches, mChecked
        // ends false.
        for(String gradeID:gradeIDs){
            if(gradeID.equals(this.mId)){
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF9800"));
                spanBalance.setSpan(colorSpan1, 0,
                        spanBalance.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF9800"));
                spanName.setSpan(colorSpan2, 0,
                        spanName.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                this.mChecked = true;
                break;
            }else {
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#b1b1b1"));
                spanBalance.setSpan(colorSpan1, 0,
                        spanBalance.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#333333"));
                spanName.setSpan(colorSpan2, 0,
                        spanName.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                this.mChecked = false;
            }
        }
    }

    @Bindable
    public boolean isChecked() {
        return mChecked;
    }

    /**
     * None of the setters rebuilds spanName or spanBalance, so a later change to the name, the
     * balance or the checked flag leaves the coloured strings as the constructor made them.
     */
    public void setChecked(boolean checked) {
        mChecked = checked;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
        notifyPropertyChanged(21);
    }

    @Bindable
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getBalance() {
        return mBalance;
    }

    public void setBalance(String balance) {
        mBalance = balance;
        notifyPropertyChanged(2);
    }


    @Bindable
    public SpannableString getSpanName() {
        return spanName;
    }

    public void setSpanName(SpannableString spanName) {
        this.spanName = spanName;
        notifyPropertyChanged(36);
    }

    @Bindable
    public SpannableString getSpanBalance() {
        return spanBalance;
    }

    public void setSpanBalance(SpannableString spanBalance) {
        this.spanBalance = spanBalance;
        notifyPropertyChanged(35);
    }

    public static CardGradeViewModel parseFromData(CardGradeBean orderItemList) {
        return new CardGradeViewModel(orderItemList);
    }

    /**
     * Returns a new empty list, never null, for null or empty input; otherwise it returns one view
     * model per record, in input order.
     */
    public static List<CardGradeViewModel> parseFromData(List<CardGradeBean> orderItemList) {
        List<CardGradeViewModel> viewModelList = new ArrayList<>();
        if (orderItemList == null || orderItemList.size() == 0) {
            return viewModelList;
        }

        for (CardGradeBean orderItem : orderItemList) {
            viewModelList.add(new CardGradeViewModel(orderItem));
        }

        return viewModelList;
    }
}
