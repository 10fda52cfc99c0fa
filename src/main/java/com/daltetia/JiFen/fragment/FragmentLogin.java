/*
 * Shows the sign-in screen and signs the user in with a name and password, or through a
 * third-party authorization whose open id and access token are sent to the server. Click handlers
 * set up in init start server calls through ApisFactory, passing this fragment and a method name,
 * and each reply comes back to Login or mOauthLogin. On a successful reply, F.Login stores the
 * account id and verify value. A password login then finishes the activity when it was opened with
 * the hasBack extra, and otherwise asks the FragmentChanger to switch to view 1. A third-party
 * login always takes the FragmentChanger route. openId and token hold the most recent
 * authorization result, and each authorization listener writes them.
 */
package com.daltetia.JiFen.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.FrontiaUser;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaAuthorizationListener;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.interfaces.FragmentChanger;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MAccount;
import com.daltetia.jffx.proto.apis.ApiMOauthLogin;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLogin extends MFragment {
	private TitleBar title;
	private EditText et_username;
	private EditText et_pwd;
	private Button btn_login;
	private TextView tv_forget;
	private ImageView iv_sina;
	private ImageView iv_qq;
	private ImageView iv_weixin;
	/**
	 * Both stay empty until an authorization succeeds, and each onSuccess overwrites them before
	 * the server call that uses them.
	 */
	private String openId = "";
	private String token = "";
	private FrontiaAuthorization mAuthorization;
	private IWXAPI mWeixinAPI;
	/**
	 * Read once in create from the launching intent, before init runs, because both the back
	 * button and the outcome of a password login depend on it.
	 */
	private boolean hasBack = false;
	/**
	 * May stay null; every use checks it first, so without setFragmentChanger a successful login
	 * only stores the account.
	 */
	private FragmentChanger listener;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_login);
		// Fetched before init so the social icon handlers always have an authorization object to
		// call.
		mAuthorization = Frontia.getAuthorization();
		hasBack = getActivity().getIntent().getBooleanExtra("hasBack", false);
		init();
	}

	@SuppressLint("NewApi")
	void init() {
		title = (TitleBar) findViewById(R.id.title);
		title.setTitleContent("登录");
		// The back button appears only when the caller asked for it; otherwise this screen acts as
		// a root view.
		if (hasBack)
			title.showBack(getActivity());
		title.showRightBtnOne(getActivity(), "注册", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FragmentRegister.class,
						NoTitleAct.class);
			}
		});
		et_username = (EditText) findViewById(R.id.et_username);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		btn_login = (Button) findViewById(R.id.btn_login);
		tv_forget = (TextView) findViewById(R.id.tv_forget);
		iv_sina = (ImageView) findViewById(R.id.iv_sina);
		iv_qq = (ImageView) findViewById(R.id.iv_qq);
		iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
		tv_forget.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FragmentForgetPwd.class,
						NoTitleAct.class);
			}
		});
		btn_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The checks run in order, so only the first empty field is reported and no
				// request is sent until both fields are filled.
				if (TextUtils.isEmpty(et_username.getText().toString())) {
					Helper.toast("请输入用户名", getContext());
				} else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
					Helper.toast("请输入密码", getContext());
				} else {
					try {
						// goLogin receives the MD5 hash of the password, not the typed text; an
						// exception from hashing is printed and the click has no other effect.
						goLogin(et_username.getText().toString(), Md5
								.md5(et_pwd.getText().toString()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		iv_sina.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				loginWithSina();
			}
		});

		iv_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				loginWithQQ();
			}
		});

		iv_weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					JSONObject jsonObject=new JSONObject(getRequest("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WEIXIN_APP_ID&secret=YOUR_WEIXIN_APP_SECRET&code=454&grant_type=authorization_code"));
					String errcode=jsonObject.getString("errcode");
					String msg=jsonObject.getString("errmsg");
					System.out.println(">>>>>>>>>>>>>>"+errcode+msg);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void loginWithWeixin() {
		if (mWeixinAPI == null)
			mWeixinAPI = WXAPIFactory.createWXAPI(getContext(), "YOUR_WEIXIN_APP_ID",
					false);
		if (mWeixinAPI.isWXAppInstalled()) {
			mWeixinAPI.registerApp("YOUR_WEIXIN_APP_ID");

			SendAuth.Req req = new SendAuth.Req();
			req.state = "wechat_sdk_demo";
			mWeixinAPI.sendReq(req);
		}

	}

	// 登录
	private void goLogin(String phone, String password) {
		// Sends the phone, the hashed password, the platform "android" and F.GetuiCid; the "Login"
		// argument names the method below that receives the reply. pshow runs after the request is
		// dispatched, and Login hides the progress again.
		ApisFactory.getApiMLogin().load(getActivity(), this, "Login", phone,
				password, "android", F.GetuiCid);
		pshow();
	}

	public void Login(Son son) {
		// Runs first, so the progress indicator closes even when the reply is an error or has no
		// build.
		pdismiss();
		// Success requires both a non-null build and error 0; any other reply leaves the screen as
		// it is and shows no message.
		if (son.getBuild() != null)
			if (son.getError() == 0) {
				MAccount account = (MAccount) son.getBuild();
				F.Login(account.id, account.verify);
				pdismiss();
				if (hasBack)
					finish();
				else {
					if (listener != null)
						listener.changeView(1);
				}
				// Notifies the handlers registered under "ShoppingCartFragment" with HAS_LOGIN and
				// an empty payload, on both success paths above.
				Frame.HANDLES.sentAll("ShoppingCartFragment", ShoppingCartFragment.HAS_LOGIN, "");
			}

	};
	
	
	


	// 第三方授权登录
	public void mOauthLogin(Son son) {
		// Uses the same success test as Login but ignores hasBack, so a third-party login always
		// goes through the listener and never finishes the activity.
		if (son.getBuild() != null)
			if (son.getError() == 0) {
				MAccount account = (MAccount) son.getBuild();
				F.Login(account.id, account.verify);
				pdismiss();
				if (listener != null)
					listener.changeView(1);
			}
	};

	// Runs the GET on a worker thread and blocks until the body (or null on non-200) is available
	public static String getRequest(final String url)
			throws InterruptedException, ExecutionException {
		 // A new DefaultHttpClient is built for every call. A network or parsing exception inside
		 // call reaches the caller wrapped in ExecutionException, and an interrupt while waiting
		 // raises InterruptedException.
		 FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
		 @Override
		 public String call() throws Exception {
		 HttpGet get = new HttpGet(url);
		 HttpClient httpClient = new DefaultHttpClient();
		 HttpResponse httpResponse = httpClient.execute(get);
		 if (httpResponse.getStatusLine().getStatusCode() == 200) {
		 String strResult = EntityUtils.toString(httpResponse.getEntity());
		 return strResult;
		 } else {
		 return null;
		 }
		 }
		 });
		 new Thread(task).start();
		 // get blocks the calling thread until the worker thread has returned the body or null.
		 return task.get();
	}

	public void setFragmentChanger(FragmentChanger listener) {
		this.listener = listener;
	}

	public void loginWithSina() {

		// The SINAWEIBO authorization reports to the server as type "2", while the QZONE path uses
		// "1".
		mAuthorization.authorize(getActivity(),
				FrontiaAuthorization.MediaType.SINAWEIBO.toString(),
				new FrontiaAuthorizationListener.AuthorizationListener() {

			@Override
			public void onSuccess(FrontiaUser result) {
				// The id and token must be stored before the server call, which receives them as
				// arguments, and its reply is delivered to mOauthLogin.
				openId = result.getId();
				token = result.getAccessToken();
				ApiMOauthLogin mOauthLogin = ApisFactory
						.getApiMOauthLogin();
				mOauthLogin.load(getContext(),
						FragmentLogin.this, "mOauthLogin", "2",
						openId, token, "android");
				System.out
				.println(">>>>>>>>>>>>>>>>>>>>>"
						+ result.getId());
			}

			@Override
			public void onFailure(int errorCode, String errorMessage) {
				// Failures here are only printed and a cancel does nothing, so the user sees no
				// feedback from this branch.
				System.out.println("erroeCode:" + errorCode
						+ ",errorMessage:" + errorMessage);
			}

			@Override
			public void onCancel() {

			}

				});
	}

	public void loginWithQQ() {
		mAuthorization.authorize(getActivity(), FrontiaAuthorization.MediaType.QZONE.toString(),
				new FrontiaAuthorizationListener.AuthorizationListener() {

					@Override
					public void onSuccess(FrontiaUser result) {
						openId = result.getId();
						token = result.getAccessToken();
						ApiMOauthLogin mOauthLogin = ApisFactory
								.getApiMOauthLogin();
						// Same server call as the other branch, but with type "1" for QZONE.
						mOauthLogin.load(getContext(),
								FragmentLogin.this, "mOauthLogin", "1",
								openId, token, "android");

						// The user detail request starts right after the server login request
						// without waiting for its reply; the name and avatar URL it returns are
						// only printed.
						mAuthorization.getUserInfo(FrontiaAuthorization.MediaType.QZONE.toString(),
								new FrontiaAuthorizationListener.UserInfoListener() {

									@Override
									public void onFailure(int arg0,
											String arg1) {

									}

									@Override
									public void onSuccess(
											FrontiaUser.FrontiaUserDetail arg0) {
										System.out
												.println(">>>>>>>>>>>>>>>>>>>>>"
														+ arg0.getName()
														+ arg0.getHeadUrl());
									}
								});
					}

					@Override
					public void onFailure(int errorCode, String errorMessage) {
						String errMsg = "errCode:" + errorCode + ", errMsg:"
								+ errorMessage;
						// Unlike the other branch, a failure is shown to the user as a toast with
						// both the code and the message.
						Helper.toast(errMsg, getContext());

					}

					@Override
					public void onCancel() {
					}
				});
	}
}
