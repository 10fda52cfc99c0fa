package com.mdx.framework.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Framework replacement: the pull-to-refresh header of an MPageListView. It shows while the user
 * pulls and while the list reloads.
 */
public class MpullView extends TextView {
    public MpullView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setVisibility(View.GONE);
    }

    /** Pulled past the point where letting go reloads, or not yet. */
    void pulling(boolean ready) {
        setText(ready ? "释放立即刷新" : "下拉刷新");
        setVisibility(View.VISIBLE);
    }

    void refreshing(boolean on) {
        setText("正在刷新...");
        setVisibility(on ? View.VISIBLE : View.GONE);
    }
}
