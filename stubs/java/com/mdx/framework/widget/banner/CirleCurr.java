package com.mdx.framework.widget.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Framework replacement: a banner that pages through an adapter's views and, while auto-scroll
 * is on, turns to the next page every few seconds, going round from the last to the first.
 */
public class CirleCurr extends FrameLayout {
    private static final long INTERVAL = 4000;
    private final ViewPager pager;
    private ListAdapter adapter;
    private boolean autoScroll = true;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            schedule();
        }
    };

    public CirleCurr(Context context) {
        this(context, null);
    }

    public CirleCurr(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(final ListAdapter adapter) {
        this.adapter = adapter;
        final PagerAdapter pages = new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = adapter.getView(position, null, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                pages.notifyDataSetChanged();
            }
        });
        pager.setAdapter(pages);
        schedule();
    }

    protected void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        schedule();
    }

    private void schedule() {
        removeCallbacks(next);
        if (autoScroll) {
            postDelayed(next, INTERVAL);
        }
    }
}
