/*
 * Shows the rich-text detail page of a goods item in a WebView, together with buy, add-to-cart,
 * cart and back-to-top buttons. The MGoods arrives as the "data" serializable extra and is read
 * again on every onResume, where its detail field decides what the WebView loads. Cart-count and
 * add-to-cart requests name setShopcartNum and addShopcart as callbacks; the count is fetched once
 * in init and again after each successful add.
 */
package com.daltetia.JiFen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.utils.WebViewConfing;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MGoods;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;

import java.util.HashMap;

public class GoodsPicDetailFragment extends BaseFragment implements
		View.OnClickListener {
	private WebView webview;
	private TextView shoppcart_num;
	/**
	 * Kept across resumes; if a later resume finds no goods, the URL from the earlier resume is
	 * loaded again.
	 */
	private String url;
	private TitleBar title;

	private MGoods goods;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_goods_pic_detail);
		init();
	}

	private void init() {
		title = (TitleBar) findView(R.id.title);
		title.setTitleContent("图文详情");
		title.showBack(getActivity());
		shoppcart_num = (TextView) findView(R.id.shoppcart_num);
		webview = (WebView) findView(R.id.webview);
		setOnClick(R.id.shoppcart);
		setOnClick(R.id.btn_buy);
		setOnClick(R.id.btn_back2top);
		setOnClick(R.id.btn_add);
		getShopcartNum();
	}

	private void setOnClick(int id) {
		findView(id).setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		goods = (MGoods) getActivity().getIntent().getSerializableExtra("data");
		if (goods != null)
			url = goods.detail;

		// The WebView is configured afresh on each resume before anything is loaded.
		WebViewConfing confing = new WebViewConfing(getActivity(), webview);
		confing.setConfing();
		// A value starting with "http" is loaded as is after noIntent; any other non-null value is
		// treated as a path, prefixed with BaseConfig.getUri(), and loaded after addscript. A null
		// URL loads nothing.
		if (url != null && url.startsWith("http")) {
			confing.noIntent();
			webview.loadUrl(url);
		} else if (url != null && !url.startsWith("http")) {
			confing.addscript();
			webview.loadUrl(BaseConfig.getUri() + url);
		}

	}

	private void getShopcartNum() {
		if (F.isLogin()) {
			ApisFactory.getApiMShopCartNum().load(getContext(), this,
					"setShopcartNum");
		} else {
			shoppcart_num.setVisibility(View.INVISIBLE);
		}
	}

	public void setShopcartNum(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MRet ret = (MRet) son.getBuild();
			// ret.msg holds the count as text; a value of 0 or less hides the badge.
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
		if (son.getError() == 0 && son.getBuild() != null) {
			Toast.makeText(getContext(), "加入购物车成功", Toast.LENGTH_LONG).show();
			// Tells any ShoppingCartFragment to update, then re-fetches the badge count.
			Frame.HANDLES.sentAll("ShoppingCartFragment", ShoppingCartFragment.UPDATE, "");
			getShopcartNum();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_buy:
			// The order screen receives only the goods id under the "goods" extra.
			Intent intent = new Intent(getContext(), ConfirmOrderAct.class);
			intent.putExtra("goods", goods.id);
			startActivity(intent);
			break;
		case R.id.shoppcart:
			Helper.startActivity(getContext(), ShoppingCartFragment.class,
					NoTitleAct.class, new HashMap<String, Object>() {
						{
							put("from", "other");
						}
					});
			break;
		case R.id.btn_add:
			if (F.isLogin()) {
				// With no goods the add is skipped without any message.
				if (goods != null) {
					ApisFactory.getApiMAddShopCart().load(getContext(), this,
							"addShopcart", goods.id, 1.0);
				}
			} else {
				Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.btn_back2top:
			// Scrolls the WebView back to its top-left origin.
			webview.scrollTo(0, 0);
			break;
		default:
			break;
		}
	}
}
