/*
 * Runs the splash screen. create starts location, push registration and other setup, and onStart
 * schedules a 2000 ms jump, then this screen finishes. The jump goes to the guide screen on first
 * launch and to the main tabbed screen otherwise. The isFirst preference makes that choice and is
 * cleared the first time, so the guide opens once.
 */
package com.daltetia.JiFen.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.baidu.frontia.Frontia;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.igexin.sdk.PushManager;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.MyApplication;
import com.daltetia.JiFen.R;

public class LoadingFragment extends BaseFragment {

	private Handler mHandler;
	private LocationClient mLocationClient;
	/**
	 * This field initializer reads Frame.CONTEXT when the fragment is constructed, so
	 * Frame.CONTEXT must already be set by then.
	 */
	private SharedPreferences preferences = PreferenceManager
			.getDefaultSharedPreferences(Frame.CONTEXT);
	private boolean isFirst = false;
	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String tempcoor = "gcj02";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_loading);
		Frame.UpdateSelf(getContext(),false);

		// 注意：请将“您的百度开放平台应用的API Key“ 替换成您在百度开放平台申请得到的真实Key！
		Frontia.init(getActivity(), "YOUR_FRONTIA_API_KEY");

		mLocationClient = ((MyApplication) getActivity().getApplication()).mLocationClient;
		// Replaces the high-accuracy default, so InitLocation configures battery-saving mode.
		tempMode = LocationClientOption.LocationMode.Battery_Saving;
		InitLocation();
		mLocationClient.start();

		// A missing key reads as true, so a fresh install counts as a first launch.
		isFirst = preferences.getBoolean("isFirst", true);
		
		// 注册个推
		PushManager.getInstance().initialize(getActivity().getApplicationContext());
		// The client id is read straight after initialize and kept in F.GetuiCid.
		F.GetuiCid = PushManager.getInstance().getClientid(getActivity().getApplicationContext());
	}

	@Override
	public void onStart() {
		super.onStart();
		mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (isFirst) {
					// The flag is written as false before the guide opens, so later launches go
					// straight to IndexFragment; commit writes it synchronously.
					SharedPreferences.Editor editor = preferences.edit();
					editor.putBoolean("isFirst", false);
					editor.commit();
					Helper.startActivity(getActivity(), GuideFragment.class,
							NoTitleAct.class);
				} else {
					Helper.startActivity(getActivity(), IndexFragment.class,
							IndexAct.class);
				}
				// Closes the splash after either screen has been started.
				finish();
			}
		}, 2000);
	}

	@Override
	public void onStop() {
		// Location is stopped when the splash leaves view, so it runs only while this screen is
		// shown. The pending open is dropped too; onStart posts it again.
		mLocationClient.stop();
		mHandler.removeCallbacksAndMessages(null);
		super.onStop();
	}

	private void InitLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(tempMode);// 设置定位模式
		option.setCoorType(tempcoor);// 设置返回的坐标类型
		option.setIsNeedAddress(true);
		// Mode and coordinate type are read here, so any change to tempMode or tempcoor must come
		// before this call.
		mLocationClient.setLocOption(option);
	}

}
