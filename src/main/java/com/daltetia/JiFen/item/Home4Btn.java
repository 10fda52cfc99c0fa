/*
 * Home-page row of four shortcut buttons. The holder is the click listener for all four. Points,
 * focus and sweepstake open their screens only when F.isLogin() is true and otherwise show a login
 * prompt. The points shop opens with no login check.
 */
package com.daltetia.JiFen.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.fragment.CreditsExchangeFragment;
import com.daltetia.JiFen.fragment.MListFragment;
import com.daltetia.JiFen.fragment.SweepstakeFragment;

public class Home4Btn extends BaseItem {
    Button btn_my_points;//我的积分
    Button btn_my_focus;//我的关注
    Button btn_sweepstake;//抽奖
    Button btn_points_shop;//积分商城

    @SuppressLint("InflateParams")
    public static View getView(final Context context, final ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_4btn, null);
        convertView.setTag(new Home4Btn(convertView));
        return convertView;
    }

    public Home4Btn(View view) {
        this.contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        // Holder lookup tag, set again after getView's own setTag.
        contentview.setTag(this);

        btn_my_points = (Button) contentview.findViewById(R.id.btn_my_points);
        btn_my_focus = (Button) contentview.findViewById(R.id.btn_my_focus);
        btn_sweepstake = (Button) contentview.findViewById(R.id.btn_sweepstake);
        btn_points_shop = (Button) contentview.findViewById(R.id.btn_points_shop);

        btn_my_points.setOnClickListener(this);
        btn_my_focus.setOnClickListener(this);
        btn_sweepstake.setOnClickListener(this);
        btn_points_shop.setOnClickListener(this);
    }

    public void set(String item) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing view identity with the stored buttons rather than by id.
        if (v == btn_my_points) {
            if (F.isLogin()) {
                Helper.startActivity(context, CreditsExchangeFragment.class, NoTitleAct.class);
            } else {
                Helper.toast("请先登录", context);
            }
        } else if (v == btn_my_focus) {
            if (F.isLogin()) {
                goListFragment(MListFragment.MY_FOCUS);
            } else {
                Helper.toast("请先登录", context);
            }
        } else if (v == btn_sweepstake) {
            if (F.isLogin()) {
                Helper.startActivity(context, SweepstakeFragment.class, TitleAct.class);
            } else {
                Helper.toast("请先登录", context);
            }
        } else if (v == btn_points_shop) {
            // The only button that skips the login check.
            goListFragment(MListFragment.POINTS_MALL);
        }
    }


    private void goListFragment(int type) {
        // Opens MListFragment with no title bar and passes the list type as an int extra under
        // "type".
        Helper.startActivity(context, MListFragment.class, NoTitleAct.class, "type", type);
    }
}
