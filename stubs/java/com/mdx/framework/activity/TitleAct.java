package com.mdx.framework.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mdx.framework.widget.ActionBar;

/**
 * Framework replacement: a host like NoTitleAct with an ActionBar on top, which the hosted
 * fragment fills in setActionBar once its view is made.
 */
public class TitleAct extends NoTitleAct {
    private static final int CONTAINER = 0x0f0f0001;
    private ActionBar actionBar;
    private boolean barSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        actionBar = new ActionBar(this);
        page.addView(actionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTAINER);
        page.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.onCreate(savedInstanceState);
        setContentView(page);
    }

    @Override
    protected int container() {
        return CONTAINER;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!barSet && fragment instanceof MFragment) {
            barSet = true;
            ((MFragment) fragment).setActionBar(actionBar, this);
        }
    }
}
