/*
 * Global static state shared across screens: the login credentials UserId and Verify, the chosen
 * and located city, the current user record and a prize waiting for an address, plus small
 * helpers. Login writes the credentials both to these statics and to the "login" preferences, and
 * MyApplication reads them back at startup and passes them through Login again. isLogin only looks
 * at UserId. The helpers close screens registered under an id, draw QR code bitmaps, pair a list
 * into two-column rows and forward list navigation to BaseGoto.
 */
package com.daltetia.JiFen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.daltetia.JiFen.data.Sweepstake;
import com.daltetia.JiFen.obj.DoubleItem;
import com.daltetia.JiFen.utils.BaseGoto;
import com.daltetia.jffx.proto.MMe;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mdx.framework.Frame;
import com.mdx.framework.utility.handle.MHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局数据，登录信息与购物车模块共用
 */
public class F extends com.daltetia.shoppingcar.F {
	public static String GetuiCid;
	/** 当前城市编码，未定位时为默认城市 */
	public static String cityCode = "001001";
	/** 用户选择的城市名 */
	public static String MYLOCAL = "";
	/** 定位得到的城市名 */
	public static String location = "";
	/** 定位城市的编码，定位城市已开通时才有 */
	public static String locationCode = "";
	/** 定位城市是否已开通 */
	public static boolean isMatch = false;
	/**
	 * Starts as an empty MMe rather than null, so code that reads it before user data is assigned
	 * gets an object with unset fields.
	 */
	public static MMe me = new MMe();
	/** 选择收货地址期间待兑换的抽奖 */
	public static Sweepstake sweepstakeData;

	/**
	 * commit() writes synchronously. Calling this with empty strings, as a startup restore does
	 * when nothing was saved, stores empty values that isLogin treats as logged out.
	 */
	public static void Login(String userId, String verify) {
		UserId = userId;
		Verify = verify;
		// 同时保存在设备上，下次启动时由MyApplication读回
		Frame.CONTEXT.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
				.putString("userid", userId).putString("verify", verify).commit();
	}

	/**
	 * Both null and "" count as logged out. Verify is not checked.
	 */
	public static boolean isLogin() {
		return UserId != null && UserId.length() > 0;
	}

	/**
	 * 关闭以id注册的界面
	 */
	public static void closeFragment(String id) {
		// A null result means nothing is registered under id, so there is nothing to close.
		List<MHandler> handlers = Frame.HANDLES.get(id);
		if (handlers == null)
			return;
		for (MHandler handler : handlers) {
			Object owner = handler.getOwner();
			// A fragment owner finishes its hosting activity, so the whole screen closes and not
			// just the fragment. A fragment with no activity is skipped.
			if (owner instanceof Fragment && ((Fragment) owner).getActivity() != null)
				((Fragment) owner).getActivity().finish();
			else if (owner instanceof Activity)
				((Activity) owner).finish();
		}
	}

	/**
	 * 生成内容的二维码图片
	 */
	public static Bitmap createImage(String content) {
		// The matrix is encoded at the same 400x400 size as the bitmap, so the loop maps each
		// matrix cell to exactly one pixel.
		int size = 400;
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		try {
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			// Without the UTF-8 hint, non-ASCII content such as Chinese text would not be encoded
			// as UTF-8.
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
			for (int y = 0; y < size; y++)
				for (int x = 0; x < size; x++)
					bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is reached even when encoding threw. The caller then gets the unpainted 400x400
		// bitmap, never null.
		return bitmap;
	}

	/**
	 * 两两一组：第2i个在左，第2i+1个在右，最后一个的右边可能为空
	 */
	public static <T> List<DoubleItem<T>> getDoubleObj(List<T> list) {
		List<DoubleItem<T>> rows = new ArrayList<DoubleItem<T>>();
		// Stepping by 2 turns five items a..e into (a,b), (c,d), (e,null). An empty list gives an
		// empty result.
		for (int i = 0; i < list.size(); i += 2) {
			DoubleItem<T> row = new DoubleItem<T>();
			row.left = list.get(i);
			row.right = i + 1 < list.size() ? list.get(i + 1) : null;
			rows.add(row);
		}
		return rows;
	}

	public static void goListFragment(Context context, int type) {
		BaseGoto.goListFragment(context, type);
	}
}
