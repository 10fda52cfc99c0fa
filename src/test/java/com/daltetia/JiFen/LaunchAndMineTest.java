/*
 * Walks through the app's start and its Mine tab under Robolectric with native graphics, so
 * bitmaps hold real pixels and windows can be drawn into PNG files. launch() finds the launcher
 * activity through the package manager, and afterSplash moves the main looper's clock past the
 * splash delay. Each next screen is then picked up with openNext. Login and location live in
 * static fields of F, which tests read directly and which restart() wipes to act like a new
 * process. Dialogs are answered through ShadowAlertDialog and toasts checked through ShadowToast.
 */
package com.daltetia.JiFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daltetia.JiFen.fragment.GuideFragment;
import com.daltetia.JiFen.fragment.IndexFragment;
import com.daltetia.JiFen.fragment.MsgDetailFragment;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MMe;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.widget.getphoto.PhotoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** First launch, the Mine tab and what it offers: summary, profile, messages, update, cache, logout, push. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAndMineTest extends AppTest {
    /** Starts the package's MAIN/LAUNCHER activity, as the launcher does. */
    private FragmentActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives the MAIN/LAUNCHER intent, so the test follows the
        // manifest instead of naming the splash class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The component's class is loaded by name and must be a FragmentActivity subclass, or
        // asSubclass throws.
        FragmentActivity splash = Robolectric.buildActivity(Class.forName(intent.getComponent()
                .getClassName()).asSubclass(FragmentActivity.class), intent).setup().get();
        settle();
        return splash;
    }

    /** Waits out the splash's 2 s and opens the screen it starts. */
    private FragmentActivity afterSplash(FragmentActivity splash) throws Exception {
        // idleFor moves the main looper's clock forward by 2 s, running the delayed messages that
        // fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        return openNext(splash);
    }

    /** Pages the guide to the given page and taps it. */
    private void tapGuidePage(FragmentActivity guide, int page) {
        // The guide's banner view has its ViewPager as child 0.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.cirlecurr)).getChildAt(0);
        // false jumps to the page without a scroll animation, so it is in place after settle().
        pager.setCurrentItem(page, false);
        settle();
        // The pager's children are only the pages it keeps near the current one, and not always in
        // page order. The current page is the child whose left edge equals the pager's scroll
        // offset. If pages are 480 wide, page 3 is at 1440.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** Opens the tabs screen as the splash and the guide do. */
    private FragmentActivity openIndex() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexAct.class)
                .putExtra("className", IndexFragment.class.getName());
        FragmentActivity index = Robolectric.buildActivity(IndexAct.class, intent).setup().get();
        settle();
        return index;
    }

    private static RadioButton tabButton(FragmentActivity index, String name) {
        ArrayList<View> found = new ArrayList<View>();
        // findViewsWithText matches any view whose text contains the name, ignoring case.
        index.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Only an exact match on a RadioButton counts, which leaves out other views holding
            // the same words.
            if (view instanceof RadioButton && ((RadioButton) view).getText().toString().equals(name)) {
                return (RadioButton) view;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    private void tab(FragmentActivity index, String name) {
        tabButton(index, name).performClick();
        settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void confirm(int button) {
        // Presses a button of the last dialog shown, chosen by a DialogInterface constant.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
    }

    /** The bitmap an image view shows. */
    private static Bitmap shown(Activity screen, int id) {
        // The image must be set as a BitmapDrawable, or the cast fails.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void splashLeftAndReturnedToOpensTheNextScreenOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends FragmentActivity> splash = Robolectric.buildActivity(Class.forName(
                intent.getComponent().getClassName()).asSubclass(FragmentActivity.class), intent).setup();
        // The splash is left and returned to before its delay has passed.
        splash.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the delay exactly one screen is started. The second poll returning null shows the
        // return did not schedule a second start.
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void firstLaunch() throws Exception {
        FragmentActivity splash = launch();
        // At 1.9 s nothing has started yet. peekNextStartedActivity leaves the queue as it is, so
        // afterSplash still finds the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        FragmentActivity guide = afterSplash(splash);
        assertTrue(splash.isFinishing());
        // The first launch leads to the guide, chosen by the className extra.
        assertEquals(GuideFragment.class.getName(), guide.getIntent().getStringExtra("className"));

        // Tapping page 3 leaves the guide, while pages 0 to 2 do not (see the next test).
        tapGuidePage(guide, 3);
        assertTrue(guide.isFinishing());
        FragmentActivity index = openNext(guide);
        assertEquals(IndexAct.class, index.getClass());
        // The home tab button's parent holds every tab button, read in child order.
        ViewGroup tabs = (ViewGroup) tabButton(index, "首页").getParent();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals("[首页, 分类, 购物车, 我的]", names.toString());
        // the splash located the device in the setting's city, which the server knows
        assertEquals("长春市", text(index, R.id.btn_city_select));
        // The city code is read straight from F after the splash located the device.
        assertEquals("001001", F.cityCode);

        // Without login, the cart tab shows a toast and the Mine tab with its login form instead.
        tab(index, "购物车");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(tabButton(index, "我的").isChecked());
        assertTrue(index.findViewById(R.id.btn_login).isShown());

        // A second launch skips the guide and goes straight to the tabs screen.
        FragmentActivity later = afterSplash(launch());
        assertEquals(IndexFragment.class.getName(), later.getIntent().getStringExtra("className"));
    }

    @Test
    public void firstLaunchGuideLeavesOnlyFromItsLastPage() throws Exception {
        FragmentActivity guide = afterSplash(launch());
        // Pages 0, 1 and 2 are each tapped, and none of them starts a screen or finishes the
        // guide.
        for (int page = 0; page < 3; page++) {
            tapGuidePage(guide, page);
        }
        assertNull(shadowOf(guide).peekNextStartedActivity());
        assertFalse(guide.isFinishing());
    }

    @Test
    public void firstLaunchCartTabOpensWhenLoggedIn() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity index = openIndex();
        tab(index, "购物车");
        assertTrue(tabButton(index, "购物车").isChecked());
        // showedToast searches every toast shown, so the login prompt never appeared.
        assertFalse(ShadowToast.showedToast("请先登录"));
    }

    @Test
    public void accountSummary() throws Exception {
        String phone = newPhone();
        register(phone, "secret1");
        FragmentActivity index = openIndex();
        tab(index, "我的");
        // The default name is a fixed prefix plus the phone's last four digits: a phone ending in
        // 5678 gives that prefix followed by 5678.
        assertEquals("吉粉用户" + phone.substring(phone.length() - 4), text(index, R.id.tv_user_name));
        // A new account shows 1000 credits, 0 cash-out, 50 coins and 0 orders.
        assertEquals("1000", text(index, R.id.tv_credits));
        assertEquals("0", text(index, R.id.tv_cash_out));
        assertEquals("50", text(index, R.id.tv_G_coin));
        assertEquals("0", text(index, R.id.tv_order_num));
    }

    @Test
    public void accountSummaryLoggedOutShowsTheLoginForm() {
        FragmentActivity index = openIndex();
        tab(index, "我的");
        assertTrue(index.findViewById(R.id.btn_login).isShown());
        // Logged out, the summary's user name view is not in the layout at all, so the lookup
        // returns null.
        assertNull(index.findViewById(R.id.tv_user_name));
    }

    @Test
    public void accountSummaryRefusedForAStaleSessionLogsOut() throws Exception {
        register(newPhone(), "secret1");
        // the server forgets the session; the app still holds its verify
        ApisFactory.getApiMLogout().load(RuntimeEnvironment.getApplication(), null, null);
        settle();
        FragmentActivity index = openIndex();
        // By the time the tabs screen has opened, the login flag is already false.
        assertFalse(F.isLogin());
        tab(index, "我的");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(index.findViewById(R.id.btn_login).isShown());
        assertNull(index.findViewById(R.id.tv_user_name));
    }

    /** Starts the app anew past the splash, as after its process ended: what it held in memory is gone. */
    private FragmentActivity restart() throws Exception {
        // Clearing F's static fields and rerunning Application.onCreate leaves only what was
        // stored outside memory.
        F.UserId = "";
        F.Verify = "";
        F.me = new MMe();
        RuntimeEnvironment.getApplication().onCreate();
        return afterSplash(launch());
    }

    @Test
    public void accountSummaryKeptAcrossStarts() throws Exception {
        // One launch before registering uses up the first-launch guide, so restart() lands on the
        // tabs screen.
        afterSplash(launch());
        String phone = newPhone();
        register(phone, "secret1");
        FragmentActivity index = restart();
        // The name is back in F.me after the restart, before any tab is opened.
        assertEquals("吉粉用户" + phone.substring(phone.length() - 4), F.me.name);
        tab(index, "我的");
        assertEquals(F.me.name, text(index, R.id.tv_user_name));
        click(index, R.id.btn_logout);
        // After logout, a further restart must not bring the session back.
        FragmentActivity later = restart();
        tab(later, "我的");
        assertTrue(later.findViewById(R.id.btn_login).isShown());
    }

    /** Opens the profile screen from the Mine tab's user header. */
    private FragmentActivity openProfile(FragmentActivity index) throws Exception {
        tab(index, "我的");
        click(index, R.id.user_info);
        return openNext(index);
    }

    private void changeNickname(FragmentActivity profile, String name) {
        // The nickname dialog's view is the EditText itself.
        click(profile, R.id.change_name);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
        // The positive button submits the typed name.
        confirm(DialogInterface.BUTTON_POSITIVE);
    }

    /** A small PNG of the given size and colour, as a gallery would hand it over. */
    private static Uri picture(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single colour fills the whole picture, so any pixel can be checked after upload.
        bitmap.eraseColor(color);
        // Every call writes to the same pick.png in the app's files directory, replacing the last
        // one.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick.png");
        OutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }

    @Test
    public void editMyProfile() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity profile = openProfile(openIndex());
        changeNickname(profile, "小吉");
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小吉", text(profile, R.id.tv_name));

        click(profile, R.id.change_head);
        // Item 1 of the avatar dialog opens PhotoAct, which is built from the intent the profile
        // started.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Activity photo = Robolectric.buildActivity(PhotoAct.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // The gallery request is peeked, not taken, and it must be a GET_CONTENT intent.
        Intent gallery = shadowOf(photo).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The 12×9 blue picture comes back as the gallery's answer.
        shadowOf(photo).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(picture(12, 9, Color.BLUE)));
        settle();
        // The upload toast shows first and the avatar toast last, so one is searched in history
        // and the other read as the latest.
        assertTrue(ShadowToast.showedToast("上传照片成功"));
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(12, shown(profile, R.id.iv_head).getWidth());

        // A new tabs screen shows the new name and picture.
        FragmentActivity mine = openIndex();
        tab(mine, "我的");
        assertEquals("小吉", text(mine, R.id.tv_user_name));
        Bitmap avatar = shown(mine, R.id.iv_head);
        assertEquals(12, avatar.getWidth());
        assertEquals(9, avatar.getHeight());
        // Pixel (6, 4) lies inside the 12×9 picture, and its blue channel must stay high after the
        // round trip.
        assertTrue(Color.blue(avatar.getPixel(6, 4)) > 200);
    }

    @Test
    public void editMyProfileWithAnEmptyNicknameIsRefused() throws Exception {
        String phone = newPhone();
        register(phone, "secret1");
        FragmentActivity profile = openProfile(openIndex());
        // An empty name is refused with a toast and the default name stays.
        changeNickname(profile, "");
        assertEquals("没有要修改的内容", ShadowToast.getTextOfLatestToast());
        assertEquals("吉粉用户" + phone.substring(phone.length() - 4), text(profile, R.id.tv_name));
    }

    @Test
    public void readMyMessages() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity index = openIndex();
        tab(index, "我的");
        // A new account has one unread message.
        assertEquals("1", text(index, R.id.tv_msg_num));
        click(index, R.id.xiaoxi);
        FragmentActivity list = openNext(index);
        ListView rows = (ListView) list.findViewById(R.id.listView);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getChildAt(0);
        assertEquals("欢迎加入吉粉", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The message row shows its title and an unread state.
        assertEquals("未读", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());

        // Opening the row shows the message in MsgDetailFragment.
        row.performClick();
        FragmentActivity detail = openNext(list);
        assertEquals(MsgDetailFragment.class.getName(), detail.getIntent().getStringExtra("className"));
        assertEquals("注册成功，赠送1000积分。", text(detail, R.id.tv_content));

        FragmentActivity later = openIndex();
        tab(later, "我的");
        // Once the message is read, a new tabs screen hides the count instead of showing 0.
        assertEquals(View.INVISIBLE, later.findViewById(R.id.tv_msg_num).getVisibility());
    }

    @Test
    public void checkForAnAppUpdate() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity index = openIndex();
        tab(index, "我的");
        click(index, R.id.ruanjiangengxin);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // With no newer version there is only a toast and no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The files in the app's image cache, which the home tab has just filled. */
    private static String[] imageCache(FragmentActivity index) {
        // File.list returns null when the directory does not exist, which is counted as empty.
        String[] files = new File(index.getCacheDir(), "image").list();
        return files == null ? new String[0] : files;
    }

    @Test
    public void clearTheCache() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity index = openIndex();
        // Opening the tabs screen has already put images in the cache.
        assertTrue(imageCache(index).length > 0);
        tab(index, "我的");
        click(index, R.id.qingchuhuancun);
        // Clearing asks for confirmation first.
        assertEquals("确认清空缓存吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Confirming empties the image directory.
        assertEquals(0, imageCache(index).length);
    }

    @Test
    public void clearTheCacheCancelledKeepsIt() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity index = openIndex();
        int cached = imageCache(index).length;
        tab(index, "我的");
        click(index, R.id.qingchuhuancun);
        // The negative button leaves the cache count as it was.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(cached, imageCache(index).length);
    }

    @Test
    public void logOut() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity index = openIndex();
        tab(index, "我的");
        click(index, R.id.btn_logout);
        // Logging out clears the login flag at once, and the summary switches to the login form.
        assertFalse(F.isLogin());
        assertTrue(index.findViewById(R.id.btn_login).isShown());
        assertNull(index.findViewById(R.id.tv_user_name));
        // A new tabs screen still shows the login form.
        FragmentActivity later = openIndex();
        tab(later, "我的");
        assertTrue(later.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void pushRegistersAtTheSplash() throws Exception {
        // Reset to null so only a value set during this launch passes.
        F.GetuiCid = null;
        afterSplash(launch());
        assertTrue(F.GetuiCid != null && F.GetuiCid.length() > 0);
    }

    /** Draws the whole window of the screen into target/screens/name.png. */
    private static void save(Activity screen, String name) throws IOException {
        View decor = screen.getWindow().getDecorView();
        // The bitmap matches the window's current size, and the whole view tree is drawn into it.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File file = new File("target/screens", name + ".png");
        // The output directory is created when missing. The file must exceed 1000 bytes.
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        assertTrue(file.length() > 1000);
    }

    /** The README's start: launcher → splash → guide → each tab, a screenshot of each screen. */
    @Test
    public void startAppAndSaveScreens() throws Exception {
        String phone = newPhone();
        register(phone, "secret1");
        // F.Login is called with empty strings before launching, and the cart tab below then asks
        // for login.
        F.Login("", "");
        FragmentActivity splash = launch();
        save(splash, "1-splash");
        FragmentActivity guide = afterSplash(splash);
        save(guide, "2-guide");
        // Leaving from the last guide page opens the tabs screen.
        tapGuidePage(guide, 3);
        FragmentActivity index = openNext(guide);
        save(index, "3-home");
        tab(index, "分类");
        save(index, "4-category");
        tab(index, "购物车");
        save(index, "5-cart-asks-for-login");
        // The login form on the Mine tab is filled with the registered phone and password.
        type(index, R.id.et_username, phone);
        type(index, R.id.et_pwd, "secret1");
        click(index, R.id.btn_login);
        save(index, "6-mine");
        // Once logged in, the cart tab opens instead of the login form.
        tab(index, "购物车");
        save(index, "7-cart");
        tab(index, "首页");
        save(index, "8-home-logged-in");
    }
}
