package com.daltetia.JiFen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.data.MDataFormat;
import com.daltetia.JiFen.utils.BaseGoto;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MMe;

/**
 * Lottery home screen: it shows the user's credit from F.me and a paged list of prizes for
 * F.cityCode. An UPDATE message, sent by PrizeDetailFragment after a successful draw, fetches the
 * user info again; getUserInfo replaces F.me and refreshes the credit text. The title bar's right
 * button opens the user's own draws list, but only when logged in.
 */
public class SweepstakeFragment extends BaseFragment {
    public TextView mTextView_jifen;
    public MPageListView mMPageListView;
    /**
     * Message code that PrizeDetailFragment sends after a draw.
     */
    public static final int UPDATE = 1000;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_sweepstake);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object data) {
        switch (what) {
            case UPDATE:
                getUse();
                break;
        }
    }

    private void initView() {
        mTextView_jifen = (TextView) findViewById(R.id.mTextView_jifen);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        // Shows the credit cached in F.me at creation time; later changes appear only after an
        // UPDATE.
        mTextView_jifen.setText(F.me.credit);
        mMPageListView.setApiUpdate(ApisFactory.getApiMPrizeGoodsList().set(F.cityCode));
        mMPageListView.setDataFormat(new MDataFormat());
        mMPageListView.reload();
    }

    private void getUse() {
        ApisFactory.getApiMGetUserInfo().load(getContext(), this, "getUserInfo");
    }

    public void getUserInfo(Son son) {
        if (son.getBuild() != null && son.getError() == 0) {
            // Replaces the global user object, so the other screens reading F.me see the new
            // credit too.
            F.me = (MMe) son.getBuild();
            mTextView_jifen.setText(F.me.credit);
        }
    }

    @Override
    public void setActionBar(final ActionBar actionBar, Context context) {
        TitleBar title = new TitleBar(context);
        title.showBack(getActivity());
        title.setTitleContent("抽奖");
        title.showRightBtnTwo(getActivity(), R.drawable.bt_wdcjm_n, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!F.isLogin()) {
                    Helper.toast("请先登录", getContext());
                } else
                    BaseGoto.goListFragment(getContext(), MListFragment.MY_SWEEPSTAKE);
            }
        });
        actionBar.addView(title);
    }
}
