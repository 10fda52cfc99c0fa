/*
 * Decodes the Base64 key into an RSA private key, signs the UTF-8 bytes of the content and
 * Base64-encodes the signature.
 */
package com.daltetia.shoppingcar.data;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝订单的RSA签名（SHA1withRSA）
 */
public class Rsa {

	/**
	 * 用PKCS8私钥签名，返回Base64；没有私钥时返回空签名
	 */
	public static String sign(String content, String privateKey) throws Exception {
		if (privateKey.length() == 0)
			return "";
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
		Signature signature = Signature.getInstance("SHA1WithRSA");
		signature.initSign(key);
		signature.update(content.getBytes("UTF-8"));
		// NO_WRAP keeps the signature on one line, because it is placed inside a single quoted
		// field.
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}
}
