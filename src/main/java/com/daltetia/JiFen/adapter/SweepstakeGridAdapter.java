/*
 * Shows prize goods two to a row: the source list is turned into pairs (handleList), and getCount
 * and getview read only those pairs. Each row is one ItemView that fills a left cell and, when
 * present, a right cell with image, name, price, remaining stock and end time, styled as live or
 * expired. Tapping a cell or its button opens PrizeDetailFragment in NoTitleAct with that goods
 * id. Callers change the source list and then call notifyDataSetChanged, which rebuilds the pairs
 * before the list redraws.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.fragment.PrizeDetailFragment;
import com.daltetia.JiFen.obj.DoubleItem;
import com.daltetia.jffx.proto.MPrizeGoods;

import java.util.List;

public class SweepstakeGridAdapter extends MAdapter<MPrizeGoods> {

    public SweepstakeGridAdapter(Context context, List<MPrizeGoods> list) {
        super(context, list);
        // handleList is built here and again on each change of the source list (a next page);
        // the row count and binding read only it.
        handleList = F.getDoubleObj(list);
    }

    /**
     * Rebuilds the pairs from getList() before calling super, because getCount and getview read
     * only handleList; the other order would redraw with stale pairs.
     */
    @Override
    public void notifyDataSetChanged() {
        handleList = F.getDoubleObj(getList());
        super.notifyDataSetChanged();
    }

    /**
     * Counts pairs, not goods, and gives zero while handleList is null.
     */
    @Override
    public int getCount() {
        return handleList == null ? 0 : handleList.size();
    }

    /**
     * Each entry fills one row; its right side may be null, which setData handles by hiding the
     * second cell.
     */
    private List<DoubleItem<MPrizeGoods>> handleList;

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        ItemView itemView = null;
        // Reuses the recycled row when one is given; the cast holds because this method creates
        // only ItemView rows.
        if (convertView == null) {
            convertView = itemView = new ItemView(getContext());
        } else {
            itemView = (ItemView) convertView;
        }
        // Every bind sets the shown fields and click listeners again, so a reused row carries
        // nothing over from the item it showed before.
        itemView.setData(handleList.get(position));
        return convertView;
    }

    /**
     * A row of two cells inflated from item_sweepstake_2; fields ending in _1 belong to the left
     * cell and _2 to the right one.
     */
    class ItemView extends LinearLayout {
        private MImageView image_1;
        private TextView tv_name_1, tv_price_1, tv_count_1, tv_end_time_1, btn_commint_1;
        private MImageView image_2;
        private TextView tv_name_2, tv_price_2, tv_count_2, tv_end_time_2, btn_commint_2;
        private LinearLayout llayout_1, llayout_2;

        public ItemView(Context context) {
            super(context);
            init();
        }

        private void init() {
            // Inflates with attach set to true, into this view itself, so the findViewById calls
            // below search this row's own children.
            LayoutInflater.from(getContext()).inflate(R.layout.item_sweepstake_2,
                    this, true);
            llayout_1 = (LinearLayout) findViewById(R.id.llayout_1);
            image_1 = (MImageView) findViewById(R.id.image_1);
            tv_name_1 = (TextView) findViewById(R.id.tv_name_1);
            tv_price_1 = (TextView) findViewById(R.id.tv_price_1);
            tv_count_1 = (TextView) findViewById(R.id.tv_count_1);
            tv_end_time_1 = (TextView) findViewById(R.id.tv_end_time_1);
            btn_commint_1 = (TextView) findViewById(R.id.btn_commint_1);

            llayout_2 = (LinearLayout) findViewById(R.id.llayout_2);
            image_2 = (MImageView) findViewById(R.id.image_2);
            tv_name_2 = (TextView) findViewById(R.id.tv_name_2);
            tv_price_2 = (TextView) findViewById(R.id.tv_price_2);
            tv_count_2 = (TextView) findViewById(R.id.tv_count_2);
            tv_end_time_2 = (TextView) findViewById(R.id.tv_end_time_2);
            btn_commint_2 = (TextView) findViewById(R.id.btn_commint_2);
        }

        /**
         * data.left must be non-null; data.right may be null and then only the left cell is
         * filled.
         */
        public void setData(final DoubleItem<MPrizeGoods> data) {
            image_1.setObj(data.left.img);
            tv_name_1.setText(data.left.name);
            tv_price_1.setText("￥" + data.left.price);
            // Zero stock or the expired text switches the cell to the expired style and hides the
            // count; a negative rest hides the count and a positive one shows it.
            if (data.left.rest != 0 && !"活动已过期".equals(data.left.endTime)) {
                if (data.left.rest < 0) {
                    tv_count_1.setVisibility(View.INVISIBLE);
                } else {
                    tv_count_1.setVisibility(View.VISIBLE);
                    tv_count_1.setText("剩余:" + data.left.rest);
                }
                // In a live cell, a null or empty end time hides the deadline line. Example: rest
                // 5 with a non-empty end time shows 剩余:5 and the deadline line.
                if (TextUtils.isEmpty(data.left.endTime)) {
                    tv_end_time_1.setVisibility(View.INVISIBLE);
                } else {
                    tv_end_time_1.setVisibility(View.VISIBLE);
                    tv_end_time_1.setText("活动截止:" + data.left.endTime);
                    // getTextColors returns the whole colour state list, so the count's pressed
                    // and disabled colours carry over too.
                    tv_end_time_1.setTextColor(tv_count_1.getTextColors());
                }
            } else {
                // The expired branch shows endTime with no prefix, so the expired text, or
                // whatever endTime holds when stock is zero, appears as is.
                tv_end_time_1.setText(data.left.endTime);
                // Gray here; the live branch gives a reused view the layout's colour (the count's)
                // back.
                tv_end_time_1.setTextColor(getContext().getResources().getColor(R.color.gray));
                tv_end_time_1.setVisibility(View.VISIBLE);
                tv_count_1.setVisibility(View.INVISIBLE);
            }
            // The button and the whole cell open the same detail page; replacing the listeners on
            // each bind makes a reused row open the id it now shows.
            btn_commint_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Helper.startActivity(getContext(), PrizeDetailFragment.class, NoTitleAct.class, "goods_id", data.left.id);
                }
            });
            llayout_1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Helper.startActivity(getContext(), PrizeDetailFragment.class, NoTitleAct.class, "goods_id", data.left.id);
                }
            });
            if (data.right != null) {
                llayout_2.setVisibility(View.VISIBLE);
                image_2.setObj(data.right.img);
                tv_name_2.setText(data.right.name);
                tv_price_2.setText("￥" + data.right.price);
                // Same live and expired rules as the left cell, applied to the right cell's views.
                if (data.right.rest != 0 && !"活动已过期".equals(data.right.endTime)) {
                    if (data.right.rest < 0) {
                        tv_count_2.setVisibility(View.INVISIBLE);
                    } else {
                        tv_count_2.setVisibility(View.VISIBLE);
                        tv_count_2.setText("剩余:" + data.right.rest);
                    }
                    if (TextUtils.isEmpty(data.right.endTime)) {
                        tv_end_time_2.setVisibility(View.INVISIBLE);
                    } else {
                        tv_end_time_2.setVisibility(View.VISIBLE);
                        tv_end_time_2.setText("活动截止:" + data.right.endTime);
                        tv_end_time_2.setTextColor(tv_count_2.getTextColors());
                    }
                } else {
                    tv_end_time_2.setText(data.right.endTime);
                    tv_end_time_2.setTextColor(getContext().getResources().getColor(R.color.gray));
                    tv_end_time_2.setVisibility(View.VISIBLE);
                    tv_count_2.setVisibility(View.INVISIBLE);
                }
                btn_commint_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Helper.startActivity(getContext(), PrizeDetailFragment.class, NoTitleAct.class, "goods_id", data.right.id);
                    }
                });
                llayout_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Helper.startActivity(getContext(), PrizeDetailFragment.class, NoTitleAct.class, "goods_id", data.right.id);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so a lone item keeps
                // the two-cell spacing.
                llayout_2.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // After the normal measure, each image's height is set to its measured width so that
            // images are laid out as tall as they are wide.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            image_1.getLayoutParams().height = image_1.getMeasuredWidth();
            image_2.getLayoutParams().height = image_2.getMeasuredWidth();
        }
    }
}
