package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.widget.util.DataFormat;

/**
 * Framework replacement: a list that loads its request page by page ("page" from 1, "size" 10).
 * Page 1 replaces the adapter, later pages are appended when the user scrolls to the end and the
 * DataFormat has more; a reply to a load that a newer one replaced is dropped.
 */
public class MPageListView extends MListView {
    private static final int PAGE_SIZE = 10;
    private DataFormat dataFormat;
    private UpdateOne update;
    private OnDataLoaded onDataLoaded;
    private MpullView pullView;
    private MAdapter<?> adapter;
    private int page;
    private int generation;
    private boolean loading;
    private float pullStart = -1;

    public MPageListView(Context context) {
        super(context);
        init();
    }

    public MPageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (adapter != null && !loading && total > 0 && first + visible >= total
                        && dataFormat.hasNext()) {
                    load(page + 1);
                }
            }
        });
    }

    public void setDataFormat(DataFormat dataFormat) {
        this.dataFormat = dataFormat;
    }

    public DataFormat getDataFormat() {
        return dataFormat;
    }

    public void setApiUpdate(ApiUpdate apiUpdate) {
        update = apiUpdate.getUpdateOne();
    }

    public void setPullView(MpullView pullView) {
        this.pullView = pullView;
        addHeaderView(pullView, null, false);
    }

    public void setOnDataLoaded(OnDataLoaded onDataLoaded) {
        this.onDataLoaded = onDataLoaded;
    }

    /** The adapter of the loaded rows (never the header wrapper), or null before the first page. */
    public MAdapter<?> getListAdapter() {
        return adapter;
    }

    /** Restarts from page 1, showing the pull view's refreshing state. */
    public void pullLoad() {
        if (pullView != null) {
            pullView.refreshing(true);
        }
        reload();
    }

    /** Restarts from page 1. */
    public void reload() {
        dataFormat.reload();
        if (onDataLoaded != null) {
            onDataLoaded.onReload();
        }
        load(1);
    }

    private void load(final int page) {
        final int current = ++generation;
        loading = true;
        String[][] next = page > 1 ? dataFormat.getPageNext() : null;
        if (next == null) {
            next = new String[][] { { "page", String.valueOf(page) },
                    { "size", String.valueOf(PAGE_SIZE) } };
        }
        ApiManager.send(getContext(), update.with(next), new ApiManager.OnReply() {
            @Override
            public void onReply(Son son) {
                if (current == generation) {
                    loaded(page, son);
                }
            }
        });
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void loaded(int page, Son son) {
        loading = false;
        if (pullView != null) {
            pullView.refreshing(false);
        }
        if (son.getError() != 0) {
            return;
        }
        MAdapter more = dataFormat.getAdapter(getContext(), son, page);
        if (more != null) {
            this.page = page;
            if (page == 1 || adapter == null) {
                adapter = more;
                setAdapter(more);
            } else {
                ((MAdapter) adapter).AddAll(more.getList());
                adapter.notifyDataSetChanged();
            }
        }
        if (onDataLoaded != null) {
            onDataLoaded.onDataLoaded(son);
        }
    }

    /** A downward pull from the top shows the pull view; letting go past its height reloads. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullView != null && !loading) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pullStart = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStart >= 0 && ev.getY() - pullStart > 0) {
                    pullView.pulling(ev.getY() - pullStart > threshold());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullStart >= 0 && ev.getY() - pullStart > threshold()
                        && ev.getAction() == MotionEvent.ACTION_UP) {
                    pullLoad();
                } else if (pullStart >= 0) {
                    pullView.refreshing(false);
                }
                pullStart = -1;
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private float threshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }
}
