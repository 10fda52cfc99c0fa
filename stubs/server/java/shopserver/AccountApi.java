package shopserver;

import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.MAccount;
import com.squareup.wire.Message;

import java.util.Map;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Handler;
import shopserver.ShopServer.Req;

/** Account and misc methods: SMS codes, register, login, passwords, feedback, static pages. */
final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, Handler> h) {
        h.put("MGetMobileMsg", AccountApi::getMobileMsg);
        h.put("MRegist", AccountApi::regist);
        h.put("MLogin", AccountApi::login);
        h.put("MOauthLogin", AccountApi::oauthLogin);
        h.put("MForgetPassword", AccountApi::forgetPassword);
        h.put("MChangePassword", AccountApi::changePassword);
        h.put("MFeedback", AccountApi::feedback);
        h.put("MSinglePage", AccountApi::singlePage);
    }

    static MRet ret(String msg) {
        MRet.Builder b = new MRet.Builder();
        b.code = 0;
        b.msg = msg;
        return b.build();
    }

    private static MAccount account(Data.User u) {
        MAccount.Builder b = new MAccount.Builder();
        b.id = u.id;
        b.verify = ShopServer.data.login(u);
        return b.build();
    }

    private static Message getMobileMsg(Req r) throws Fail {
        Data d = ShopServer.data;
        String phone = r.need("phone", "请输入手机号");
        Integer type = r.integer("type");
        if (type == null) {
            throw new Fail("验证码类型错误");
        }
        if (type == 1 && d.userByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        if (type == 2 && d.userByPhone(phone) == null) {
            throw new Fail("该手机号未注册");
        }
        d.sendCode(phone, type);
        return ret("");
    }

    private static Message regist(Req r) throws Fail {
        Data d = ShopServer.data;
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入密码");
        if (d.userByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        if (!d.useCode(phone, 1, r.str("code"))) {
            throw new Fail("验证码错误");
        }
        Data.User u = d.newUser();
        u.phone = phone;
        u.password = password;
        d.users.add(u);
        return account(u);
    }

    private static Message login(Req r) throws Fail {
        String phone = r.need("account", "请输入手机号");
        String password = r.need("password", "请输入密码");
        Data.User u = ShopServer.data.userByPhone(phone);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        if (!password.equalsIgnoreCase(u.password)) {
            throw new Fail("密码错误");
        }
        return account(u);
    }

    private static Message oauthLogin(Req r) throws Fail {
        Data d = ShopServer.data;
        Integer type = r.integer("type");
        String openid = r.need("openid", "登录失败");
        if (type == null) {
            throw new Fail("登录失败");
        }
        String kind = String.valueOf(type);
        for (Data.User u : d.users) {
            if (kind.equals(u.oauthType) && openid.equals(u.openid)) {
                return account(u);
            }
        }
        Data.User u = d.newUser();
        u.oauthType = kind;
        u.openid = openid;
        d.users.add(u);
        return account(u);
    }

    private static Message forgetPassword(Req r) throws Fail {
        Data d = ShopServer.data;
        String phone = r.need("phone", "请输入手机号");
        Data.User u = d.userByPhone(phone);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        String password = r.need("password", "请输入新密码");
        if (!d.useCode(phone, 2, r.str("code"))) {
            throw new Fail("验证码错误");
        }
        u.password = password;
        return ret("密码已重置");
    }

    private static Message changePassword(Req r) throws Fail {
        Data.User u = r.needUser();
        String oldPwd = r.need("oldPwd", "请输入原密码");
        String newPwd = r.need("newPwd", "请输入新密码");
        if (!oldPwd.equalsIgnoreCase(u.password)) {
            throw new Fail("原密码错误");
        }
        u.password = newPwd;
        return ret("密码已修改");
    }

    private static Message feedback(Req r) throws Fail {
        Data.Feedback f = new Data.Feedback();
        f.content = r.need("content", "请输入反馈内容");
        Data.User u = r.user();
        f.userId = u == null ? null : u.id;
        ShopServer.data.feedback.add(f);
        return ret("感谢您的反馈");
    }

    private static Message singlePage(Req r) throws Fail {
        String code = r.need("code", "页面不存在");
        if (!ShopServer.data.pages.containsKey(code)) {
            throw new Fail("页面不存在");
        }
        return ret("/page/" + code);
    }
}
