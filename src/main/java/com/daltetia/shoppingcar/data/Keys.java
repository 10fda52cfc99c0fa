/*
 * Holds the private key string that PayTypeAct passes to Rsa.sign for each order.
 */
package com.daltetia.shoppingcar.data;

/**
 * 支付宝签名用的商户私钥（PKCS8，Base64）。商户的私钥不在这里，所以订单不签名
 */
public class Keys {
	public static final String PRIVATE = "";
}
