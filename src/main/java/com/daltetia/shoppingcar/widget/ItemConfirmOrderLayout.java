/*
 * Shows one store's part of an order confirmation, filled by setValues from an MShoppingCart and
 * an ItemConfirmOrderCard. It covers the item count, the amount, the delivery and payment choices,
 * the coupon, the buyer's message and one row per item. The delivery and payment rows open
 * ModeOfPayAct after putting store data in the shared F fields, and the message dialog writes the
 * text back into the card. For single-item purchases, the plus and minus buttons change the
 * quantity within the stock and purchase limits. A debounced runnable on a static Handler then
 * broadcasts the final count to ConfirmOrderAct.
 */
package com.daltetia.shoppingcar.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.ModeOfPayAct;
import com.daltetia.shoppingcar.ada.ItemOrderGoodsAda;
import com.daltetia.shoppingcar.card.ItemConfirmOrderCard;

public class ItemConfirmOrderLayout extends LinearLayout implements View.OnClickListener {
	public ItemConfirmOrderLayout(Context context) {
		super(context);
		initView();
	}

	public ItemConfirmOrderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private TextView tv_allnum, tv_jine, tv_goodsnum, tv_name, tv_psfangshi, tv_youhuiquan, tv_zffangshi;
	private LinearLayout llayout_allgoods;
	private RelativeLayout relayout_psfangshi, relayout_zffangshi, relayout_edtnum, llayout_yhq;
	private ImageView img_edtnum;
	private Button btn_jia, btn_jian;
	private TextView edt_liuyan;
	private ItemOrderGoodsAda ada;
	private ItemConfirmOrderCard confirmCard;

	private MShoppingCart infoBuilder;

