package com.mdx.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.handle.MHandler;

/**
 * Framework replacement: an activity set up by create(), registered in Frame.HANDLES under its
 * simple class name (or the id set with setId) until it is destroyed.
 */
public abstract class MActivity extends FragmentActivity implements MHandler.Owner {
    public boolean LoadingShow = false;
    private final MHandler handler = new MHandler(this);
    private String id = getClass().getSimpleName();

    protected abstract void create(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Frame.HANDLES.add(id, handler);
        create(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        Frame.HANDLES.remove(id, handler);
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void setId(String id) {
        Frame.HANDLES.remove(this.id, handler);
        this.id = id;
        Frame.HANDLES.add(id, handler);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
    }
}
