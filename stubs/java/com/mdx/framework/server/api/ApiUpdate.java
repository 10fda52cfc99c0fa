package com.mdx.framework.server.api;

import android.content.Context;

/**
 * Framework replacement: base of the request builders. Keeps the context, the parent that gets the
 * callback, the callback name, and the last request built, which page lists send again.
 */
public class ApiUpdate {
    private Context context;
    private Object parent;
    private String method;
    private UpdateOne updateOne;

    public void setMethod(String method) {
        this.method = method;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    public Context getContext() {
        return context;
    }

    public Object getParent() {
        return parent;
    }

    public UpdateOne getUpdateOne() {
        return updateOne;
    }

    protected UpdateOne initUpdateOne(UpdateOne update) {
        update.method = method;
        updateOne = update;
        return update;
    }
}
