/*
 * Application startup. After the parent's setup it points the shopping-cart module at this app's
 * goods detail screen, restores the saved city choice and login, and registers handlers for API
 * prompt keys 2 and 3. It also registers itself as a location listener. Each location fix goes
 * from onReceiveLocation to a city-match API call, whose reply arrives in getCityCode, and that
 * method then broadcasts "hasLocation".
 */
package com.daltetia.JiFen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.daltetia.JiFen.fragment.GoodsDetailFragment;
import com.daltetia.JiFen.utils.CheckLoginError;
import com.daltetia.JiFen.utils.GuoqiError;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.Son;

/**
 * 应用入口：初始化由购物车模块的MyApplication完成，这里恢复登录和选择的城市，注册错误提示并定位
 */
public class MyApplication extends com.daltetia.shoppingcar.MyApplication implements
		BDLocationListener {
	public LocationClient mLocationClient;

	@Override
	public void onCreate() {
		super.onCreate();
		// 购物车、订单里的商品打开本应用的商品详情
		F.cartDetailName = GoodsDetailFragment.class;
		F.isFragment = true;
		F.notitleName = TitleAct.class;
		// 城市选择页保存的城市，为空表示使用定位城市
		SharedPreferences prefs = getSharedPreferences("changecity", MODE_PRIVATE);
		F.MYLOCAL = prefs.getString("city", "");
		// The saved code replaces the default only when it is non-empty. With nothing saved,
		// cityCode stays "001001".
		if (!TextUtils.isEmpty(prefs.getString("citycode", "")))
			F.cityCode = prefs.getString("citycode", "");
		SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
		// Absent keys give "", which F.Login writes back and isLogin reads as logged out.
		F.Login(login.getString("userid", ""), login.getString("verify", ""));
		// 服务器不认可的验证码退出登录；已结束的商品关闭详情
		ApiManager.PROMPTS.put(2, new CheckLoginError(this));
		ApiManager.PROMPTS.put(3, new GuoqiError(this));
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(this);
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		F.location = location.getCity();
		// "getCityCode" names the method below that receives the reply. Renaming either one breaks
		// the callback.
		ApisFactory.getApiMCityMatch().load(this, this, "getCityCode", F.location);
	}

	/**
	 * 定位城市已开通时记下它的编码；没有选择城市时就使用定位城市
	 */
	public void getCityCode(Son son) {
		// The reply counts as a match only when all three hold: no request error, a body present,
		// and MRet.code 0. msg then carries the city code. Any other reply leaves isMatch and
		// every code unchanged.
		if (son.getError() == 0 && son.getBuild() != null && ((MRet) son.getBuild()).code == 0) {
			F.isMatch = true;
			F.locationCode = ((MRet) son.getBuild()).msg;
			if (TextUtils.isEmpty(F.MYLOCAL)) {
				F.MYLOCAL = F.location;
				F.cityCode = ((MRet) son.getBuild()).msg;
			}
		}
		// This broadcast is sent whether or not the city matched, so receivers learn that location
		// handling finished either way.
		sendBroadcast(new Intent("hasLocation"));
	}
}
