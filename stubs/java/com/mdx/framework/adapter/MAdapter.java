package com.mdx.framework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Framework replacement: an adapter over its own copy of the given list. Subclasses build rows in
 * getView or getview; notifyDataSetChanged also tells the OnNotifyChangedListener.
 */
public class MAdapter<T> extends BaseAdapter {
    public interface OnNotifyChangedListener {
        void onNotifyChanged(MAdapter<?> adapter);
    }

    private final Context context;
    private final List<T> list;
    private OnNotifyChangedListener onNotifyChangedListener;

    public MAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list == null ? null : new ArrayList<T>(list);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return list;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    public T get(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getview(position, convertView, parent);
    }

    public View getview(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void AddAll(List<T> more) {
        list.addAll(more);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (onNotifyChangedListener != null) {
            onNotifyChangedListener.onNotifyChanged(this);
        }
    }

    public void setOnNotifyChangedListener(OnNotifyChangedListener listener) {
        onNotifyChangedListener = listener;
    }
}
