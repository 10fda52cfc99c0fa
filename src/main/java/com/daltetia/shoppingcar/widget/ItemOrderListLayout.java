/*
 * Renders one order in an order list: total amount, item count, store name, a status label, the
 * action buttons allowed for that status, and one goods row per order detail built by
 * ItemOrderListGoodsAda. Cancel, refund, confirm and delete send an ApiMUpdateOrder request for
 * the stored order, and the reply comes back to MUpdateOrder by name. A successful reply
 * broadcasts code 100 to "OrderListFragment". Pay opens PayTypeAct and a tap on the row opens
 * MyOrderInfoAct; setValues must run before any click, since every handler reads builderInfo.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MOrderMini;
import com.daltetia.common.proto.apis.ApiMUpdateOrder;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.MyOrderInfoAct;
import com.daltetia.shoppingcar.act.PayTypeAct;
import com.daltetia.shoppingcar.ada.ItemOrderListGoodsAda;
import com.daltetia.shoppingcar.card.OrderListCard;

public class ItemOrderListLayout extends LinearLayout implements View.OnClickListener {

	private CheckBox mCheckbox;

	private TextView tv_jine, tv_num, tv_title, tv_zhuangtai;

	private Button btn_cancle, btn_pay, btn_tuikuan, btn_confirm, btn_delete;

	private LinearLayout llayout_all;

	private LinearLayout llayout_goodsinfo;

	private OrderListCard cardInfo;

	/**
	 * The order last passed to setValues; every click handler reads it.
	 */
	private MOrderMini builderInfo;

	/**
	 * One request object per view, created in initView and reused for each button press.
	 */
	private ApiMUpdateOrder apiupdate;

	private ItemOrderListGoodsAda ada;

	public ItemOrderListLayout(Context context) {
		super(context);
		initView();
	}

	public ItemOrderListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	public void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.item_orderlistlayout, this);
		mCheckbox = (CheckBox) view.findViewById(R.id.itemorderlist_checkbox);
		tv_jine = (TextView) view.findViewById(R.id.itemorderlist_tvjine);
		tv_num = (TextView) view.findViewById(R.id.itemorderlist_tvallnum);
		tv_title = (TextView) view.findViewById(R.id.itemorderlist_tvname);
		tv_zhuangtai = (TextView) view.findViewById(R.id.itemorderlist_tvzhuangtai);
		llayout_all = (LinearLayout) view.findViewById(R.id.itemorderlist_llayoutall);
		llayout_goodsinfo = (LinearLayout) view
				.findViewById(R.id.itemorderlist_llayoutgoods);
		btn_cancle = (Button) view.findViewById(R.id.itemorderlist_btnquxiao);
		btn_tuikuan = (Button) view.findViewById(R.id.itemorderlist_btntuikuan);
		btn_confirm = (Button) view.findViewById(R.id.itemorderlist_btnshouhuo);
		btn_delete = (Button) view.findViewById(R.id.itemorderlist_btnshanchu);
		btn_pay = (Button) view.findViewById(R.id.itemorderlist_btnfukuan);

		apiupdate = ApisFactory.getApiMUpdateOrder();

		btn_cancle.setOnClickListener(this);
		btn_tuikuan.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		btn_delete.setOnClickListener(this);
		// btn_pay is registered here, but setValues replaces its listener in state 1, and onClick
		// has no branch for it.
		btn_pay.setOnClickListener(this);
	}

	public void setValues(OrderListCard card, final MOrderMini info) {
		cardInfo = card;
		builderInfo = info;
		// The price is shown after ￥, e.g. price 12.50 gives "￥12.50"; the pay handler strips the
		// sign back off this text.
		tv_jine.setText("￥" + info.price);
		tv_num.setText("共计" + info.total + "件商品");
		tv_title.setText(info.storeName);

		// Each listed state hides the checkbox and sets the label and all five buttons; an
		// unlisted state, e.g. 0 or 9, matches no case and leaves them as they were. INVISIBLE
		// keeps a button's space in the layout, unlike GONE.
		switch (info.state) {
		// Only delete is offered.
		case -1:
			mCheckbox.setVisibility(View.GONE);
			tv_zhuangtai.setText("已取消");
			btn_cancle.setVisibility(View.INVISIBLE);
			btn_confirm.setVisibility(View.INVISIBLE);
			btn_delete.setVisibility(View.VISIBLE);
			btn_pay.setVisibility(View.INVISIBLE);
			btn_tuikuan.setVisibility(View.INVISIBLE);

			break;
		// Cancel and pay are offered.
		case 1:
			mCheckbox.setVisibility(View.GONE);
			tv_zhuangtai.setText("待付款");
			btn_cancle.setVisibility(View.VISIBLE);
			btn_pay.setVisibility(View.VISIBLE);
			btn_confirm.setVisibility(View.INVISIBLE);
			btn_delete.setVisibility(View.INVISIBLE);
			btn_tuikuan.setVisibility(View.INVISIBLE);
			// Replaces the listener set in initView; it reads the builderInfo field when clicked
			// rather than the info passed here.
			btn_pay.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					it.setClass(getContext(), PayTypeAct.class);
					it.putExtra("ids", builderInfo.id);
					it.putExtra("price", builderInfo.price);
					it.putExtra("offline", "");
					// Derived from the displayed text, not from the order: "￥12.50" trimmed and
					// stripped gives "12.50".
					it.putExtra("alltotal",
							tv_jine.getText().toString().trim().replace("￥", ""));
					getContext().startActivity(it);
				}
			});
			break;
		// Only refund is offered.
		case 2:
			mCheckbox.setVisibility(View.GONE);
			tv_zhuangtai.setText("待发货");
			btn_cancle.setVisibility(View.INVISIBLE);
			btn_confirm.setVisibility(View.INVISIBLE);
			btn_delete.setVisibility(View.INVISIBLE);
			btn_pay.setVisibility(View.INVISIBLE);
			btn_tuikuan.setVisibility(View.VISIBLE);

			break;
		// Confirm receipt and refund are offered.
		case 3:
			mCheckbox.setVisibility(View.GONE);
			tv_zhuangtai.setText("待收货");
			btn_cancle.setVisibility(View.INVISIBLE);
			btn_confirm.setVisibility(View.VISIBLE);
			btn_delete.setVisibility(View.INVISIBLE);
			btn_pay.setVisibility(View.INVISIBLE);
			btn_tuikuan.setVisibility(View.VISIBLE);
			break;
		// States 4, 5, 7 and 8 all offer only delete.
		case 4:
			mCheckbox.setVisibility(View.GONE);
			tv_zhuangtai.setText("交易完成");
			btn_cancle.setVisibility(View.INVISIBLE);
			btn_confirm.setVisibility(View.INVISIBLE);
			btn_delete.setVisibility(View.VISIBLE);
			btn_pay.setVisibility(View.INVISIBLE);
			btn_tuikuan.setVisibility(View.INVISIBLE);

			break;
		case 5:
			mCheckbox.setVisibility(View.GONE);
			tv_zhuangtai.setText("已评价");
			btn_cancle.setVisibility(View.INVISIBLE);
			btn_confirm.setVisibility(View.INVISIBLE);
			btn_delete.setVisibility(View.VISIBLE);
			btn_pay.setVisibility(View.INVISIBLE);
			btn_tuikuan.setVisibility(View.INVISIBLE);

			break;
		// No action is offered in this state.
		case 6:
			mCheckbox.setVisibility(View.GONE);
			tv_zhuangtai.setText("退款中");
			btn_cancle.setVisibility(View.INVISIBLE);
			btn_confirm.setVisibility(View.INVISIBLE);
			btn_delete.setVisibility(View.INVISIBLE);
			btn_pay.setVisibility(View.INVISIBLE);
			btn_tuikuan.setVisibility(View.INVISIBLE);

			break;
		case 7:
			mCheckbox.setVisibility(View.GONE);
			tv_zhuangtai.setText("退款成功");
			btn_cancle.setVisibility(View.INVISIBLE);
			btn_confirm.setVisibility(View.INVISIBLE);
			btn_delete.setVisibility(View.VISIBLE);
			btn_pay.setVisibility(View.INVISIBLE);
			btn_tuikuan.setVisibility(View.INVISIBLE);

			break;
		case 8:
			mCheckbox.setVisibility(View.GONE);
			tv_zhuangtai.setText("退款失败");
			btn_cancle.setVisibility(View.INVISIBLE);
			btn_confirm.setVisibility(View.INVISIBLE);
			btn_delete.setVisibility(View.VISIBLE);
			btn_pay.setVisibility(View.INVISIBLE);
			btn_tuikuan.setVisibility(View.INVISIBLE);
			break;
		}

		// A new adapter is built on each call over this order's detail list and payment type.
		ada = new ItemOrderListGoodsAda(getContext(), info.detail, info.payType);
		// Old rows are cleared first, so calling setValues again on the same view does not stack
		// rows.
		if (llayout_goodsinfo != null && llayout_goodsinfo.getChildCount() > 0) {
			llayout_goodsinfo.removeAllViews();
		}
		// One row per detail entry, each newly built since no convertView is passed; an empty list
		// leaves the container empty.
		for (int i = 0; i < info.detail.size(); i++) {
			llayout_goodsinfo.addView(ada.getDropDownView(i, null, null));
		}

		llayout_all.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent it = new Intent();
				it.setClass(getContext(), MyOrderInfoAct.class);
				// Adds "type" 1 if any detail entry has type 1, e.g. types 0, 1, 0; otherwise no
				// "type" extra is sent.
				if (builderInfo.detail.size() > 0) {
					for (int i = 0; i < builderInfo.detail.size(); i++) {
						if (builderInfo.detail.get(i).type.intValue() == 1) {
							// 货到付款
							it.putExtra("type", 1);
						}
					}
				}
				it.putExtra("mid", builderInfo.id);
				it.putExtra("status", builderInfo.state);
				getContext().startActivity(it);
			}
		});

	}

	/**
	 * Reply handler for apiupdate; its name must match the "MUpdateOrder" string passed to load.
	 * On an error or a null build nothing is broadcast, so the list is not refreshed.
	 */
	public void MUpdateOrder(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			Frame.HANDLES.sentAll("OrderListFragment", 100, "");
		}
	}

	@Override
	public void onClick(View v) {

		// Action codes are sent as doubles with the order id: cancel 1, refund 2, delete 3,
		// confirm 4.
		if (v.getId() == R.id.itemorderlist_btnquxiao) {
			apiupdate.load(getContext(), this, "MUpdateOrder", 1d, builderInfo.id);
		} else if (v.getId() == R.id.itemorderlist_btntuikuan) {
			apiupdate.load(getContext(), this, "MUpdateOrder", 2d, builderInfo.id);
		} else if (v.getId() == R.id.itemorderlist_btnshouhuo) {
			apiupdate.load(getContext(), this, "MUpdateOrder", 4d, builderInfo.id);
		} else if (v.getId() == R.id.itemorderlist_btnshanchu) {
			apiupdate.load(getContext(), this, "MUpdateOrder", 3d, builderInfo.id);
		}

	}

}
