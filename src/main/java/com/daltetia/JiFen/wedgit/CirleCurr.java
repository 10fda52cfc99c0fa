/*
 * Banner subclass whose setAutoScroll passes straight to the framework banner, so turning auto
 * paging on or off behaves exactly as in the parent.
 */
package com.daltetia.JiFen.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 轮播图，可关闭自动翻页
 */
public class CirleCurr extends com.mdx.framework.widget.banner.CirleCurr {

	public CirleCurr(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAutoScroll(boolean autoScroll) {
		super.setAutoScroll(autoScroll);
	}
}
