package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Framework replacement: an adapter of cards, each drawing its own row; a card's type picks the
 * recycled views it may reuse.
 */
public class CardAdapter extends MAdapter<Card<?>> {
    /** Room for this many distinct card types; they may arrive after the list is shown. */
    private static final int TYPES = 32;
    private final List<Integer> types = new ArrayList<Integer>();

    public CardAdapter(Context context, List<Card<?>> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return get(position).getView(getContext(), convertView);
    }

    @Override
    public int getItemViewType(int position) {
        Integer type = get(position).type;
        if (!types.contains(type)) {
            types.add(type);
        }
        return types.indexOf(type) % TYPES;
    }

    @Override
    public int getViewTypeCount() {
        return TYPES;
    }
}
