/*
 * Binds one list row that shows two goods side by side from an MGoodsDouble. getView inflates the
 * row and attaches a new holder as its tag. set fills the left card every time and the right card
 * only when a right item exists. Tapping a card opens GoodsDetailFragment with that goods id.
 */
package com.daltetia.JiFen.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.data.MGoodsDouble;
import com.daltetia.JiFen.fragment.GoodsDetailFragment;

import java.util.HashMap;

public class DoubleGoods extends BaseItem {

    LinearLayout left;
    MImageView iv_goods_left;
    TextView tv_goods_name_left;
    TextView tv_now_price_left;
    TextView tv_orginal_price_left;
    LinearLayout right;
    MImageView iv_goods_right;
    TextView tv_goods_name_right;
    TextView tv_now_price_right;
    TextView tv_orginal_price_right;

    @SuppressLint("InflateParams")
    public static View getView(final Context context, final ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_double_goods, null);
        // The holder is stored as the view's tag so an adapter can get it back from a recycled
        // row; initView sets the same tag again.
        contentview.setTag(new DoubleGoods(contentview));
        return contentview;
    }

    public DoubleGoods(View view) {
        this.contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        left = (LinearLayout) contentview.findViewById(R.id.left);
        right = (LinearLayout) contentview.findViewById(R.id.right);
        iv_goods_left = (MImageView) contentview.findViewById(R.id.iv_goods_left);
        tv_goods_name_left = (TextView) contentview.findViewById(R.id.tv_goods_name_left);
        tv_now_price_left = (TextView) contentview.findViewById(R.id.tv_now_price_left);
        // Right-side views are looked up in set, only when a right item is present.
        tv_orginal_price_left = (TextView) contentview.findViewById(R.id.tv_orginal_price_left);
    }

    public void set(final MGoodsDouble item) {
        // lGoods is dereferenced without a check, so every MGoodsDouble must have a left item.
        iv_goods_left.setObj(item.lGoods.img);
        tv_goods_name_left.setText(item.lGoods.title);
        // For example, nowPrice 99 shows as "￥99".
        tv_now_price_left.setText("￥" + item.lGoods.nowPrice);
        tv_orginal_price_left.setText("原价:" + item.lGoods.oldPrice);
        // ORs the strike-through flag into the existing paint flags, which keeps the others, so
        // the old price appears crossed out.
        tv_orginal_price_left.getPaint().setFlags(tv_orginal_price_left.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous map captures item, so the tap uses the id of the item bound last
                // and passes it under "id".
                Helper.startActivity(context, GoodsDetailFragment.class, TitleAct.class, new HashMap<String, Object>() {{
                    put("id", item.lGoods.id);
                }});
            }
        });
        // A row with an odd last item has rGoods null, which hides the right card.
        if (item.rGoods != null) {
            right.setVisibility(View.VISIBLE);
            iv_goods_right = (MImageView) contentview.findViewById(R.id.iv_goods_right);
            tv_goods_name_right = (TextView) contentview.findViewById(R.id.tv_goods_name_right);
            tv_now_price_right = (TextView) contentview.findViewById(R.id.tv_now_price_right);
            tv_orginal_price_right = (TextView) contentview.findViewById(R.id.tv_orginal_price_right);
            iv_goods_right.setObj(item.rGoods.img);
            tv_goods_name_right.setText(item.rGoods.title);
            tv_now_price_right.setText("￥" + item.rGoods.nowPrice);
            tv_orginal_price_right.setText("原价：" + item.rGoods.oldPrice);
            tv_orginal_price_right.getPaint().setFlags(tv_orginal_price_right.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Helper.startActivity(context, GoodsDetailFragment.class, TitleAct.class, new HashMap<String, Object>() {{
                        put("id", item.rGoods.id);
                    }});
                }
            });
        } else {
            // INVISIBLE keeps the card's space in the layout, so the left card keeps its position.
            // The card's old listener stays attached but cannot be tapped while hidden.
            right.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
    }

}
