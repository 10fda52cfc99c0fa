package com.mdx.framework.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Framework replacement: the bar at the top of TitleAct, which the hosted fragment fills.
 */
public class ActionBar extends LinearLayout {
    public ActionBar(Context context) {
        super(context);
    }
}
