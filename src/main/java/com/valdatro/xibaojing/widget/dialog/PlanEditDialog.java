/*
 * Centred dialog for typing a count for a CountClickView. show(CountClickView) stores the target
 * view, pre-fills the field with its current count, focuses the field and opens the keyboard. On
 * commit the entry is checked against getMaxCount, written back with setCurrCount and forwarded to
 * the view's afterClickListener. Both buttons turn focus off and close the keyboard before
 * dismissing.
 */
package com.valdatro.xibaojing.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.IconToastUtils;
import com.valdatro.xibaojing.utils.KeyBoardUtils;
import com.valdatro.xibaojing.widget.countclick.CountClickView;

import org.apache.http.util.TextUtils;

public class PlanEditDialog extends Dialog {

    private TextView cancelBt;
    private TextView commitBt;
    private EditText dataEdit;
    /**
     * Set only by show(CountClickView); the commit handler dereferences it, so that overload has
     * to be used rather than the plain show().
     */
    private CountClickView countClickView;      //上级界面的参数
    private Context mContext;

    public PlanEditDialog(Context context) {
        super(context, R.style.PluginDialog);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.plan_consume_edit_dialog, null);

        dataEdit = view.findViewById(R.id.dataEdit);
        cancelBt = view.findViewById(R.id.cancelBt);
        commitBt = view.findViewById(R.id.commitBt);

        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is turned off here and turned back on by show(CountClickView).
                dataEdit.setFocusable(false);
                dataEdit.setFocusableInTouchMode(false);
                KeyBoardUtils.closeKeyboard(dataEdit,mContext);
                dismiss();
            }
        });

        commitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dataStr = dataEdit.getText().toString();
                // An empty entry is ignored and the dialog stays open.
                if (TextUtils.isEmpty(dataStr)){
                    return;
                }
                // An entry above the maximum, e.g. 8 when getMaxCount returns 5, shows a toast and
                // keeps the dialog open; an entry equal to the maximum is accepted.
                if(Integer.parseInt(dataStr)>countClickView.getMaxCount()){
                    IconToastUtils.show(mContext,"剩余数量不足");
                    return;
                }

                // The view is updated first, then the optional listener receives the same value.
                countClickView.setCurrCount(Integer.valueOf(dataStr));
                if(countClickView.afterClickListener !=null)
                    countClickView.afterClickListener.onAfter(Integer.valueOf(dataStr));
                KeyBoardUtils.closeKeyboard(dataEdit,mContext);
                dataEdit.setFocusable(false);
                dataEdit.setFocusableInTouchMode(false);
                dismiss();
            }
        });

        Window window = getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Fixed width of 303dp, centred with no offset.
        lp.width = DisplayUtils.dip2px(mContext, 303.0F);
        lp.x = 0;
        lp.y = 0;
    }

    /**
     * 形参信息,显示dialog
     */
    public void show(CountClickView countView) {
        this.countClickView = countView;
        // Starts from the view's current count, not from the value last typed here.
        dataEdit.setText(String.valueOf(countView.getCount()));
        dataEdit.setFocusable(true);
        dataEdit.setFocusableInTouchMode(true);
        dataEdit.requestFocus();
        KeyBoardUtils.openKeyboard(dataEdit,mContext);
        show();
    }

}
