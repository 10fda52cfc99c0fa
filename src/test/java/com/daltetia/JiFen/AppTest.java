package com.daltetia.JiFen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.JiFen.fragment.FragmentRegister;
import com.daltetia.common.proto.ApisFactory;
import com.mdx.framework.activity.NoTitleAct;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** Base of the screen tests: the server replacement in this JVM, screens opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Holds every AsyncTask until settle runs it, so requests only run at known points.
     */
    private final PausedExecutorService requests = new PausedExecutorService();

    @Before
    public void startServer() throws Exception {
        ShopServer.start();
        // Set before any screen opens, so no request can run out of turn.
        ShadowPausedAsyncTask.overrideExecutor(requests);
        // Runs before every test, so no test starts with the previous test's login.
        F.Login("", "");
    }

    /**
     * Static, so numbers stay distinct across all tests in the JVM.
     */
    private static int phones = 0;

    /** A phone number no other test has used in this JVM. */
    static String newPhone() {
        // Nine digits from 100000000 up, plus the counter, e.g. nanoTime ending in 00000042 with
        // counter 0 gives 139100000042. The counter separates calls made within the same
        // nanosecond.
        return "139" + (System.nanoTime() % 100000000L + 100000000L + phones++);
    }

    /** Registers through FragmentRegister, as the Mine tab's 注册 button does. */
    protected String register(String phone, String password) throws Exception {
        FragmentActivity screen = open(FragmentRegister.class);
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.btn_get_code);
        type(screen, R.id.et_code, smsCode(phone));
        type(screen, R.id.et_pwd, password);
        type(screen, R.id.et_repwd, password);
        click(screen, R.id.cb_read);
        click(screen, R.id.btn_register);
        // Returns the user id the app holds after registering.
        return F.UserId;
    }

    /** Opens a fragment in NoTitleAct, as Helper.startActivity does. */
    protected FragmentActivity open(Class<?> fragment) {
        // className tells NoTitleAct which fragment to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoTitleAct.class)
                .putExtra("className", fragment.getName());
        FragmentActivity activity = Robolectric.buildActivity(NoTitleAct.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen that the given one started last, in the host it named. */
    protected FragmentActivity openNext(FragmentActivity from) throws Exception {
        // Null if the screen started nothing, and the next line then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(Class.forName(intent.getComponent()
                .getClassName()).asSubclass(FragmentActivity.class), intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the requests sent so far, and those their replies send, and delivers every reply. */
    protected void settle() {
        // Replies can send new requests, so this repeats: idle delivers replies and runAll runs
        // what they queued, until nothing is left. The last idle delivers the final replies.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (requests.runAll() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(FragmentActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(FragmentActivity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        // A click on a hidden view would pass unnoticed, so the view must be shown.
        assertTrue("not on screen: " + view, view.isShown());
        view.performClick();
        settle();
    }

    /** Adds an address for the logged-in user through the app's own request. */
    protected void addAddress(String name, double isDefault) {
        // Calls the API directly with no owner or callback, skipping the form.
        ApisFactory.getApiMEditAddress().load(RuntimeEnvironment.getApplication(), null, null,
                "北京市北京市朝阳区", "建国路1号", "13900000000", name, "100000", "", isDefault);
        settle();
    }

    /** The views of the given type in the tree, in drawing order. */
    protected static <T extends View> List<T> find(View root, Class<T> type) {
        // Depth first, parent before its children, so a matching group comes before any matching
        // child.
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    protected static <T extends View> List<T> find(Activity screen, Class<T> type) {
        return find(screen.getWindow().getDecorView(), type);
    }

    /** Drags the row from its right side to its left edge, as a finger would. */
    protected static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // Presses at x 300, moves in 40-px steps (280, 240, …, 40, 0), then lifts at 0.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 280; x >= 0; x -= 40) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, y, 0));
    }

    /** The last SMS code the server put in its outbox for this phone. */
    protected static String smsCode(String phone) throws Exception {
        List<String> lines = Files.readAllLines(new File("stubs/server/outbox.txt").toPath(),
                StandardCharsets.UTF_8);
        // Read from the end so the newest code wins; columns are tab-separated, with the phone in
        // column 0 and the code in column 2.
        for (int i = lines.size() - 1; i >= 0; i--) {
            String[] cols = lines.get(i).split("\t");
            if (cols[0].equals(phone)) {
                return cols[2];
            }
        }
        throw new AssertionError("no code for " + phone);
    }
}
