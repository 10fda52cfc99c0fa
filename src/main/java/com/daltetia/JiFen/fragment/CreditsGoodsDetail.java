/*
 * Shows one credits-goods item passed in the activity intent as "goods" and runs its exchange. The
 * exchange button checks login and stock, reloads the user info, then compares the user's credits
 * with goods.creadits. An item with no fullCredits goes straight to the credits-plus-cash path
 * (type 2). Otherwise a dialog offers full credits (type 1) or credits plus cash (type 2). Either
 * path opens DeliveryAddressAct, and the chosen address comes back as an "addressId" broadcast
 * that fires the exchange call for type. A cash exchange returns an order that is signed and paid
 * through Alipay on a worker thread, and mHandler reads the result on the thread that created it.
 */
package com.daltetia.JiFen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MCreditsGoods;
import com.daltetia.jffx.proto.MMe;
import com.daltetia.jffx.proto.MUserCreditsGoods;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.shoppingcar.data.Keys;
import com.daltetia.shoppingcar.data.Rsa;

import java.net.URLEncoder;
import java.util.HashMap;

public class CreditsGoodsDetail extends BaseFragment {
	private MImageView img;
	private TextView name, contents;
	private TextView tv_price, tv_condition1, tv_condition2, tv_num;
	private Button btn_exchange;
	private Button btn_detail;
	private TitleBar title;
	private MCreditsGoods goods;
	private Dialog dialog;
	private BroadcastReceiver receiver;
	/**
	 * 0 means no exchange method has been chosen, so an address broadcast arriving then is
	 * ignored; setData sets 1 or 2 just before opening the address screen.
	 */
	private int type = 0;
	/**
	 * Holds the order from a cash exchange; getNewOrderInfo reads its exchangeCode and realPay.
	 */
	private MUserCreditsGoods creditsGoods;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_credits_goods_detail);
		setId("CreditsGoodsDetail");
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("addressId")) {
					String addressId = intent.getStringExtra("id");
					// type picks the API: 1 pays with fullCredits only, 2 pays with credits plus
					// cash and goes on to payment in cashExchange.
					switch (type) {
					case 1:
						ApisFactory.getApiMCreditsGoodsExchange().load(getContext(), CreditsGoodsDetail.this,
								"fullExchange", goods.id, "", addressId);
						break;
					case 2:
						ApisFactory.getApiMCreditsCashGoodsExchange().load(getContext(), CreditsGoodsDetail.this,
								"cashExchange", goods.id, addressId);
						break;
					default:
						break;
					}
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("addressId");
		// Passing a broadcast permission means only senders holding that permission can deliver
		// addressId here.
		getContext().registerReceiver(receiver, filter, "com.daltetia.JiFen.permission.ADDRESS", null);
		// goods is read after the receiver is registered, which works because the receiver only
		// touches goods when a broadcast arrives later.
		goods = (MCreditsGoods) getActivity().getIntent().getSerializableExtra("goods");
		initView();
	}

	private void initView() {
		title = (TitleBar) findView(R.id.title);
		title.setTitleContent("兑换详情");
		title.showBack(getActivity());
		img = (MImageView) findView(R.id.img);
		name = (TextView) findView(R.id.name);
		contents = (TextView) findView(R.id.contents);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_condition1 = (TextView) findViewById(R.id.tv_condition1);
		tv_condition2 = (TextView) findViewById(R.id.tv_condition2);
		tv_num = (TextView) findViewById(R.id.tv_num);
		btn_exchange = (Button) findViewById(R.id.btn_exchange);
		btn_detail = (Button) findView(R.id.btn_detail);

		img.setObj(goods.img);
		name.setText(goods.name);
		contents.setText(goods.remark);
		// Example: creadits 500, fullCredits "800", cash "10" gives tv_condition1 "800积分" and
		// tv_condition2 "或500积分 + 10元"; with fullCredits empty or "0", tv_condition1 is hidden and
		// the text drops the leading "或".
		String str = "或" + goods.creadits + "积分";
		if (TextUtils.isEmpty(goods.fullCredits) || Integer.valueOf(goods.fullCredits) == 0) {
			tv_condition1.setVisibility(View.GONE);
			str = goods.creadits + "积分";
		} else {
			tv_condition1.setText(goods.fullCredits + "积分");
		}

		// A cash part is added only when cash parses to more than zero, so "0" or empty leaves a
		// credits-only price.
		if (!TextUtils.isEmpty(goods.cash) && Float.valueOf(goods.cash) > 0) {
			str += " + " + goods.cash + "元";
		}
		tv_condition2.setText(str);
		tv_price.setText("市场售价￥" + goods.price);
		tv_num.setText("剩余" + goods.total + "份");

		btn_exchange.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!F.isLogin()) {
					Helper.toast("请先登录", getContext());
					return;
				}
				// Stock is checked from the copy passed in the intent; the fresh user info is
				// fetched only when stock remains.
				if (goods.total > 0) {
					ApisFactory.getApiMGetUserInfo().load(getContext(), CreditsGoodsDetail.this, "setData");
				} else {
					Toast.makeText(getContext(), "已经兑完，请选择其他商品", Toast.LENGTH_LONG).show();
				}
			}
		});

		btn_detail.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), WebViewFragment.class, NoTitleAct.class,
						new HashMap<String, Object>() {
							{
								put("url", goods.info);
								put("title", "详情");
								put("topBtn", true);
							}
						});
			}
		});
	}

	public void setData(Son son) {
		if (son.getError() == 0) {
			if (son.getBuild() != null) {
				// Replaces the shared F.me with the fresh user info, so other screens see the
				// updated credit too.
				F.me = (MMe) son.getBuild();
				// Only creadits is compared here, and passing this check makes both options
				// available in the dialog.
				if (Integer.valueOf(F.me.credit) >= goods.creadits) {
					if (TextUtils.isEmpty(goods.fullCredits) || Integer.valueOf(goods.fullCredits) == 0) {
						type = 2;
						Intent i = new Intent(getContext(), DeliveryAddressAct.class);
						getContext().startActivity(i);
					} else {
						View dialogView = getActivity().getLayoutInflater().inflate(R.layout.view_credits, null);
						Button tv_con1 = (Button) dialogView.findViewById(R.id.tv_condition1);
						Button tv_con2 = (Button) dialogView.findViewById(R.id.tv_condition2);

						tv_con1.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								type = 1;
								dialog.dismiss();
								Intent i = new Intent(getContext(), DeliveryAddressAct.class);
								getContext().startActivity(i);
							}
						});
						tv_con2.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								type = 2;
								dialog.dismiss();
								Intent i = new Intent(getContext(), DeliveryAddressAct.class);
								getContext().startActivity(i);
							}
						});

						tv_con1.setText(goods.fullCredits + "积分");
						tv_con2.setText(goods.creadits + "积分 + " + goods.cash + "元");

						// Any dialog still showing from an earlier tap is closed before a new one
						// replaces the field.
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						dialog = new AlertDialog.Builder(getContext()).setTitle("选择兑换方式").setView(dialogView)
								.setNegativeButton("取消", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Cancelling leaves type unchanged, so it still holds any
										// earlier choice.
										dialog.dismiss();
									}
								}).show();
					}
				} else {
					Toast.makeText(getContext(), "积分不足", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	public void fullExchange(Son son) {
		if (son.getError() == 0)
			if (son.getBuild() != null) {
				Helper.toast("兑换成功", getContext());
			}
	}

	public void cashExchange(Son son) {
		if (son.getError() == 0)
			if (son.getBuild() != null) {
				// Stored before pay() because the order string is built from this object's fields.
				creditsGoods = (MUserCreditsGoods) son.getBuild();
				pay();
			}
	}

	// 支付宝
	private void pay() {

		try {
			Log.i("ExternalPartner", "onItemClick");
			String info = getNewOrderInfo();
			// The unsigned info is RSA-signed, the signature is URL-encoded, and then it is
			// appended together with the sign_type pair to form the final order string.
			String sign = Rsa.sign(info, Keys.PRIVATE);
			sign = URLEncoder.encode(sign, "utf8");
			info += "&sign=\"" + sign + "\"&" + getSignType();
			Log.i("ExternalPartner", "start pay");
			Log.i("info", "info = " + info);
			final String orderInfo = info;
			// PayTask.pay blocks until the payment finishes, so it runs off the main thread, and
			// the result is posted to mHandler as what 1.
			Thread payThread = new Thread() {
				public void run() {
					// 构造PayTask 对象
					PayTask alipay = new PayTask((Activity) getContext());
					// 调用支付接口
					String result = alipay.pay(orderInfo);
					Log.i("info", "result = " + result);
					Message msg = new Message();
					msg.what = 1;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			};
			payThread.start();
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(getContext(), R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * A Handler built without a Looper binds to the thread that constructs the fragment, which is
	 * where handleMessage runs.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				String strRet = (String) msg.obj;
				System.out.println(msg.obj);
				try {
					String tradeStatus = "resultStatus={";
					// Example: "resultStatus={9000};memo={};result={...}" gives a start just after
					// "resultStatus={" and an end at "};memo=", so the substring is "9000"; if
					// either marker is missing, substring throws and is caught with no toast.
					int imemoStart = strRet.indexOf("resultStatus=");
					imemoStart += tradeStatus.length();
					int imemoEnd = strRet.indexOf("};memo=");
					tradeStatus = strRet.substring(imemoStart, imemoEnd);
					if (tradeStatus.equals("9000")) {
						Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
						// Tells handlers registered as ConfirmOrderAct with message 1001 that the
						// payment succeeded.
						Frame.HANDLES.sentAll("ConfirmOrderAct", 1001, "");
					} else {
						Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
				break;
			}
		}
	};

	/**
	 * create the order info. 创建订单信息
	 */
	private String getNewOrderInfo() {
		// Builds key="value" pairs joined by &, in the order the signature is computed over, e.g.
		// partner="…"&out_trade_no="…"&…&it_b_pay="1m".
		StringBuilder sb = new StringBuilder();
		sb.append("partner=\"");
		sb.append(com.daltetia.shoppingcar.F.partnerId);
		sb.append("\"&out_trade_no=\"");
		sb.append(creditsGoods.exchangeCode);
		sb.append("\"&subject=\"");
		sb.append("来" + getContext().getResources().getString(R.string.app_name) + "的商品");
		sb.append("\"&body=\"");
		sb.append("看不见的body");
		sb.append("\"&total_fee=\"");
		// Double.valueOf throws on a non-numeric realPay, which aborts pay() through its catch.
		sb.append(Double.valueOf(creditsGoods.realPay));
		sb.append("\"&notify_url=\"");

		String uri = BaseConfig.getUri() + "/mobileCreditPayNotify";
		sb.append(URLEncoder.encode(uri));
		sb.append("\"&service=\"mobile.securitypay.pay");
		sb.append("\"&_input_charset=\"UTF-8");
		sb.append("\"&return_url=\"");
		sb.append(URLEncoder.encode("http://m.alipay.com"));
		sb.append("\"&payment_type=\"1");
		sb.append("\"&seller_id=\"");
		sb.append(com.daltetia.shoppingcar.F.sellerId);
		// 未付款交易的超时时间
		sb.append("\"&it_b_pay=\"1m");
		sb.append("\"");
		return new String(sb);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 */
	private String getSignType() {
		// Appended after the sign pair in pay().
		return "sign_type=\"RSA\"";
	}

	@Override
	public void disposeMsg(int id, Object obj) {
		super.disposeMsg(id, obj);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver is registered in create, so unregistering here matches that registration.
		getContext().unregisterReceiver(receiver);
	}

}
