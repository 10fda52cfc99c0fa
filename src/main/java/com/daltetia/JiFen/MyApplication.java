package com.daltetia.JiFen;

/**
 * 应用入口，初始化由购物车模块的MyApplication完成
 */
public class MyApplication extends com.daltetia.shoppingcar.MyApplication {
}
