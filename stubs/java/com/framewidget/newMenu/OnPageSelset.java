package com.framewidget.newMenu;

/**
 * Framework replacement: told when SlidingFragment shows another page.
 */
public interface OnPageSelset {
    void OnPageSelseTed(int index);
}
