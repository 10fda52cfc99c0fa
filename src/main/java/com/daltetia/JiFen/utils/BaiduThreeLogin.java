/*
 * Runs third-party login for Sina Weibo or QZone through Baidu Frontia authorization. Each start
 * method launches authorization on the Activity. On success it stores the user's id, access token
 * and name, then sends a message to the first handler registered under FragmentLogin in
 * Frame.HANDLES: 1 for Weibo and 0 for QZone. That handler can then read the values through the
 * getters. Failures and cancels only show a toast.
 */
package com.daltetia.JiFen.utils;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.FrontiaUser;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaAuthorizationListener;
import com.mdx.framework.Frame;
import com.mdx.framework.utility.handle.MHandler;

public class BaiduThreeLogin {
	private Activity act;
	private FrontiaAuthorization mAuthorization;
	/**
	 * These stay empty until a login succeeds, and the getters return them as they are.
	 */
	private String openId = "",token="",name="";

	public BaiduThreeLogin(Activity act) {
		this.act = act;
		mAuthorization = Frontia.getAuthorization();
	}

	// QQZone @param:0
	// SinaWeiBo @param:1
	public void startSinaWeiboLogin() {
		// Single sign-on is enabled only on the Weibo path; QZone authorizes without it.
		mAuthorization.enableSSO(
				FrontiaAuthorization.MediaType.SINAWEIBO.toString(), "YOUR_SINAWEIBO_APP_ID");
		mAuthorization
				.authorize(
						act,
						FrontiaAuthorization.MediaType.SINAWEIBO
								.toString(),
						new FrontiaAuthorizationListener.AuthorizationListener() {
							@Override
							public void onSuccess(FrontiaUser result) {
								openId = result.getId();
								token = result.getAccessToken();
								name = result.getName();
								// If no FragmentLogin handler is registered, no message is sent
								// and the stored values wait for a later read.
								if (Frame.HANDLES.get("FragmentLogin") != null
										&& Frame.HANDLES.get(
												"FragmentLogin").size() > 0)
									((MHandler) Frame.HANDLES.get(
											"FragmentLogin").get(0))
											.sent(1, "");
							}

							@Override
							public void onFailure(int errorCode,
									String errorMessage) {
								// The error code and message are shown to the user as a long
								// toast.
								String errString = "errCode:" + errorCode
										+ ", errMsg:" + errorMessage;
								Toast.makeText(act, errString,
										Toast.LENGTH_LONG).show();
							}

							@Override
							public void onCancel() {
								Toast.makeText(act, "cancel",
										Toast.LENGTH_LONG).show();
							}
						});
	}

	public void startQQZone() {
		mAuthorization
				.authorize(
						act,
						FrontiaAuthorization.MediaType.QZONE
								.toString(),
						new FrontiaAuthorizationListener.AuthorizationListener() {
							@Override
							public void onSuccess(FrontiaUser result) {
								openId = result.getId();
								token = result.getAccessToken();
								name = result.getName();
								if (Frame.HANDLES.get("FragmentLogin") != null
										&& Frame.HANDLES.get(
												"FragmentLogin").size() > 0)
									((MHandler) Frame.HANDLES.get(
											"FragmentLogin").get(0))
											.sent(0, "");
							}

							@Override
							public void onFailure(int errorCode,
									String errorMessage) {
								String errString = "errCode:" + errorCode
										+ ", errMsg:" + errorMessage;
								Toast.makeText(act, errString,
										Toast.LENGTH_LONG).show();
							}

							@Override
							public void onCancel() {
								Toast.makeText(act, "cancel",
										Toast.LENGTH_LONG).show();
							}
						});
	}

	public String getOpenId() {
		return openId;
	}

	public String getAccessToken() {
		return token;
	}

	public String getName() {
		return name;
	}

}
