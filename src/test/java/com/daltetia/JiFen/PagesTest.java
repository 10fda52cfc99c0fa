/*
 * Checks, under Robolectric, that the About, Help and agreement screens load their pages under
 * BaseConfig.getUri(), and that submitting feedback first asks for text, then reports success and
 * closes the screen.
 */
package com.daltetia.JiFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.daltetia.JiFen.fragment.AboutFragment;
import com.daltetia.JiFen.fragment.FragmentFeedback;
import com.daltetia.JiFen.fragment.FragmentRegister;
import com.daltetia.JiFen.fragment.HelpFragment;
import com.mdx.framework.config.BaseConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The agreement, About and Help pages, and feedback. */
public class PagesTest extends AppTest {

    /**
     * Robolectric's WebView shadow records the last URL loaded, so each page is checked without
     * fetching it.
     */
    private String loadedUrl(FragmentActivity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void readAboutAndHelpPages() {
        assertEquals(BaseConfig.getUri() + "/page/about", loadedUrl(open(AboutFragment.class)));
        assertEquals(BaseConfig.getUri() + "/page/help", loadedUrl(open(HelpFragment.class)));
    }

    @Test
    public void readTheAgreement() throws Exception {
        FragmentActivity register = open(FragmentRegister.class);
        click(register, R.id.tv_read);
        // Tapping tv_read starts another screen, so the agreement URL is read from that next
        // screen, not from the registration one.
        assertEquals(BaseConfig.getUri() + "/page/agreement", loadedUrl(openNext(register)));
    }

    @Test
    public void sendFeedback() {
        FragmentActivity screen = open(FragmentFeedback.class);
        click(screen, R.id.btn_submit);
        // An empty submission must stop at a prompt toast; only after text is typed does the
        // second tap succeed.
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_content, "希望增加更多商品");
        click(screen, R.id.btn_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
