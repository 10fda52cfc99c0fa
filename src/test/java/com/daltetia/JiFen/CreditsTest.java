/*
 * Drives the points mall, goods exchange, the credits-to-cash queue, cash withdrawals, sweepstakes
 * and the city picker through Robolectric screens, and asserts on the texts, toasts, dialogs and
 * popups they show. A test opens a tab with open(), which this class gets from AppTest, then
 * follows each click with next(). next() turns the intent the last click started into a live
 * activity and keeps its controller in screens. The overridden settle() pauses, stops and destroys
 * any kept screen that has finished, as the platform would. The @After step puts the shared static
 * city and user fields of F back for the next test.
 */
package com.daltetia.JiFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltetia.JiFen.fragment.CreditsGoodsDetail;
import com.daltetia.JiFen.fragment.HomeFragment2;
import com.daltetia.JiFen.fragment.MineFragment;
import com.daltetia.JiFen.fragment.PrizeDetailFragment;
import com.daltetia.JiFen.wedgit.SideBar;
import com.daltetia.jffx.proto.MMe;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.widget.MPageListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The points mall, the credits-to-cash queue, withdrawals, sweepstakes and the city choice. */
@Config(qualifiers = "h1200dp")
public class CreditsTest extends AppTest {
    /**
     * Holds the controllers of screens opened through next(); settle() drops each one and destroys
     * it once it is finishing, so its teardown runs inside the test.
     */
    private final List<ActivityController<? extends FragmentActivity>> screens =
            new ArrayList<ActivityController<? extends FragmentActivity>>();

    /**
     * Tests change F's static city and user fields, so they are reset here; otherwise a city
     * chosen in one test would carry over into the next.
     */
    @After
    public void restoreCityAndUser() {
        // 001001 is the code saved for 长春市, as changeCityBackToTheLocatedCity asserts.
        F.cityCode = "001001";
        F.MYLOCAL = "";
        F.me = new MMe();
    }

    // ---- J28 points mall

    @Test
    public void browseThePointsMall() throws Exception {
        FragmentActivity mall = next(open(HomeFragment2.class), R.id.btn_points_shop);
        assertEquals("积分商城", text(mall, R.id.tv_title_name));
        assertEquals("[吉粉定制水杯, 10元话费, 长白山松子500g, 便携雨伞]",
                texts(list(mall, R.id.listView), R.id.tv_goods_name).toString());
        // The cup has two prices, credits only or credits plus cash; the pine nuts have only the
        // mixed price, so their credits-only line is hidden.
        View cup = row(list(mall, R.id.listView), R.id.tv_goods_name, "吉粉定制水杯");
        assertEquals("800积分", text(cup, R.id.tv_condition1));
        assertEquals("或300积分 + 10元", text(cup, R.id.tv_condition2));
        assertEquals("市场售价￥39", text(cup, R.id.tv_price));
        View nuts = row(list(mall, R.id.listView), R.id.tv_goods_name, "长白山松子500g");
        assertEquals(View.GONE, nuts.findViewById(R.id.tv_condition1).getVisibility());
        assertEquals("600积分 + 30元", text(nuts, R.id.tv_condition2));

        // The right title button opens the credit rules in a WebView that loads the base URI plus
        // /page/creditInfo.
        FragmentActivity info = next(mall, R.id.btn_right_one);
        assertEquals(BaseConfig.getUri() + "/page/creditInfo",
                shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadedUrl());

        // The row's own exchange button opens the goods detail, which shows the goods name and
        // description.
        cup.findViewById(R.id.btn_exchange).performClick();
        FragmentActivity detail = next(mall);
        assertEquals("吉粉定制水杯", text(detail, R.id.name));
        assertEquals("304不锈钢保温", text(detail, R.id.contents));
    }

    // ---- J29 exchange credits for goods

    @Test
    public void exchangeCreditsForGoods() throws Exception {
        register(newPhone(), "secret1");
        addAddress("张三", 1);
        FragmentActivity mine = open(MineFragment.class);
        // A newly registered user starts with 1000 credits.
        assertEquals("1000", text(mine, R.id.tv_credits));
        FragmentActivity detail = goodsDetail(mine, "吉粉定制水杯");
        click(detail, R.id.btn_exchange);
        // Goods with two prices ask in a dialog which one to pay. Choosing credits only and then
        // an address spends 800, leaving 1000 - 800 = 200.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals("800积分", text(choice.findViewById(R.id.tv_condition1)));
        assertEquals("300积分 + 10元", text(choice.findViewById(R.id.tv_condition2)));
        click(choice.findViewById(R.id.tv_condition1));
        pickAddress(next(detail), "张三");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("200", text(open(MineFragment.class), R.id.tv_credits));
    }

