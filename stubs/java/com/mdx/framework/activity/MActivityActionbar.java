package com.mdx.framework.activity;

/**
 * Framework replacement: an MActivity that keeps the window's action bar.
 */
public abstract class MActivityActionbar extends MActivity {
}
