/*
 * Builds the same address list with card status 1.
 */
package com.daltetia.shoppingcar.dataformat;

/**
 * 地址管理列表：点击编辑，左滑删除
 */
public class MyAddressListDataFormat extends DeliveryAddressDataFormat {

	@Override
	protected int status() {
		return 1;
	}
}
