/*
 * Resets a forgotten password by phone. One button requests an SMS code and, once the server
 * accepts, locks itself behind a 60-second countdown driven by a Handler. The submit button checks
 * that every field is filled and both passwords match, then sends the phone, the code and an MD5
 * hash of the password. The server replies through MobileMsg and Register, the method names given
 * in each load call. Register closes the activity on success.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;

public class FragmentForgetPwd extends MFragment {
	private TitleBar title;
	private EditText et_phone, et_code, et_pwd, et_repwd;
	private Button btn_get_code, btn_submit;
	/**
	 * Seconds left on the resend countdown; MobileMsg resets it to 60 before each run.
	 */
	private int times = 60;
	private Handler handler;
	private Runnable runnable;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_froget);
		init();
	}
	
	void init(){
		title = (TitleBar) findViewById(R.id.title);
		title.setTitleContent("找回密码");
		title.showBack(getActivity());
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_code = (EditText) findViewById(R.id.et_code);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_repwd = (EditText) findViewById(R.id.et_repwd);
		btn_get_code = (Button) findViewById(R.id.btn_get_code);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_get_code.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(et_phone.getText().toString())){
					Helper.toast("请输入手机号码", getContext());
				}else{
					//获取验证码接口
					getMobileMsg(et_phone.getText().toString());
				}
				
			}
		});
		btn_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(et_phone.getText().toString())){
					Helper.toast("请输入手机号码", getContext());
				}else if(TextUtils.isEmpty(et_code.getText().toString())){
					Helper.toast("请输入获取的验证码", getContext());
				}else if(TextUtils.isEmpty(et_pwd.getText().toString())){
					Helper.toast("请输入设置密码", getContext());
				}else if(TextUtils.isEmpty(et_repwd.getText().toString())){
					Helper.toast("请输入确认密码", getContext());
				}else if(!et_pwd.getText().toString().equals(et_repwd.getText().toString())){
					Helper.toast("两次输入的密码不一致", getContext());
				}else{
					// If hashing throws, the trace is printed and no request is sent, with no
					// message to the user.
					try {
						//修改密码接口
						getForgetPassword(et_phone.getText().toString(),
								et_code.getText().toString(), Md5.md5(et_pwd
										.getText().toString()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}
		});
	}
	/**
	 * The first run is posted at once, so the button reads (59) straight away and then counts down
	 * every 1000 ms. The run that finds times at 1 shows (0) and reposts; the next run finds 0 and
	 * re-enables the button, about 60 seconds after the start.
	 */
	private void doTimer() {
		handler = new Handler();
		runnable = new Runnable() {

			@Override
			public void run() {

				if (times > 0) {
					times--;
					btn_get_code.setText("(" + times
							+ ")重新获取验证码");
					// The button is made non-clickable on every tick while the count runs, so a
					// new code cannot be requested mid-countdown.
					btn_get_code.setClickable(false);
					handler.postDelayed(runnable, 1 * 1000);

				} else if (times == 0) {
					btn_get_code.setClickable(true);
					btn_get_code.setText("获取验证码");

				}
			}
		};
		handler.post(runnable);
	}
	
	/**
	 * 获取短信验证码
	 * @param phone
	 */
	private void getMobileMsg(String phone) {
		// "MobileMsg" names the callback that receives the server reply.
		ApisFactory.getApiMGetMobileMsg().load(getActivity(), this,
				"MobileMsg", phone, 2.0);
	}

	public void MobileMsg(final MRet ret, Son s) {
		// The countdown starts only after the server accepts the request; a failed send leaves the
		// button usable.
		if (ret == null || s.getError() != 0)
			return;
		times = 60;
		doTimer();
	}
	
	/**
	 * 修改密码
	 * @param phone
	 * @param code
	 * @param password(md5)
	 */
	private void getForgetPassword(String phone,String code,String password){
		// "Register" names the callback here, although this call resets a password.
		ApisFactory.getApiMForgetPassword().load(getActivity(), this, "Register", phone,code,password,"android");
	}
	public void Register(Son son){
		if (son.getBuild() == null || son.getError() != 0)
			return;
		Toast.makeText(getContext(), "修改密码成功", Toast.LENGTH_LONG).show();
		getActivity().finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The handler is null until a code request has succeeded. Removing the callbacks stops a
		// pending tick from touching the button after the fragment is gone.
		if (handler != null)
			handler.removeCallbacks(runnable);
	}

}
