/*
 * Withdrawal screen that shows the balance from F.me.cash and lets the user pick one of two payout
 * methods. On commit it opens the matching input screen in a NoTitleAct when the balance is above
 * zero. The radio group listener keeps payType in step with the checked button, and the title
 * bar's right button opens the cash-records list.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.utils.BaseGoto;
import com.daltetia.JiFen.wedgit.TitleBar;

public class CashOutFragment extends BaseFragment {
	private TitleBar title;
	private RadioButton rbtn_zhifubao, rbtn_yinlian;
	private TextView tv_amount;
	private RadioGroup rg;
	private Button btn_commit;
	/**
	 * 0 means no method is chosen, and commit then opens nothing.
	 */
	private int payType = 0;//1-zhifubao;2-yinlian;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_cash_out);
		init();
	}

	private void init() {
		rbtn_zhifubao = (RadioButton) findView(R.id.rbtn_zhifubao);
		rbtn_yinlian = (RadioButton) findView(R.id.rbtn_yinlian);
		rg = (RadioGroup) findView(R.id.rg);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rbtn_zhifubao:
					payType = 1;
					break;
				case R.id.rbtn_yinlian:
					payType = 2;
					break;

				default:
					break;
				}
			}
		});
		tv_amount = (TextView) findView(R.id.tv_amount);
		tv_amount.setText(F.me.cash + "元");
		title = (TitleBar) findView(R.id.title);
		title.setTitleContent("提现");
		title.showBack(getActivity());
		title.showRightBtnOne(getActivity(), "提现记录", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseGoto.goListFragment(getContext(), MListFragment.CASH_RECORDS);
			}
		});
		btn_commit = (Button) findView(R.id.btn_commit);
		btn_commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Parses the balance text as a whole number. For example, "0" gives the toast, and
				// "25" opens the chosen input screen.
				int cash = Integer.valueOf(F.me.cash);
				if(cash > 0){
					switch (payType) {
					case 1:
						Helper.startActivity(getContext(), AliInputFragment.class,
								NoTitleAct.class);
						break;
					case 2:
						Helper.startActivity(getContext(), UnionPayInputFragment.class,
								NoTitleAct.class);
						break;
					default:
						break;
					}
				}else {
					Helper.toast("暂不可提现", getContext());
				}
			}
		});
		// Checked after the listener is attached, so the listener fires and payType starts at 1
		// instead of 0.
		rbtn_zhifubao.setChecked(true);
	}

}
