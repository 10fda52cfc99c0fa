/*
 * ScrollView that never scrolls by itself to bring a child's rectangle on screen, because the
 * delta it reports is always 0.
 */
package com.daltetia.JiFen.wedgit;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ScrollView;

public class MScrollView extends ScrollView {
    public MScrollView(Context context) {
        super(context);
    }

    /**
     * 屏蔽子控件的变化.可以使软键盘弹起后来调整界面
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
