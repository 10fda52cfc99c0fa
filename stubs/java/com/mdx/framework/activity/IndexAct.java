package com.mdx.framework.activity;

/**
 * Framework replacement: the host of the main tabbed screen, named by "className" like
 * NoTitleAct's.
 */
public class IndexAct extends NoTitleAct {
}