    @Test
    public void exchangeForCreditsAndCashGoesToAlipay() throws Exception {
        register(newPhone(), "secret1");
        addAddress("张三", 1);
        FragmentActivity detail = goodsDetail(open(MineFragment.class), "吉粉定制水杯");
        click(detail, R.id.btn_exchange);
        // The credits-plus-cash option hands off to Alipay, which ends in 支付失败 here. Credits stay
        // at 1000, so none are taken for a failed payment.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_condition2));
        pickAddress(next(detail), "张三");
        // The toast is set only after the payment thread answers and its result reaches the main
        // looper.
        awaitAlipay();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", text(open(MineFragment.class), R.id.tv_credits));
    }

    @Test
    public void exchangeGoodsWithoutCreditsOnlyOptionSkipsTheChoice() throws Exception {
        register(newPhone(), "secret1");
        addAddress("张三", 1);
        FragmentActivity detail = goodsDetail(open(MineFragment.class), "长白山松子500g");
        // With only the mixed price on offer, the detail hides the credits-only line, and the
        // exchange goes straight to the address list with no dialog.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_condition1).getVisibility());
        click(detail, R.id.btn_exchange);
        assertNull(ShadowDialog.getLatestDialog());
        pickAddress(next(detail), "张三");
        awaitAlipay();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangeWithTooFewCreditsIsRefused() throws Exception {
        register(newPhone(), "secret1");
        addAddress("张三", 1);
        // Once all 1000 credits have gone on 10元话费, a second exchange on that detail is refused
        // with a toast and opens no screen.
        FragmentActivity detail = spendAllCredits();
        clickOpensNothing(detail, R.id.btn_exchange);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangeAfterLeavingAnotherGoodsSpendsOnThisOneOnly() throws Exception {
        register(newPhone(), "secret1");
        addAddress("张三", 1);
        FragmentActivity mine = open(MineFragment.class);
        FragmentActivity cup = goodsDetail(mine, "吉粉定制水杯");
        click(cup, R.id.btn_exchange);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_condition1));
        // Backing out of the address list and the cup without picking an address must not charge
        // for the cup. 1000 - 400 shows that the umbrella's credits-only price, 600, was the only
        // charge.
        next(cup).finish(); // back from the address list, and from the cup
        cup.finish();
        FragmentActivity umbrella = goodsDetail(mine, "便携雨伞");
        click(umbrella, R.id.btn_exchange);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_condition1));
        pickAddress(next(umbrella), "张三");
        assertEquals("400", text(open(MineFragment.class), R.id.tv_credits));
    }

    @Test
    public void exchangeWhenLoggedOutAsksToLogIn() throws Exception {
        FragmentActivity mall = next(open(HomeFragment2.class), R.id.btn_points_shop);
        row(list(mall, R.id.listView), R.id.tv_goods_name, "吉粉定制水杯").performClick();
        // A logged-out user can browse the mall from Home, but exchanging only shows a toast
        // asking them to log in.
        click(next(mall), R.id.btn_exchange);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- J30 goods-exchange records

    @Test
    public void seeMyGoodsExchangeRecords() throws Exception {
        register(newPhone(), "secret1");
        addAddress("张三", 1);
        // spendAllCredits leaves exactly one exchange, so the records list holds only 10元话费, and
        // its time text begins 兑换时间: followed by the year.
        spendAllCredits();
        FragmentActivity records = next(open(MineFragment.class), R.id.wodeduihuan);
        assertEquals("兑换记录", text(records, R.id.tv_title_name));
        ListView list = list(records, R.id.listView);
        assertEquals("[10元话费]", texts(list, R.id.tv_goods_name).toString());
        assertTrue(text(rows(list).get(0), R.id.tv_end_time).startsWith("兑换时间:20"));
    }

    // ---- J31 credits-to-cash queue and queue city

    @Test
    public void joinTheCashQueueAndBindAQueueCity() throws Exception {
        register(newPhone(), "secret1");
        // The first user binds the city the popup preselects and queues once there, so a queue
        // already exists before the second user binds a different city.
        joinQueue(next(open(MineFragment.class), R.id.credits), 1); // someone waits in 长春

        // The second new user has no queue city, so the commit shows the bind-city popup instead
        // of queuing.
        register(newPhone(), "secret1");
        FragmentActivity queue = next(open(MineFragment.class), R.id.credits);
        assertEquals("0", text(queue, R.id.tv_waiting_num));
        click(queue, R.id.btn_tixian_commit);
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // bt_change opens the city list; picking 大连 there writes the name back into the popup,
        // which is still open.
        click(popup.getContentView().findViewById(R.id.bt_change));
        FragmentActivity cities = next(queue);
        click(row(list(cities, R.id.city_list), R.id.title, "大连"));
        assertEquals("大连", text(popup.getContentView().findViewById(R.id.tv_city)));
        // Confirming binds 大连 and closes the popup. The next commit then queues straight away and
        // costs 100 credits: 1000 - 100 = 900.
        click(popup.getContentView().findViewById(R.id.btn_ok));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());

        click(queue, R.id.btn_tixian_commit);
        assertFalse(latestPopup().isShowing());
        assertEquals("1", text(queue, R.id.tv_waiting_num));
        // Only this test queues in 大连, so the whole queue there is this entry.
        assertEquals("1", text(queue, R.id.tv_sum));
        assertEquals("900", text(open(MineFragment.class), R.id.tv_credits));
    }

    @Test
    public void leavingTheQueueScreenDropsItsCityListeners() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity mine = open(MineFragment.class);
        // Receivers are counted before the queue screen opens. Opening its city list twice from
        // the popup must add none once everything is destroyed.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        FragmentActivity queue = next(mine, R.id.credits);
        click(queue, R.id.btn_tixian_commit);
        for (int i = 0; i < 2; i++) {
            click(latestPopup().getContentView().findViewById(R.id.bt_change));
            next(queue).finish();
        }
        queue.finish();
        // settle() destroys the finished queue screen, whose teardown must unregister what it
        // registered for city changes.
        settle();
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void joinTheCashQueueWithoutQueueCityAsksForOne() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity queue = next(open(MineFragment.class), R.id.credits);
        click(queue, R.id.btn_tixian_commit);
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // Cancel closes the popup without binding a city or queuing.
        click(popup.getContentView().findViewById(R.id.btn_cancel));
        assertFalse(popup.isShowing());
        assertEquals("0", text(queue, R.id.tv_waiting_num));
    }

    @Test
    public void joinTheCashQueueWithTooFewCreditsIsRefused() throws Exception {
        register(newPhone(), "secret1");
        addAddress("张三", 1);
        spendAllCredits();
        FragmentActivity queue = next(open(MineFragment.class), R.id.credits);
        // A bound city lets the commit reach the credit check rather than the popup; queuing needs
        // 100 credits, and none are left.
        bindQueueCity(queue);
        click(queue, R.id.btn_tixian_commit);
        assertEquals("积分不足，排队需要100积分", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(queue, R.id.tv_waiting_num));
    }

    // ---- J32 queue records

    @Test
    public void seeMyQueueRecords() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity queue = next(open(MineFragment.class), R.id.credits);
        joinQueue(queue, 1);
        // The queue screen's right button opens its records, and the single entry shows 排队中.
        FragmentActivity records = next(queue, R.id.btn_right_one);
        assertEquals("积分兑换记录", text(records, R.id.tv_title_name));
        ListView list = list(records, R.id.listView);
        assertEquals("[排队中]", texts(list, R.id.tv_state).toString());
        assertTrue(text(rows(list).get(0), R.id.tv_date).startsWith("20"));
    }

    // ---- J33 withdraw cash

    @Test
    public void withdrawCashToAlipay() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity mine = earnCash();
        // earnCash's four entries in one city pay out one of them, so the Mine tab shows 2 of
        // cash.
        assertEquals("2", text(mine, R.id.tv_cash_out));
        FragmentActivity cashOut = next(mine, R.id.crash_out);
        assertEquals("2元", text(cashOut, R.id.tv_amount));
        FragmentActivity form = next(cashOut, R.id.btn_commit);
        assertEquals("提现到支付宝", text(form, R.id.tv_title_name));
        // The Alipay form needs an account and a name. Committing submits the whole balance,
        // closes the form and brings the cash back to 0.
        type(form, R.id.et_account, "zhangsan@example.com");
        type(form, R.id.et_name, "张三");
        click(form, R.id.btn_commit);
        assertEquals("提现申请已提交，金额2元", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("0", text(open(MineFragment.class), R.id.tv_cash_out));
    }

    @Test
    public void withdrawCashToAlipayNeedsAccountAndName() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity form = next(next(earnCash(), R.id.crash_out), R.id.btn_commit);
        type(form, R.id.et_account, "zhangsan@example.com");
        // With the name left empty, the form is refused with a toast and stays open.
        click(form, R.id.btn_commit);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void withdrawCashToABankCard() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity cashOut = next(earnCash(), R.id.crash_out);
        // rbtn_yinlian switches to the bank-card form, which also needs a bank name.
        click(cashOut, R.id.rbtn_yinlian);
        FragmentActivity form = next(cashOut, R.id.btn_commit);
        assertEquals("提现到银行卡", text(form, R.id.tv_title_name));
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_account, "6222020200001234");
        // Without a bank name, the commit shows no toast at all and keeps the form open, so the
        // toast count is compared rather than the latest text.
        int toasts = ShadowToast.shownToastCount();
        click(form, R.id.btn_commit);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(form.isFinishing());
        type(form, R.id.et_bank, "工商银行");
        click(form, R.id.btn_commit);
        assertEquals("提现申请已提交，金额2元", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void withdrawCashWithNoCashIsRefused() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity cashOut = next(open(MineFragment.class), R.id.crash_out);
        assertEquals("0元", text(cashOut, R.id.tv_amount));
        // With 0元 available, the commit is refused with a toast and no form opens.
        clickOpensNothing(cashOut, R.id.btn_commit);
        assertEquals("暂不可提现", ShadowToast.getTextOfLatestToast());
    }

    // ---- J34 withdrawal records

    @Test
    public void seeMyWithdrawalRecords() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity cashOut = next(earnCash(), R.id.crash_out);
        FragmentActivity form = next(cashOut, R.id.btn_commit);
        type(form, R.id.et_account, "zhangsan@example.com");
        type(form, R.id.et_name, "张三");
        click(form, R.id.btn_commit);
        // The withdrawal records show the method with the account in brackets, and the state 未提现.
        FragmentActivity records = next(cashOut, R.id.btn_right_one);
        assertEquals("提现记录", text(records, R.id.tv_title_name));
        ListView list = list(records, R.id.listView);
        assertEquals("[支付宝 (zhangsan@example.com)]", texts(list, R.id.tv_bank_name).toString());
        assertEquals("[未提现]", texts(list, R.id.tv_state).toString());
    }

    // ---- J35 sweepstakes

    @Test
    public void joinASweepstake() throws Exception {
        register(newPhone(), "secret1");
        addAddress("张三", 1);
        open(MineFragment.class);
        FragmentActivity sweepstakes = next(open(HomeFragment2.class), R.id.btn_sweepstake);
        // The sweepstakes screen shows the same 1000 credits the Mine tab loaded.
        assertEquals("1000", text(sweepstakes, R.id.mTextView_jifen));
        FragmentActivity prize = prize(sweepstakes, "平板电脑");
        assertEquals("抽奖所需积分：50", text(prize, R.id.tv_need_credits));
        assertEquals("参与次数限5次", text(prize, R.id.tv_join_limit));
        click(prize, R.id.btn_commit);
        pickAddress(next(prize), "张三");
        String code = text(latestPopup().getContentView().findViewById(R.id.tv_sweepstake_code));
        // The code shown is 抽奖码： followed by eight digits starting with 1. substring(4) drops that
        // four-character prefix, and the prize's own list then holds a header cell and the code.
        assertTrue(code, code.matches("抽奖码：1\\d{7}"));
        List<String> codes = texts(list(prize, R.id.listview), R.id.textview);
        assertEquals("[抽奖码, " + code.substring(4) + "]", codes.toString());
        // The draw costs 50 credits, and the sweepstakes screen, still open behind, updates to
        // 1000 - 50 = 950.
        assertEquals("950", text(sweepstakes, R.id.mTextView_jifen));
    }

    @Test
    public void joinASweepstakeWithTooFewCreditsIsRefused() throws Exception {
        register(newPhone(), "secret1");
        addAddress("张三", 1);
        spendAllCredits();
        open(MineFragment.class);
        FragmentActivity prize = prize(next(open(HomeFragment2.class), R.id.btn_sweepstake), "平板电脑");
        clickOpensNothing(prize, R.id.btn_commit);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prizeTappedBeforeItsReplyDoesNothing() throws Exception {
        register(newPhone(), "secret1");
        // The screen is built directly with a goods id and not through next(), so nothing is
        // settled and no reply has filled it; taps on commit and on detail must start nothing.
        FragmentActivity prize = Robolectric.buildActivity(NoTitleAct.class, new Intent(RuntimeEnvironment
                .getApplication(), NoTitleAct.class).putExtra("className", PrizeDetailFragment.class.getName())
                .putExtra("goods_id", "p1")).setup().get();
        prize.findViewById(R.id.btn_commit).performClick();
        prize.findViewById(R.id.btn_detail).performClick();
        assertNull(shadowOf(prize).getNextStartedActivity());
    }

    @Test
    public void joinAnExpiredSweepstakeIsNotOffered() throws Exception {
        register(newPhone(), "secret1");
        open(MineFragment.class);
        FragmentActivity sweepstakes = next(open(HomeFragment2.class), R.id.btn_sweepstake);
        FragmentActivity prize = prize(sweepstakes, "蓝牙音箱");
        // An expired prize shows 活动已过期, and its commit button is disabled.
        assertEquals("活动已过期", text(prize, R.id.tv_end_time));
        assertFalse(prize.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void sweepstakeRowReusedForAnExpiredPrizeHidesTheOldCount() throws Exception {
        register(newPhone(), "secret1");
        open(MineFragment.class);
        ListView list = list(next(open(HomeFragment2.class), R.id.btn_sweepstake), R.id.mMPageListView);
        View row = rows(list).get(0);
        assertEquals("电影票2张", text(row, R.id.tv_name_2));
        // The first row's view is reused for the next item after the headers. That item is an
        // expired prize, so the count left over from the earlier binding must be hidden.
        list.getAdapter().getView(list.getHeaderViewsCount() + 1, row, list);
        assertEquals("活动已过期", text(row, R.id.tv_end_time_2));
        assertFalse(row.findViewById(R.id.tv_count_2).isShown());
    }

    @Test
    public void sweepstakesLoadTheirNextPageAtTheEnd() throws Exception {
        register(newPhone(), "secret1");
        open(MineFragment.class);
        // City 002001, which changeCity saves for 北京, has more sweepstakes than one page holds.
        // Selecting the last row and settling loads the next page, which brings the list to 6
        // items and puts 老北京布鞋 in the first cell of the last row.
        F.cityCode = "002001";
        ListView list = list(next(open(HomeFragment2.class), R.id.btn_sweepstake), R.id.mMPageListView);
        list.setSelection(list.getCount() - 1);
        settle();
        assertEquals(6, ((MPageListView) list).getListAdapter().getCount());
        assertEquals("老北京布鞋", text(rows(list).get(rows(list).size() - 1), R.id.tv_name_1));
    }

    // ---- J36 my sweepstake entries

    @Test
    public void seeMySweepstakeEntries() throws Exception {
        register(newPhone(), "secret1");
        addAddress("张三", 1);
        open(MineFragment.class);
        FragmentActivity sweepstakes = next(open(HomeFragment2.class), R.id.btn_sweepstake);
        String code = draw(prize(sweepstakes, "平板电脑"));
        FragmentActivity entries = next(sweepstakes, R.id.btn_right_two);
        assertEquals("我的参与", text(entries, R.id.tv_title_name));
        ListView list = list(entries, R.id.listView);
        assertEquals("[平板电脑]", texts(list, R.id.tv_goods_name).toString());
        // Each entry shows the code that draw() read from the popup.
        assertEquals("[抽奖码:" + code + "]", texts(list, R.id.tv_remain).toString());
    }

    // ---- J37 my prizes

    @Test
    public void seeMyPrizes() throws Exception {
        register(newPhone(), "secret1");
        addAddress("张三", 1);
        open(MineFragment.class);
        FragmentActivity prize = prize(next(open(HomeFragment2.class), R.id.btn_sweepstake), "电影票2张");
        List<String> codes = new ArrayList<String>();
        // Three draws on 电影票2张 give three codes; the prize list then holds that one prize, and its
        // 兑奖码 is one of those codes.
        for (int i = 0; i < 3; i++) {
            codes.add(draw(prize));
        }
        FragmentActivity prizes = next(open(MineFragment.class), R.id.jiangpin);
        assertEquals("我的奖品", text(prizes, R.id.tv_title_name));
        ListView list = list(prizes, R.id.listView);
        assertEquals("[电影票2张]", texts(list, R.id.tv_goods_name).toString());
        String won = text(rows(list).get(0), R.id.tv_remain);
        assertTrue(won, won.startsWith("兑奖码:") && codes.contains(won.substring(4)));
    }

    // ---- J38 change city

    @Test
    public void changeCity() throws Exception {
        FragmentActivity home = open(HomeFragment2.class);
        FragmentActivity cities = next(home, R.id.btn_city_select);
        // No city has been chosen yet, so the title reads 未知.
        assertEquals("当前城市-未知", text(cities, R.id.tv_title_name));
        ListView list = list(cities, R.id.city_list);
        assertEquals("[长春, 吉林, 北京, 上海]", texts(grid(cities, R.id.grid_hot), R.id.text).toString());
        assertEquals("[B, 北京, C, 长春, D, 大连, G, 广州, H, 哈尔滨, J, 吉林, S, 四平, 上海, 沈阳, Y, 延吉]",
                cityRows(list).toString());

        // Touching S on the side bar shows the letter in the dialog view and selects the S header
        // row. The - 1 allows for the single header view that cityRows leaves out.
        touchLetter(cities, "S");
        assertEquals("S", text(cities, R.id.dialog));
        assertEquals("S", cityRows(list).get(list.getSelectedItemPosition() - 1));

        // Picking a city closes the picker, puts the name on Home's city button and saves both
        // name and code in the changecity preferences.
        click(row(list, R.id.title, "大连"));
        assertTrue(cities.isFinishing());
        assertEquals("大连", text(home, R.id.btn_city_select));
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("changecity", Context.MODE_PRIVATE);
        assertEquals("大连", prefs.getString("city", ""));
        assertEquals("006002", prefs.getString("citycode", ""));

        // On reopening, the title names the chosen city, and the history grid lists it.
        cities = next(home, R.id.btn_city_select);
        assertEquals("当前城市-大连", text(cities, R.id.tv_title_name));
        assertEquals("[大连]", texts(grid(cities, R.id.grid_history_city), R.id.text).toString());
        // A hot-city cell works the same way: 北京 saves 002001, and Home reloads its recommended
        // stores for that city.
        click(row(grid(cities, R.id.grid_hot), R.id.text, "北京").findViewById(R.id.text));
        assertEquals("北京", text(home, R.id.btn_city_select));
        assertEquals("002001", prefs.getString("citycode", ""));
        assertEquals("[京城百货]", stores(home).toString());
    }

    @Test
    public void changeCityBackToTheLocatedCity() throws Exception {
        FragmentActivity home = open(HomeFragment2.class);
        ((MyApplication) RuntimeEnvironment.getApplication()).mLocationClient.start(); // as the splash does
        // settle() lets the located city arrive before the picker is opened.
        settle();
        FragmentActivity cities = next(home, R.id.btn_city_select);
        click(row(grid(cities, R.id.grid_hot), R.id.text, "北京").findViewById(R.id.text));
        cities = next(home, R.id.btn_city_select);
        // The located-city button brings back 长春市 and its stores. 长春市 then shows in the history
        // grid, and picking it there saves 001001.
        click(cities, R.id.btn_local_city);
        assertEquals("长春市", text(home, R.id.btn_city_select));
        assertEquals("[吉粉美食城, 长白山特产店]", stores(home).toString());

        cities = next(home, R.id.btn_city_select);
        click(row(grid(cities, R.id.grid_history_city), R.id.text, "长春市").findViewById(R.id.text));
        assertEquals("001001", RuntimeEnvironment.getApplication()
                .getSharedPreferences("changecity", Context.MODE_PRIVATE).getString("citycode", ""));
    }

    @Test
    public void changeCityToAnUnsupportedLocatedCityIsRefused() throws Exception {
        // With F.isMatch false, choosing the located city is refused with a toast, and the picker
        // stays open.
        F.isMatch = false;
        FragmentActivity cities = next(open(HomeFragment2.class), R.id.btn_city_select);
        click(cities, R.id.btn_local_city);
        assertEquals("暂不支持该城市", ShadowToast.getTextOfLatestToast());
        assertFalse(cities.isFinishing());
    }

    // ---- navigation

    /** Clicks the view and opens the screen that click started. */
    private FragmentActivity next(FragmentActivity from, int id) throws Exception {
        click(from, id);
        return next(from);
    }

    /** Opens the screen the given one started, kept so that it is destroyed once it finishes. */
    private FragmentActivity next(FragmentActivity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen is opened
        // only once. The class named in the intent's component is built with that same intent, so
        // its extras reach the screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        ActivityController<? extends FragmentActivity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class),
                intent).setup();
        screens.add(screen);
        // Lets the new screen's first requests and replies run before the test reads it.
        settle();
        return screen.get();
    }

    /** Also destroys the screens that finished, as Android does after finish(). */
    @Override
    protected void settle() {
        super.settle();
        // The loop runs over a copy because finished screens are removed from the list inside it.
        // settle() runs again after each destroy so that work posted by the teardown runs too.
        for (ActivityController<? extends FragmentActivity> screen
                : new ArrayList<ActivityController<? extends FragmentActivity>>(screens)) {
            if (screen.get().isFinishing()) {
                screens.remove(screen);
                screen.pause().stop().destroy();
                super.settle();
            }
        }
    }

    /** Clicks the view and checks that no screen opened. */
    private void clickOpensNothing(FragmentActivity screen, int id) {
        // Each call removes one pending intent, so after this empty loop, a start found below can
        // only come from the click.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drops the screens started before
        }
        click(screen, id);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }


    // ---- steps of the jobs

    private void pickAddress(FragmentActivity picker, String name) {
        // Rows are matched by the name shown, and tapping the row's move view chooses that
        // address.
        click(row(list(picker, R.id.deliveryaddress_listview), R.id.itemdeliveryaddress_tvname, name)
                .findViewById(R.id.itemdeliveryaddress_moveview));
    }

    /** Mine → 积分商城 → the goods' row. */
    private FragmentActivity goodsDetail(FragmentActivity mine, String name) throws Exception {
        // The Mine tab's own mall entry reaches the same list as Home's points-shop button.
        FragmentActivity mall = next(mine, R.id.jifengshangcheng);
        row(list(mall, R.id.listView), R.id.tv_goods_name, name).performClick();
        return next(mall);
    }

    /** Exchanges 10元话费 for all of a new user's 1000 credits; returns its detail screen. */
    private FragmentActivity spendAllCredits() throws Exception {
        FragmentActivity detail = goodsDetail(open(MineFragment.class), "10元话费");
        click(detail, R.id.btn_exchange);
        // tv_condition1 is the credits-only option.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_condition1));
        pickAddress(next(detail), "张三");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        return detail;
    }

    /** Lets the Alipay thread of CreditsGoodsDetail answer, then delivers its answer. */
    private void awaitAlipay() throws InterruptedException {
        // The Alipay request runs on a thread whose class is nested in CreditsGoodsDetail. Each
        // such thread still alive is joined for up to 10 seconds, and settle() then runs the
        // result it posted.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(CreditsGoodsDetail.class.getName() + "$")) {
                thread.join(10000);
            }
        }
        settle();
    }

    private PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Binds the city the queue popup shows (the current one). */
    private void bindQueueCity(FragmentActivity queue) {
        // With no queue city bound, the commit shows the popup preset to the current city, and ok
        // binds it.
        click(queue, R.id.btn_tixian_commit);
        click(latestPopup().getContentView().findViewById(R.id.btn_ok));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    private void joinQueue(FragmentActivity queue, int times) {
        // Binding first makes each of the later commits queue once, at 100 credits each.
        bindQueueCity(queue);
        for (int i = 0; i < times; i++) {
            click(queue, R.id.btn_tixian_commit);
        }
    }

    /**
     * Queues 4 times in the current city: at most 3 entries wait in a city, so this pays out one
     * of them (2 yuan). Returns the Mine tab, which shows the cash.
     */
    private FragmentActivity earnCash() throws Exception {
        // The Mine tab is opened again so that it reloads the cash after the payout.
        joinQueue(next(open(MineFragment.class), R.id.credits), 4);
        return open(MineFragment.class);
    }

    /** The prize's cell in the sweepstake grid, opened. */
    private FragmentActivity prize(FragmentActivity sweepstakes, String name) throws Exception {
        // Each list row holds two prize cells, _1 and _2; the first cell whose name matches is
        // clicked.
        for (View row : rows(list(sweepstakes, R.id.mMPageListView))) {
            if (name.equals(text(row, R.id.tv_name_1))) {
                click(row.findViewById(R.id.llayout_1));
                return next(sweepstakes);
            }
            if (name.equals(text(row, R.id.tv_name_2))) {
                click(row.findViewById(R.id.llayout_2));
                return next(sweepstakes);
            }
        }
        throw new AssertionError("no prize " + name);
    }

    /** 抽奖 on the prize's screen with the first address; returns the draw code shown. */
    private String draw(FragmentActivity prize) throws Exception {
        click(prize, R.id.btn_commit);
        pickAddress(next(prize), "张三");
        // substring(4) drops the 抽奖码： prefix, keeping only the digits.
        return text(latestPopup().getContentView().findViewById(R.id.tv_sweepstake_code)).substring(4);
    }

    private void touchLetter(FragmentActivity cities, String letter) {
        View bar = cities.findViewById(R.id.cityLetterListView);
        // The touch aims at the middle of the letter's slot, with the bar's height split evenly
        // over LETTERS. For example, index 2 of n letters on a bar h high lands at y = 2.5·h/n,
        // between 2·h/n and 3·h/n.
        int index = Arrays.asList(SideBar.LETTERS).indexOf(letter);
        float y = (index + 0.5f) * bar.getHeight() / SideBar.LETTERS.length;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        settle();
    }

    /** The A–Z rows of the city list (letters and names), under its header. */
    private static List<String> cityRows(ListView list) {
        List<String> rows = new ArrayList<String>();
        // A fresh view is built for each adapter position after the headers, so rows scrolled off
        // screen count too. A row that is itself a TextView (a letter) is read directly; other
        // rows are read from their title child.
        for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount(); i++) {
            View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
            rows.add(row instanceof TextView ? text(row) : text(row, R.id.title));
        }
        return rows;
    }

    // ---- reading the screen

    /** The recommended stores on the home page. */
    private static List<String> stores(FragmentActivity home) {
        return texts(grid(home, R.id.gv_rec_store), R.id.tv_store_name);
    }

    private static ViewGroup grid(FragmentActivity screen, int id) {
        return (ViewGroup) screen.findViewById(id);
    }

    private static ListView list(FragmentActivity screen, int id) {
        return (ListView) screen.findViewById(id);
    }

    /** The item views a list or grid shows (not its headers). */
    private static List<View> rows(ViewGroup group) {
        // Only the laid-out children are read, which means the visible rows. The first
        // getHeaderViewsCount children are skipped as headers, which holds while the list is
        // scrolled to its top.
        int first = group instanceof ListView ? ((ListView) group).getHeaderViewsCount() : 0;
        List<View> rows = new ArrayList<View>();
        for (int i = first; i < group.getChildCount(); i++) {
            rows.add(group.getChildAt(i));
        }
        return rows;
    }

    /**
     * Returns the first row whose child with this id shows exactly this text; if none does, it
     * fails and lists the texts it found.
     */
    private static View row(ViewGroup group, int id, String text) {
        for (View row : rows(group)) {
            View view = row.findViewById(id);
            if (view != null && text.equals(text(view))) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(group, id));
    }

    private static List<String> texts(ViewGroup group, int id) {
        List<String> texts = new ArrayList<String>();
        for (View row : rows(group)) {
            View view = row.findViewById(id);
            // Rows without a view of this id are skipped.
            if (view != null) {
                texts.add(text(view));
            }
        }
        return texts;
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(FragmentActivity screen, int id) {
        return text(screen.findViewById(id));
    }
}
