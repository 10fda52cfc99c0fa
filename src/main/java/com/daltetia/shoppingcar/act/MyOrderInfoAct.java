/*
 * Shows one order's details, fetched by the order id from the intent, and lets the user act on
 * that order. create reads the extras, binds the views in initView and requests the order. The
 * response arrives in MOrderInfo, which fills the text, picks the visible buttons from the order
 * state, builds the goods rows and keeps the order in builderInfo. Clicks in onClick send an
 * update request for that order; its response lands in MUpdateOrder, which notifies the order list
 * and closes the screen. onRestart requests the order again so the screen reflects changes made
 * elsewhere.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.server.api.Son;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MOrder;
import com.daltetia.common.proto.apis.ApiMOrderInfo;
import com.daltetia.common.proto.apis.ApiMUpdateOrder;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.ada.ItemMyOrderGoodsAda;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public class MyOrderInfoAct extends MActivity implements View.OnClickListener {
	private ItemCartHeadLayout head;
	/**
	 * Read from the "type" extra; 1 hides the coupon-code row, and any other value (default 0)
	 * shows it.
	 */
	private int goodsType;
	private TextView tv_kuaidi, tv_kuaididanhao, tv_address, tv_ddh, tv_name,
			tv_phone, tv_quanma, tv_storename, tv_tjsj, tv_zongjia, tv_zt;
	private Button btn_cancle, btn_tuikuan, btn_confirm, btn_delete, btn_pay;
	private LinearLayout llayout_allgoods;
	private RelativeLayout relayout_quanma;
	private String mid;
	private ApiMOrderInfo apiorderinfo;
	private ApiMUpdateOrder apiupdate;
	private ItemMyOrderGoodsAda ada;
	private MOrder builderInfo;
	/**
	 * From the "status" extra, default 0; it is only passed on to the goods adapter.
	 */
	private int commentStatus;

	@Override
	protected void create(Bundle savedInstanceState) {
		this.setContentView(R.layout.act_myorderinfo);
		// mid drives only the info requests; update requests use the id of the loaded order
		// instead.
		mid = getIntent().getStringExtra("mid");
		commentStatus = getIntent().getIntExtra("status", 0);
		goodsType = getIntent().getIntExtra("type", 0);
		initView();
		apiorderinfo = ApisFactory.getApiMOrderInfo();
		// The "MOrderInfo" string matches the method below that receives this response.
		apiorderinfo.load(getActivity(), this, "MOrderInfo", mid);
	}

	public void initView() {
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("订单详情");
		head.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tv_kuaidi = (TextView) findViewById(R.id.myorderinfo_tvkuaidimingcheng);
		tv_kuaididanhao = (TextView) findViewById(R.id.myorderinfo_tvkuaididanhao);
		tv_address = (TextView) findViewById(R.id.myorderinfo_tvaddress);
		tv_ddh = (TextView) findViewById(R.id.myorderinfo_tvdingdanhao);
		tv_name = (TextView) findViewById(R.id.myorderinfo_tvname);
		tv_phone = (TextView) findViewById(R.id.myorderinfo_tvphone);
		tv_quanma = (TextView) findViewById(R.id.myorderinfo_tvquanma);
		tv_storename = (TextView) findViewById(R.id.myorderinfo_tvstorename);
		tv_tjsj = (TextView) findViewById(R.id.myorderinfo_tvtijiaoshijian);
		tv_zongjia = (TextView) findViewById(R.id.myorderinfo_tvjine);
		tv_zt = (TextView) findViewById(R.id.myorderinfo_tvzhuangtai);
		llayout_allgoods = (LinearLayout) findViewById(R.id.myorderinfo_llayoutgoods);
		relayout_quanma = (RelativeLayout) findViewById(R.id.myorderinfo_relayoutquanma);
		btn_cancle = (Button) findViewById(R.id.myorderinfo_btnquxiao);
		btn_tuikuan = (Button) findViewById(R.id.myorderinfo_btntuikuan);
		btn_confirm = (Button) findViewById(R.id.myorderinfo_btnshouhuo);
		btn_delete = (Button) findViewById(R.id.myorderinfo_btnshanchu);
		btn_pay = (Button) findViewById(R.id.myorderinfo_btnfukuan);
		// LoadingShow is set true before requests and false in the success branch of both response
		// methods.
		LoadingShow = true;
		apiupdate = ApisFactory.getApiMUpdateOrder();
		// Only goodsType 1 hides the coupon-code row, so its click handler in onClick is reachable
		// for every other type.
		if (goodsType == 1) {
			relayout_quanma.setVisibility(View.GONE);
		} else {
			relayout_quanma.setVisibility(View.VISIBLE);
		}
		btn_cancle.setOnClickListener(this);
		btn_tuikuan.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		btn_delete.setOnClickListener(this);
		// btn_pay is not registered here; it gets its own listener in MOrderInfo, and only when
		// the order is in state 1.
		relayout_quanma.setOnClickListener(this);
	}
	
	@Override
        protected void onRestart() {
            super.onRestart();
            apiorderinfo = ApisFactory.getApiMOrderInfo();
    		apiorderinfo.load(getActivity(), this, "MOrderInfo", mid);
    		 }

	public void MOrderInfo(Son son) {
		// Only a successful response with a body updates the screen; on an error the previous
		// contents and builderInfo stay as they were.
		if (son.getError() == 0 && son.getBuild() != null) {
			LoadingShow = false;
			MOrder builders = (MOrder) son.getBuild();
			// Kept for onClick and the pay listener; until this first succeeds, builderInfo is
			// null and the buttons do nothing.
			builderInfo = builders;
			tv_address.setText(builders.address.address);
			tv_name.setText(builders.address.name);
			tv_phone.setText(builders.address.phone);
			// The courier name is hidden on every successful load; the tracking number shows only
			// when press.code is non-empty.
			tv_kuaidi.setVisibility(View.GONE);
			if (!builders.press.code.equals("")) {
				tv_kuaididanhao.setVisibility(View.VISIBLE);
				tv_kuaididanhao.setText("快递单号：" + builders.press.code);
			} else {
				tv_kuaididanhao.setVisibility(View.GONE);
			}
			tv_ddh.setText("订单编号：" + builders.code);
			tv_tjsj.setText("提交时间：" + builders.time);
			tv_zongjia.setText("￥" + builders.price);
			if (!builders.storeName.equals("")) {
				tv_storename.setText(builders.storeName);
			} else {
				tv_storename.setVisibility(View.GONE);
			}
			// Each state sets the status text and which of the five buttons show; INVISIBLE keeps
			// a button's space in the layout. A state not listed here, such as 0, leaves the text
			// and buttons as they were.
			switch (builders.state) {
			case -1:
				tv_zt.setText("已取消");
				btn_cancle.setVisibility(View.INVISIBLE);
				btn_confirm.setVisibility(View.INVISIBLE);
				btn_delete.setVisibility(View.VISIBLE);
				btn_pay.setVisibility(View.INVISIBLE);
				btn_tuikuan.setVisibility(View.INVISIBLE);
				break;
			case 1:
				tv_zt.setText("待付款");
				btn_cancle.setVisibility(View.VISIBLE);
				btn_pay.setVisibility(View.VISIBLE);
				btn_confirm.setVisibility(View.INVISIBLE);
				btn_delete.setVisibility(View.INVISIBLE);
				btn_tuikuan.setVisibility(View.INVISIBLE);
				// A new listener is attached each time a state-1 response arrives, replacing the
				// previous one.
				btn_pay.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent it = new Intent();
						it.setClass(getContext(), PayTypeAct.class);
						it.putExtra("ids", builderInfo.id);
						it.putExtra("price",builderInfo.price);
						it.putExtra("offline", "");
						// The total is read back from the label with the currency sign stripped,
						// e.g. "￥59.90" gives "59.90".
						it.putExtra("alltotal", tv_zongjia.getText().toString().trim().replace("￥", ""));
						getContext().startActivity(it);
					}
				});
				break;
			case 2:
				tv_zt.setText("待发货");
				btn_cancle.setVisibility(View.INVISIBLE);
				btn_confirm.setVisibility(View.INVISIBLE);
				btn_delete.setVisibility(View.INVISIBLE);
				btn_pay.setVisibility(View.INVISIBLE);
				btn_tuikuan.setVisibility(View.VISIBLE);
				break;
			case 3:
				tv_zt.setText("待收货");
				btn_cancle.setVisibility(View.INVISIBLE);
				btn_confirm.setVisibility(View.VISIBLE);
				btn_delete.setVisibility(View.INVISIBLE);
				btn_pay.setVisibility(View.INVISIBLE);
				btn_tuikuan.setVisibility(View.VISIBLE);
				break;
			case 4:
				tv_zt.setText("交易完成");
				btn_cancle.setVisibility(View.INVISIBLE);
				btn_confirm.setVisibility(View.INVISIBLE);
				btn_delete.setVisibility(View.VISIBLE);
				btn_pay.setVisibility(View.INVISIBLE);
				btn_tuikuan.setVisibility(View.INVISIBLE);
				break;
			case 5:
				tv_zt.setText("已评价");
				btn_cancle.setVisibility(View.INVISIBLE);
				btn_confirm.setVisibility(View.INVISIBLE);
				btn_delete.setVisibility(View.VISIBLE);
				btn_pay.setVisibility(View.INVISIBLE);
				btn_tuikuan.setVisibility(View.INVISIBLE);
				break;
			case 6:
				tv_zt.setText("退款中");
				btn_cancle.setVisibility(View.INVISIBLE);
				btn_confirm.setVisibility(View.INVISIBLE);
				btn_delete.setVisibility(View.INVISIBLE);
				btn_pay.setVisibility(View.INVISIBLE);
				btn_tuikuan.setVisibility(View.INVISIBLE);
				break;
			case 7:
				tv_zt.setText("退款成功");
				btn_cancle.setVisibility(View.INVISIBLE);
				btn_confirm.setVisibility(View.INVISIBLE);
				btn_delete.setVisibility(View.VISIBLE);
				btn_pay.setVisibility(View.INVISIBLE);
				btn_tuikuan.setVisibility(View.INVISIBLE);
				break;
			case 8:
				tv_zt.setText("退款失败");
				btn_cancle.setVisibility(View.INVISIBLE);
				btn_confirm.setVisibility(View.INVISIBLE);
				btn_delete.setVisibility(View.VISIBLE);
				btn_pay.setVisibility(View.INVISIBLE);
				btn_tuikuan.setVisibility(View.INVISIBLE);
				break;

			}
			// A fresh adapter per response carries the detail list, commentStatus and store name
			// into the rows.
			ada = new ItemMyOrderGoodsAda(getContext(), builders.detail,
					commentStatus, builders.storeName);
			// Clearing old rows first keeps a reload from onRestart from listing the goods twice.
			if (llayout_allgoods != null && llayout_allgoods.getChildCount() > 0) {
				llayout_allgoods.removeAllViews();
			}
			for (int i = 0; i < builders.detail.size(); i++) {
				// Each row is built straight from the adapter with no recycled view, one per
				// detail item, in list order.
				llayout_allgoods.addView(ada.getDropDownView(i, null, null));
			}
		}
		
	}

	public void MUpdateOrder(Son son) {
		// On success the handlers registered as OrderListFragment get code 100 and this screen
		// closes; on failure it stays open.
		if (son.getError() == 0 && son.getBuild() != null) {
			LoadingShow = false;
			Frame.HANDLES.sentAll("OrderListFragment", 100, "");
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Until the order has loaded there is nothing to act on.
		if (builderInfo == null)
			return;
		LoadingShow = true;
		// Each action button sends its own code with the order id: cancel 1.0, refund 2.0, delete
		// 3.0, confirm receipt 4.0. The response goes to MUpdateOrder.
		if (v.getId() == R.id.myorderinfo_btnquxiao) {
			apiupdate.load(getContext(), this, "MUpdateOrder", 1.0,
					builderInfo.id);
		} else if (v.getId() == R.id.myorderinfo_btntuikuan) {
			apiupdate.load(getContext(), this, "MUpdateOrder", 2.0,
					builderInfo.id);

		} else if (v.getId() == R.id.myorderinfo_btnshouhuo) {
			apiupdate.load(getContext(), this, "MUpdateOrder", 4.0,
					builderInfo.id);

		} else if (v.getId() == R.id.myorderinfo_btnshanchu) {
			apiupdate.load(getContext(), this, "MUpdateOrder", 3.0,
					builderInfo.id);

		} else if (v.getId() == R.id.myorderinfo_relayoutquanma) {
			Intent it = new Intent();
			it.setClass(getContext(), CouponCodeList.class);
			// All detail items' ids, comma-separated.
			String ids = "";
			// For detail ids 7, 9 and 12 the loop builds "7,9,12"; an empty detail list gives an
			// empty string.
			for (int i = 0; i < builderInfo.detail.size(); i++) {
				ids += (i == 0 ? "" : ",") + builderInfo.detail.get(i).id;
			}
			it.putExtra("ids", ids);
			getContext().startActivity(it);
			return;
		}

	}
}
