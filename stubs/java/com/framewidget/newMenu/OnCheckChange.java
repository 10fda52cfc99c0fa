package com.framewidget.newMenu;

/**
 * Framework replacement: told when a tab of SlidingFragment is checked (checkId is its index).
 */
public interface OnCheckChange {
    void onCheckedChanged(int parentId, int checkId);
}
