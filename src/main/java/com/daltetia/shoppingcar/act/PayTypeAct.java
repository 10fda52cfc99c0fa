/*
 * Pays for the orders named in the ids extra through the Alipay SDK. The Alipay button runs pay,
 * which builds the order string in getNewOrderInfo, appends an RSA signature from Rsa and hands
 * the result to PayTask on a worker thread. The SDK's result string comes back to the main thread
 * through mHandler. On a success status the MToPay request is sent for the same ids, and its reply
 * in MToPay shows a toast, tells ConfirmOrderAct and OrderListFragment to refresh and closes the
 * screen.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.data.Keys;
import com.daltetia.shoppingcar.data.Rsa;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.net.URLEncoder;

/**
 * 在线支付：ids为要付款的订单，price为在线支付的金额。支付宝付款成功后告诉服务器(MToPay)
 */
public class PayTypeAct extends MActivity {
	private ItemCartHeadLayout head;
	private TextView tv_price;
	private String ids, price;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_paytype);
		// Both extras are read once here and used as they are: ids becomes out_trade_no and the
		// MToPay argument, and price becomes total_fee and the shown amount.
		ids = getIntent().getStringExtra("ids");
		price = getIntent().getStringExtra("price");
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("在线支付");
		head.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_price = (TextView) findViewById(R.id.paytype_tvprice);
		tv_price.setText("在线支付：￥" + price);
		findViewById(R.id.paytype_btnalipay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay();
			}
		});
	}

	// 支付宝
	private void pay() {
		try {
			String info = getNewOrderInfo();
			String sign = Rsa.sign(info, Keys.PRIVATE);
			// The Base64 signature can hold +, / and =, so it is URL-encoded before it goes into
			// the quoted sign field.
			sign = URLEncoder.encode(sign, "utf8");
			info += "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
			final String orderInfo = info;
			// PayTask.pay blocks until the payment flow ends, so it runs off the main thread and
			// hands its result to mHandler as message 1.
			new Thread() {
				public void run() {
					String result = new PayTask(PayTypeAct.this).pay(orderInfo);
					mHandler.sendMessage(mHandler.obtainMessage(1, result));
				}
			}.start();
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(getContext(), R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
		}
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// resultStatus={9000}为支付成功
			if (((String) msg.obj).contains("resultStatus={9000}")) {
				// Shows the loading state while MToPay runs; MToPay turns it off again.
				LoadingShow = true;
				ApisFactory.getApiMToPay().load(getContext(), PayTypeAct.this, "MToPay", ids);
			} else {
				Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
			}
		}
	};

	public void MToPay(Son son) {
		LoadingShow = false;
		if (son.getError() == 0 && son.getBuild() != null) {
			Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
			// Message 100 makes every OrderListFragment page reload its list.
			Frame.HANDLES.sentAll("ConfirmOrderAct", 1001, "");
			Frame.HANDLES.sentAll("OrderListFragment", 100, "");
			finish();
		}
	}

	/**
	 * 订单信息
	 */
	private String getNewOrderInfo() {
		// Each field is written as key="value" and joined with &. The sign and sign_type fields
		// are appended only after signing, so they are not part of the signed text.
		StringBuilder sb = new StringBuilder();
		sb.append("partner=\"");
		sb.append(F.partnerId);
		sb.append("\"&out_trade_no=\"");
		sb.append(ids);
		sb.append("\"&subject=\"");
		sb.append("来" + getString(R.string.app_name) + "的商品");
		sb.append("\"&body=\"");
		sb.append("订单" + ids);
		sb.append("\"&total_fee=\"");
		sb.append(price);
		sb.append("\"&notify_url=\"");
		sb.append(URLEncoder.encode(BaseConfig.getUri() + "/mobilePayNotify"));
		sb.append("\"&service=\"mobile.securitypay.pay");
		sb.append("\"&_input_charset=\"UTF-8");
		sb.append("\"&return_url=\"");
		sb.append(URLEncoder.encode("http://m.alipay.com"));
		sb.append("\"&payment_type=\"1");
		sb.append("\"&seller_id=\"");
		sb.append(F.sellerId);
		// 未付款交易的超时时间
		sb.append("\"&it_b_pay=\"1m");
		sb.append("\"");
		return sb.toString();
	}
}
