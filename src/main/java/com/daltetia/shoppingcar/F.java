/*
 * Shared state for the shopping-cart module, kept in static fields that screens write and read,
 * plus helpers that set the action bar title, hide the soft keyboard and read a whole file into
 * bytes. Static values last until overwritten or until the process ends.
 */
package com.daltetia.shoppingcar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mdx.framework.activity.MActivityActionbar;
import com.daltetia.common.proto.MExpress;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.util.Address;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * 购物车模块的全局数据：登录用户和验证码随每个请求发送
 */
public class F {
	public static String UserId = "";
	public static String Verify = "";
	public static Address.Msg_AddressList.Builder ADDRESSBUILD;
	/** 正在编辑的地址，由地址行交给AddAddressAct */
	public static MUserAddress USERADDRESSBUILD;
	/** 正在选择支付方式或配送方式的店铺 */
	public static String storeId;
	public static List<Integer> listPaytype;
	public static List<MExpress> listExpress;
	public static String goodsid;
	/** 宿主应用的商品详情界面；isFragment时在notitleName中打开 */
	public static Class<?> cartDetailName;
	public static boolean isFragment;
	public static Class<?> notitleName;
	/** 支付宝商户号和收款账号 */
	public static String partnerId = "";
	public static String sellerId = "";

	public static void actionBarInit(MActivityActionbar act) {
		act.setTitle(R.string.app_name);
	}

	public static void closeSoftKey(Activity act) {
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The decor view's token hides the keyboard whatever view has focus.
		imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
	}

	public static void hideSoftInput(Activity act, View view) {
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 图片文件的内容
	 */
	public static byte[] getImgData(String path) {
		File file = new File(path);
		byte[] data = new byte[(int) file.length()];
		try {
			// A missing file makes this constructor throw; the catch below prints it and a
			// zero-length array is returned, and a failure mid-read returns the array only partly
			// filled.
			FileInputStream in = new FileInputStream(file);
			try {
				// read can return fewer bytes than asked, so the loop resumes at offset n; a
				// 5000-byte file may take 4096 then 904.
				int n = 0;
				while (n < data.length)
					n += in.read(data, n, data.length - n);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}
}
