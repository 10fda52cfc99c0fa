/*
 * Drives the shop's browsing screens under Robolectric and checks what each one shows. Every test
 * opens a fragment inside a host activity through an Intent naming the fragment class, then reads
 * texts, child counts, loaded URLs, selection states and toasts from the views. The helpers at the
 * top turn lists into plain strings: row scrolls a ListView so a position is laid out before it is
 * read, rowWith and shown walk every adapter position through row, and texts and cells gather
 * TextViews by id. A screen started by a click is picked up with openNext. When one screen returns
 * a result to another, the result is handed back by hand through shadowOf(...).receiveResult, as
 * scan and returnResult do.
 */
package com.daltetia.JiFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltetia.JiFen.adapter.GoodsCommentAdapter;
import com.daltetia.JiFen.fragment.CategoryFragment;
import com.daltetia.JiFen.fragment.GoodsDetailFragment;
import com.daltetia.JiFen.fragment.GoodsFragment;
import com.daltetia.JiFen.fragment.HomeFragment;
import com.daltetia.JiFen.fragment.HomeFragment2;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mdx.framework.activity.DecodeCodeActivity;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.widget.MPageListView;

import com.daltetia.jffx.proto.ApisFactory;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Browsing the shop: home page, promoted items, categories, search, goods, stores and QR codes. */
public class GoodsTest extends AppTest {

    // ---- helpers -------------------------------------------------------------------------------

