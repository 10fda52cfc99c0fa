package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.mdx.framework.server.api.Son;

/**
 * Framework replacement: the list base of MPageListView.
 */
public class MListView extends ListView {
    /** Told when a list restarts from its first page, and after each page is shown. */
    public interface OnDataLoaded {
        void onReload();

        void onDataLoaded(Son son);
    }

    public MListView(Context context) {
        super(context);
    }

    public MListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
