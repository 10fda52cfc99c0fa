/*
 * Password change form. The title bar's confirm button validates the three fields. When they pass,
 * it sends the MD5 hashes of the old and new passwords to the change-password API, and the
 * changePassword callback confirms and closes the screen.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.jffx.proto.ApisFactory;

public class ChangePasswordFragment extends BaseFragment {

	private TitleBar title;
	private EditText et_old_password, et_new_password, et_password_again;
	private String oldPwd, newPwd;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_change_password);
		init();
	}

	private void init() {
		title = (TitleBar) findView(R.id.title);
		title.setTitleContent("修改密码");

		title.showBack(getActivity());

		title.showRightBtnTwo(getActivity(), R.drawable.bt_queding_selector,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// getData fills oldPwd and newPwd in the same call that returns true, so
						// the hashes below always match the current input.
						if (getData())
							try {
								// If hashing or the call throws, the exception is printed and no
								// request goes out.
								ApisFactory
										.getApiMChangePassword()
										.load(ChangePasswordFragment.this.getContext(),
												ChangePasswordFragment.this, "changePassword",
												Md5.md5(oldPwd), Md5.md5(newPwd));
							} catch (Exception e) {
								e.printStackTrace();
							}
					}
				});

		et_old_password = (EditText) findView(R.id.et_old_password);

		et_new_password = (EditText) findView(R.id.et_new_password);

		et_password_again = (EditText) findView(R.id.et_password_again);

	}

	private boolean getData() {
		boolean result = false;

		String oldkey = et_old_password.getText().toString();
		String newkey = et_new_password.getText().toString();
		String checkkey = et_password_again.getText().toString();

		// Checks run in order and only the first failure is shown. For example, filled fields with
		// new "abc" and confirm "abd" reach the mismatch toast and return false.
		if (TextUtils.isEmpty(oldkey)) {
			Toast.makeText(getContext(), "请输入原密码", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(newkey)) {
			Toast.makeText(getContext(), "请输入新密码", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(checkkey)) {
			Toast.makeText(getContext(), "请输入确认密码", Toast.LENGTH_LONG).show();
		} else if (!newkey.equals(checkkey)) {
			Toast.makeText(getContext(), "两次密码输入不一致", Toast.LENGTH_LONG).show();
		} else {
			result = true;
			oldPwd = oldkey;
			newPwd = newkey;
		}

		return result;
	}

	public void changePassword(Son son) {
		// Errors leave the form open without a success toast.
		if (son.getError() == 0 && son.getBuild() != null) {
			Toast.makeText(getContext(), "修改密码成功", Toast.LENGTH_LONG).show();
			finish();
		}
	}
}