    /** Opens a fragment in a host with string extras, as Helper.startActivity does. */
    private FragmentActivity openIn(Class<?> fragment, Class<? extends FragmentActivity> host,
            String... extras) {
        // The fragment's class name travels in the "className" extra, beside the caller's own
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host)
                .putExtra("className", fragment.getName());
        // Extras come as key/value pairs. ("id", "g6") puts id=g6, and a trailing key with no
        // value is dropped: ("a", "b", "c") puts only a=b.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume, so its views exist before
        // settle() runs.
        FragmentActivity activity = Robolectric.buildActivity(host, intent).setup().get();
        // Callers see the screen only after settle(), not straight after setup().
        settle();
        return activity;
    }

    /** A goods detail, opened as a goods cell opens it. */
    private FragmentActivity openDetail(String id) {
        // Opens the detail in a TitleAct, so title() can read its title bar.
        return openIn(GoodsDetailFragment.class, TitleAct.class, "id", id);
    }

    private static ListView list(FragmentActivity screen, int id) {
        return (ListView) screen.findViewById(id);
    }

    private static String text(Object root, int id) {
        // The root may be an Activity or a View. Anything else fails the cast.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : ((View) root).findViewById(id);
        // The id must name a TextView, or the cast throws ClassCastException.
        return ((TextView) view).getText().toString();
    }

    private static String title(FragmentActivity screen) {
        // Reads the host's title bar text, which the themed, category and search screens set.
        return text(screen, R.id.tv_title_name);
    }

    /** Scrolls the list to a row, as a user would, and returns its view. */
    private View row(ListView list, int position) {
        // setSelection scrolls the list so the row at this position gets laid out.
        list.setSelection(position);
        settle();
        // getChildAt only indexes the rows on screen, so the adapter position is shifted by the
        // first visible position. For example, position 7 with first visible 5 gives child 2. An
        // index outside the children gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The first row holding a view with this id. */
    private View rowWith(ListView list, int id) {
        // Walks every adapter position through row(), which leaves the list scrolled to wherever
        // the match was found.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            // A row that did not lay out comes back as null and is skipped. The first row holding
            // the id wins.
            if (row != null && row.findViewById(id) != null) {
                return row;
            }
        }
        // Failing here names the missing id instead of letting a later null dereference fail.
        throw new AssertionError("no row with view " + id);
    }

    /** The texts the list shows in the views with these ids, row by row (hidden cells left out). */
    private List<String> shown(ListView list, int... ids) {
        List<String> texts = new ArrayList<String>();
        // Rows are read in adapter order, and each row's ids in the order given, so the list keeps
        // the screen's order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            for (int id : ids) {
                View view = row.findViewById(id);
                // isShown also checks ancestors. A cell set invisible or gone, or one inside a
                // hidden parent, adds nothing. A row without the id, such as a store header above
                // a goods grid, also adds nothing.
                if (view != null && view.isShown()) {
                    texts.add(((TextView) view).getText().toString());
                }
            }
        }
        return texts;
    }

    /** Goods names of a two-per-row goods grid. */
    private List<String> goodsNames(ListView list) {
        // Left before right in each row, so a grid of goods A|B, C|(hidden) gives [A, B, C].
        return shown(list, R.id.tv_goods_name_left, R.id.tv_goods_name_right);
    }

    /** The texts of the views with these ids under one root. */
    private static List<String> texts(View root, int... ids) {
        List<String> texts = new ArrayList<String>();
        for (int id : ids) {
            // One entry per id, in argument order, which the expected "[…]" strings depend on.
            texts.add(text(root, id));
        }
        return texts;
    }

    /** The texts of the view with this id in each child (cell) of a grid or row. */
    private static List<String> cells(ViewGroup parent, int id) {
        List<String> texts = new ArrayList<String>();
        // Each child must contain a TextView with this id, or text() fails on the null view.
        for (int i = 0; i < parent.getChildCount(); i++) {
            texts.add(text(parent.getChildAt(i), id));
        }
        return texts;
    }


    private ListView home(FragmentActivity home) {
        // The home fragments lay out their sections as rows of one page list with this id.
        return list(home, R.id.pagelistview);
    }

    /** The page view of a banner (a CirleCurr holds one ViewPager). */
    private static ViewPager pager(View banner) {
        // Child 0 of the banner view is taken as its ViewPager, whose adapter count is the number
        // of banner pages.
        return (ViewPager) ((ViewGroup) banner).getChildAt(0);
    }

    /** Scans through the home QR button: the scanner stand-in, the text typed, 确定. */
    private void scan(FragmentActivity home, String text) {
        // Pressing the QR button starts the scanner for a result. getNextStartedActivity takes
        // that request off the queue, so it is built here and not by openNext.
        click(home, R.id.btn_erweima);
        Intent request = shadowOf(home).getNextStartedActivity();
        Activity scanner = Robolectric.buildActivity(DecodeCodeActivity.class, request).setup().get();
        // Child 0 of the content view is the scanner's page. Its child 0 takes the text and its
        // child 1 confirms.
        ViewGroup page = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) page.getChildAt(0)).setText(text);
        click(page.getChildAt(1));
        // The confirm press must finish the scanner, or no result is ready to hand back.
        assertTrue(scanner.isFinishing());
        // Passing the original request intent lets home match the result to its scan request.
        shadowOf(home).receiveResult(request, shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
        settle();
    }

    /** Returns a finished screen's result to the screen that started it for a result. */
    private void returnResult(FragmentActivity from, FragmentActivity started) {
        // started.getIntent() is the request that opened the screen, so the reply is matched to
        // it.
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        settle();
    }

    /** The notice line is filled from HomeNotify's Timer thread through a handler post. */
    private static String awaitText(TextView view) {
        // Deadline of 10 s on the nanoTime clock.
        long end = System.nanoTime() + 10_000_000_000L;
        // Each pass runs the handler messages queued on the main looper and yields so the timer
        // thread can post. After the deadline the text is returned even when empty, and the
        // caller's assertEquals then fails with "".
        while (view.getText().length() == 0 && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return view.getText().toString();
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // One ARGB int per pixel, read row by row with stride w.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // RGBLuminanceSource turns the pixels into grey levels, and HybridBinarizer thresholds
        // them to black and white for QRCodeReader. When no code is found, decode throws instead
        // of returning.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    // ---- J2 home page --------------------------------------------------------------------------

    @Test
    public void browseHomePage() {
        FragmentActivity home = open(HomeFragment2.class);
        ListView list = home(home);
        // The home banner holds 4 pages.
        assertEquals(4, pager(rowWith(list, R.id.cirlecurr).findViewById(R.id.cirlecurr))
                .getAdapter().getCount());
        View buttons = rowWith(list, R.id.btn_my_points);
        assertEquals("[我的积分, 我的关注, 抽奖, 积分商城]", texts(buttons, R.id.btn_my_points,
                R.id.btn_my_focus, R.id.btn_sweepstake, R.id.btn_points_shop).toString());
        // The notice arrives later than the rest of the page, so it is awaited instead of read at
        // once.
        assertEquals("吉粉积分商城上线啦",
                awaitText((TextView) rowWith(list, R.id.tv_news).findViewById(R.id.tv_news)));
        View active = rowWith(list, R.id.iv_sale);
        // Each of the three promotion images must have an image set.
        for (int id : new int[] { R.id.iv_sale, R.id.iv_hot, R.id.iv_new }) {
            assertNotNull(((ImageView) active.findViewById(id)).getDrawable());
        }
        assertEquals(4, ((ViewGroup) rowWith(list, R.id.gv_category).findViewById(R.id.gv_category))
                .getChildCount());
        assertEquals("[吉粉美食城, 长白山特产店]", cells((ViewGroup) rowWith(list, R.id.gv_rec_store)
                .findViewById(R.id.gv_rec_store), R.id.tv_store_name).toString());
        ViewGroup hot = (ViewGroup) rowWith(list, R.id.gv_hot_goods).findViewById(R.id.gv_hot_goods);
        // Nine hot goods cells. The first shows name, current price and original price.
        assertEquals(9, hot.getChildCount());
        assertEquals("[双人火锅套餐, ￥128, 原价:198]", texts(hot.getChildAt(0), R.id.tv_goods_name,
                R.id.tv_now_price, R.id.tv_orginal_price).toString());
    }

    @Test
    public void homeNoticesStopWithTheScreen() throws Exception {
        // Built through the controller, not openIn, so the test can drive the lifecycle down to
        // destroy. This uses HomeFragment, while the other home tests use HomeFragment2.
        ActivityController<NoTitleAct> home = Robolectric.buildActivity(NoTitleAct.class, new Intent(
                RuntimeEnvironment.getApplication(), NoTitleAct.class).putExtra("className",
                HomeFragment.class.getName())).setup();
        settle();
        TextView news = (TextView) home.get().findViewById(R.id.tv_news);
        assertEquals("吉粉积分商城上线啦", awaitText(news));
        // Destroys the screen while the notice timer may still be scheduled.
        home.pause().stop().destroy();
        // Clearing the text means any notice posted after destroy would fill it again.
        news.setText("");
        // For 6 s the main looper is idled every 50 ms, giving a still-running timer many chances
        // to post.
        for (long end = System.nanoTime() + 6_000_000_000L; System.nanoTime() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The text stays empty only if nothing reached the view after destroy.
        assertEquals("", news.getText().toString());
    }

    @Test
    public void homeNoticeLineStopsWhenTheHomeScreenCloses() throws Exception {
        // Threads that exist before the screen opens are excluded, so only timers started by this
        // screen are checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<NoTitleAct> screen = Robolectric.buildActivity(NoTitleAct.class,
                new Intent(RuntimeEnvironment.getApplication(), NoTitleAct.class)
                        .putExtra("className", HomeFragment2.class.getName())).setup();
        settle();
        // Waiting for the first notice makes sure its timer has started before the screen is
        // destroyed.
        awaitText((TextView) rowWith(home(screen.get()), R.id.tv_news).findViewById(R.id.tv_news));
        screen.pause().stop().destroy();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its thread "Timer-" plus a number unless a name is given.
            if (thread.getName().startsWith("Timer-") && !before.contains(thread)) {
                // Each new timer thread gets 5 s to end after destroy, then must no longer be
                // alive.
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
    }

    // ---- J3 promoted items ---------------------------------------------------------------------

    /** The n-th (from 0) row holding a view with this id. */
    private View rowWith(ListView list, int id, int nth) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            // nth is decremented only when a row matches, because && stops at the first false
            // test. With nth = 1, the first match turns 1 into 0 and is passed over, and the
            // second match returns.
            if (row != null && row.findViewById(id) != null && nth-- == 0) {
                return row;
            }
        }
        throw new AssertionError("no row " + nth + " with view " + id);
    }

    @Test
    public void openPromotedItem() throws Exception {
        FragmentActivity home = open(HomeFragment2.class);
        ListView list = home(home);
        ViewPager banner = pager(rowWith(list, R.id.cirlecurr).findViewById(R.id.cirlecurr));
        // The banner pages are found by their tag. Tag 0 autoboxes to an Integer and picks the
        // first page.
        click(banner.findViewWithTag(0));
        assertEquals("双人火锅套餐", text(openNext(home), R.id.tv_goods_name));

        // The first category cell opens that category's goods list.
        click(((ViewGroup) rowWith(list, R.id.gv_category).findViewById(R.id.gv_category)).getChildAt(0));
        FragmentActivity category = openNext(home);
        assertEquals("美食", title(category));
        assertEquals("[双人火锅套餐, 四人火锅套餐, 锅包肉, 朝鲜族冷面, 烤冷面]",
                goodsNames(list(category, R.id.listView)).toString());

        // The second row holding an AD view, since the first one is passed over.
        click(rowWith(list, R.id.AD, 1).findViewById(R.id.AD));
        // The ad opens a web screen whose last loaded URL is built on BaseConfig.getUri().
        assertEquals(BaseConfig.getUri() + "/page/about", shadowOf((WebView) openNext(home)
                .findViewById(R.id.webview)).getLastLoadedUrl());
    }

    // ---- J4 themed lists -----------------------------------------------------------------------

    @Test
    public void browseThemedLists() throws Exception {
        FragmentActivity home = open(HomeFragment2.class);
        // All three promotion images sit in one row, and each opens its own titled list.
        View active = rowWith(home(home), R.id.iv_sale);
        click(active.findViewById(R.id.iv_sale));
        FragmentActivity deals = openNext(home);
        assertEquals("吉特惠", title(deals));
        assertEquals("[双人火锅套餐, 四人火锅套餐, 充电宝10000mAh, 男士精剪, 衣物干洗3件, KTV欢唱3小时, 电影票2张]",
                shown(list(deals, R.id.listView), R.id.tv_goods_name).toString());
        click(active.findViewById(R.id.iv_hot));
        FragmentActivity recommended = openNext(home);
        assertEquals("吉推荐", title(recommended));
        assertEquals("[四人火锅套餐, 锅包肉, 长白山人参礼盒, 人参蜂蜜, 蓝牙耳机, KTV欢唱3小时]",
                shown(list(recommended, R.id.listView), R.id.tv_goods_name).toString());
        click(active.findViewById(R.id.iv_new));
        FragmentActivity topics = openNext(home);
        assertEquals("吉专题", title(topics));
        assertEquals("[烤冷面, 长白山人参礼盒, 榛蘑干货250g, 纯棉T恤]",
                shown(list(topics, R.id.listView), R.id.tv_goods_name).toString());
    }

    // ---- J5 categories -------------------------------------------------------------------------

    @Test
    public void browseGoodsByCategory() throws Exception {
        FragmentActivity screen = open(CategoryFragment.class);
        RadioGroup first = (RadioGroup) screen.findViewById(R.id.rg_first);
        List<String> names = new ArrayList<String>();
        // Buttons sit at the even child indexes of the radio group, so every second child is read.
        for (int i = 0; i < first.getChildCount(); i += 2) {
            names.add(((TextView) first.getChildAt(i)).getText().toString());
        }
        assertEquals("[美食, 休闲娱乐, 购物, 生活服务, 长白山特产]", names.toString());
        ViewGroup second = (ViewGroup) screen.findViewById(R.id.gv_second);
        assertEquals("[火锅, 小吃快餐]", cells(second, R.id.tv_category_name).toString());
        // Child 8 is the fifth button (indexes 0, 2, 4, 6, 8), the last name in the list above.
        click(first.getChildAt(8));
        // The same second-level grid is filled again in place, so the view fetched earlier now
        // holds the new cells.
        assertEquals("[人参, 木耳蘑菇]", cells(second, R.id.tv_category_name).toString());
        click(second.getChildAt(0));
        // A second-level cell opens a goods list titled with the heading checked below.
        FragmentActivity goods = openNext(screen);
        assertEquals("产品", title(goods));
        assertEquals("[长白山人参礼盒, 人参蜂蜜]", goodsNames(list(goods, R.id.listView)).toString());
    }

    // ---- J6 sort and filter --------------------------------------------------------------------

    private FragmentActivity openSnacks() {
        // A goods list opened with a category code, without a title bar.
        return openIn(GoodsFragment.class, NoTitleAct.class, "cate_code", "102");
    }

    /** Fills FilterFragment's price range, ticks the given activity types and presses OK. */
    private FragmentActivity filter(FragmentActivity goods, String low, String high, int... types)
            throws Exception {
        // The filter screen is opened as a result request from the goods list.
        click(goods, R.id.btn_filter);
        FragmentActivity filter = openNext(goods);
        type(filter, R.id.et_low_price, low);
        type(filter, R.id.et_high_price, high);
        // Each type id is clicked once per occurrence, so an id passed twice is ticked and then
        // unticked.
        for (int id : types) {
            click(filter, id);
        }
        // The filter screen is returned even when it refuses to close, so callers can check
        // isFinishing.
        click(filter, R.id.btn_right_two);
        return filter;
    }

    @Test
    public void sortAndFilterCategoryGoods() throws Exception {
        FragmentActivity goods = openSnacks();
        ListView list = list(goods, R.id.listView);
        assertEquals("[锅包肉, 朝鲜族冷面, 烤冷面]", goodsNames(list).toString());
        // rbtn2 and rbtn3 each reorder the same three goods in place.
        click(goods, R.id.rbtn2);
        assertEquals("[烤冷面, 锅包肉, 朝鲜族冷面]", goodsNames(list).toString());
        click(goods, R.id.rbtn3);
        assertEquals("[烤冷面, 朝鲜族冷面, 锅包肉]", goodsNames(list).toString());
        // A second press on rbtn3 reverses its order and brings back the first order.
        click(goods, R.id.rbtn3);
        assertEquals("[锅包肉, 朝鲜族冷面, 烤冷面]", goodsNames(list).toString());

        FragmentActivity filter = filter(goods, "10", "40");
        // Accepting a valid range finishes the filter. Its result is then handed to the goods
        // screen, which reloads the list.
        assertTrue(filter.isFinishing());
        returnResult(goods, filter);
        assertEquals("[锅包肉, 朝鲜族冷面]", goodsNames(list).toString());
    }

    @Test
    public void filterRefusesLowPriceAboveHighPrice() throws Exception {
        // A low bound above the high bound is refused with a toast, and the filter stays open.
        FragmentActivity filter = filter(openSnacks(), "50", "10");
        assertEquals("最低价格不能高于最高价格", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
    }

    /** A lone price bounds the list too: 烤冷面 (￥8) is left out by "from 10". */
    @Test
    public void filterKeepsALonePrice() throws Exception {
        FragmentActivity goods = openSnacks();
        returnResult(goods, filter(goods, "10", ""));
        assertEquals("[锅包肉, 朝鲜族冷面]", goodsNames(list(goods, R.id.listView)).toString());
    }

    @Test
    public void filterDropsATypeUncheckedAgain() throws Exception {
        FragmentActivity goods = openSnacks();
        // thematic is ticked and then unticked again, so nothing is filtered and all three goods
        // remain.
        returnResult(goods, filter(goods, "", "", R.id.thematic, R.id.thematic));
        assertEquals("[锅包肉, 朝鲜族冷面, 烤冷面]", goodsNames(list(goods, R.id.listView)).toString());
    }

    // ---- J7 search -----------------------------------------------------------------------------

    @Test
    public void searchGoodsByKeyword() throws Exception {
        FragmentActivity home = open(HomeFragment2.class);
        click(home, R.id.btn_search);
        FragmentActivity search = openNext(home);
        type(search, R.id.et_search_input, "人参");
        View input = search.findViewById(R.id.et_search_input);
        // Enter is sent to the input as a down and up pair, which submits the search without a
        // button.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        FragmentActivity results = openNext(search);
        assertEquals("搜索结果", title(results));
        assertEquals("[长白山人参礼盒, 人参蜂蜜]", goodsNames(list(results, R.id.listView)).toString());
        // Cancel finishes the search screen, while the results screen started from it stays
        // separate.
        click(search, R.id.btn_cancel);
        assertTrue(search.isFinishing());
    }

    // ---- J8 goods detail -----------------------------------------------------------------------

    @Test
    public void goodsDetail() throws Exception {
        FragmentActivity detail = openDetail("g6");
        assertEquals("商品详情", title(detail));
        // Read under the content root, so the ids are looked up across the whole detail page.
        assertEquals("[长白山人参礼盒, ￥499, 原价：688, 45人购买, 长白山特产店, 人参5支装，附礼盒礼袋。]",
                texts(detail.findViewById(android.R.id.content), R.id.tv_goods_name, R.id.tv_price,
                        R.id.tv_orginal_price, R.id.tv_bought, R.id.tv_store_name,
                        R.id.tv_introduction).toString());
        assertEquals(3, pager(detail.findViewById(R.id.cirlecurr)).getAdapter().getCount());
        // The horizontal list's first child is the row that holds the liked-goods cells.
        ViewGroup like = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.hlv_like)).getChildAt(0);
        assertEquals("[东北黑木耳500g, 榛蘑干货250g, 人参蜂蜜]", cells(like, R.id.tv_goods_name).toString());

        click(detail, R.id.btn_detail);
        FragmentActivity pictures = openNext(detail);
        assertEquals("图文详情", title(pictures));
        // The picture-and-text page loads a URL built from the goods id on BaseConfig.getUri().
        assertEquals(BaseConfig.getUri() + "/goods/g6",
                shadowOf((WebView) pictures.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void goodsDetailTappedBeforeItsReplyDoesNothing() throws Exception {
        register(newPhone(), "secret1");
        // Built without settle(), so the detail's reply has not been handled when the buttons are
        // pressed.
        FragmentActivity detail = Robolectric.buildActivity(TitleAct.class, new Intent(RuntimeEnvironment
                .getApplication(), TitleAct.class).putExtra("className", GoodsDetailFragment.class.getName())
                .putExtra("id", "g1")).setup().get();
        for (int id : new int[] { R.id.btn_add, R.id.btn_buy, R.id.favorite, R.id.btn_evalution,
                R.id.btn_detail, R.id.btn_right_one }) {
            // performClick is called directly so nothing runs between the presses.
            detail.findViewById(id).performClick();
        }
        // None of the six buttons starts a screen while the goods data is missing.
        assertNull(shadowOf(detail).getNextStartedActivity());
        settle();
        // Once the reply lands, the page fills as usual.
        assertEquals("双人火锅套餐", text(detail, R.id.tv_goods_name));
    }

    @Test
    public void goodsDetailShowsTheRefusalOfUnknownGoods() {
        FragmentActivity detail = openDetail("g999");
        // An unknown id shows the refusal as a toast and leaves the name empty.
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(detail, R.id.tv_goods_name));
    }

    @Test
    public void goodsDetailOfAnEndedSaleCloses() {
        FragmentActivity detail = openDetail("g19");
        // For this id the detail shows its toast and finishes itself.
        assertEquals("该商品已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    // ---- J9 reviews ----------------------------------------------------------------------------

    @Test
    public void readGoodsReviews() throws Exception {
        FragmentActivity detail = openDetail("g6");
        click(detail, R.id.btn_evalution);
        FragmentActivity reviews = openNext(detail);
        assertEquals("商品评价", title(reviews));
        MPageListView list = (MPageListView) list(reviews, R.id.listView);
        // The reviews list holds a GoodsCommentAdapter even when it has no rows, as for g6.
        assertTrue(list.getListAdapter() instanceof GoodsCommentAdapter);
        assertEquals(0, list.getAdapter().getCount());
    }

    // ---- J10 follow ----------------------------------------------------------------------------

    @Test
    public void followAndUnfollowGoods() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity detail = openDetail("g1");
        View star = detail.findViewById(R.id.favorite);
        // The star's selected state shows whether the goods is followed.
        assertFalse(star.isSelected());
        click(star);
        assertTrue(star.isSelected());
        // A freshly opened detail for the same goods shows the star selected, so the follow was
        // kept and not only drawn.
        assertTrue(openDetail("g1").findViewById(R.id.favorite).isSelected());
        click(star);
        assertFalse(star.isSelected());
        assertFalse(openDetail("g1").findViewById(R.id.favorite).isSelected());
    }

    @Test
    public void followNeedsLogin() {
        // No register() here, so following is refused.
        FragmentActivity detail = openDetail("g1");
        click(detail, R.id.favorite);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.findViewById(R.id.favorite).isSelected());
    }

    // ---- J11 followed goods --------------------------------------------------------------------

    @Test
    public void seeFollowedGoods() throws Exception {
        register(newPhone(), "secret1");
        click(openDetail("g1"), R.id.favorite);
        click(openDetail("g6"), R.id.favorite);
        FragmentActivity home = open(HomeFragment2.class);
        click(rowWith(home(home), R.id.btn_my_focus).findViewById(R.id.btn_my_focus));
        FragmentActivity followed = openNext(home);
        assertEquals("我的关注", title(followed));
        ListView list = list(followed, R.id.listView);
        // The goods followed last (g6) comes first, filling the left cell of row 0.
        assertEquals("[长白山人参礼盒, 双人火锅套餐]", goodsNames(list).toString());
        // The right cell of row 0 is 双人火锅套餐, followed first, so the click opens its detail.
        click(row(list, 0).findViewById(R.id.right));
        assertEquals("双人火锅套餐", text(openNext(followed), R.id.tv_goods_name));
    }

    @Test
    public void followedGoodsLoadTheirNextPageAtTheEnd() throws Exception {
        register(newPhone(), "secret1");
        for (int i = 1; i <= 11; i++) {
            // The eleven follows are made through the API directly instead of eleven detail
            // screens.
            ApisFactory.getApiMAorCUserCollect().load(RuntimeEnvironment.getApplication(), null, null,
                    "g" + i, 1.0);
        }
        settle();
        FragmentActivity home = open(HomeFragment2.class);
        click(rowWith(home(home), R.id.btn_my_focus).findViewById(R.id.btn_my_focus));
        ListView list = list(openNext(home), R.id.listView);
        // getListAdapter counts rows of the inner adapter. With two goods per row, 5 rows cannot
        // hold all 11 followed goods.
        assertEquals(5, ((MPageListView) list).getListAdapter().getCount());
        // getCount may include extra rows beyond the adapter's. Scrolling to the very last
        // position reaches the end and loads the next page.
        list.setSelection(list.getCount() - 1);
        settle();
        // The next page adds a sixth row holding the remaining goods.
        assertEquals(6, ((MPageListView) list).getListAdapter().getCount());
    }

    @Test
    public void followedGoodsNeedLogin() {
        FragmentActivity home = open(HomeFragment2.class);
        click(rowWith(home(home), R.id.btn_my_focus).findViewById(R.id.btn_my_focus));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Without login, the follow button only shows the toast and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // ---- J12 store -----------------------------------------------------------------------------

    @Test
    public void visitStore() throws Exception {
        FragmentActivity detail = openDetail("g6");
        click(detail, R.id.rlayout_into_shop);
        FragmentActivity store = openNext(detail);
        // This screen's list id is lowercase listview, unlike the goods lists.
        ListView list = list(store, R.id.listview);
        // Row 0 is the shop header, with its name, address and phone.
        assertEquals("[长白山特产店, 地址：长春市南关区大马路88号, 电话：0431-88880002]", texts(row(list, 0),
                R.id.tv_shop_name, R.id.tv_shop_address, R.id.tv_shop_phone).toString());
        // The header row has no goods name views, so shown() skips it and only the goods grid rows
        // count.
        assertEquals("[长白山人参礼盒, 东北黑木耳500g, 榛蘑干货250g, 人参蜂蜜]", goodsNames(list).toString());
    }

    // ---- J13 recommended stores ----------------------------------------------------------------

    @Test
    public void browseRecommendedStores() throws Exception {
        FragmentActivity home = open(HomeFragment2.class);
        // The home page's "more" button in the stores row opens the recommended stores screen.
        click(rowWith(home(home), R.id.btn_more).findViewById(R.id.btn_more));
        FragmentActivity stores = openNext(home);
        assertEquals("商家推荐", title(stores));
        ListView list = list(stores, R.id.listview);
        assertEquals("[吉粉美食城, 长白山特产店]", shown(list, R.id.tv_store_name).toString());
        // Row 1 is the second store. Its page is checked through its header row.
        click(row(list, 1));
        assertEquals("长白山特产店", text(row(list(openNext(stores), R.id.listview), 0), R.id.tv_shop_name));
    }

    // ---- J14 scan ------------------------------------------------------------------------------

    @Test
    public void scanQrCode() throws Exception {
        FragmentActivity home = open(HomeFragment2.class);
        // A "goods:" text opens that goods' detail.
        scan(home, "goods:g1");
        assertEquals("双人火锅套餐", text(openNext(home), R.id.tv_goods_name));
        // A "store:" text opens that store's page.
        scan(home, "store:s1");
        assertEquals("吉粉美食城", text(row(list(openNext(home), R.id.listview), 0), R.id.tv_shop_name));
    }

    @Test
    public void scanningAUserCodeOrPlainTextOpensNothing() {
        FragmentActivity home = open(HomeFragment2.class);
        // A "user:" code and a text without a colon both end the scan with nothing started.
        scan(home, "user:42");
        assertNull(shadowOf(home).getNextStartedActivity());
        scan(home, "no colon here");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // ---- J15 show a QR code --------------------------------------------------------------------

    @Test
    public void showQrCode() throws Exception {
        FragmentActivity detail = openDetail("g1");
        // On the detail page, this title-bar button opens the goods' QR code screen.
        click(detail, R.id.btn_right_two);
        FragmentActivity qr = openNext(detail);
        assertEquals("商品二维码", title(qr));
        ImageView image = (ImageView) qr.findViewById(R.id.img_erweima);
        // The image decodes to the same "goods:" text the scanner accepts.
        assertEquals("goods:g1", decodeQr(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    // ---- J16 share -----------------------------------------------------------------------------

    @Test
    public void shareGoods() {
        FragmentActivity detail = openDetail("g1");
        // The share button ends in a failure toast in this test environment.
        click(detail, R.id.btn_right_one);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
