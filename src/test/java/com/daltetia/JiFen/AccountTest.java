/*
 * Screen tests for the account flows, driven through the real fragments against the local server.
 * They cover registration with an SMS code, login by password and through QQ or Sina, password
 * reset and password change. The tests check F's login state, F.UserId, the screen state or the
 * last toast.
 */
package com.daltetia.JiFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.daltetia.JiFen.fragment.ChangePasswordFragment;
import com.daltetia.JiFen.fragment.FragmentForgetPwd;
import com.daltetia.JiFen.fragment.FragmentLogin;
import com.daltetia.JiFen.fragment.FragmentRegister;
import com.mdx.framework.config.ApiConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Register, log in (also through a third party), reset and change the password. */
public class AccountTest extends AppTest {
    /**
     * Fills and submits the login form; click settles, so the login reply is handled before this
     * returns.
     */
    void login(String account, String password) {
        FragmentActivity screen = open(FragmentLogin.class);
        type(screen, R.id.et_username, account);
        type(screen, R.id.et_pwd, password);
        click(screen, R.id.btn_login);
    }

    @Test
    public void registerWithPhoneAndSmsCode() throws Exception {
        String id = register(newPhone(), "secret1");
        assertTrue(F.isLogin());
        // After registration, the user id is among the automatic API init parameters.
        assertTrue(Arrays.deepToString(ApiConfig.getAutoApiInitParams())
                .contains("[userid, " + id + "]"));
    }

    @Test
    public void registerWithoutPhoneAsksForIt() {
        FragmentActivity screen = open(FragmentRegister.class);
        click(screen, R.id.btn_get_code);
        // Asking for a code with no phone number shows a prompt instead.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWithAccountAndPassword() throws Exception {
        String phone = newPhone();
        String id = register(phone, "secret1");
        F.Login("", "");
        login(phone, "secret1");
        assertEquals(id, F.UserId);
    }

    @Test
    public void loginWithWrongPasswordIsRefused() throws Exception {
        String phone = newPhone();
        register(phone, "secret1");
        F.Login("", "");
        login(phone, "wrong");
        assertFalse(F.isLogin());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The loading dialog shown for the request must be closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thirdPartyLogin() {
        click(open(FragmentLogin.class), R.id.iv_qq);
        // Logging in again with QQ must give the same user, and logging in with Sina must give a
        // different one.
        String qq = F.UserId;
        assertTrue(F.isLogin());
        F.Login("", "");
        click(open(FragmentLogin.class), R.id.iv_qq);
        assertEquals(qq, F.UserId);
        F.Login("", "");
        click(open(FragmentLogin.class), R.id.iv_sina);
        assertTrue(F.isLogin());
        assertFalse(qq.equals(F.UserId));
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() throws Exception {
        String phone = newPhone();
        register(phone, "secret1");
        F.Login("", "");
        FragmentActivity screen = open(FragmentForgetPwd.class);
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.btn_get_code);
        type(screen, R.id.et_code, smsCode(phone));
        type(screen, R.id.et_pwd, "secret2");
        type(screen, R.id.et_repwd, "secret2");
        click(screen, R.id.btn_submit);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The old password no longer works after the reset.
        login(phone, "secret1");
        assertFalse(F.isLogin());
        login(phone, "secret2");
        assertTrue(F.isLogin());
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        String phone = newPhone();
        register(phone, "secret1");
        FragmentActivity screen = open(ChangePasswordFragment.class);
        type(screen, R.id.et_old_password, "wrong");
        type(screen, R.id.et_new_password, "secret3");
        type(screen, R.id.et_password_again, "secret3");
        click(screen, R.id.btn_right_two);
        // A wrong old password leaves the screen open; the right one succeeds and closes it.
        assertFalse(screen.isFinishing());
        type(screen, R.id.et_old_password, "secret1");
        click(screen, R.id.btn_right_two);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        F.Login("", "");
        login(phone, "secret3");
        assertTrue(F.isLogin());
    }
}
