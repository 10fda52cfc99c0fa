/*
 * Collects a phone number, an SMS code, a password entered twice and an agreement checkbox, then
 * registers using the MD5 of the password. The get-code button requests an SMS, and its reply in
 * MobileMsg starts a countdown on a Handler that keeps the button disabled; onDestroy removes any
 * pending tick. A successful registration signs in through F.Login and closes the activity.
 * Tapping the agreement text loads a page whose msg is opened as a URL in WebViewFragment.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MAccount;

import java.util.HashMap;

public class FragmentRegister extends MFragment {
	private TitleBar title;
	private EditText et_phone;
	private EditText et_code;
	private EditText et_pwd;
	private EditText et_repwd;
	private Button btn_get_code;
	private Button btn_register;
	private CheckBox cb_read;
	/**
	 * Seconds left on the countdown; reset to 60 on every successful code request.
	 */
	private int times = 60;
	private android.os.Handler handler;
	/**
	 * The runnable posts itself again, so both it and the handler are kept in fields that
	 * onDestroy can reach.
	 */
	private Runnable runnable;
	private TextView tv_read;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_register);
		init();
	}

	void init() {
		title = (TitleBar) findViewById(R.id.title);
		title.setTitleContent("注册");
		title.showBack(getActivity());
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_code = (EditText) findViewById(R.id.et_code);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_repwd = (EditText) findViewById(R.id.et_repwd);
		btn_get_code = (Button) findViewById(R.id.btn_get_code);
		btn_register = (Button) findViewById(R.id.btn_register);
		cb_read = (CheckBox) findViewById(R.id.cb_read);
		tv_read = (TextView) findViewById(R.id.tv_read);
		tv_read.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ApisFactory.getApiMSinglePage().load(getContext(), FragmentRegister.this, "getAgreement", "agreement");
			}
		});

		btn_get_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only emptiness is checked; the phone format is left to the server.
				if (TextUtils.isEmpty(et_phone.getText().toString())) {
					Helper.toast("请输入手机号码", getContext());
				} else {
					getMobileMsg(et_phone.getText().toString());
				}
			}
		});

		btn_register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each check stops at the first failure. The password comparison is exact, so
				// "abc" and "abc " count as different.
				if (TextUtils.isEmpty(et_phone.getText().toString())) {
					Helper.toast("请输入手机号码", getContext());
				} else if (TextUtils.isEmpty(et_code.getText().toString())) {
					Helper.toast("请输入获取的验证码", getContext());
				} else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
					Helper.toast("请输入设置密码", getContext());
				} else if (TextUtils.isEmpty(et_repwd.getText().toString())) {
					Helper.toast("请输入确认密码", getContext());
				} else if (!et_pwd.getText().toString()
						.equals(et_repwd.getText().toString())) {
					Helper.toast("两次输入的密码不一致", getContext());
				} else if (!cb_read.isChecked()) {
					Helper.toast("请选择“我已阅读软件许可协议”", getContext());
				} else {
					try {
						goRegister(et_phone.getText().toString(), et_code
								.getText().toString(), Md5.md5(et_pwd.getText()
								.toString()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	// Counts down once a second, keeping the code button disabled until it reaches zero
	private void doTimer() {
		handler = new android.os.Handler();
		runnable = new Runnable() {
			@Override
			public void run() {
				// Worked example: starting at 60, each tick decrements and shows the new value,
				// from "(59)" down to "(0)". The next tick sees 0 and re-enables the button, about
				// 61 seconds after the start.
				if (times > 0) {
					times--;
					btn_get_code.setText("(" + times + ")重新获取验证码");
					btn_get_code.setClickable(false);
					handler.postDelayed(runnable, 1000);
				} else if (times == 0) {
					btn_get_code.setClickable(true);
					btn_get_code.setText("获取验证码");
				}
			}
		};
		handler.post(runnable);
	}

	// 获取验证码
	private void getMobileMsg(String phone) {
		ApisFactory.getApiMGetMobileMsg().load(getActivity(), this,
				"MobileMsg", phone, 1.0);
	}

	public void MobileMsg(MRet ret, Son s) {
		// The timer starts only after the server reports success, so a failed request leaves the
		// button clickable.
		if (ret != null)
			if (s.getError() == 0) {
				times = 60;
				doTimer();
			}
	}

	// 注册
	private void goRegister(String phone, String code, String password) {
		ApisFactory.getApiMRegist().load(getActivity(), this, "Register",
				phone, code, password, "android");
	}

	public void Register(MAccount account, Son s) {
		if (account != null)
			if (s.getError() == 0) {
				// A new account is signed in at once before the activity closes.
				F.Login(account.id, account.verify);
				getActivity().finish();
			}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// handler is null when no code was ever requested successfully.
		if (handler != null)
			handler.removeCallbacks(runnable);
	}

	public void getAgreement(Son son) {
		// Requires both success and a build; ret.msg is used as the page URL.
		if (son.getError() == 0 && son.getBuild() != null) {
			final MRet ret = (MRet) son.getBuild();
			Helper.startActivity(getContext(), WebViewFragment.class, NoTitleAct.class, new HashMap<String, Object>() {
				{
					put("title", "许可协议");
					put("url", ret.msg);
				}
			});
		}
	}
}
