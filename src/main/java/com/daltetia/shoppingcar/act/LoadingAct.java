/*
 * Menu screen with three buttons, each opening a screen inside NoTitleAct by passing that screen's
 * class name as the "className" extra. The buy button also passes F.goodsid as "goods".
 * F.actionBarInit runs after the listeners are attached.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.NoTitleAct;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;

public class LoadingAct extends MActivityActionbar implements View.OnClickListener{
    private Button btn_car,btn_my,btn_buy;
    @Override
    protected void create(Bundle arg0) {
        setContentView(R.layout.act_loading);
        btn_car=(Button)findViewById(R.id.btn_shoppingcar);
        btn_my=(Button)findViewById(R.id.btn_myorder);
        btn_buy=(Button)findViewById(R.id.btn_buy);
        btn_car.setOnClickListener(this);
        btn_my.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        F.actionBarInit(this);
    }
	@Override
	public void onClick(View v) {
		// One intent is built per click, and it is started only for the three known button ids; each
		// screen is a fragment, shown in NoTitleAct.
		Intent intent = new Intent();
		 if (v.getId()==R.id.btn_shoppingcar) {
				intent.setClass(this, NoTitleAct.class).putExtra("className", ShoppingCarAct.class.getName());
				startActivity(intent);
		 }else if (v.getId()==R.id.btn_myorder) {
			 	intent.setClass(this, NoTitleAct.class).putExtra("className", OrderListAct.class.getName());
				startActivity(intent);
		 }else if (v.getId()==R.id.btn_buy) {
			 	intent.setClass(this, NoTitleAct.class).putExtra("className", MyAddressListAct.class.getName());
			 	// Only the buy path adds the goods id, which is read from F at click time.
			 	intent.putExtra("goods", F.goodsid);
				startActivity(intent);
		 }
		
	}
}
