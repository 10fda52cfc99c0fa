/*
 * Shows the user's cash-draw queue status and lets them join the queue, but only after a queue
 * city has been bound. Each resume loads the queue situation into the waiting count, the total and
 * a grid of queue entries. Tapping commit shows a city popup when F.me.queueCity is empty;
 * otherwise it asks the server to join the queue. In the popup the user can pick another city,
 * which comes back as a changeCity broadcast, and then bind it. Each load call names the public
 * method below that handles its response.
 */
package com.daltetia.JiFen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.adapter.PaiduiAdapter;
import com.daltetia.JiFen.utils.BaseGoto;
import com.daltetia.JiFen.wedgit.MyGridViews;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MUserDrawCashSituation;

public class CreditsExchangeFragment extends BaseFragment {
	TextView bt_change;
	Button btn_cancel;
	Button btn_ok;
	TextView tv_city;
	private Button btn_tixian_commit;
	private TextView tv_waiting_num;
	private TextView tv_sum;
	private MyGridViews gv_num;
	private TitleBar title;
    private BroadcastReceiver receiver;
    /**
     * Starts as F.cityCode and is replaced by each changeCity broadcast; btn_ok sends this value
     * and QueueCity stores it.
     */
    private String cityCode = F.cityCode;
    /**
     * Built once in setQueueCity and reused for every commit tap, so its views and listeners keep
     * their state between showings.
     */
    private PopupWindow popWin;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_credits_exchange);
		init();
	}

	private void init() {
		initView();
		// initView runs first, but the commit listener reads popWin only when tapped, and by then
		// setQueueCity has built it.
		setQueueCity();
	}

	private void initView() {
		btn_tixian_commit = (Button) findView(R.id.btn_tixian_commit);
		tv_waiting_num = (TextView) findView(R.id.tv_waiting_num);
		tv_sum = (TextView) findView(R.id.tv_sum);
		gv_num = (MyGridViews) findView(R.id.gv_num);
		btn_tixian_commit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty queue city means nothing is bound yet, so the user must bind a city
				// before joining; once QueueCity succeeds, later taps go straight to the server.
				if (TextUtils.isEmpty(F.me.queueCity)) {
					popWin.showAtLocation(getContextView(), Gravity.CENTER, 0, 0);
				} else {
					ApisFactory.getApiMAddDrawCashQueue().load(getContext(), CreditsExchangeFragment.this, "update");
				}
			}
		});
		title = (TitleBar) findView(R.id.title);
		title.showBack(getActivity());
		title.setTitleContent("积分兑换");
		title.showRightBtnOne(getActivity(), "兑换记录", new OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseGoto.goListFragment(getContext(), MListFragment.EXCHANGE_RECORD);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading here rather than in create refreshes the counts whenever the user comes back,
		// for example from the exchange record list or the city picker.
		getDrawCashSituation();
	}

	private void getDrawCashSituation() {
		ApisFactory.getApiMUserDrawCashSituation().load(getContext(), this, "setTixian");
	}

	public void setTixian(Son son) {
		if (son.getError() == 0) {
			if (son.getBuild() != null) {
				MUserDrawCashSituation data = (MUserDrawCashSituation) son.getBuild();
				// A null user count is shown as 0 instead of being concatenated.
				if (data.userQueueCnt == null) {
					tv_waiting_num.setText("0");
				} else {
					tv_waiting_num.setText("" + data.userQueueCnt);
				}
				tv_sum.setText("" + data.queueCnt);
				gv_num.setAdapter(new PaiduiAdapter(getContext(), data.userQueues));
			}
		}
	}

	public void update(Son son) {
		if (son.getError() == 0) {
			if (son.getBuild() != null) {
				MRet mRet = (MRet) son.getBuild();
				// Code 1 shows the server's message and code 0 reloads the situation so the new
				// queue entry appears; any other code changes nothing.
				if (mRet.code.intValue() == 1) {
					Toast.makeText(getContext(), mRet.msg, Toast.LENGTH_LONG).show();
				} else if (mRet.code.intValue() == 0) {
					getDrawCashSituation();
				}
			}
		}
	}

    private void setQueueCity() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_queue_city, null);
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        bt_change = (TextView) view.findViewById(R.id.bt_change);
        btn_ok = (Button) view.findViewById(R.id.btn_ok);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        tv_city.setText(F.MYLOCAL);
        popWin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background drawable set, the focusable popup can be closed by the back key and by
        // touches outside it on older platform versions.
        popWin.setBackgroundDrawable(new ColorDrawable());

        bt_change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the previous receiver before making a new one keeps repeated taps from
                // stacking receivers that would each update the city.
                if (receiver != null)
                    getActivity().unregisterReceiver(receiver);
                receiver = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent.getAction().equals("changeCity")) {
                            String name = intent.getStringExtra("city");
                            tv_city.setText(name);
                            // Only the code is kept for the bind request; the name is just for
                            // display.
                            cityCode = intent.getStringExtra("citycode");
                        }
                    }
                };
                IntentFilter filter = new IntentFilter();
                filter.addAction("changeCity");
                getActivity().registerReceiver(receiver, filter);
                Helper.startActivity(getContext(), FragmentChangeCity.class, NoTitleAct.class);
            }
        });

        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever cityCode holds now: F.cityCode, or the last city the picker
                // broadcast.
                ApisFactory.getApiMSetQueueCity().load(getContext(), CreditsExchangeFragment.this, "QueueCity", cityCode);
            }
        });

        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWin.isShowing()) {
                    popWin.dismiss();
                }
            }
        });
    }

    public void QueueCity(Son son) {
        if (son.getError() == 0) {
            if (son.getBuild() != null) {
                // The popup closes and the bound city is recorded only on success; on an error it
                // stays open so the user can retry.
                popWin.dismiss();
                F.me.queueCity = cityCode;
                Helper.toast("绑定成功",getContext());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A receiver exists only if bt_change was tapped at least once, hence the null check.
        if (receiver != null)
            getActivity().unregisterReceiver(receiver);
    }
}
