package com.mdx.framework.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.handle.MHandler;
import com.mdx.framework.widget.ActionBar;

/**
 * Framework replacement: a fragment built once by create(), registered in Frame.HANDLES under its
 * simple class name (or the id set with setId) while it lives.
 */
public abstract class MFragment extends Fragment implements MHandler.Owner {
    public boolean LoadingShow = false;
    protected MHandler handler = new MHandler(this);
    private String id = getClass().getSimpleName();
    private LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;
    private ProgressDialog progress;

    protected abstract void create(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Frame.HANDLES.add(id, handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            this.inflater = inflater;
            this.container = container;
            create(savedInstanceState);
        } else if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        pdismiss();
        Frame.HANDLES.remove(id, handler);
        super.onDestroy();
    }

    public void setContentView(int layoutResId) {
        contentView = inflater.inflate(layoutResId, container, false);
    }

    /** Drops the content view, so the next onCreateView builds it again. */
    public void clearView() {
        contentView = null;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public Context getContext() {
        return getActivity();
    }

    public void finish() {
        getActivity().finish();
    }

    public void setId(String id) {
        Frame.HANDLES.remove(this.id, handler);
        this.id = id;
        Frame.HANDLES.add(id, handler);
    }

    public void pshow() {
        if (progress == null) {
            progress = new ProgressDialog(getActivity());
            progress.setMessage("加载中...");
        }
        progress.show();
    }

    public void pdismiss() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void disposeMsg(int what, Object obj) {
    }

    /** Called by TitleAct, after create, so the fragment can fill the host's bar. */
    public void setActionBar(ActionBar actionBar, Context context) {
    }
}