	/**
	 * Both buttons share this view as their listener, and onClick tells them apart by id.
	 */
	public void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.item_confirmorderlayout, this);
		tv_allnum = (TextView) view.findViewById(R.id.itemconfirmorder_tvallnum);
		tv_jine = (TextView) view.findViewById(R.id.itemconfirmorder_tvjine);
		tv_goodsnum = (TextView) view.findViewById(R.id.itemconfirmorder_tvgoodsnum);
		tv_name = (TextView) view.findViewById(R.id.itemconfirmorder_tvname);
		tv_psfangshi = (TextView) view.findViewById(R.id.itemconfirmorder_tvpsmoney);
		tv_youhuiquan = (TextView) view.findViewById(R.id.itemconfirmorder_tvyhq);
		tv_zffangshi = (TextView) view.findViewById(R.id.itemconfirmorder_tvzffangshi);
		relayout_psfangshi = (RelativeLayout) view.findViewById(R.id.itemconfirmorder_relayoutpsfangshi);
		relayout_zffangshi = (RelativeLayout) view.findViewById(R.id.itemconfirmorder_relayoutzffangshi);
		relayout_edtnum = (RelativeLayout) view.findViewById(R.id.itemconfirmorder_relayoutedtnum);
		img_edtnum = (ImageView) view.findViewById(R.id.itemconfirmorder_imgedtnum);
		edt_liuyan = (TextView) view.findViewById(R.id.itemconfirmorder_edtmsg);
		btn_jia = (Button) view.findViewById(R.id.itemconfirmorder_btnjia);
		btn_jian = (Button) view.findViewById(R.id.itemconfirmorder_btnjian);
		llayout_allgoods = (LinearLayout) view.findViewById(R.id.itemconfirmorder_llayoutgoods);
		llayout_yhq = (RelativeLayout) view.findViewById(R.id.itemconfirmorder_llayoutyhq);
		btn_jia.setOnClickListener(this);
		btn_jian.setOnClickListener(this);
	}

	/**
	 * This must run before any button tap, because it sets the limits and creates the runnable
	 * that the quantity methods post.
	 */
	public void setValues(final MShoppingCart info, final ItemConfirmOrderCard card) {
		infoBuilder = info;
		confirmCard = card;
		// Each pass overwrites goodsMax and goodsTotal, so the limits come from the last item in
		// the list. A max of 0 and a total of -1 both mean no limit and become Integer.MAX_VALUE.
		for (int i = 0; i < info.goods.size(); i++) {
			if (info.goods.get(i).max == 0) {
				goodsMax = Integer.MAX_VALUE;
			} else {
				goodsMax = info.goods.get(i).max;
			}
			if (info.goods.get(i).total == -1) {
				goodsTotal = Integer.MAX_VALUE;
			} else {
				goodsTotal = info.goods.get(i).total;
			}
		}
		// In single-item mode the quantity editor is shown and the count comes from the item
		// itself. Otherwise the editor is hidden and the cart's goodsNum is used.
		if (card.isBuysingle()) {
			relayout_edtnum.setVisibility(View.VISIBLE);
			img_edtnum.setVisibility(View.VISIBLE);
			for (int i = 0; i < info.goods.size(); i++) {
				tv_goodsnum.setText(info.goods.get(i).num + "");
				tv_allnum.setText("共" + info.goods.get(i).num + "件商品");
			}
		} else {
			relayout_edtnum.setVisibility(View.GONE);
			img_edtnum.setVisibility(View.GONE);
			tv_allnum.setText("共" + info.goodsNum + "件商品");
		}
		// The coupon row shows only when the coupon id is non-null and non-empty.
		if (info.coupon.id != null && !info.coupon.id.equals("")) {
			llayout_yhq.setVisibility(View.VISIBLE);
			tv_youhuiquan.setText("优惠" + info.coupon.value + "元");
		} else {
			llayout_yhq.setVisibility(View.GONE);
		}
		tv_name.setText(info.storeName);
		// The amount is the goods total plus the delivery price, so goods of 20 and delivery of 5
		// display a sum of 25. Any exception is printed and leaves the previous amount on screen.
		try {
			tv_jine.setText("￥" + (card.getGoodsTotal() + card.getExpressprice()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		tv_psfangshi.setText(card.getStr_express());
		tv_zffangshi.setText(card.getStr_paytype());
		ada = new ItemOrderGoodsAda(getContext(), info.goods);
		// Old rows are cleared first so that rebinding a reused view does not stack rows. Each
		// item's row comes from the adapter's drop-down view with no recycled view.
		if (llayout_allgoods != null && llayout_allgoods.getChildCount() > 0) {
			llayout_allgoods.removeAllViews();
		}
		for (int i = 0; i < info.goods.size(); i++) {
			llayout_allgoods.addView(ada.getDropDownView(i, null, null));
		}
		edt_liuyan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
				mdialog.setContentView(R.layout.dialog_liuyanshuru);
				final EditText edt = (EditText) mdialog.findViewById(R.id.dialog_editshuru);
				Button btn_confrim = (Button) mdialog.findViewById(R.id.dialog_btnqueding);
				Button btn_cancle = (Button) mdialog.findViewById(R.id.dialog_btnquxiao);
				mdialog.show();
				btn_cancle.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mdialog.dismiss();
					}
				});
				btn_confrim.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Blank or whitespace-only text is refused with a toast, and the dialog
						// stays open. Accepted text is trimmed, saved into the card, shown in the
						// row and announced with code 1008.
						if (edt.getText().toString().trim().equals("")) {
							Toast.makeText(getContext(), "留言不能为空", Toast.LENGTH_LONG).show();
						} else {
							confirmCard.setStr_liuyan(edt.getText().toString().trim());
							edt_liuyan.setText(edt.getText().toString().trim());
							Frame.HANDLES.sentAll("", 1008, "");
							mdialog.dismiss();
						}
					}
				});
			}
		});
		relayout_zffangshi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// ModeOfPayAct reads the store and the payment list from the shared F fields, so
				// they are set before the launch. The type is 1 when the card's current payment
				// label equals the fixed label compared here, and 2 otherwise.
				F.storeId = infoBuilder.storeId;
				F.listPaytype = infoBuilder.payType;
				Intent it = new Intent();
				it.setClass(getContext(), ModeOfPayAct.class);
				if (confirmCard.getStr_paytype().equals("在线支付")) {
					it.putExtra("type", 1);
				} else {
					it.putExtra("type", 2);
				}
				it.putExtra("status", "paytype");
				getContext().startActivity(it);
			}
		});
		relayout_psfangshi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Delivery uses the same hand-off: the card's express list goes to F.listExpress,
				// and the store id travels as an extra.
				F.storeId = infoBuilder.storeId;
				F.listExpress = confirmCard.getListExpressBuilders();
				Intent it = new Intent();
				it.setClass(getContext(), ModeOfPayAct.class);
				it.putExtra("id", confirmCard.getData().storeId);
				it.putExtra("status", "express");
				getContext().startActivity(it);
			}
		});
		// The runnable is built once per bind and reused, so removeCallbacks in the quantity
		// methods can cancel a pending post of this same instance.
		runnable = new Runnable() {
			@Override
			public void run() {
				Frame.HANDLES.sentAll("ConfirmOrderAct", 3000, goodsNum);
			}
		};
	}

	/**
	 * The Handler is static, so every instance shares one Handler, and each instance posts its own
	 * runnable.
	 */
	static Handler handler = new Handler();
	private int goodsNum, goodsMax, goodsTotal;//goodsNum当前商品数量，goodsMax可购买最大数量 ,goodsTotal库存数量 
	private static int time = 500;//点击延迟时间
	private Runnable runnable;

	/**
	 * The count never goes below 1: an empty field or a value of 1 returns at once. After the
	 * decrement, the same limit check as in addCart runs, then the new count is stored and the
	 * broadcast is re-armed.
	 */
	private void delCart() {
		String goodNum = tv_goodsnum.getText().toString().trim();
		if (TextUtils.isEmpty(goodNum) || goodNum.equals("1")) {
			return;
		}
		int goodNumInt = Integer.parseInt(goodNum);
		goodNumInt--;
		if (goodNumInt > goodsMax || goodNumInt > goodsTotal) {
			Toast.makeText(getContext(), "购买数量超出商品数量", Toast.LENGTH_LONG).show();
		} else {
			tv_goodsnum.setText(String.valueOf(goodNumInt));
			goodsNum = Integer.valueOf(tv_goodsnum.getText().toString().trim());
			// Removing the pending post before posting again debounces the taps. Three taps 200 ms
			// apart produce one 3000 broadcast, 500 ms after the last tap, carrying the final
			// count.
			handler.removeCallbacks(runnable);
			handler.postDelayed(runnable, time);
		}
	}

	/**
	 * Raises the count by one unless that would exceed goodsMax or goodsTotal. With a max of 5 and
	 * stock of 3, a count of 3 stays at 3 and a toast appears.
	 */
	private void addCart() {
		String goodNum = tv_goodsnum.getText().toString().trim();
		if (TextUtils.isEmpty(goodNum)) {
			return;
		}
		int goodNumInt = Integer.parseInt(goodNum);
		goodNumInt++;
		if (goodNumInt > goodsMax || goodNumInt > goodsTotal) {
			Toast.makeText(getContext(), "购买数量超出商品数量", Toast.LENGTH_LONG).show();
		} else {
			tv_goodsnum.setText(String.valueOf(goodNumInt));
			goodsNum = Integer.valueOf(tv_goodsnum.getText().toString().trim());
			handler.removeCallbacks(runnable);
			handler.postDelayed(runnable, time);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.itemconfirmorder_btnjia)
			addCart();
		else if (v.getId() == R.id.itemconfirmorder_btnjian)
			delCart();
	}

}
