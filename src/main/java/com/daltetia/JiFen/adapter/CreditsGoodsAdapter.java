/*
 * Renders credit-exchange goods rows with image, name, market price, remaining count and a credits
 * (optionally plus cash) price line, and opens CreditsGoodsDetail when a row or its button is
 * tapped. The button handler stores the tapped view in the shared view field, and setData later
 * reads that view's position tag to find the goods, checks the returned user's credit balance and
 * offers a choice between full-credits and credits-plus-cash exchange, recording it in type.
 * cashExchange stores the returned order in creditsGoods and then starts an Alipay payment whose
 * result comes back through mHandler, so setData needs an earlier button tap and pay needs
 * creditsGoods already set.
 */
package com.daltetia.JiFen.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.fragment.CreditsGoodsDetail;
import com.daltetia.jffx.proto.MCreditsGoods;
import com.daltetia.jffx.proto.MMe;
import com.daltetia.jffx.proto.MUserCreditsGoods;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.shoppingcar.data.Keys;
import com.daltetia.shoppingcar.data.Rsa;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class CreditsGoodsAdapter extends MAdapter<MCreditsGoods> {

	public CreditsGoodsAdapter(Context context, List<MCreditsGoods> list) {
		super(context, list);
	}

	/**
	 * Set only by cashExchange; getNewOrderInfo reads its exchangeCode and realPay, so it is null
	 * until a successful cash exchange response.
	 */
	MUserCreditsGoods creditsGoods;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = this.getLayoutInflater().inflate(R.layout.item_credits_exchange, null);
		}
		// A fresh holder is built and every view looked up on each call, even for a recycled row;
		// the holder field keeps only the most recent row's views.
		holder = new ViewHolder();
		holder.iv_goods = (MImageView) convertView.findViewById(R.id.iv_goods);
		holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
		holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
		holder.tv_condition1 = (TextView) convertView.findViewById(R.id.tv_condition1);
		holder.tv_condition2 = (TextView) convertView.findViewById(R.id.tv_condition2);
		holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
		holder.btn_exchange = (Button) convertView.findViewById(R.id.btn_exchange);

		holder.iv_goods.setObj(get(position).img);
		holder.tv_goods_name.setText(get(position).name);
		String str;
		// Empty or zero fullCredits hides the full-credits line and shows the plain credits price;
		// otherwise both appear, the second prefixed with "或". For example fullCredits "500",
		// creadits 200 and cash "9.9" give "500积分" and "或200积分 + 9.9元". A non-numeric fullCredits
		// makes Integer.valueOf throw NumberFormatException.
		if (TextUtils.isEmpty(get(position).fullCredits) || Integer.valueOf(get(position).fullCredits) == 0) {
			str = get(position).creadits + "积分";
			holder.tv_condition1.setVisibility(View.GONE);
		} else {
			holder.tv_condition1.setVisibility(View.VISIBLE);
			holder.tv_condition1.setText(get(position).fullCredits + "积分");
			str = "或" + get(position).creadits + "积分";
		}
		// The cash part is added only for a non-empty, positive amount, so cash "0" leaves just
		// the credits text.
		if (!TextUtils.isEmpty(get(position).cash) && Float.valueOf(get(position).cash) > 0) {
			str += " + " + get(position).cash + "元";
		}
		holder.tv_condition2.setText(str);
		holder.tv_price.setText("市场售价￥" + get(position).price);
		holder.tv_num.setText("剩余" + get(position).total + "份");
		holder.btn_exchange.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Remembers the tapped button so setData can later read its position tag.
				view = v;
				Helper.startActivity(getContext(), CreditsGoodsDetail.class, NoTitleAct.class, new HashMap<String, Object>() {
					{
						put("goods", getList().get((Integer) v.getTag()));
					}
				});
			}
		});
		// The position tag is read back by both click handlers and by setData, so a recycled row
		// always resolves to the goods it currently shows.
		holder.btn_exchange.setTag(position);

		convertView.setTag(position);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				Helper.startActivity(getContext(), CreditsGoodsDetail.class, NoTitleAct.class, new HashMap<String, Object>() {
					{
						put("goods", getList().get((Integer) v.getTag()));
					}
				});
			}
		});
		return convertView;
	}

	class ViewHolder {
		MImageView iv_goods;
		TextView tv_goods_name, tv_condition1, tv_condition2, tv_price, tv_num;
		Button btn_exchange;
	}

	/**
	 * On a successful response the MMe is stored globally in F.me, and its credit string is parsed
	 * and compared with the goods' creadits. With credit 300 and creadits 200 the choice dialog
	 * opens; with 100 only the "积分不足" toast appears. Error responses do nothing.
	 */
	public void setData(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			F.me = (MMe) son.getBuild();
			MCreditsGoods creditsGoods = get((Integer) view.getTag());
			if (Integer.valueOf(F.me.credit) >= creditsGoods.creadits) {
				View dialogView = getLayoutInflater().inflate(R.layout.view_credits, null);
				final Button tv_condition1 = (Button) dialogView.findViewById(R.id.tv_condition1);
				final Button tv_condition2 = (Button) dialogView.findViewById(R.id.tv_condition2);
				tv_condition1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Option 1 means full credits and option 2 means credits plus cash; both
						// then open the delivery address screen.
						type = 1;
						dialog.dismiss();
						Intent intent = new Intent(getContext(), DeliveryAddressAct.class);
						getContext().startActivity(intent);
					}
				});
				tv_condition2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						type = 2;
						dialog.dismiss();
						Intent intent = new Intent(getContext(), DeliveryAddressAct.class);
						getContext().startActivity(intent);
					}
				});
				tv_condition1.setText(creditsGoods.fullCredits + "积分");
				tv_condition2.setText(creditsGoods.creadits + "积分" + " + " + creditsGoods.cash + "元");
				// The dialog field is about to be replaced, so any dialog still showing is closed
				// first to keep only one open.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				dialog = new AlertDialog.Builder(getContext()).setTitle("选择兑换方式").setView(dialogView).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
			} else {
				Toast.makeText(getContext(), "积分不足", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Only shows a success toast; no list or balance state is updated here.
	 */
	public void fullExchange(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			Helper.toast("兑换成功", getContext());
		}
	}

	public void cashExchange(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			creditsGoods = (MUserCreditsGoods) son.getBuild();
			pay();
		}
	}

	private Dialog dialog;
	private int type;
	private View view;
	ViewHolder holder;

	private BroadcastReceiver receiver;

	/**
	 * The handler is bound to the thread that created the adapter, so handleMessage runs there and
	 * can show toasts. The status is the text between "resultStatus={" and "};memo=":
	 * "resultStatus={9000};memo={}" yields "9000", which counts as success and sends message 1001
	 * to the ConfirmOrderAct handlers. A string the substring cannot parse throws, and that
	 * exception is only printed.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				String strRet = (String) msg.obj;
				System.out.println(msg.obj);
				try {
					String tradeStatus = "resultStatus={";
					int imemoStart = strRet.indexOf("resultStatus=");
					imemoStart += tradeStatus.length();
					int imemoEnd = strRet.indexOf("};memo=");
					tradeStatus = strRet.substring(imemoStart, imemoEnd);
					if (tradeStatus.equals("9000")) {
						Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
						Frame.HANDLES.sentAll("ConfirmOrderAct", 1001, "");
					} else {
						Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			default:
				break;
			}
		};
	};

	/* 调用支付宝支付 */
	private void pay() {
		// The order string is RSA-signed with Keys.PRIVATE, the signature is URL-encoded, and then
		// it is appended together with sign_type. A failure while signing or encoding is caught
		// and shown as a remote-call-failed toast.
		try {
			Log.i("ExternalPartner", "onItemClick");
			String info = getNewOrderInfo();
			String sign = Rsa.sign(info, Keys.PRIVATE);
			sign = URLEncoder.encode(sign, "utf8");
			info += "&sign=\"" + sign + "\"&" + getSignType();
			Log.i("ExternalPartner", "start pay");
			Log.i("info", "info = " + info);
			final String orderInfo = info;
			// PayTask.pay blocks until the payment finishes, so it runs on a worker thread.
			// getContext() must be an Activity for the cast to succeed.
			new Thread() {
				public void run() {
					// 构造PayTask 对象
					PayTask alipay = new PayTask(((Activity) getContext()));
					// 调用支付接口，获取支付结果
					String result = alipay.pay(orderInfo);
					Log.i("info", "result = " + result);
					Message msg = new Message();
					msg.what = 1;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			}.start();
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(getContext(), R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds key="value" pairs joined by "&". out_trade_no is the exchange code, and total_fee is
	 * realPay parsed to a Double, so "12.50" is written as 12.5. notify_url is the server base URI
	 * plus /mobileCreditPayNotify, URL-encoded.
	 */
	private String getNewOrderInfo() {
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
		sb.append(Double.valueOf(creditsGoods.realPay));
		sb.append("\"&notify_url=\"");
		// 网址需要做URL编码
		String url = BaseConfig.getUri() + "/mobileCreditPayNotify";
		sb.append(URLEncoder.encode(url));
		sb.append("\"&service=\"mobile.securitypay.pay");
        sb.append("\"&_input_charset=\"UTF-8");
        sb.append("\"&return_url=\"");
        sb.append(URLEncoder.encode("http://m.alipay.com"));
        sb.append("\"&payment_type=\"1");
        sb.append("\"&seller_id=\"");
        sb.append(com.daltetia.shoppingcar.F.sellerId);
        sb.append("\"&it_b_pay=\"1m");
        sb.append("\"");
		return new String(sb);
	}

	private String getSignType() {
		return "sign_type=\"RSA\"";
	}
}
