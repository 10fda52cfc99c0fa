package com.daltetia.shoppingcar;

import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.util.Address;

/**
 * 购物车模块的全局数据：登录用户和验证码随每个请求发送
 */
public class F {
	public static String UserId = "";
	public static String Verify = "";
	public static Address.Msg_AddressList.Builder ADDRESSBUILD;
	/** 正在编辑的地址，由地址行交给AddAddressAct */
	public static MUserAddress USERADDRESSBUILD;
}
