/*
 * Reads the fontTextType attribute in the attribute-taking constructors and picks a style from it:
 * a system bold typeface, faked bold on the paint, or a font file loaded from assets. Values 1 to
 * 5 map to the constants below. Any other value, including the -1 used when the attribute is
 * absent, leaves the default font.
 */
package com.valdatro.xibaojing.ui.view.dynamic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valdatro.xibaojing.R;

public class FontTextView extends AppCompatTextView {

    private final int BOLD = 1;
    private final int CUSTOMIZED_BOLD = 2;
    private final int MEDIUM = 3;
    private final int CUSTOMIZED_MEDIUM = 4;
    private final int YOUSHEBIAOTIHEI = 5;

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0);
        int type = a.getInt(R.styleable.FontTextView_fontTextType, -1);
        a.recycle();
        // asset font file name, loaded below when set
        String typeface = null;
        switch (type) {
            case BOLD:
                setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case CUSTOMIZED_BOLD:
                typeface = "DIN_Alternate_Bold.ttf";
                break;
            case MEDIUM:
                // Only the paint changes, so the typeface stays as it is and the glyphs are drawn
                // thickened.
                getPaint().setFakeBoldText(true);
                break;
            case CUSTOMIZED_MEDIUM:
                typeface = "AppleLiGothic-Medium.ttf";
                break;
            case YOUSHEBIAOTIHEI:
                typeface = "YouSheBiaoTiHei.ttf";
                break;
            default:
                break;
        }
        // Only the three asset cases set a name, and each construction loads the asset file again.
        if (!TextUtils.isEmpty(typeface)) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), typeface));
        }
    }

    /**
     * Reads no attributes, so views made in code keep the default font.
     */
    public FontTextView(Context context) {
        super(context);
    }
}
