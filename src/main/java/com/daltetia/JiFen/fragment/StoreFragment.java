/*
 * Store page for the store id taken from the "id" intent extra. It shows a paged goods list whose
 * first card is a CardStoreHead for that store, with a title button that opens the store's QR-code
 * screen. getStoreBaseInfo fills the name, address, phone and background image from an MStoreInfo
 * response.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.JiFen.Card.CardStoreHead;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.data.GoodsGridData;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MStoreInfo;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment {

	private TitleBar title;

	private View headview;
	private TextView tv_shop_name, tv_shop_address, tv_shop_phone; // 店名, 地址, 电话
	private MImageView head_bg;
	private String id = "";
	private MPageListView listview;
	private List<Card<?>> cards = new ArrayList<>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_store);

		// The id falls back to null if the extra is missing, replacing the "" default.
		id = getActivity().getIntent().getStringExtra("id");

		initView();
	}

	private void initView() {
		title = (TitleBar) findView(R.id.title);
		title.setTitleContent("商家");
		title.showBack(getActivity());
		title.showRightBtnTwo(getActivity(), R.drawable.bt_erweima_n,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Helper.startActivity(getContext(),
								ErweimaFragment.class, TitleAct.class, "title",
								"商家二维码", "erweima", "store:" + id);
					}
				});

		listview = (MPageListView) findView(R.id.listview);
		CardStoreHead storeHead = new CardStoreHead(id);
		// The head card goes into cards before GoodsGridData is built, so it comes before the
		// goods rows.
		cards.add(storeHead);
		listview.setApiUpdate(ApisFactory.getApiMGoodsListOfStore().set(id));
		listview.setDataFormat(new GoodsGridData(cards));
		listview.reload();
	}

	/**
	 * 获取商家基本信息
	 * 
	 * @param son
	 */
	public void getStoreBaseInfo(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MStoreInfo info = (MStoreInfo) son.getBuild();
			head_bg.setObj(info.bgImg);
			tv_shop_name.setText(info.name);
			tv_shop_address.setText("地址：" + info.address);
			tv_shop_phone.setText("电话：" + info.phone);
		}
	}

}
