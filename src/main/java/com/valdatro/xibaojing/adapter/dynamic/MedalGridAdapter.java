/*
 * Fills each medal grid cell from a MedalInfoBean.MedalVOS through CommonAdapter's convert hook.
 * It sets the name, or "--" when the name is empty, and picks a colored or gray icon from the
 * medal type and status. Status 1 means colored text and icon, and status 0 means gray. Any other
 * status, or a type outside 1 to 11, leaves the text color or image untouched, so a reused cell
 * keeps what it showed before.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.extra.MedalInfoBean;

public class MedalGridAdapter extends CommonAdapter<MedalInfoBean.MedalVOS> {

    /**
     * Kept so convert can read color resources through getResources.
     */
    private Context context;

    public MedalGridAdapter(Context context, int layoutId){
        super(context,layoutId);
        this.context = context;
    }
    @Override
    public void convert(ViewHolder holder, MedalInfoBean.MedalVOS medalInfoBean, int position) {
        TextView tv_medal_name = holder.getView(R.id.tv_medal_name);
        ImageView img_medal = holder.getView(R.id.img_medal);
        tv_medal_name.setText(TextUtils.isEmpty(medalInfoBean.getName())?"--":medalInfoBean.getName());
        // Only statuses 1 and 0 set a text color. Any other value keeps the previous color.
        if (medalInfoBean.getMedalStatus() == 1){
            tv_medal_name.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        }else if(medalInfoBean.getMedalStatus() == 0){
            tv_medal_name.setTextColor(context.getResources().getColor(R.color.color_gray_a6));
        }
        // Each type from 1 to 11 has its own colored and gray drawable pair, chosen by status in
        // the same way as the text color.
        if (medalInfoBean.getMedalType() == 1){
            if (medalInfoBean.getMedalStatus() == 1){
                img_medal.setImageResource(R.drawable.icon_xk_color);
            }else if(medalInfoBean.getMedalStatus() == 0){
                img_medal.setImageResource(R.drawable.icon_xk_gray);
            }
        }else if (medalInfoBean.getMedalType() == 2){
            if (medalInfoBean.getMedalStatus() == 1){
                img_medal.setImageResource(R.drawable.icon_kl_color);
            }else if(medalInfoBean.getMedalStatus() == 0){
                img_medal.setImageResource(R.drawable.icon_kl_gray);
            }
        }else if (medalInfoBean.getMedalType() == 3){
            if (medalInfoBean.getMedalStatus() == 1){
                img_medal.setImageResource(R.drawable.icon_ys_color);
            }else if(medalInfoBean.getMedalStatus() == 0){
                img_medal.setImageResource(R.drawable.icon_ys_gray);
            }
        }else if (medalInfoBean.getMedalType() == 4){
            if (medalInfoBean.getMedalStatus() == 1){
                img_medal.setImageResource(R.drawable.icon_xh_color);
            }else if(medalInfoBean.getMedalStatus() == 0){
                img_medal.setImageResource(R.drawable.icon_xh_gray);
            }
        }else if (medalInfoBean.getMedalType() == 5){
            if (medalInfoBean.getMedalStatus() == 1){
                img_medal.setImageResource(R.drawable.icon_kdgj_color);
            }else if(medalInfoBean.getMedalStatus() == 0){
                img_medal.setImageResource(R.drawable.icon_kdgj_gray);
            }
        }else if (medalInfoBean.getMedalType() == 6){
            if (medalInfoBean.getMedalStatus() == 1){
                img_medal.setImageResource(R.drawable.icon_jsgs_color);
            }else if(medalInfoBean.getMedalStatus() == 0){
                img_medal.setImageResource(R.drawable.icon_jsgs_gray);
            }
        }else if (medalInfoBean.getMedalType() == 7){
            if (medalInfoBean.getMedalStatus() == 1){
                img_medal.setImageResource(R.drawable.icon_fwns_color);
            }else if(medalInfoBean.getMedalStatus() == 0){
                img_medal.setImageResource(R.drawable.icon_fwns_gray);
            }
        }else if (medalInfoBean.getMedalType() == 8){
            if (medalInfoBean.getMedalStatus() == 1){
                img_medal.setImageResource(R.drawable.icon_jxgc_color);
            }else if(medalInfoBean.getMedalStatus() == 0){
                img_medal.setImageResource(R.drawable.icon_jxgc_gray);
            }
        }else if (medalInfoBean.getMedalType() == 9){
            if (medalInfoBean.getMedalStatus() == 1){
                img_medal.setImageResource(R.drawable.icon_kqdr_color);
            }else if(medalInfoBean.getMedalStatus() == 0){
                img_medal.setImageResource(R.drawable.icon_kqdr_gray);
            }
        }else if (medalInfoBean.getMedalType() == 10){
            if (medalInfoBean.getMedalStatus() == 1){
                img_medal.setImageResource(R.drawable.icon_gzkr_color);
            }else if(medalInfoBean.getMedalStatus() == 0){
                img_medal.setImageResource(R.drawable.icon_gzkr_gray);
            }
        }else if (medalInfoBean.getMedalType() == 11){
            // Type 11 is the last type handled. Higher types set no image.
            if (medalInfoBean.getMedalStatus() == 1){
                img_medal.setImageResource(R.drawable.icon_bfhp_color);
            }else if(medalInfoBean.getMedalStatus() == 0){
                img_medal.setImageResource(R.drawable.icon_bfhp_gray);
            }
        }
    }
}
