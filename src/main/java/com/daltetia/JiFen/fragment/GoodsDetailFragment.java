/*
 * Shows one goods item whose id arrives as the "id" intent extra; each onResume requests the
 * detail and the cart count again. Requests go through ApisFactory loaders that name a public
 * method of this fragment as the callback (setDetail, setIsFavorite, setLike, setFavorite,
 * setShopcartNum, addShopcart), each issued alongside pshow and answered with pdismiss. setDetail
 * stores the loaded MGoods in goods and chains the favorite-status and similar-goods requests from
 * it. The click and share handlers that read goods do nothing until a detail response has arrived,
 * while the QR-code button uses only the raw id.
 */
package com.daltetia.JiFen.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.HorizontalListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.adapter.GoodsGridAdapter;
import com.daltetia.JiFen.adapter.PhotoAdapter;
import com.daltetia.JiFen.utils.BaiduShare;
import com.daltetia.JiFen.wedgit.Headlayout;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MGoods;
import com.daltetia.jffx.proto.MGoodsList;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;

import java.util.HashMap;

public class GoodsDetailFragment extends BaseFragment implements
		android.view.View.OnClickListener {

	private CirleCurr cirlecurr;
	private TextView tv_goods_name;
	private TextView tv_orginal_price;
	private TextView tv_price;
	private TextView tv_bought;
	private TextView tv_store_name;
	private TextView favorite;
	private HorizontalListView hlv_like;
	private TextView tv_introduction;
	/**
	 * Goods id read from the launching intent in create; it drives the detail request and the
	 * QR-code payload, and is null if the launching intent has no "id" extra.
	 */
	private String id;
	private TextView shoppcart_num;
	private RelativeLayout rlayout_into_shop;
	private BaiduShare share;

	/**
	 * Null until setDetail receives a successful response; the handlers that need it check it
	 * first.
	 */
	private MGoods goods;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("GoodsDetailFragment");
		setContentView(R.layout.fragment_goods_detail);
		id = getActivity().getIntent().getStringExtra("id");
		init();
	}

	@SuppressLint("NewApi")
	private void init() {
		share = new BaiduShare(getActivity());
		cirlecurr = (CirleCurr) findView(R.id.cirlecurr);
		tv_goods_name = (TextView) findView(R.id.tv_goods_name);
		tv_orginal_price = (TextView) findView(R.id.tv_orginal_price);
		tv_price = (TextView) findView(R.id.tv_price);
		tv_bought = (TextView) findView(R.id.tv_bought);
		tv_introduction = (TextView) findView(R.id.tv_introduction);
		shoppcart_num = (TextView) findView(R.id.shoppcart_num);
		hlv_like = (HorizontalListView) findView(R.id.hlv_like);
		favorite = (TextView) findView(R.id.favorite);
		tv_store_name = (TextView) findView(R.id.tv_store_name);
		setOnClick(R.id.shoppcart);
		setOnClick(R.id.btn_buy);
		setOnClick(R.id.btn_detail);
		setOnClick(R.id.btn_evalution);
		setOnClick(R.id.btn_add);
		setOnClick(R.id.rlayout_into_shop);
		favorite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Favorite toggling needs F.isLogin() to return true; otherwise only a toast is
				// shown.
				if (F.isLogin()) {
					if (goods == null)
						return;
					double type;
					// Type 1 is sent when the star is not yet selected and 2 when it is; the
					// view's selected state is not flipped here but set later by setIsFavorite
					// from the server's answer.
					if (!favorite.isSelected()) {
						type = 1;
					} else {
						type = 2;
					}
					ApisFactory.getApiMAorCUserCollect().load(getContext(),
							GoodsDetailFragment.this, "setFavorite", goods.id,
							type);
					pshow();
				} else {
					Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Routes clicks on the view with this id to the onClick switch of this fragment.
	 */
	private void setOnClick(int id) {
		findView(id).setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the title, prices, sales count and favorite state
		// after returning from the order, cart or store screens.
		ApisFactory.getApiMGoods().load(getContext(), this, "setDetail", id);
		pshow();
		getShopcartNum();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_buy:
			if (F.isLogin()) {
				if (goods == null)
					break;
				// ConfirmOrderAct receives only the goods id, under the "goods" extra.
				Intent intent = new Intent(getContext(), ConfirmOrderAct.class);
				intent.putExtra("goods", goods.id);
				startActivity(intent);
			} else {
				Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.btn_detail:
			if (goods == null)
				break;
			// The whole MGoods is passed under "data", the same key GoodsPicDetailFragment reads
			// as a serializable extra to get its detail URL.
			Helper.startActivity(getContext(), GoodsPicDetailFragment.class,
					NoTitleAct.class, new HashMap<String, Object>() {
						{
							put("data", goods);
						}
					});
			break;
		case R.id.btn_evalution:
			if (goods == null)
				break;
			// MListFragment is opened in its GOODS_EVALUATION mode for this goods id.
			Helper.startActivity(getContext(), MListFragment.class,
					NoTitleAct.class, new HashMap<String, Object>() {
						{
							put("type", MListFragment.GOODS_EVALUATION);
							put("goods_id", goods.id);
						}
					});
			break;
		case R.id.rlayout_into_shop:
			if (goods != null) {
				Helper.startActivity(getContext(), StoreFragment.class,
						NoTitleAct.class, "id", goods.storeId);
			}
			break;
		case R.id.shoppcart:
			if (F.isLogin()) {
				Helper.startActivity(getContext(), ShoppingCartFragment.class,
						NoTitleAct.class, "from", "other");
			} else {
				Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
			}

			break;
		case R.id.btn_add:
			if (F.isLogin()) {
				if (goods == null)
					break;
				// Adds exactly one unit; the result arrives in addShopcart.
				ApisFactory.getApiMAddShopCart().load(getContext(), this,
						"addShopcart", goods.id, 1.0);
				pshow();
			} else {
				Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * When F.isLogin() returns false no request is made and the badge is hidden, so no earlier
	 * count stays visible.
	 */
	private void getShopcartNum() {
		if (F.isLogin()) {
			ApisFactory.getApiMShopCartNum().load(getContext(), this,
					"setShopcartNum");
			pshow();
		} else {
			shoppcart_num.setVisibility(View.INVISIBLE);
		}
	}

	public void setDetail(Son son) {
		pdismiss();
		// An error or empty response leaves goods and every view untouched, so the screen keeps
		// whatever it showed before.
		if (son.getError() == 0 && son.getBuild() != null) {
			goods = (MGoods) son.getBuild();
			tv_store_name.setText(goods.storeName);
			cirlecurr.setAdapter(new PhotoAdapter(getContext(), goods.photo));
			tv_goods_name.setText(goods.title);
			tv_introduction.setText(goods.info);
			tv_orginal_price.setText("原价：" + goods.oldPrice);
			// OR-ing the strike-through flag into the current paint flags keeps the flags already
			// set on the paint.
			tv_orginal_price.getPaint().setFlags(
					tv_orginal_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			tv_price.setText("￥" + goods.nowPrice);
			tv_bought.setText(goods.sellCount + "人购买");
			// The favorite status is requested only when F.isLogin() returns true; otherwise the
			// star is reset to unselected.
			if (F.isLogin()) {
				ApisFactory.getApiMIsUserCollect().load(getContext(), this,
						"setIsFavorite", goods.id);
				pshow();
			} else {
				favorite.setSelected(false);
			}
			// Similar goods are looked up by this goods id, F.cityCode and the goods' category
			// code, and setLike puts them in the horizontal list.
			ApisFactory.getApiMSimilarGoodsList().load(getContext(), this,
					"setLike", goods.id, F.cityCode, goods.cateCode);
			pshow();
		}
	}

	public void setIsFavorite(Son son) {
		pdismiss();
		if (son.getError() == 0 && son.getBuild() != null) {
			MRet ret = (MRet) son.getBuild();
			// Code 0 marks the star selected and 1 unselected; any other code keeps the current
			// state.
			switch (ret.code) {
			case 0:
				favorite.setSelected(true);
				break;
			case 1:
				favorite.setSelected(false);
				break;
			default:
				break;
			}
		}
	}

	public void setLike(Son son) {
		pdismiss();
		if (son.getError() == 0 && son.getBuild() != null) {
			MGoodsList list = (MGoodsList) son.getBuild();
			hlv_like.setAdapter(new GoodsGridAdapter(getContext(), list.goods));
		}
	}

	public void setFavorite(Son son) {
		pdismiss();
		// On success the state is fetched again instead of being flipped locally, so the star
		// follows the server's answer; goods is non-null here because the favorite request is only
		// sent after the null check.
		if (son.getError() == 0 && son.getBuild() != null) {
			ApisFactory.getApiMIsUserCollect().load(getContext(), this,
					"setIsFavorite", goods.id);
			pshow();
		}
	}

	public void setShopcartNum(Son son) {
		pdismiss();
		if (son.getError() == 0 && son.getBuild() != null) {
			MRet ret = (MRet) son.getBuild();
			// ret.msg carries the count as text, e.g. "3" shows the badge with 3 and "0" hides it;
			// text that is not an integer makes Integer.valueOf throw NumberFormatException.
			int num = Integer.valueOf(ret.msg);
			if (num <= 0) {
				shoppcart_num.setVisibility(View.INVISIBLE);
			} else {
				shoppcart_num.setVisibility(View.VISIBLE);
				shoppcart_num.setText(String.valueOf(num));
			}
		}
	}

	public void addShopcart(Son son) {
		pdismiss();
		if (son.getError() == 0 && son.getBuild() != null) {
			Toast.makeText(getContext(), "加入购物车成功", Toast.LENGTH_LONG).show();
			// Sends UPDATE to every ShoppingCartFragment so an open cart refreshes.
			Frame.HANDLES.sentAll("ShoppingCartFragment", ShoppingCartFragment.UPDATE, "");
			// The badge is refreshed by a new count request rather than incremented locally.
			getShopcartNum();
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		Headlayout head = new Headlayout(getContext());
		head.setTitle("商品详情");
		head.setRight2Background(R.drawable.bt_erweima_n);
		head.setRight2Onclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The QR-code screen gets "goods:" plus the raw intent id, e.g. id 42 gives
				// "goods:42", so it works even before the detail has loaded.
				Helper.startActivity(getContext(), ErweimaFragment.class,
						TitleAct.class, "title", "商品二维码", "erweima", "goods:"
								+ id);
			}
		});
		head.setRightBackground(R.drawable.btn_share_selector);
		head.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sharing needs the title and detail of the loaded goods, so the tap is ignored
				// until setDetail has succeeded.
				if (goods == null)
					return;
				share.setData(goods.title, goods.detail,
						"http://apps.example:82/version/downapp.do?id=com.daltetia.JiFen",
						"http://apps.example:82/version/download.do?id=APP_DOWNLOAD_ID");
				share.showMenu();
			}
		});
		actionBar.addView(head);
	}

}
