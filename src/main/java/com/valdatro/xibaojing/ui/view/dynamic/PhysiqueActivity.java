/*
 * Shows a fixed three-column grid of nine body-constitution types, each a label and an icon
 * drawable. initView sets the header title, makes the back icon finish the activity, fills mlist
 * through initType and only then builds the adapter from that list. Nothing is fetched or saved,
 * and the entries are hard-coded.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.PhysiqueTypeAdapter;
import com.valdatro.xibaojing.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 体质资料
 */
public class PhysiqueActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageBack)
    ImageView mReturn;
    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    private GridLayoutManager gridLayoutManager;
    private PhysiqueTypeAdapter mAdapter;
    /**
     * List shared with the adapter. initType fills it in display order, so the first entry added
     * appears top-left.
     */
    private List<Type> mlist = new ArrayList<>();
    @Override
    protected int initContentView() {
        return R.layout.activity_physique;
    }

    @Override
    protected void initView() {
        mTitleName.setText("体质资料");
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must run before the adapter is created, so mlist already holds all nine entries when it
        // is handed over.
        initType();
        // Three columns, so the nine entries lay out as three rows of three.
        gridLayoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new PhysiqueTypeAdapter(PhysiqueActivity.this,mlist);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 人体9个详细体质分类
     */
    public class Type {
        /**
         * Display label for one type. img holds the drawable resource id shown with it. Type is an
         * inner class, so each instance also keeps a reference to the enclosing activity.
         */
        public String text;
        public int img;

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Appends nine types paired with the icon_cons1 to icon_cons9 drawables. mlist is never
     * cleared, so a second call would append another nine.
     */
    private void initType(){
        Type type1 = new Type();
        type1.setText("气虚型");
        type1.setImg(R.drawable.icon_cons1);
        mlist.add(type1);
        Type type2 = new Type();
        type2.setText("阳虚型");
        type2.setImg(R.drawable.icon_cons2);
        mlist.add(type2);
        Type type3 = new Type();
        type3.setText("阴虚型");
        type3.setImg(R.drawable.icon_cons3);
        mlist.add(type3);
        Type type4 = new Type();
        type4.setText("痰湿型");
        type4.setImg(R.drawable.icon_cons4);
        mlist.add(type4);
        Type type5 = new Type();
        type5.setText("湿热型");
        type5.setImg(R.drawable.icon_cons5);
        mlist.add(type5);
        Type type6 = new Type();
        type6.setText("血瘀型");
        type6.setImg(R.drawable.icon_cons6);
        mlist.add(type6);
        Type type7 = new Type();
        type7.setText("气郁型");
        type7.setImg(R.drawable.icon_cons7);
        mlist.add(type7);
        Type type8 = new Type();
        type8.setText("特禀型");
        type8.setImg(R.drawable.icon_cons8);
        mlist.add(type8);
        Type type9 = new Type();
        type9.setText("平和型");
        type9.setImg(R.drawable.icon_cons9);
        mlist.add(type9);


    }

}
