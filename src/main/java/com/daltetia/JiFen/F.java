package com.daltetia.JiFen;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.handle.MHandler;

import java.util.List;

/**
 * 全局数据，登录信息与购物车模块共用
 */
public class F extends com.daltetia.shoppingcar.F {
	public static String GetuiCid;

	public static void Login(String userId, String verify) {
		UserId = userId;
		Verify = verify;
	}

	public static boolean isLogin() {
		return UserId != null && UserId.length() > 0;
	}

	/**
	 * 关闭以id注册的界面
	 */
	public static void closeFragement(String id) {
		List<MHandler> handlers = Frame.HANDLES.get(id);
		if (handlers == null)
			return;
		for (MHandler handler : handlers) {
			Object owner = handler.getOwner();
			if (owner instanceof Fragment && ((Fragment) owner).getActivity() != null)
				((Fragment) owner).getActivity().finish();
			else if (owner instanceof Activity)
				((Activity) owner).finish();
		}
	}
}
