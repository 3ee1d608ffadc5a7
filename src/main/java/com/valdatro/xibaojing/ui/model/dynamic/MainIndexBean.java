/*
 * Holds a summary record of string fields plus three nested parts (a size bean, a list of
 * ProgressDescBean and a list of CompositionDTOListBean, which in turn holds a list of
 * MeasureIntervalListBean) and moves the whole tree through Android Parcels. Each class writes its
 * fields in writeToParcel and rebuilds them in its Parcel constructor, reached through its static
 * CREATOR. A Parcel stores no field names, so the write order and the read order of each class
 * must match field for field and type for type. Changing the layout of any nested class therefore
 * changes the layout of every parcel that contains it.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainIndexBean implements Parcelable {

    /**
     * The nine scalar fields are kept as strings exactly as set, and this bean does no parsing or
     * formatting of them.
     */
    private String weight;
    private String score;
    private String measureId;
    private String changeWeight;
    private String changeCore;
    private String healthIcon;
    private String days;
    private String healthDesc;
    private String measureTime;
    /**
     * Declared before the two lists but parceled after them; only the order inside writeToParcel
     * and the Parcel constructor decides the layout, never the order of declaration.
     */
    private MeasureUserSizeBean measureUserSize;
    private List<ProgressDescBean> weightList;
    private List<CompositionDTOListBean> compositionDTOList;


    /**
     * Leaves every field null, so an instance built this way must be filled through the setters
     * before it is parceled or read.
     */
    public MainIndexBean() {
    }

    /**
     * Reads nine strings, then two typed lists, then the nested parcelable, mirroring
     * writeToParcel step by step. If the weight and score reads were swapped, the two values would
     * exchange silently with no error, because both are strings.
     */
    protected MainIndexBean(Parcel in) {
        weight = in.readString();
        score = in.readString();
        measureId = in.readString();
        changeWeight = in.readString();
        changeCore = in.readString();
        healthIcon = in.readString();
        days = in.readString();
        healthDesc = in.readString();
        measureTime = in.readString();
        // Each element is rebuilt through the element type's own CREATOR; a list that was written
        // as null comes back as null, not as an empty list.
        weightList = in.createTypedArrayList(ProgressDescBean.CREATOR);
        compositionDTOList = in.createTypedArrayList(CompositionDTOListBean.CREATOR);
        // The parcel carries the class name of the nested object, and the loader passed here is
        // used to resolve that name to MeasureUserSizeBean's CREATOR; a null value written on the
        // other side reads back as null.
        measureUserSize = in.readParcelable(MeasureUserSizeBean.class.getClassLoader());
    }

    /**
     * The Parcelable contract needs this public static final field named CREATOR, since
     * unparceling finds it by that name; createFromParcel delegates to the protected constructor
     * above.
     */
    public static final Creator<MainIndexBean> CREATOR = new Creator<MainIndexBean>() {
        @Override
        public MainIndexBean createFromParcel(Parcel in) {
            return new MainIndexBean(in);
        }

        @Override
        public MainIndexBean[] newArray(int size) {
            // Used when a parcel holds an array of this type; it only allocates an array of null
            // slots for the caller to fill.
            return new MainIndexBean[size];
        }
    };

    public String getMeasureId() {
        return measureId;
    }

    public void setMeasureId(String measureId) {
        this.measureId = measureId;
    }

    public String getChangeWeight() {
        return changeWeight;
    }

    public void setChangeWeight(String changeWeight) {
        this.changeWeight = changeWeight;
    }

    public String getChangeCore() {
        return changeCore;
    }

    public void setChangeCore(String changeCore) {
        this.changeCore = changeCore;
    }

    public String getHealthIcon() {
        return healthIcon;
    }

    public void setHealthIcon(String healthIcon) {
        this.healthIcon = healthIcon;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getHealthDesc() {
        return healthDesc;
    }

    public void setHealthDesc(String healthDesc) {
        this.healthDesc = healthDesc;
    }


    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public List<ProgressDescBean> getWeightList() {
        return weightList;
    }

    public void setWeightList(List<ProgressDescBean> weightList) {
        this.weightList = weightList;
    }

    public List<CompositionDTOListBean> getCompositionDTOList() {
        return compositionDTOList;
    }

    public void setCompositionDTOList(List<CompositionDTOListBean> compositionDTOList) {
        this.compositionDTOList = compositionDTOList;
    }

    public MeasureUserSizeBean getMeasureUserSize() {
        return measureUserSize;
    }

    public void setMeasureUserSize(MeasureUserSizeBean measureUserSize) {
        this.measureUserSize = measureUserSize;
    }

    @Override
    public int describeContents() {
        // Zero declares that the contents hold no file descriptors; every field is a string, a
        // list or a nested bean of the same kind.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(weight);
        dest.writeString(score);
        dest.writeString(measureId);
        dest.writeString(changeWeight);
        dest.writeString(changeCore);
        dest.writeString(healthIcon);
        dest.writeString(days);
        dest.writeString(healthDesc);
        dest.writeString(measureTime);
        // Writes the element count and then each element through its own writeToParcel, with a
        // marker for a null list, which is what createTypedArrayList expects on the read side.
        dest.writeTypedList(weightList);
        dest.writeTypedList(compositionDTOList);
        // Writes the class name and then the object's own fields; it passes 0 rather than the
        // flags this method received.
        dest.writeParcelable(measureUserSize, 0);

    }

    /**
     * Nested size record. Its measureId is a long, while the outer bean's measureId is a String,
     * and neither class converts one to the other.
     */
    public static class MeasureUserSizeBean implements Parcelable {

        private String frontImgUrl;
        private String backImgUrl;
        private String sideImgUrl;
        private long measureId;
        private String shoulder;
        private String waistline;
        private String chestline;
        private String hipline;


        /**
         * Returns the primitive long, so an unset id reads as 0 rather than null.
         */
        public long getMeasureId() {
            return measureId;
        }

        public void setMeasureId(long measureId) {
            this.measureId = measureId;
        }

        public String getShoulder() {
            return shoulder;
        }

        public void setShoulder(String shoulder) {
            this.shoulder = shoulder;
        }

        public String getWaistline() {
            return waistline;
        }

        public void setWaistline(String waistline) {
            this.waistline = waistline;
        }

        public String getChestline() {
            return chestline;
        }

        public void setChestline(String chestline) {
            this.chestline = chestline;
        }

        public String getHipline() {
            return hipline;
        }

        public void setHipline(String hipline) {
            this.hipline = hipline;
        }

        public String getFrontImgUrl() {
            return frontImgUrl;
        }

        public void setFrontImgUrl(String frontImgUrl) {
            this.frontImgUrl = frontImgUrl;
        }

        public String getBackImgUrl() {
            return backImgUrl;
        }

        public void setBackImgUrl(String backImgUrl) {
            this.backImgUrl = backImgUrl;
        }

        public String getSideImgUrl() {
            return sideImgUrl;
        }

        public void setSideImgUrl(String sideImgUrl) {
            this.sideImgUrl = sideImgUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A long occupies a fixed slot; changing measureId's type means changing both this
            // write and the readLong in the constructor.
            dest.writeLong(measureId);
            dest.writeString(shoulder);
            dest.writeString(waistline);
            dest.writeString(chestline);
            dest.writeString(hipline);
            dest.writeString(frontImgUrl);
            dest.writeString(backImgUrl);
            dest.writeString(sideImgUrl);
        }

        /**
         * Leaves measureId at 0 and every string null.
         */
        public MeasureUserSizeBean() {

        }

        /**
         * Must stay in step with writeToParcel above: one long, then seven strings in the same
         * order.
         */
        protected MeasureUserSizeBean(Parcel in) {
            measureId = in.readLong();
            shoulder = in.readString();
            waistline = in.readString();
            chestline = in.readString();
            hipline = in.readString();
            frontImgUrl = in.readString();
            backImgUrl = in.readString();
            sideImgUrl = in.readString();
        }

        /**
         * Used both by readParcelable in the outer constructor and by any direct unparceling of
         * this type.
         */
        public static final Creator<MeasureUserSizeBean> CREATOR = new Creator<MeasureUserSizeBean>() {
            @Override
            public MeasureUserSizeBean createFromParcel(Parcel in) {
                return new MeasureUserSizeBean(in);
            }

            @Override
            public MeasureUserSizeBean[] newArray(int size) {
                return new MeasureUserSizeBean[size];
            }
        };


    }

    /**
     * One composition entry: mostly strings, plus an int typeValue, a boolean exception flag, a
     * String array lightWords and a nested list of interval rows, all parceled in the order of
     * writeToParcel below.
     */
    public static class CompositionDTOListBean implements Parcelable {

        private String value;
        private int typeValue;
        private String realValue;
        private String type;
        private String desc;
        private String detailDesc;
        private String descType;
        private String bodyDetailFood;
        private String bodyDetailSport;
        private String definition;
        /**
         * Parceled as a single byte, because this class writes and reads the flag through
         * writeByte and readByte.
         */
        private boolean exception;

        private String healthGuide;
        private String[] lightWords;

        public String getHealthGuide() {
            return healthGuide;
        }

        public void setHealthGuide(String healthGuide) {
            this.healthGuide = healthGuide;
        }

        /**
         * Returns the stored array itself, so a caller that changes an element changes this bean
         * as well.
         */
        public String[] getLightWords() {
            return lightWords;
        }

        public void setLightWords(String[] lightWords) {
            this.lightWords = lightWords;
        }

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        /**
         * Declared between the accessors but written and read last in the parcel.
         */
        private List<MeasureIntervalListBean> measureIntervalList;

        public CompositionDTOListBean() {

        }

        /**
         * Reads in the same order as writeToParcel: a string, an int, eight strings, a byte, a
         * string, a string array, then the typed list.
         */
        protected CompositionDTOListBean(Parcel in) {
            value = in.readString();
            typeValue = in.readInt();
            realValue = in.readString();
            type = in.readString();
            desc = in.readString();
            detailDesc = in.readString();
            descType = in.readString();
            bodyDetailFood = in.readString();
            bodyDetailSport = in.readString();
            definition = in.readString();
            // A stored 1 reads as true and 0 as false; any other non-zero byte would also read as
            // true.
            exception = in.readByte() != 0;
            healthGuide = in.readString();
            // Rebuilds the array from the length written by writeStringArray; an array written as
            // null comes back as null.
            lightWords = in.createStringArray();
            // Needs MeasureIntervalListBean's CREATOR to rebuild each row, so this nested class
            // must remain Parcelable.
            measureIntervalList = in.createTypedArrayList(MeasureIntervalListBean.CREATOR);
        }

        public static final Creator<CompositionDTOListBean> CREATOR = new Creator<CompositionDTOListBean>() {
            @Override
            public CompositionDTOListBean createFromParcel(Parcel in) {
                return new CompositionDTOListBean(in);
            }

            @Override
            public CompositionDTOListBean[] newArray(int size) {
                return new CompositionDTOListBean[size];
            }
        };

        public String getRealValue() {
            return realValue;
        }

        public void setRealValue(String realValue) {
            this.realValue = realValue;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * A primitive int, so it reads as 0 when never set.
         */
        public int getTypeValue() {
            return typeValue;
        }

        public void setTypeValue(int typeValue) {
            this.typeValue = typeValue;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDetailDesc() {
            return detailDesc;
        }

        public void setDetailDesc(String detailDesc) {
            this.detailDesc = detailDesc;
        }

        public String getDescType() {
            return descType;
        }

        public void setDescType(String descType) {
            this.descType = descType;
        }

        public String getBodyDetailFood() {
            return bodyDetailFood;
        }

        public void setBodyDetailFood(String bodyDetailFood) {
            this.bodyDetailFood = bodyDetailFood;
        }

        public String getBodyDetailSport() {
            return bodyDetailSport;
        }

        public void setBodyDetailSport(String bodyDetailSport) {
            this.bodyDetailSport = bodyDetailSport;
        }

        public boolean isException() {
            return exception;
        }

        public void setException(boolean exception) {
            this.exception = exception;
        }

        public List<MeasureIntervalListBean> getMeasureIntervalList() {
            return measureIntervalList;
        }

        public void setMeasureIntervalList(List<MeasureIntervalListBean> measureIntervalList) {
            this.measureIntervalList = measureIntervalList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
            dest.writeInt(typeValue);
            dest.writeString(realValue);
            dest.writeString(type);
            dest.writeString(desc);
            dest.writeString(detailDesc);
            dest.writeString(descType);
            dest.writeString(bodyDetailFood);
            dest.writeString(bodyDetailSport);
            dest.writeString(definition);
            // Encodes true as 1 and false as 0 in one byte, which the constructor decodes with a
            // non-zero test.
            dest.writeByte((byte) (exception ? 1 : 0));
            dest.writeString(healthGuide);
            // Writes the array length and then each string; a null array is written so that it
            // reads back as null.
            dest.writeStringArray(lightWords);
            dest.writeTypedList(measureIntervalList);
        }

        /**
         * Interval row holding a value string and a describe string, parceled in that order and
         * read back in the same order.
         */
        public static class MeasureIntervalListBean implements Parcelable {

            private String value;
            private String describe;

            public MeasureIntervalListBean() {

            }

            /**
             * Two reads that mirror the two writes in writeToParcel below.
             */
            protected MeasureIntervalListBean(Parcel in) {
                value = in.readString();
                describe = in.readString();
            }

            public static final Creator<MeasureIntervalListBean> CREATOR = new Creator<MeasureIntervalListBean>() {
                @Override
                public MeasureIntervalListBean createFromParcel(Parcel in) {
                    return new MeasureIntervalListBean(in);
                }

                @Override
                public MeasureIntervalListBean[] newArray(int size) {
                    return new MeasureIntervalListBean[size];
                }
            };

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(value);
                dest.writeString(describe);
            }
        }
    }
}
