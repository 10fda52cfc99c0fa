package com.mdx.framework.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Framework replacement: a plain pager.
 */
public class MViewPager extends ViewPager {
    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
