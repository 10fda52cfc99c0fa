/*
 * Shows the user's profile summary and serves as a menu to other screens. init wires each menu row
 * to this fragment's onClick, and every resume requests user info, whose reply in setData is
 * assigned to F.me and fills the name, head image and counters. A failed reply, or the logout
 * button, asks the FragmentChanger set by the host to switch to view 0. onClick maps each row id
 * to an activity, a list mode of MListFragment, an update check or a cache-clearing dialog.
 */
package com.daltetia.JiFen.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.cache.DataStoreCacheManage;
import com.mdx.framework.cache.FileStoreCacheManage;
import com.mdx.framework.cache.ImageStoreCacheManage;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.interfaces.FragmentChanger;
import com.daltetia.JiFen.utils.BaseGoto;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MMe;
import com.daltetia.shoppingcar.act.MyAddressListAct;
import com.daltetia.shoppingcar.act.OrderListAct;

public class MyInfoFragment extends BaseFragment implements View.OnClickListener {
    private MImageView iv_head;
    private TextView tv_msg_num, tv_user_name, tv_cash_out, tv_order_num, tv_credits, tv_G_coin;
    /**
     * Set by the host through setFragmentChanger; used to switch to view 0 on a failed info reply
     * or on logout.
     */
    private FragmentChanger listener;
    private TitleBar title;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_info);
        init();
    }

    private void init() {
        title = (TitleBar) findView(R.id.title);
        title.setTitleContent(getContext().getResources().getString(R.string.mine));
        setOnClick(R.id.crash_out);
        setOnClick(R.id.order_management);
        setOnClick(R.id.credits);
        setOnClick(R.id.G_coin);
        setOnClick(R.id.jifengshangcheng);
        setOnClick(R.id.wodeduihuan);
        setOnClick(R.id.wodeguanzhu);
        setOnClick(R.id.jiangpin);
        setOnClick(R.id.shouhuodizhi);
        setOnClick(R.id.erweima);
        setOnClick(R.id.xiaoxi);
        setOnClick(R.id.guanyuwomen);
        setOnClick(R.id.bangzhu);
        setOnClick(R.id.yijianfankui);
        setOnClick(R.id.ruanjiangengxin);
        setOnClick(R.id.qingchuhuancun);
        setOnClick(R.id.btn_logout);
        setOnClick(R.id.user_info);

        tv_msg_num = (TextView) findView(R.id.tv_msg_num);
        // The unread badge starts hidden and is shown only once setData sees a positive notifyCnt.
        tv_msg_num.setVisibility(View.INVISIBLE);
        iv_head = (MImageView) findView(R.id.iv_head);
        iv_head.setCircle(true);
        tv_user_name = (TextView) findView(R.id.tv_user_name);
        tv_cash_out = (TextView) findView(R.id.tv_cash_out);
        tv_order_num = (TextView) findView(R.id.tv_order_num);
        tv_credits = (TextView) findView(R.id.tv_credits);
        tv_G_coin = (TextView) findView(R.id.tv_G_coin);
    }

    /**
     * Every wired row shares this fragment as listener, so a wired id with no matching case in
     * onClick is ignored on tap.
     */
    private void setOnClick(int id) {
        findView(id).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests user info on every resume so counts changed on other screens show on return.
        getUse();
    }

    private void getUse() {
        // The reply goes to setData, the method named by the string argument.
        ApisFactory.getApiMGetUserInfo().load(getContext(), this, "setData");
    }

    public void setData(Son son) {
        // Success needs error 0 and a built body; the body is cast to MMe and kept in F.me before
        // the views read from it.
        if (son.getError() == 0 && son.getBuild() != null) {
            F.me = (MMe) son.getBuild();
            iv_head.setObj(F.me.headImg);
            tv_user_name.setText(F.me.name);
            tv_cash_out.setText(F.me.cash);
            tv_credits.setText(F.me.credit);
            // The int is concatenated with an empty string to get text, because setText with an
            // int would look it up as a string resource id.
            tv_order_num.setText(F.me.orderMsgCnt + "");
            tv_G_coin.setText(F.me.jbcoin);
            int msgNum = F.me.notifyCnt;
            // Badge rule: for example, notifyCnt 3 shows "3", while 0 or a negative count hides
            // the badge.
            if (msgNum > 0) {
                tv_msg_num.setVisibility(View.VISIBLE);
                tv_msg_num.setText(msgNum + "");
            } else {
                tv_msg_num.setVisibility(View.INVISIBLE);
            }
        } else {
            // A failed or empty reply swaps to view 0 if a changer was set; MineFragment's
            // changeView maps 0 to the login screen.
            if (listener != null)
                listener.changeView(0);

        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info:
                Helper.startActivity(getContext(), UserInfoFragment.class, NoTitleAct.class);
                break;
            case R.id.crash_out://提现
                Helper.startActivity(getContext(), CashOutFragment.class, NoTitleAct.class);
                break;
            case R.id.order_management://订单管理
                Helper.startActivity(getContext(), OrderListAct.class, NoTitleAct.class);
                break;
            case R.id.credits://我的积分
                Helper.startActivity(getContext(), CreditsExchangeFragment.class, NoTitleAct.class);
                break;
            case R.id.jifengshangcheng://积分商城
                BaseGoto.goListFragment(getContext(), MListFragment.POINTS_MALL);
                break;
            case R.id.wodeduihuan://我的兑换
                BaseGoto.goListFragment(getContext(), MListFragment.GOODS_EXCHANGE_RECORD);
                break;
            case R.id.wodeguanzhu://我的关注
                BaseGoto.goListFragment(getContext(), MListFragment.MY_FOCUS);
                break;
            case R.id.jiangpin://奖品
                BaseGoto.goListFragment(getContext(), MListFragment.MY_PRIZE);
                break;
            case R.id.shouhuodizhi://收货地址管理
                Helper.startActivity(getContext(), MyAddressListAct.class, NoTitleAct.class);
                break;
            case R.id.erweima://我的二维码
                // The QR screen gets its title and an "erweima" value of "user:" followed by
                // F.UserId.
                Helper.startActivity(getContext(), ErweimaFragment.class, TitleAct.class, "title", "我的二维码",
                        "erweima", "user:" + F.UserId);
                break;
            case R.id.xiaoxi://个人消息
                BaseGoto.goListFragment(getContext(), MListFragment.MY_MESSAGE);
                break;
            case R.id.guanyuwomen://关于我们
                Helper.startActivity(getContext(), AboutFragment.class, NoTitleAct.class);
                break;
            case R.id.bangzhu://帮助
                Helper.startActivity(getContext(), HelpFragment.class, NoTitleAct.class);
                break;
            case R.id.yijianfankui://意见反馈
                Helper.startActivity(getContext(), FragmentFeedback.class, NoTitleAct.class);
                break;
            case R.id.ruanjiangengxin://软件更新
                Frame.UpdateSelf(getContext(), true);
                break;
            case R.id.qingchuhuancun://清除缓存
                // The data, file and image caches are cleared only after the user confirms; the
                // cancel button just closes the dialog.
                new AlertDialog.Builder(getActivity()).setMessage("确认清空缓存吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                DataStoreCacheManage
                                        .FILEMANAGER.clear(null);
                                FileStoreCacheManage
                                        .FILEMANAGER.clear(null);
                                ImageStoreCacheManage
                                        .FILEMANAGER.clear(null);
                                dialogInterface.dismiss();
                            }
                        }).setNegativeButton("取消", null).create().show();
                break;
            case R.id.btn_logout://退出登录
                // Local state is reset right after sending the logout request, without waiting for
                // its reply: F.Login gets two empty strings, F.me a fresh MMe, and the host
                // switches to view 0.
                ApisFactory.getApiMLogout().load(getContext(), this, "logout");
                F.Login("", "");
                F.me = new MMe();
                listener.changeView(0);
                break;
        }
    }

    public void setFragmentChanger(FragmentChanger listener) {
        this.listener = listener;
    }

    public void logout(Son son) {
        // Local logout state was already reset in onClick, so this reply does not change the
        // screen.
        if (son.getError() == 0) {
            son.getBuild();
        }
    }


}
