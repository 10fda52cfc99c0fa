/*
 * Robolectric tests that drive the shopping flow through real activities: goods detail, cart,
 * confirm order, payment and delivery pickers, Alipay payment, the order list and its detail, and
 * the review screen. Each test usually registers a fresh phone, may add an address, and then
 * reaches a screen through the private helpers. The helpers build activities from intents, tap
 * views, let the main looper run and settle, and read the texts of rows found by class. One piece
 * of state outlives a test: whether PayTask answers paid, which is set static and is put back to
 * unpaid after each test. Several helpers must run in order; for example, a review screen is
 * reached only after an order has been placed and then received.
 */
package com.daltetia.JiFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.daltetia.JiFen.fragment.GoodsDetailFragment;
import com.daltetia.JiFen.fragment.MyInfoFragment;
import com.daltetia.JiFen.fragment.ShoppingCartFragment;
import com.daltetia.common.proto.MGoodsCode;
import com.daltetia.shoppingcar.act.ModeOfPayAct;
import com.daltetia.shoppingcar.act.MyOrderInfoAct;
import com.daltetia.shoppingcar.act.PayTypeAct;
import com.daltetia.shoppingcar.widget.ItemConfirmOrderLayout;
import com.daltetia.shoppingcar.widget.ItemModeOfPayLayout;
import com.daltetia.shoppingcar.widget.ItemMyOrderGoodsInfoLayout;
import com.daltetia.shoppingcar.widget.ItemOrderListLayout;
import com.daltetia.shoppingcar.widget.ItemStoreInfoLayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.getphoto.PhotoAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The cart, checking out and buying now, paying, managing orders and reviewing what was bought. A tall
 * screen, so that a list's rows are all on it.
 */
@Config(qualifiers = "h1600dp")
public class CartOrderTest extends AppTest {

    @After
    public void alipayAnswersUnpaidAgain() {
        // PayTask's paid answer is static, so a test that sets it to true would change later tests
        // without this reset. With it, each test starts with payments failing unless it calls
        // answerPaid(true) itself.
        PayTask.answerPaid(false);
    }

    // ---- helpers ----

