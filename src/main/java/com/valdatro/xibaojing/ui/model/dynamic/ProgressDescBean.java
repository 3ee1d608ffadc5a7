/*
 * Lets instances travel through Android Parcels. writeToParcel writes the five fields in a fixed
 * order, the Parcel constructor reads them back in that same order, and the platform calls CREATOR
 * to rebuild instances.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体重趋势里的一个点（date、value），也用作体型格子的一项（describe、icon、iconWhite）。
 */
public class ProgressDescBean implements Parcelable {
    private String date;
    private String value;
    private String describe;
    //灰色图标资源
    private int icon;
    //选中时的白色图标资源
    private int iconWhite;

    /**
     * Leaves the strings null and the icon ids 0. date has no setter, so an instance built this
     * way keeps a null date.
     */
    public ProgressDescBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ProgressDescBean(Parcel in) {
        date = in.readString();
        value = in.readString();
        describe = in.readString();
        // Ints follow the three strings here, as they do in writeToParcel; reordering only one
        // side shifts every later read.
        icon = in.readInt();
        iconWhite = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling, and the read
     * fails without it.
     */
    public static final Creator<ProgressDescBean> CREATOR = new Creator<ProgressDescBean>() {
        @Override
        public ProgressDescBean createFromParcel(Parcel in) {
            return new ProgressDescBean(in);
        }

        @Override
        public ProgressDescBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new ProgressDescBean[size];
        }
    };

    public String getDate() {
        return date;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIconWhite() {
        return iconWhite;
    }

    public void setIconWhite(int iconWhite) {
        this.iconWhite = iconWhite;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset string comes back as null on the other side.
        dest.writeString(date);
        dest.writeString(value);
        dest.writeString(describe);
        dest.writeInt(icon);
        dest.writeInt(iconWhite);
    }
}
