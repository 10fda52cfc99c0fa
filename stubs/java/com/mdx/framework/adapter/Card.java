package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;

/**
 * Framework replacement: one row of a CardAdapter; rows of the same type share recycled views.
 */
public abstract class Card<T> {
    protected int type;
    private T data;

    public abstract View getView(Context context, View view);

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
