package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Framework replacement: a row whose swipView slides sideways by up to the width of moreView (the
 * buttons under it), and snaps open or closed when let go. Vertical drags stay with the list.
 */
public abstract class SwipMoreView extends FrameLayout {
    private final int touchSlop;
    private float downX, downY, startTranslation;
    private boolean dragging;

    public SwipMoreView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public abstract boolean swipLeftAble();

    public abstract boolean swipRightAble();

    public abstract View swipView();

    public abstract View moreView();

    /** Closes the row at once. */
    public void reset() {
        swipView().setTranslationX(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            startTranslation = swipView().getTranslationX();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            startDrag(ev);
            break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            onInterceptTouchEvent(ev);
            return true;
        case MotionEvent.ACTION_MOVE:
            startDrag(ev);
            if (dragging) {
                swipView().setTranslationX(clamp(startTranslation + ev.getX() - downX));
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (dragging) {
                float t = swipView().getTranslationX();
                int width = moreView().getWidth();
                swipView().setTranslationX(Math.abs(t) > width / 2f ? Math.signum(t) * width : 0);
                dragging = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** A sideways move past the touch slop starts a drag. */
    private void startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private float clamp(float t) {
        int width = moreView().getWidth();
        return Math.max(swipLeftAble() ? -width : 0, Math.min(swipRightAble() ? width : 0, t));
    }
}
