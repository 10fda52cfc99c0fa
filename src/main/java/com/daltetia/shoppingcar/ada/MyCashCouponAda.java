/*
 * Adapter that draws each MCoupon in its list as an ItemCashCouponLayout row.
 */
package com.daltetia.shoppingcar.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.shoppingcar.widget.ItemCashCouponLayout;

import java.util.List;

public class MyCashCouponAda extends MAdapter<MCoupon>{

	public MyCashCouponAda(Context context, List<MCoupon> plist) {
		super(context, plist);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MCoupon item = get(position);
		// A recycled row is reused and refilled; because it is cast, any convertView passed in
		// must be an ItemCashCouponLayout.
		if(convertView==null){
			convertView=new ItemCashCouponLayout(getContext());
		}
		
		((ItemCashCouponLayout)convertView).setValues(item);
		return convertView;
	}

}