    /** Opens a goods detail in TitleAct, as a goods cell does. */
    private FragmentActivity openGoods(String id) {
        // TitleAct gets the fragment to host from the "className" extra and the goods from "id".
        // The test builds the same intent that a goods cell would send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TitleAct.class)
                .putExtra("className", GoodsDetailFragment.class.getName()).putExtra("id", id);
        // setup() runs create, start and resume. settle() then delivers the detail's pending loads
        // before the caller reads any views.
        FragmentActivity activity = Robolectric.buildActivity(TitleAct.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Returns the detail screen so a caller can tap add again or read its cart badge. The add is
     * refused when no user is logged in.
     */
    private FragmentActivity addToCart(String goodsId) {
        FragmentActivity detail = openGoods(goodsId);
        click(detail, R.id.btn_add);
        return detail;
    }

    /** Goods detail → 立即购买 → ConfirmOrderAct. */
    private FragmentActivity buyNow(String goodsId) throws Exception {
        FragmentActivity detail = openGoods(goodsId);
        click(detail, R.id.btn_buy);
        // The confirm screen is the activity that the detail started when buy was tapped.
        return openNext(detail);
    }

    /** Buys one item now and submits the order (cash on delivery finishes it; online leaves it unpaid). */
    private void order(String goodsId) throws Exception {
        // Whether the new order shows as 待收货 or 待付款 depends on the goods' default payment type.
        // For example, g7 goes to 待收货 and g3 stays 待付款, as manageMyOrders shows.
        click(buyNow(goodsId), R.id.confirmorder_btntijiao);
    }

    /** 我的 → 订单管理. */
    private FragmentActivity openOrders() throws Exception {
        FragmentActivity mine = open(MyInfoFragment.class);
        click(mine, R.id.order_management);
        // Opens the orders screen from the 我的 tab. A test can call this again after changing
        // orders, and it gets a new screen with fresh rows.
        return openNext(mine);
    }




    private static String text(View root, int id) {
        // Casts without a check, so an id that names a view that is not a TextView fails with
        // ClassCastException rather than a failed assertion.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a view that the user can see. */
    @Override
    protected void click(FragmentActivity screen, int id) {
        // Looks the id up only on the given screen and hands the view to the view overload. A row
        // inside a list or dialog must be found first and tapped through that overload.
        click(screen.findViewById(id));
    }


    /** Lets the delay after a quantity change pass, then delivers what it sent. */
    private void afterDelay() {
        // Moving the main looper's clock by 500 ms runs every runnable posted with a delay up to
        // that long. This includes the quantity send that the cart and confirm screens post after
        // a tap. settle() then delivers the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
    }

    /** The rows of the order list page that is showing. */
    private static List<ItemOrderListLayout> orderRows(FragmentActivity orders) {
        // frame_content holds a ViewPager of order pages. The rows are read from the view of the
        // fragment the adapter returns for the current page, so a tab change must come before this
        // call.
        ViewPager pager = (ViewPager) orders.findViewById(R.id.frame_content);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return find(page.getView(), ItemOrderListLayout.class);
    }

    private static List<String> states(FragmentActivity orders) {
        List<String> states = new ArrayList<String>();
        // Keeps the top-to-bottom order of the rows. The list's toString then gives forms such as
        // "[待收货, 待付款]", which the tests compare directly.
        for (ItemOrderListLayout row : orderRows(orders)) {
            states.add(text(row, R.id.itemorderlist_tvzhuangtai));
        }
        return states;
    }

    /**
     * Picks the choice with this label on the ModeOfPayAct that the confirm screen started; the
     * picker closes, and is destroyed as the system would.
     */
    private void choose(FragmentActivity confirm, String label) {
        // The picker is built from the intent that the confirm screen last started, so the tap
        // that opens the picker must come just before this call.
        ActivityController<ModeOfPayAct> controller = Robolectric.buildActivity(ModeOfPayAct.class,
                shadowOf(confirm).getNextStartedActivity()).setup();
        settle();
        for (ItemModeOfPayLayout row : find(controller.get(), ItemModeOfPayLayout.class)) {
            if (text(row, R.id.itemmodepay_tvname).equals(label)) {
                // Tapping the row's checkbox picks that choice and must finish the picker.
                // Pausing, stopping and destroying it afterwards runs the teardown that a finished
                // activity gets.
                click(row.findViewById(R.id.itemmodepay_chckbox));
                assertTrue(controller.get().isFinishing());
                controller.pause().stop().destroy();
                return;
            }
        }
        // Reached only when no row's label matches exactly. The label includes any price in
        // brackets, as in "邮政包裹(8)".
        throw new AssertionError("no choice " + label);
    }

    private static View storeCard(FragmentActivity confirm) {
        // A buy-now order has one store, so the first card is the whole order. Cart checkouts read
        // every card instead.
        return find(confirm, ItemConfirmOrderLayout.class).get(0);
    }


    /** Taps 支付宝支付; PayTypeAct asks Alipay on a thread of its own: waits for it, then delivers. */
    private void payWithAlipay(FragmentActivity pay) throws InterruptedException {
        View alipay = pay.findViewById(R.id.paytype_btnalipay);
        // Fails when the Alipay button is not visible, rather than tapping a hidden view.
        assertTrue(alipay.isShown());
        alipay.performClick();
        // Alipay is asked on a thread whose class is nested in PayTypeAct, so its name starts with
        // PayTypeAct's name plus "$". Each such thread is joined for up to 10 s, so its answer is
        // posted before settle() delivers it.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(PayTypeAct.class.getName() + "$")) {
                thread.join(10000);
            }
        }
        settle();
    }

    /** A received order's goods row → 评价 → GoodsCommentAct. */
    private FragmentActivity reviewScreen(String goodsId) throws Exception {
        // A review needs a received order. Cash on delivery puts g7 at 待收货, the receive button
        // turns it into a completed order, and then its detail offers 评价.
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        order(goodsId);
        FragmentActivity orders = openOrders();
        // The list has one order here, so the first row is the new one. The same row is opened
        // after receiving, so the detail shows the received state.
        click(orderRows(orders).get(0).findViewById(R.id.itemorderlist_btnshouhuo));
        click(orderRows(orders).get(0).findViewById(R.id.itemorderlist_llayoutall));
        FragmentActivity detail = openNext(orders);
        click(find(detail, ItemMyOrderGoodsInfoLayout.class).get(0)
                .findViewById(R.id.itemmyordergoodsinfo_btncomment));
        return openNext(detail);
    }

    /** Taps a photo slot and picks the small image from the gallery. */
    private void pickPhoto(FragmentActivity review, int slot) throws Exception {
        click(review, slot);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // The item index follows the order of the choices in the photo source dialog.
        shadowOf(choice).clickOnItem(1); // 从相册选择
        Intent started = shadowOf(review).getNextStartedActivity();
        // PhotoAct is built from the intent the review screen started. It then asks for content
        // for a result, and the test answers that request itself.
        PhotoAct photo = Robolectric.buildActivity(PhotoAct.class, started).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Answers the gallery request with the small image's file URI and RESULT_OK. PhotoAct must
        // finish after taking the picture, which hands it back to the slot that was tapped.
        shadowOf(photo).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(smallImage())));
        assertTrue(photo.isFinishing());
    }

    // ---- J17 add goods to the cart ----

    @Test
    public void addGoodsToTheCart() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity detail = openGoods("g7");
        // Before any add, the cart badge is INVISIBLE (not GONE).
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.shoppcart_num).getVisibility());
        click(detail, R.id.btn_add);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.shoppcart_num).getVisibility());
        // The badge counts the cart's total quantity, not its rows. Two adds of g7 read "2", and a
        // later add of g8 makes it "3".
        assertEquals("1", text(detail, R.id.shoppcart_num));
        click(detail, R.id.btn_add);
        assertEquals("2", text(detail, R.id.shoppcart_num));

        // The cart is opened before g8 is added. Its two rows show that it picks up items added on
        // other screens.
        FragmentActivity cart = open(ShoppingCartFragment.class);
        detail = openGoods("g8");
        click(detail, R.id.btn_detail);
        FragmentActivity picture = openNext(detail);
        // The 图文详情 screen has its own add button and badge, and its badge shows the same total as
        // the detail's.
        click(picture, R.id.btn_add); // 图文详情 → 加入购物车
        assertEquals("3", text(picture, R.id.shoppcart_num));
        assertEquals(2, find(cart, ItemStoreInfoLayout.class).size());
    }

    @Test
    public void addToCartLoggedOutAsksToLogIn() throws Exception {
        FragmentActivity detail = openGoods("g7");
        click(detail, R.id.btn_add);
        // A refused add leaves the badge INVISIBLE, so nothing was counted locally.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.shoppcart_num).getVisibility());
    }

    @Test
    public void addToCartBeyondTheLimitIsRefused() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity detail = addToCart("g6");
        // g6 allows two per order. The third add is refused with the toast, and the badge stays at
        // 2.
        click(detail, R.id.btn_add);
        click(detail, R.id.btn_add);
        assertEquals("每单限购2件", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(detail, R.id.shoppcart_num));
        // Checks that the refusal leaves no dialog showing, so a waiting dialog opened for the
        // request was closed too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- J18 view and edit the cart ----

    @Test
    public void viewAndEditTheCart() throws Exception {
        register(newPhone(), "secret1");
        addToCart("g7");
        addToCart("g8");
        FragmentActivity cart = open(ShoppingCartFragment.class);
        List<ItemStoreInfoLayout> rows = find(cart, ItemStoreInfoLayout.class);
        assertEquals(2, rows.size());
        assertEquals("东北黑木耳500g", text(rows.get(0), R.id.itemstoreinfo_tvname));

        // Checking only g7's row gives its price, 45. Checking all adds g8's 39, for 84.
        click(rows.get(0).findViewById(R.id.itemstoreinfo_checkbox));
        assertEquals("￥45.0", text(cart, R.id.shoppingcar_tvheji));
        click(cart, R.id.shoppingcar_checkboxall);
        assertEquals("￥84.0", text(cart, R.id.shoppingcar_tvheji));

        // Rows are found again after each change because the list may rebuild them. The plus
        // button shows the new count at once, but the total changes only after the delayed send.
        click(find(cart, ItemStoreInfoLayout.class).get(0).findViewById(R.id.itemstoreinfo_btnjia));
        assertEquals("2", text(find(cart, ItemStoreInfoLayout.class).get(0), R.id.itemstoreinfo_edtnum));
        afterDelay();
        // Two g7 at 45 plus one g8 at 39 is 129. The detail badge reading 3 shows the server kept
        // the new quantity.
        assertEquals("￥129.0", text(cart, R.id.shoppingcar_tvheji));
        assertEquals("3", text(openGoods("g7"), R.id.shoppcart_num));
        click(find(cart, ItemStoreInfoLayout.class).get(0).findViewById(R.id.itemstoreinfo_btnjian));
        afterDelay();
        assertEquals("￥84.0", text(cart, R.id.shoppingcar_tvheji));

        View second = find(cart, ItemStoreInfoLayout.class).get(1);
        // A left swipe slides the row's moving view out (negative translationX) and shows its
        // delete button. Delete is tapped only after that.
        swipeLeft(second);
        assertTrue(second.findViewById(R.id.itemstoreinfo_moveview).getTranslationX() < 0);
        click(second.findViewById(R.id.itemstoreinfo_delete));
        rows = find(cart, ItemStoreInfoLayout.class);
        assertEquals(1, rows.size());
        assertEquals("东北黑木耳500g", text(rows.get(0), R.id.itemstoreinfo_tvname));
        // After g8's row is deleted, the badge falls back to g7's single item.
        assertEquals("1", text(openGoods("g7"), R.id.shoppcart_num));
        swipeLeft(rows.get(0));
        click(rows.get(0).findViewById(R.id.itemstoreinfo_delete));
        // When the last row is removed, the cart switches to its empty view and no longer holds a
        // list.
        assertNull(cart.findViewById(R.id.shoppingcar_listview)); // an empty cart shows no list
    }

    @Test
    public void cartQuantityChangedWhileTheLastEditIsAnsweredIsSavedToo() throws Exception {
        register(newPhone(), "secret1");
        addToCart("g7");
        FragmentActivity cart = open(ShoppingCartFragment.class);
        View row = find(cart, ItemStoreInfoLayout.class).get(0);
        click(row.findViewById(R.id.itemstoreinfo_btnjia));
        // The 500 ms idle sends quantity 2 but does not settle, so its answer is still waiting
        // when 3 is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // 2 is sent
        click(row.findViewById(R.id.itemstoreinfo_btnjia)); // 3; then 2 is answered
        afterDelay();
        // The badge reading 3 shows the tap made while 2 was pending was still sent after that
        // answer, not dropped.
        assertEquals("3", text(openGoods("g7"), R.id.shoppcart_num));
    }

    @Test
    @Config(qualifiers = "h480dp")
    public void cartQuantityStillPendingWhenItsRowScrollsAwayGoesToItsItem() throws Exception {
        register(newPhone(), "secret1");
        for (String goods : new String[] { "g3", "g4", "g5", "g7", "g8", "g10", "g11" }) {
            addToCart(goods);
        }
        FragmentActivity cart = open(ShoppingCartFragment.class);
        ListView list = (ListView) cart.findViewById(R.id.shoppingcar_listview);
        View row = find(cart, ItemStoreInfoLayout.class).get(0);
        String name = text(row, R.id.itemstoreinfo_tvname);
        click(row.findViewById(R.id.itemstoreinfo_btnjia));
        // Each drag presses at y 370 and moves up to y 10 in 20 px steps, then lifts. Three such
        // drags scroll far enough that the kept row view is reused for another item.
        for (int drag = 0; drag < 3; drag++) { // scrolled down, the row shows another item
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 370, 0));
            for (int y = 350; y >= 10; y -= 20) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 10, 0));
        }
        // The same View object now shows another name, so the pending plus tap must not follow the
        // view.
        assertFalse(name.equals(text(row, R.id.itemstoreinfo_tvname)));
        afterDelay();
        // A fresh cart is read after the delay. The first item, not the one the view now shows,
        // holds quantity 2.
        row = find(open(ShoppingCartFragment.class), ItemStoreInfoLayout.class).get(0);
        assertEquals(name, text(row, R.id.itemstoreinfo_tvname));
        assertEquals("2", text(row, R.id.itemstoreinfo_edtnum));
    }

    @Test
    public void checkingOutNothingAsksToChooseGoods() throws Exception {
        register(newPhone(), "secret1");
        addToCart("g7");
        FragmentActivity cart = open(ShoppingCartFragment.class);
        click(cart, R.id.shoppingcar_btnjiesuan);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // The refusal comes from the cart itself: no item was checked, so no confirm screen was
        // started.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void cartQuantityBeyondTheLimitIsRefused() throws Exception {
        register(newPhone(), "secret1");
        addToCart("g6");
        addToCart("g6");
        FragmentActivity cart = open(ShoppingCartFragment.class);
        View row = find(cart, ItemStoreInfoLayout.class).get(0);
        // Two adds already reached g6's limit of 2, so plus is refused before anything is sent,
        // and the field keeps 2.
        click(row.findViewById(R.id.itemstoreinfo_btnjia));
        assertEquals("购买数量超出商品数量", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(row, R.id.itemstoreinfo_edtnum));
    }

    @Test
    public void typedCartQuantityBeyondTheLimitIsRefused() throws Exception {
        register(newPhone(), "secret1");
        addToCart("g6");
        FragmentActivity cart = open(ShoppingCartFragment.class);
        View row = find(cart, ItemStoreInfoLayout.class).get(0);
        TextView number = (TextView) row.findViewById(R.id.itemstoreinfo_edtnum);
        // The typed value is checked when the field loses focus, so focus is given, text set, and
        // focus taken away before settle.
        number.requestFocus();
        number.setText("5");
        number.clearFocus();
        settle();
        assertEquals("购买数量超出商品数量", ShadowToast.getTextOfLatestToast());
        // The refused value is replaced by the last accepted quantity, 1, not clamped to the limit
        // of 2.
        assertEquals("1", number.getText().toString());
    }

    // ---- J19 check the cart out into orders ----

    @Test
    public void checkTheCartOutIntoOrders() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        addToCart("g7");
        FragmentActivity cart = open(ShoppingCartFragment.class);
        click(cart, R.id.shoppingcar_checkboxall);
        click(cart, R.id.shoppingcar_btnjiesuan);
        FragmentActivity confirm = openNext(cart);
        assertEquals("王五", text(confirm, R.id.itemorderaddress_tvname));
        assertEquals("长白山特产店", text(storeCard(confirm), R.id.itemconfirmorder_tvname));
        // 57 is g7's 45 plus 12 for the default 顺丰快递 delivery.
        assertEquals("￥57.0", text(confirm, R.id.confirmorder_tvheji));

        click(confirm, R.id.confirmorder_btntijiao);
        // Cash on delivery needs no payment screen: submitting shows the toast and closes the
        // confirm screen.
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        // Checked-out items leave the cart, so the cart tab built before the checkout shows its
        // empty view and the g7 badge is hidden again.
        assertNull(cart.findViewById(R.id.shoppingcar_listview)); // the Cart tab is empty again
        assertEquals(View.INVISIBLE, openGoods("g7").findViewById(R.id.shoppcart_num).getVisibility());
        ItemOrderListLayout row = orderRows(openOrders()).get(0);
        assertEquals("长白山特产店", text(row, R.id.itemorderlist_tvname));
        // The order list shows the amount with no decimal part, unlike the ￥57.0 on the confirm
        // screen.
        assertEquals("￥57", text(row, R.id.itemorderlist_tvjine));
    }

    @Test
    public void checkoutTakesOffTheStoreCouponTheTotalReaches() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        addToCart("g1");
        addToCart("g7");
        FragmentActivity cart = open(ShoppingCartFragment.class);
        click(cart, R.id.shoppingcar_checkboxall);
        click(cart, R.id.shoppingcar_btnjiesuan);
        FragmentActivity confirm = openNext(cart);
        List<ItemConfirmOrderLayout> stores = find(confirm, ItemConfirmOrderLayout.class);
        // The store cards come in the order the confirm screen builds them. 吉粉美食城's total reaches
        // its coupon, so the coupon row shows with 优惠10元.
        assertEquals("吉粉美食城", text(stores.get(0), R.id.itemconfirmorder_tvname));
        assertEquals(View.VISIBLE, stores.get(0).findViewById(R.id.itemconfirmorder_llayoutyhq).getVisibility());
        assertEquals("优惠10元", text(stores.get(0), R.id.itemconfirmorder_tvyhq));
        // 45 does not reach 长白山特产店's coupon
        assertEquals(View.GONE, stores.get(1).findViewById(R.id.itemconfirmorder_llayoutyhq).getVisibility());

        click(confirm, R.id.confirmorder_btntijiao);
        // Because one store is paid online, submitting opens the payment screen with the combined
        // total.
        assertEquals("在线支付：￥123", text(openNext(confirm), R.id.paytype_tvprice)); // 128 + 5 - 10
    }

    @Test
    public void checkoutWithoutAddressAsksForOne() throws Exception {
        register(newPhone(), "secret1");
        addToCart("g7");
        FragmentActivity cart = open(ShoppingCartFragment.class);
        click(cart, R.id.shoppingcar_checkboxall);
        click(cart, R.id.shoppingcar_btnjiesuan);
        FragmentActivity confirm = openNext(cart);
        // With no saved address, the confirm screen offers an add-address button in place of the
        // address.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.itemorderaddress_btnadd).getVisibility());
        click(confirm, R.id.confirmorder_btntijiao);
        assertEquals("请添加地址", ShadowToast.getTextOfLatestToast());
        // A missing address stops submission before any order is made, so the screen stays open.
        assertFalse(confirm.isFinishing());
    }

    // ---- J20 buy one goods item now ----

    @Test
    public void buyOneGoodsItemNow() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        FragmentActivity confirm = buyNow("g7");
        View card = storeCard(confirm);
        assertEquals("1", text(card, R.id.itemconfirmorder_tvgoodsnum));
        assertEquals("货到付款", text(card, R.id.itemconfirmorder_tvzffangshi));
        assertEquals("顺丰快递(12)", text(card, R.id.itemconfirmorder_tvpsmoney));
        assertEquals("￥57.0", text(confirm, R.id.confirmorder_tvheji));

        click(confirm, R.id.confirmorder_btntijiao);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        ItemOrderListLayout row = orderRows(openOrders()).get(0);
        assertEquals("共计1件商品", text(row, R.id.itemorderlist_tvallnum));
        assertEquals("待收货", text(row, R.id.itemorderlist_tvzhuangtai));
    }

    @Test
    public void buyNowLoggedOutAsksToLogIn() throws Exception {
        FragmentActivity detail = openGoods("g7");
        click(detail, R.id.btn_buy);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The login check comes before any navigation, so the detail started no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    // ---- J21 payment type, delivery method, quantity and buyer note ----

    @Test
    public void choosePaymentDeliveryQuantityAndNote() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        FragmentActivity confirm = buyNow("g7");
        // Plus on the confirm card works like the cart's and is sent after a delay. With two items
        // the total is 2 × 45 + 12 = 102.
        click(storeCard(confirm).findViewById(R.id.itemconfirmorder_btnjia));
        afterDelay();
        assertEquals("共2件商品", text(storeCard(confirm), R.id.itemconfirmorder_tvallnum));
        assertEquals("￥102.0", text(confirm, R.id.confirmorder_tvheji));
        assertEquals("王五", text(confirm, R.id.itemorderaddress_tvname));

        click(storeCard(confirm).findViewById(R.id.itemconfirmorder_relayoutzffangshi));
        // Tapping the payment row starts ModeOfPayAct. choose() picks the item and brings the
        // card's label up to date.
        choose(confirm, "在线支付");
        assertEquals("在线支付", text(storeCard(confirm), R.id.itemconfirmorder_tvzffangshi));

        click(storeCard(confirm).findViewById(R.id.itemconfirmorder_relayoutpsfangshi));
        choose(confirm, "邮政包裹(8)");
        assertEquals("邮政包裹(8)", text(storeCard(confirm), R.id.itemconfirmorder_tvpsmoney));
        // Changing delivery from 12 to 8 takes the total from 102 to 98.
        assertEquals("￥98.0", text(confirm, R.id.confirmorder_tvheji));

        click(storeCard(confirm).findViewById(R.id.itemconfirmorder_edtmsg));
        // The buyer note is entered through a dialog rather than typed into the card. The
        // confirmed text is copied onto the card.
        Dialog note = ShadowDialog.getLatestDialog();
        ((TextView) note.findViewById(R.id.dialog_editshuru)).setText("请周末送货");
        click(note.findViewById(R.id.dialog_btnqueding));
        assertEquals("请周末送货", text(storeCard(confirm), R.id.itemconfirmorder_edtmsg));

        click(confirm, R.id.confirmorder_btntijiao);
        // Online payment sends the order to the payment screen, which shows the 98 total with no
        // decimal part.
        assertEquals("在线支付：￥98", text(openNext(confirm), R.id.paytype_tvprice));
    }

    @Test
    public void orderQuantityBeyondTheLimitIsRefused() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        FragmentActivity confirm = buyNow("g6");
        click(storeCard(confirm).findViewById(R.id.itemconfirmorder_btnjia));
        afterDelay();
        click(storeCard(confirm).findViewById(R.id.itemconfirmorder_btnjia));
        assertEquals("购买数量超出商品数量", ShadowToast.getTextOfLatestToast());
        // The card's goods count stays at the accepted 2.
        assertEquals("2", text(storeCard(confirm), R.id.itemconfirmorder_tvgoodsnum));
    }

    @Test
    public void emptyBuyerNoteIsRefused() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        FragmentActivity confirm = buyNow("g7");
        click(storeCard(confirm).findViewById(R.id.itemconfirmorder_edtmsg));
        Dialog note = ShadowDialog.getLatestDialog();
        click(note.findViewById(R.id.dialog_btnqueding));
        assertEquals("留言不能为空", ShadowToast.getTextOfLatestToast());
        // The refused empty note leaves its dialog open for another try.
        assertTrue(note.isShowing());
    }

    // ---- J22 pay an order online ----

    @Test
    public void payAnOrderOnline() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        FragmentActivity confirm = buyNow("g3");
        click(confirm, R.id.confirmorder_btntijiao);
        FragmentActivity pay = openNext(confirm);
        // g3's default payment is online, so submitting opens the payment screen at its price of
        // 41.
        assertEquals("在线支付：￥41", text(pay, R.id.paytype_tvprice));

        payWithAlipay(pay);
        // PayTask answers unpaid by default, so the first try fails, and the payment screen stays
        // open for a retry.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        PayTask.answerPaid(true);
        payWithAlipay(pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A paid order closes both the payment screen and the confirm screen beneath it, and the
        // order moves to 待收货.
        assertTrue(pay.isFinishing());
        assertTrue(confirm.isFinishing());
        assertEquals("[待收货]", states(openOrders()).toString());
    }

    // ---- J23 manage my orders ----

    @Test
    public void manageMyOrders() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        order("g3");
        order("g7");
        FragmentActivity orders = openOrders();
        // Newest orders come first: g7, placed second, is paid on delivery (待收货); g3 waits for
        // online payment (待付款).
        assertEquals("[待收货, 待付款]", states(orders).toString());

        click(orders, R.id.orderlist_rdiobtndaifukuan);
        assertEquals("[待付款]", states(orders).toString());
        // The 待付款 tab lists only unpaid orders, so cancelling its one order empties it.
        click(orderRows(orders).get(0).findViewById(R.id.itemorderlist_btnquxiao));
        assertEquals("[]", states(orders).toString());

        click(orders, R.id.orderlist_rdiobtndaishouhuo);
        // Receiving moves the order off the 待收货 tab; it then appears as 交易完成 on the 待评价 tab.
        click(orderRows(orders).get(0).findViewById(R.id.itemorderlist_btnshouhuo));
        assertEquals("[]", states(orders).toString());
        click(orders, R.id.orderlist_rdiobtndaipingjia);
        assertEquals("[交易完成]", states(orders).toString());

        click(orders, R.id.orderlist_rdiobtnall);
        assertEquals("[交易完成, 已取消]", states(orders).toString());
        // On the all tab the cancelled order is second. Deleting it leaves only the completed one.
        click(orderRows(orders).get(1).findViewById(R.id.itemorderlist_btnshanchu));
        assertEquals("[交易完成]", states(orders).toString());
    }

    @Test
    public void orderActionInTheWrongStateIsRefused() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        order("g3");
        FragmentActivity orders = openOrders();
        click(orderRows(orders).get(0).findViewById(R.id.itemorderlist_llayoutall));
        FragmentActivity detail = openNext(orders);
        assertEquals("待付款", text(detail, R.id.myorderinfo_tvzhuangtai));
        // Cancelling from the list does not change the detail screen already open, which still
        // holds the 待付款 state it loaded.
        click(orderRows(orders).get(0).findViewById(R.id.itemorderlist_btnquxiao));
        assertEquals("[已取消]", states(orders).toString());

        click(detail, R.id.myorderinfo_btnquxiao);
        // The stale detail's cancel is answered with a refusal toast, and the screen stays open
        // rather than closing as it does after a change that succeeds.
        assertEquals("当前订单状态不能进行此操作", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void orderDetailThatDidNotLoadIgnoresItsButtons() throws Exception {
        FragmentActivity detail = Robolectric.buildActivity(MyOrderInfoAct.class,
                new Intent().putExtra("mid", "o1")).setup().get();
        // With no user logged in the order does not load, and the detail's buttons must then do
        // nothing.
        settle(); // logged out: the order is refused
        click(detail, R.id.myorderinfo_btnshanchu);
        assertFalse(detail.isFinishing());
    }

    // ---- J24 an order's detail and its coupon codes ----

    @Test
    public void viewAnOrdersDetail() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        order("g7");
        FragmentActivity orders = openOrders();
        click(orderRows(orders).get(0).findViewById(R.id.itemorderlist_llayoutall));
        FragmentActivity detail = openNext(orders);
        assertEquals("待收货", text(detail, R.id.myorderinfo_tvzhuangtai));
        assertEquals("王五", text(detail, R.id.myorderinfo_tvname));
        assertEquals("建国路1号", text(detail, R.id.myorderinfo_tvaddress));
        assertEquals("长白山特产店", text(detail, R.id.myorderinfo_tvstorename));
        assertEquals("￥57", text(detail, R.id.myorderinfo_tvjine));
        assertTrue(text(detail, R.id.myorderinfo_tvdingdanhao).startsWith("订单编号："));
        View goods = find(detail, ItemMyOrderGoodsInfoLayout.class).get(0);
        assertEquals("东北黑木耳500g", text(goods, R.id.itemmyordergoodsinfo_tvname));
        // The goods row shows the quantity with an "x" prefix.
        assertEquals("x1", text(goods, R.id.itemmyordergoodsinfo_tvnum));
        // delivered goods carry no coupon codes: the 券码 row is not offered
        assertEquals(View.GONE, detail.findViewById(R.id.myorderinfo_relayoutquanma).getVisibility());
    }

    @Test
    public void viewAnOrdersCouponCodes() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        // g2 is paid online; once paid, its detail shows the 券码 row that g7's delivered order
        // hides.
        FragmentActivity confirm = buyNow("g2");
        click(confirm, R.id.confirmorder_btntijiao);
        PayTask.answerPaid(true);
        payWithAlipay(openNext(confirm));
        FragmentActivity orders = openOrders();
        click(orderRows(orders).get(0).findViewById(R.id.itemorderlist_llayoutall));
        FragmentActivity detail = openNext(orders);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.myorderinfo_relayoutquanma).getVisibility());
        click(detail, R.id.myorderinfo_relayoutquanma);
        ListView codes = (ListView) openNext(detail).findViewById(R.id.couponcode_listv);
        assertEquals(1, codes.getAdapter().getCount());
        // The one code is read straight from the code list's adapter and must be exactly twelve
        // digits.
        assertTrue(((MGoodsCode) codes.getAdapter().getItem(0)).code.matches("\\d{12}"));
    }

    // ---- J25 review a bought item ----

    @Test
    public void reviewABoughtItem() throws Exception {
        FragmentActivity review = reviewScreen("g7");
        assertEquals("东北黑木耳500g", text(review, R.id.goodscomment_tvname));
        ((RatingBar) review.findViewById(R.id.goodscomment_ratingbar)).setRating(4);
        // A rating of 4, a text and one photo are set before submitting, and the goods' reviews
        // page is checked for each.
        type(review, R.id.goodscomment_edtcomment, "木耳肉厚，泡发率高");

        pickPhoto(review, R.id.goodscomment_mimga);
        assertNotNull(((ImageView) review.findViewById(R.id.goodscomment_mimga)).getDrawable());

        click(review, R.id.goodscomment_btntijiao);
        assertTrue(review.isFinishing());
        FragmentActivity detail = openGoods("g7");
        click(detail, R.id.btn_evalution);
        FragmentActivity reviews = openNext(detail);
        assertEquals("木耳肉厚，泡发率高", text(reviews, R.id.tv_content));
        assertEquals(4f, ((RatingBar) reviews.findViewById(R.id.rb_stars)).getRating(), 0f);
        assertNotNull(((ImageView) reviews.findViewById(R.id.iv_photo1)).getDrawable()); // its photo
        // Only one photo slot was used, so the second photo view on the review page is hidden.
        assertEquals(View.GONE, reviews.findViewById(R.id.iv_photo2).getVisibility());
    }

    @Test
    public void emptyReviewIsRefused() throws Exception {
        FragmentActivity review = reviewScreen("g7");
        // With no text typed, submission is refused before anything is sent, and the review screen
        // stays open.
        click(review, R.id.goodscomment_btntijiao);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
    }

    @Test
    public void aPhotoPickedAgainForItsSlotReplacesTheFirst() throws Exception {
        FragmentActivity review = reviewScreen("g7");
        type(review, R.id.goodscomment_edtcomment, "木耳肉厚");
        pickPhoto(review, R.id.goodscomment_mimga);
        // Picking twice for the same slot must replace its picture, so the posted review still
        // carries one photo and the second photo view stays hidden.
        pickPhoto(review, R.id.goodscomment_mimga);
        click(review, R.id.goodscomment_btntijiao);
        FragmentActivity detail = openGoods("g7");
        click(detail, R.id.btn_evalution);
        assertEquals(View.GONE, openNext(detail).findViewById(R.id.iv_photo2).getVisibility());
    }

    /** A 1×1 PNG in the app's cache folder, as a picture in the gallery. */
    private static File smallImage() throws Exception {
        // The same file name in the cache folder is used each time, and Files.write truncates it,
        // so each call overwrites the last picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        return file;
    }
}
