package com.daltetia.JiFen.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView，在可滚动的父布局中展开全部内容
 */
public class MyGridViews extends GridView {

	public MyGridViews(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large size lets the grid measure every row, so it takes its full
		// height instead of scrolling inside a scrolling parent. Shifting right by 2 keeps the
		// size within the bits a MeasureSpec can hold.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
