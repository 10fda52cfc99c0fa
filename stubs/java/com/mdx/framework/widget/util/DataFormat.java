package com.mdx.framework.widget.util;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;

/**
 * Framework replacement: turns each page of a list reply into an adapter of that page's rows.
 */
public interface DataFormat {
    MAdapter<?> getAdapter(Context context, Son son, int page);

    boolean hasNext();

    String[][] getPageNext();

    void reload();
}
