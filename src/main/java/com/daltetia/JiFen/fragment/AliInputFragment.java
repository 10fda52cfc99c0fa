/*
 * Collects an account and a name for a cash withdrawal and sends them through the draw-cash API
 * when both are filled in. The screen closes once the server replies without error.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;

public class AliInputFragment extends BaseFragment {
	private Button btn_commit;
	private TitleBar title;
	private EditText et_account, et_name;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_ali_input);
		init();
	}

	private void init() {
		title = (TitleBar) findView(R.id.title);
		title.setTitleContent("提现到支付宝");
		title.showBack(getActivity());
		et_account = (EditText) findView(R.id.et_account);
		et_name = (EditText) findView(R.id.et_name);
		btn_commit = (Button) findView(R.id.btn_commit);
		btn_commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String account = et_account.getText().toString();
				String name = et_name.getText().toString();
				// Both fields must be non-empty; otherwise a toast asks for complete input and no
				// request is sent.
				if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(name)) {
					// The response comes back to drawCash, named by the string argument; the other
					// values are passed as written.
					ApisFactory.getApiMUserDrawCash().load(getContext(),
							AliInputFragment.this, "drawCash", 1.0, name,
							account, "");
				} else {
					Helper.toast("请填写完整信息", getContext());
				}
			}
		});
	}

	public void drawCash(Son son) {
		// A failed response leaves the screen open with the entered values.
		if (son.getError() == 0 && son.getBuild() != null) {
			MRet ret = (MRet) son.getBuild();
			Helper.toast(ret.msg, getContext());
			finish();
		}
	}

}
