/*
 * Checkout screen that gathers an address and each store's delivery, payment and coupon choices,
 * then places the order and either opens payment or completes it. initView reads the intent extras
 * and starts the loads: the address list when isVirtual is 1, and either the store-coupon reply
 * for a cart checkout (non-empty ids) or the goods-coupon reply for a single item. Each reply
 * handler, whose name matches the string given to load, adds cards to the shared listcard, keeps
 * any address card at index 0 and writes the total into tv_jine. disposeMsg handles numbered
 * messages that change a store card's delivery, payment text or the address, and recomputes the
 * total. doSubmit reads the cards back into a request, and its reply either opens PayTypeAct for
 * online payment or calls MFinishPay at once.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MCartToOrder;
import com.daltetia.common.proto.MCartToOrderList;
import com.daltetia.common.proto.MPayMixOrder;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.common.proto.MShoppingCartList;
import com.daltetia.common.proto.MStoreCart;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.common.proto.apis.ApiMAddOrder;
import com.daltetia.common.proto.apis.ApiMAddSingleOrder;
import com.daltetia.common.proto.apis.ApiMCatchGoodsCoupon;
import com.daltetia.common.proto.apis.ApiMCatchStoreCoupon;
import com.daltetia.common.proto.apis.ApiMFinishPay;
import com.daltetia.common.proto.apis.ApiMMyAddressList;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.card.DeliveryAddressCard;
import com.daltetia.shoppingcar.card.ItemConfirmOrderCard;
import com.daltetia.shoppingcar.card.OrderAddressCard;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAct extends MActivity implements View.OnClickListener {

	private ListView mlistv;
	private ItemCartHeadLayout head;
	private TextView tv_jine;
	private Button btn_confirm;
	/**
	 * A non-empty strIds selects the cart path (MCatchStoreCoupon, then MAddOrder); otherwise
	 * strGoodsId with goodNum selects the single-goods path (MCatchGoodsCoupon, then
	 * MAddSingleOrder).
	 */
	private String strIds;
	private List<MCartToOrder> listCartBuilders;
	/**
	 * Cards in display order, with the address card, when present, at index 0 and store cards
	 * after it. Reply handlers add to it whether or not the adapter exists yet.
	 */
	private List<Card<?>> listcard;
	private MShoppingCartList builders;
	private ApiMMyAddressList apiaddress;
	private ApiMCatchStoreCoupon apistore;
	private String strGoodsId;
	private ApiMCatchGoodsCoupon apigoods;
	private ApiMFinishPay apifinish;
	/**
	 * Reset at the start of each doSubmit and set true if any store card's pay text is online
	 * payment; the order reply uses it to choose between PayTypeAct and MFinishPay.
	 */
	private boolean payOnline;
	/**
	 * Holds the value for the last store card read by doSubmit: 1 for online, 2 otherwise. It is
	 * sent only on the single-goods path.
	 */
	private int payType;
	private String strCouponId = "";
	private String strMsg = "";
	private ApiMAddOrder apiaddorder;
	private String strAddressId;
	/**
	 * Written by doSubmit from the cards and by message 201. doSubmit also uses it for a store
	 * card that has no express id of its own.
	 */
	private String strExpressId;
	private int isVirtual;
	/**
	 * Quantity kept as text and parsed with Double.valueOf for each call, so "1" is sent as 1.0.
	 * Message 3000 replaces it.
	 */
	private String goodNum= "1";

	@Override
	protected void create(Bundle arg0) {
		setId("ConfirmOrderAct");
		setContentView(R.layout.act_confirmorder);
		initView();
	}

	public void initView() {
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("确认订单");
		head.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		strIds = getIntent().getStringExtra("ids");
		strGoodsId = getIntent().getStringExtra("goods");
		// A missing extra counts as 1, which means the address is loaded and checked on submit.
		isVirtual = getIntent().getIntExtra("isvirtual", 1);
		mlistv = (ListView) findViewById(R.id.confirmorder_listv);
		tv_jine = (TextView) findViewById(R.id.confirmorder_tvheji);
		btn_confirm = (Button) findViewById(R.id.confirmorder_btntijiao);
		btn_confirm.setOnClickListener(this);

		listcard = new ArrayList<Card<?>>();
		LoadingShow = true;
		apiaddress = ApisFactory.getApiMMyAddressList();
		apifinish = ApisFactory.getApiMFinishPay();
		// Only this case loads addresses here, so without it listcard never gets an address card
		// and doSubmit skips the address check.
		if (isVirtual == 1) {
			apiaddress.load(getActivity(), this, "MMyAddressList");
		}
		// A null or empty ids string falls to the single-goods request, which sends the goods id
		// and the quantity.
		if (null != strIds && !strIds.equals("")) {
			apistore = ApisFactory.getApiMCatchStoreCoupon();
			apistore.load(getActivity(), this, "MCatchStoreCoupon", strIds);
		} else {
			apigoods = ApisFactory.getApiMCatchGoodsCoupon();
			apigoods.load(getActivity(), this, "MCatchGoodsCoupon", strGoodsId,
					Double.valueOf(goodNum));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.confirmorder_btntijiao) {
			// Any exception from doSubmit is printed, and the press then has no further effect.
			try {
				doSubmit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void doSubmit() {
		MCartToOrderList orderlistbulider = new MCartToOrderList();
		// Reset so that a pay choice from an earlier submit cannot carry over.
		payOnline = false;
		for (int i = 0; i < ((CardAdapter) mlistv.getAdapter()).getList()
				.size(); i++) {
			// An address card with status 0 is the placeholder made when no default address
			// exists, so submission stops with a toast.
			if (isVirtual == 1
					&& ((CardAdapter) mlistv.getAdapter()).getList().get(i) instanceof OrderAddressCard) {
				if (((OrderAddressCard) ((CardAdapter) mlistv.getAdapter())
						.getList().get(i)).getAddressStatus() == 0) {
					Toast.makeText(this, "请添加地址", Toast.LENGTH_LONG).show();
					return;
				} else {
					orderlistbulider.showName = 0;
					strAddressId = ((OrderAddressCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getData().id;
					orderlistbulider.addressId = ((OrderAddressCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getData().id;
				}

			}
			if (((CardAdapter) mlistv.getAdapter()).getList().get(i) instanceof ItemConfirmOrderCard) {
				MCartToOrder orderbuilder = new MCartToOrder();
				orderbuilder.storeId = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
						.getAdapter()).getList().get(i)).getData().storeId;
				if (((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter())
						.getList().get(i)).getStr_liuyan() != null) {
					orderbuilder.info = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getStr_liuyan();
					strMsg = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getStr_liuyan();
				}
				// A card without its own express id uses strExpressId, the last id taken from an
				// earlier card or from message 201. For example, if the first card has "a" and the
				// second has none, both are sent "a". Only when neither exists does submission
				// stop.
				if (((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter())
						.getList().get(i)).getExpressId() != null
						&& !((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(i)).getExpressId()
								.equals("")) {
					strExpressId = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
					.getAdapter()).getList().get(i)).getExpressId();
				} else {
					if (strExpressId!=null&&!strExpressId.equals("")) {

					} else {
						Toast.makeText(this, "请选择配送方式", Toast.LENGTH_LONG).show();
						return;
					}
				}
				if (((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter())
						.getList().get(i)).getExpressId() != null
						&& !((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter())
						.getList().get(i)).getExpressId().equals("")) {
					orderbuilder.expressId = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getExpressId();
				} else {
					// strExpressId cannot be null or empty here, because the branch above returns
					// in that case.
					if (!strExpressId.equals("")) {
						orderbuilder.expressId = strExpressId;
					}
				}
				// The displayed pay text decides the code: "在线支付" gives 1 and sets payOnline, and
				// any other text gives 2.
				if (((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter())
						.getList().get(i)).getStr_paytype().equals("在线支付")) {
					orderbuilder.payType = 1;
					payType = 1;
					payOnline = true;
				} else {
					orderbuilder.payType = 2;
					payType = 2;
				}
				// A coupon is attached only when its id is non-empty, and strCouponId keeps the
				// last such id for the single-goods request.
				if (((ItemConfirmOrderCard) ((CardAdapter) mlistv
						.getAdapter()).getList().get(i)).getData().coupon.id != null
						&& !((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(i)).getData().coupon.id
								.equals("")) {
					strCouponId = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getData().coupon.id;
					orderbuilder.couponId = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getData().coupon.id;
				}
				// Only the cart item ids go into the request. Quantities and prices are not sent
				// from here.
				for (MCart cardbuilder : ((ItemConfirmOrderCard) ((CardAdapter) mlistv
						.getAdapter()).getList().get(i)).getData().goods) {
					MStoreCart storecartbuilder = new MStoreCart();
					storecartbuilder.id = cardbuilder.id;
					orderbuilder.cart.add(storecartbuilder);
				}
				orderlistbulider.store.add(orderbuilder);
			}
		}
		// The cart path sends the whole list. The single path sends only scalar fields taken from
		// the loop, which are the last card's values, together with goodNum, the fixed 0.0 and the
		// fixed "".
		if (null != strIds && !strIds.equals("")) {
			LoadingShow = true;
			apiaddorder = ApisFactory.getApiMAddOrder();
			apiaddorder.load(getActivity(), this, "MAddOrder", orderlistbulider);
		} else {
			LoadingShow = true;
			ApiMAddSingleOrder apisingle = ApisFactory.getApiMAddSingleOrder();
			apisingle.load(getActivity(), this, "MAddSingleOrder",
					Double.valueOf(payType), strGoodsId, Double.valueOf(goodNum),
					strCouponId, Double.valueOf(0.0), strAddressId, "", strMsg, strExpressId);
		}

	}

	/**
	 * Reply to the cart order. On success it hides loading, tells the cart tab to update, then
	 * pays online or finishes at once. A failed reply does nothing, so the screen stays open.
	 */
	public void MAddOrder(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MPayMixOrder builder = (MPayMixOrder) son.getBuild();
			LoadingShow = false;
			// The ordered goods have left the cart: the Cart tab updates.
			Frame.HANDLES.sentAll("ShoppingCartFragment", 102, "");
			if (payOnline) {
				Intent it = new Intent();
				it.setClass(this, PayTypeAct.class);
				it.putExtra("ids", builder.ids);
				it.putExtra("price", builder.price);
				it.putExtra("offline", builder.offline);
				// The total is the label text without its currency sign; for example "￥218.0" is
				// sent as "218.0".
				it.putExtra("alltotal", tv_jine.getText().toString().trim()
						.replace("￥", ""));
				startActivity(it);
			} else {
				apifinish.load(getActivity(), this, "MFinishPay", builder.ids);
			}
		}
	}

	/**
	 * Last step for orders not paid online: on success it shows a toast and closes the screen.
	 */
	public void MFinishPay(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			Helper.toast("购买成功", getContext());
			finish();
		}
	}

	/**
	 * Same flow as MAddOrder for a single item, except that no update is sent to
	 * ShoppingCartFragment.
	 */
	public void MAddSingleOrder(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MPayMixOrder builder = (MPayMixOrder) son.getBuild();
			LoadingShow = false;
			if (payOnline) {
				Intent it = new Intent();
				it.setClass(this, PayTypeAct.class);
				it.putExtra("ids", builder.ids);
				it.putExtra("price", builder.price);
				it.putExtra("offline", builder.offline);
				it.putExtra("alltotal", tv_jine.getText().toString().trim()
						.replace("￥", ""));
				startActivity(it);
			} else {
				apifinish.load(getActivity(), this, "MFinishPay", builder.ids);
			}
		}
	}

	/**
	 * Puts the default address, or an empty card with status 0 when there is none, at index 0 of
	 * listcard, replacing any earlier address card. If several addresses are marked default, the
	 * last one wins. The adapter is refreshed once the coupon reply has made it.
	 */
	public void MMyAddressList(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			LoadingShow = false;
			MUserAddressList builder = (MUserAddressList) son.getBuild();
			boolean hasDefault = false;
			for (MUserAddress info : builder.address) {
				if (info.isDefault.intValue() == 1) {
					hasDefault = true;
					OrderAddressCard card = new OrderAddressCard(info, 1);
					try {
						// On an empty listcard, get(0) throws IndexOutOfBoundsException. It is
						// caught here, so the card is simply inserted. Only an address card is
						// removed, which leaves the store cards in place.
						if (listcard.get(0) instanceof OrderAddressCard) {
							listcard.remove(0);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					listcard.add(0, card);
					card.setAddressStatus(1);
					// Without an adapter the card only waits in listcard. The later coupon reply
					// passes listcard, with the address card first, to a new adapter, so either
					// reply order shows the address at the top.
					if (mlistv.getAdapter() == null)
						continue;
					((CardAdapter) mlistv.getAdapter()).clear();
					((CardAdapter) mlistv.getAdapter()).AddAll(listcard);
					((MAdapter) mlistv.getAdapter()).notifyDataSetChanged();
				}
			}
			if (!hasDefault) {
				OrderAddressCard card = new OrderAddressCard(null, 0);
				try {
					if (listcard.get(0) instanceof OrderAddressCard) {
						listcard.remove(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				listcard.add(0, card);
				card.setAddressStatus(0);
				if (mlistv.getAdapter() == null)
					return;
				((CardAdapter) mlistv.getAdapter()).clear();
				((CardAdapter) mlistv.getAdapter()).AddAll(listcard);
				((MAdapter) mlistv.getAdapter()).notifyDataSetChanged();
			}
		}

	}

	/**
	 * Single-goods reply: one card. The total is the default express price plus the goods total;
	 * for example, 8 + 100 = 108. If no express option is default, it is the goods total.
	 */
	public void MCatchGoodsCoupon(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MShoppingCart builder = (MShoppingCart) son.getBuild();
			LoadingShow = false;
			ItemConfirmOrderCard orderCard = new ItemConfirmOrderCard(builder);
			listcard.add(orderCard);
			// Only the first entry of payType is read. A value of 1 shows online payment, and any
			// other value shows cash on delivery.
			if (builder.payType.get(0).intValue() == 1) {
				orderCard.setStr_paytype("在线支付");
			} else {
				orderCard.setStr_paytype("货到付款");
			}
			orderCard.setBuysingle(true);
			orderCard.setListExpressBuilders(builder.express);
			orderCard.setGoodsTotal(Double.valueOf(builder.total));

			// A new adapter is built over listcard on every reply, which shows any address card
			// that arrived earlier.
			mlistv.setAdapter(new CardAdapter(getActivity(), listcard));
			double allTotal = 0;
			for (int i = 0; i < ((CardAdapter) mlistv.getAdapter()).getList()
					.size(); i++) {
				// Each pass starts from the goods total, so if there is no default express it
				// stays at, for example, 100.
				double total = Double.valueOf(builder.total);
				if (((CardAdapter) mlistv.getAdapter()).getList().get(i) instanceof ItemConfirmOrderCard) {
					for (int j = 0; j < builder.express.size(); j++) {
						// If several express options are marked default, the last one sets the
						// text, the id and the total.
						if (builder.express.get(j).isDefault.intValue() == 1) {
							orderCard.setStr_express(builder.express.get(j).name
									+ "("
									+ builder.express.get(j).price
									+ ")");
							orderCard.setExpressId(builder.express.get(j).id);
							total = Double
									.valueOf(((ItemConfirmOrderCard) ((CardAdapter) mlistv
											.getAdapter()).getList().get(i))
											.getData().express.get(j).price)
									+ Double.valueOf(((ItemConfirmOrderCard) ((CardAdapter) mlistv
											.getAdapter()).getList().get(i))
											.getData().total);
						}
					}
					((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter())
							.getList().get(i)).setGoodsTotal(total);
					allTotal += ((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getGoodsTotal();
				}
			}
			// Concatenating a double gives text such as "￥108.0".
			tv_jine.setText("￥" + allTotal);
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();
		}
	}

	public void MCatchStoreCoupon(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MShoppingCartList builder = (MShoppingCartList) son.getBuild();
			LoadingShow = false;
			this.builders = builder;
			double expresstotal = 0;
			for (MShoppingCart cart : builder.cart) {
				double expressprice = 0;
				ItemConfirmOrderCard orderCard = new ItemConfirmOrderCard(cart);
				listcard.add(orderCard);
				for (int i = 0; i < cart.express.size(); i++) {
					// If several options are default, the last one wins. A store with no default
					// adds 0 to expresstotal and keeps a null express id until one is chosen.
					if (cart.express.get(i).isDefault.intValue() == 1) {
						orderCard.setStr_express(cart.express.get(i).name
								+ "("
								+ cart.express.get(i).price + ")");
						orderCard.setExpressprice(Double.valueOf(cart.express.get(i).price));
						orderCard.setExpressId(cart.express.get(i).id);
						expressprice = Double.valueOf(cart.express.get(i).price);
					}
				}
				expresstotal += expressprice;
				if (cart.payType.get(0).intValue() == 1) {
					orderCard.setStr_paytype("在线支付");
				} else {
					orderCard.setStr_paytype("货到付款");
				}
				// Here goodsTotal leaves out delivery, unlike the single-goods path. Message 201
				// adds expressprice back in when it recomputes the total.
				orderCard.setGoodsTotal(Double.valueOf(cart.total));
				orderCard.setListExpressBuilders(cart.express);
			}
			mlistv.setAdapter(new CardAdapter(getActivity(), listcard));
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();
			// The total is the list total plus the default delivery of each store. For example,
			// 200 with deliveries of 8 and 10 shows "￥218.0".
			tv_jine.setText("￥" + (Double.valueOf(builder.total)+expresstotal));
		}
	}

	@Override
	public void disposeMsg(int i, Object object) {
		switch (i) {
		case 1001:
			finish();
			break;
		// Updates only the card whose storeId equals F.storeId, the store being picked for.
		case 200:// 配送方式显示文字
			for (int j = 0; j < ((CardAdapter) mlistv.getAdapter()).getList()
					.size(); j++) {
				if (((CardAdapter) mlistv.getAdapter()).getList().get(j) instanceof ItemConfirmOrderCard) {
					if (((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(j)).getData().storeId
							.equals(F.storeId)) {
						((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(j)).setStr_express(object
								.toString());
					}
				}
			}
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();
			break;
		// The text set here is what doSubmit compares with "在线支付" to choose the pay type of the
		// matching store.
		case 100:// 选择支付方式
			for (int j = 0; j < ((CardAdapter) mlistv.getAdapter()).getList()
					.size(); j++) {
				if (((CardAdapter) mlistv.getAdapter()).getList().get(j) instanceof ItemConfirmOrderCard) {
					if (((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(j)).getData().storeId
							.equals(F.storeId)) {
						((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(j)).setStr_paytype(object
								.toString());
					}
				}
			}
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();
			break;
		// Every address card takes the DeliveryAddressCard's data, and the list is then redrawn.
		case 1000: // 修改地址返回成功
			for (int k = 0; k < ((CardAdapter) mlistv.getAdapter()).getList()
					.size(); k++) {
				if (((CardAdapter) mlistv.getAdapter()).getList().get(k) instanceof OrderAddressCard) {
					((OrderAddressCard) ((CardAdapter) mlistv.getAdapter())
							.getList().get(k)).setAddressinfo(((DeliveryAddressCard) object)
							.getData());
				}
			}
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();

			break;
		// For example, "12.0,abc" gives price 12.0 and id "abc". The matching store adds its goods
		// and the new price; the other stores add their goods and their express price.
		case 201:// 选择配送方式，消息内容为 "价格,配送方式id"
			// The id is stored for the whole screen, so doSubmit also gives it to any store card
			// that has no express id.
			strExpressId = object.toString().split(",")[1];
			double alltotal = 0;
			for (int j = 0; j < ((CardAdapter) mlistv.getAdapter()).getList()
					.size(); j++) {
				if (((CardAdapter) mlistv.getAdapter()).getList().get(j) instanceof ItemConfirmOrderCard) {
					// For a store that did not change, the total is its goods total plus its
					// stored delivery price, for example 50 + 10 = 60.
					double total = ((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter()).getList().get(j))
							.getGoodsTotal() + ((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter()).getList().get(j)).getExpressprice();
					if (((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(j)).getData().storeId
							.equals(F.storeId)) {
						((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(j))
								.setExpressId(strExpressId);
						// For the matching store, the total is the new price plus its goods total,
						// for example 12.0 + 100 = 112.0. goodsTotal and expressprice are then
						// reset so that the next 201 message adds up the same way.
						total = Double.valueOf(object.toString().split(",")[0])
								+ Double.valueOf(((ItemConfirmOrderCard) ((CardAdapter) mlistv
										.getAdapter()).getList().get(j))
										.getData().total);
						((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(j)).setGoodsTotal(Double.valueOf(((ItemConfirmOrderCard) ((CardAdapter) mlistv
										.getAdapter()).getList().get(j))
										.getData().total));
						((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(j))
								.setExpressprice(Double.valueOf(object
										.toString().split(",")[0]));
					}
					alltotal += total;
				}
			}
			tv_jine.setText("￥" + alltotal);
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();
			break;
		case 1008:
			F.hideSoftInput(getActivity(), head);
			break;
		// A quantity change clears listcard and reloads the address and the goods reply with the
		// new quantity. It relies on apigoods, which initView creates only on the single-goods
		// path.
		case 3000:
			goodNum = object.toString();
			listcard.clear();
			LoadingShow = true;
			if (isVirtual == 1) {
				apiaddress.load(getActivity(), this, "MMyAddressList");
			}
			apigoods.load(getActivity(), this, "MCatchGoodsCoupon",
					strGoodsId, Double.valueOf(goodNum));
			break;
		// Reloads addresses whatever the value of isVirtual, and MMyAddressList then replaces the
		// card at index 0.
		case 3001:
			LoadingShow = true;
			apiaddress.load(getActivity(), this, "MMyAddressList");
			break;
		}

	}
}
