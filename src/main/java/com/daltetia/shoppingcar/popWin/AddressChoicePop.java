package com.daltetia.shoppingcar.popWin;

/**
 * 地区选择弹窗；新增地址页面的地区选择由DataSelectDialog完成
 */
public class AddressChoicePop {
}
