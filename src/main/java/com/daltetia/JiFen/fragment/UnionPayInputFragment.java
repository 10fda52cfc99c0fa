/*
 * Form for withdrawing to a bank card: the name, account and bank fields are sent with the
 * withdraw-cash request, and drawCash shows the server's message and closes the screen when the
 * request succeeds.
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

public class UnionPayInputFragment extends BaseFragment {

	private TitleBar title;
	private EditText et_name,et_account, et_bank ;
	private Button btn_commit;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_unionpay_input);

		init();
	}

	private void init() {
		title = (TitleBar) findView(R.id.title);
		title.setTitleContent("提现到银行卡");
		title.showBack(getActivity());

		et_name = (EditText) findView(R.id.et_name);
		et_account = (EditText) findView(R.id.et_account);
		et_bank = (EditText) findView(R.id.et_bank);

		btn_commit = (Button) findView(R.id.btn_commit);
		btn_commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = et_name.getText().toString();
				String account = et_account.getText().toString();
				String bank = et_bank.getText().toString();
				// If any field is empty, nothing is sent and no message is shown.
				if(TextUtils.isEmpty(name) || TextUtils.isEmpty(account) || TextUtils.isEmpty(bank))
					return;

				ApisFactory.getApiMUserDrawCash().load(getContext(),
						UnionPayInputFragment.this, "drawCash", 2d, name, account, bank);
			}
		});
	}

	/**
	 * 申请提现
	 *
	 * @param son
	 */
	public void drawCash(Son son) {
		// On an error response the form stays open with its input kept.
		if(son.getError() == 0 && son.getBuild() != null) {
			MRet ret = (MRet)son.getBuild();
			Helper.toast(ret.msg, getContext());
			finish();
		}
	}
}
