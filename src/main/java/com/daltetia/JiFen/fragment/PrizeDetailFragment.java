/*
 * Shows one lottery prize, read from the "goods_id" intent extra, and runs the draw flow. loadData
 * asks for the prize detail, which setDetail receives, and for logged-in users also loads the
 * draw-record list under a header view built in init. The draw button checks credits, stores the
 * prize id in F.sweepstakeData and opens the address picker. The address picker answers with a
 * broadcast, which triggers the exchange request, and that reply reaches sweepstake. Each
 * ApisFactory load passes, as a string, the name of the method here that handles its Son response.
 */
package com.daltetia.JiFen.fragment;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.adapter.ImgAdapter;
import com.daltetia.JiFen.data.MDataFormat;
import com.daltetia.JiFen.data.Sweepstake;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MPrizeGoods;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 奖品详情页面
 */
public class PrizeDetailFragment extends BaseFragment implements View.OnClickListener {

    private TitleBar title;
    private View headview;// 头部imageview的view
    private CirleCurr cirlecurr;
    private TextView tv_goods_name, tv_price, tv_introduction, // 奖品名 , 价格, 介绍
            tv_end_time,// 活动结束时间
            tv_need_credits,// 抽奖需要积分
            tv_join_num,// 当前参与次数
            tv_join_limit;// 参与次数限制
    private MPageListView listview;// 下面的大家都在抽列表
    private Button btn_commit;// 抽奖
    /**
     * Stays null until setDetail gets a successful response; onClick ignores every click while it
     * is null.
     */
    private MPrizeGoods goods;
    /**
     * Prize id used for the detail request, the record list and the exchange request.
     */
    private String id;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_prize_detail);
        id = getActivity().getIntent().getStringExtra("goods_id");

        // 选择收货地址后提交抽奖
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("addressId")) {
                    String addressId = intent.getStringExtra("id");
                    ApisFactory.getApiMUserPrizeExchange().load(getContext(),
                            PrizeDetailFragment.this, "sweepstake", id,
                            addressId);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("addressId");
        // Only senders holding this permission can deliver to the receiver, and the null handler
        // means onReceive runs on the main thread. The registration is undone in onDestroy.
        getActivity().registerReceiver(receiver, filter, "com.daltetia.JiFen.permission.ADDRESS", null);

        // init must come first because loadData uses listview, which init looks up.
        init();
        loadData();
    }

    @SuppressLint("NewApi")
    private void init() {
        title = (TitleBar) findView(R.id.title);
        title.showBack(getActivity());
        title.setTitleContent("抽奖");
        title.showRightBtnOne(getActivity(), "抽奖说明",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApisFactory.getApiMSinglePage().load(getContext(),
                                PrizeDetailFragment.this, "getLotteryInfo",
                                "lottery");
                    }
                });

        // The header is inflated without a parent and added to the list, so the prize details
        // scroll together with the draw records.
        headview = LayoutInflater.from(getContext()).inflate(
                R.layout.view_prize_detail_head, null);

        cirlecurr = (CirleCurr) headview.findViewById(R.id.cirlecurr);
        tv_goods_name = (TextView) headview.findViewById(R.id.tv_goods_name);
        tv_price = (TextView) headview.findViewById(R.id.tv_price);
        tv_introduction = (TextView) headview
                .findViewById(R.id.tv_introduction);
        tv_end_time = (TextView) headview.findViewById(R.id.tv_end_time);
        tv_need_credits = (TextView) headview
                .findViewById(R.id.tv_need_credits);
        tv_join_num = (TextView) headview.findViewById(R.id.tv_join_num);
        tv_join_limit = (TextView) headview.findViewById(R.id.tv_join_limit);

        listview = (MPageListView) findView(R.id.listview);

        listview.addHeaderView(headview);

        setOnClick(R.id.btn_detail);
        btn_commit = (Button) findView(R.id.btn_commit);
        btn_commit.setOnClickListener(this);
    }

    private void setOnClick(int id) {
        findView(id).setOnClickListener(this);
    }

    // 加载数据
    private void loadData() {
        ApisFactory.getApiMPrizeGoods().load(getContext(), PrizeDetailFragment.this, "setDetail", id);

        // 在线抽奖记录
        if (F.isLogin()) {
            // loadData runs again after every successful draw, so old rows are cleared before the
            // reload to keep them from staying in the list.
            if (listview.getListAdapter() != null)
                ((MAdapter<?>) listview.getListAdapter()).clear();
            listview.setApiUpdate(ApisFactory.getApiMCodeOfPrizeList().set(id));
            listview.setDataFormat(new MDataFormat());
            listview.reload();
        }
    }

    private BroadcastReceiver receiver; // 监听收货地址选择结果

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in create; the receiver is registered on the activity, so it
        // has to be removed here.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        if (goods == null)
            return;
        switch (v.getId()) {
            case R.id.btn_commit: // 抽奖
                // The user's credit is a string and is parsed here. For example, a prize costing
                // 500 with credit "300" shows the toast; with credit "500" the draw goes ahead,
                // because only a strictly larger cost is refused.
                if (goods.credits > Integer.valueOf(F.me.credit))
                    Helper.toast("积分不足", getContext());
                else {
                    // Each attempt replaces any earlier Sweepstake with a new one holding only
                    // this prize id.
                    F.sweepstakeData = new Sweepstake();
                    F.sweepstakeData.setPrizeId(goods.id);
                    Intent intent = new Intent(getContext(), DeliveryAddressAct.class);
                    getContext().startActivity(intent);
                }
                break;

            case R.id.btn_detail:
                // Opens the web detail page, using goods.info as the URL.
                Helper.startActivity(getContext(), WebViewFragment.class, NoTitleAct.class, new HashMap<String, Object>() {
                    {
                        put("url", goods.info);
                        put("title", "详情");
                        put("topBtn", true);
                    }
                });
                break;
        }
    }

	/**
     * 设置奖品详情数据
     *
     * @param son
     */
    public void setDetail(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
			goods = (MPrizeGoods) son.getBuild();

            // imgs is a comma-separated list: "a.jpg,b.jpg" gives two banner items. It is copied
            // into an ArrayList so the adapter gets a resizable list.
            List<String> list = new ArrayList<String>(Arrays.asList(goods.imgs
					.split(",")));
            cirlecurr.setAdapter(new ImgAdapter(getContext(), list));

            tv_goods_name.setText(goods.name);
            tv_introduction.setText(goods.remark);
            tv_price.setText("￥" + goods.price);
            // 奖品已领完或活动已过期时禁用抽奖按钮
            if (goods.rest == 0 || "活动已过期".equals(goods.endTime)) {
                tv_end_time.setText(goods.endTime);
                btn_commit.setEnabled(false);
                btn_commit.setBackgroundResource(R.drawable.bt_grey);
            } else {
                btn_commit.setEnabled(true);
                btn_commit.setBackgroundResource(R.drawable.bt_red);
                // With no end time the label is blanked, so text from an earlier load does not
                // remain.
                if (TextUtils.isEmpty(goods.endTime))
                    tv_end_time.setText("");
                else
                    tv_end_time.setText("活动截止：" + goods.endTime);
            }

            tv_need_credits.setText("抽奖所需积分：" + goods.credits);
            tv_join_num.setText("当前参与" + goods.partake + "次");
            // When max is 0 or less, the limit label is left unchanged.
            if (goods.max > 0)
                tv_join_limit.setText("参与次数限" + goods.max + "次");

        }
    }

    /**
     * 抽奖
     *
     * @param son
     */
    public void sweepstake(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
            // Reloads the detail and the records so the participation count and list include the
            // new draw.
            loadData();
            MRet ret = (MRet) son.getBuild();
            // Sends UPDATE to SweepstakeFragment, which then fetches the user info again to
            // refresh the credit shown there.
            Frame.HANDLES.sentAll("SweepstakeFragment", SweepstakeFragment.UPDATE, "");
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sweepstake_code, null);
            TextView tv_sweepstake_code = (TextView) view.findViewById(R.id.tv_sweepstake_code);
            // The server returns the draw code in msg.
            tv_sweepstake_code.setText("抽奖码：" + ret.msg);

            // The final true makes the popup focusable. The empty ColorDrawable gives it a
            // transparent background, and it is centred over this fragment's view.
            PopupWindow window = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable());
            window.showAtLocation(getContextView(), Gravity.CENTER, 0, 0);

        }
    }

    /**
     * 抽奖说明
     *
     * @param son
     */
    public void getLotteryInfo(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
            // msg carries the URL of the lottery rules page, which opens in a web view.
            MRet ret = (MRet) son.getBuild();
            Helper.startActivity(getContext(), WebViewFragment.class,
                    NoTitleAct.class, "title", "抽奖说明", "url", ret.msg);
        }
    }
}
