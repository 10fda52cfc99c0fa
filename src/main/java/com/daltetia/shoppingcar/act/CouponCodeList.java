/*
 * Asks the server for the codes of the order goods named by the ids extra and lists one code per
 * row once the reply arrives in MGetGoodsCodeList.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MGoodsCode;
import com.daltetia.common.proto.MGoodsCodeList;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

/**
 * 券码：ids为订单商品的id，逗号分隔
 */
public class CouponCodeList extends MActivity {
	private ItemCartHeadLayout head;
	private ListView mListv;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_couponcodelist);
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("券码");
		head.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mListv = (ListView) findViewById(R.id.couponcode_listv);
		// The method string matches the name of MGetGoodsCodeList(Son) below; getStringExtra gives
		// null when ids is absent.
		ApisFactory.getApiMGetGoodsCodeList().load(getContext(), this, "MGetGoodsCodeList",
				getIntent().getStringExtra("ids"));
	}

	public void MGetGoodsCodeList(Son son) {
		// On an error or empty reply nothing is set, so neither adapter nor empty view appears.
		if (son.getError() == 0 && son.getBuild() != null) {
			MGoodsCodeList list = (MGoodsCodeList) son.getBuild();
			mListv.setAdapter(new MAdapter<MGoodsCode>(getContext(), list.list) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					if (convertView == null) {
						// Inflates only when no recycled row is offered; false leaves attaching to
						// the ListView.
						convertView = getLayoutInflater().inflate(R.layout.item_code, parent, false);
					}
					((TextView) convertView.findViewById(R.id.textview)).setText(get(position).code);
					return convertView;
				}
			});
			// Set after the adapter; ListView shows couponcode_tvempty when the adapter has no
			// rows.
			mListv.setEmptyView(findViewById(R.id.couponcode_tvempty));
		}
	}
}
