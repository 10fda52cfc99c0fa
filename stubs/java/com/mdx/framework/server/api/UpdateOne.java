package com.mdx.framework.server.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Framework replacement: one request, its server method name, its parameters in order, and the
 * callback method name that ApiUpdate hands on.
 */
public class UpdateOne {
    String name;
    List<String[]> params = new ArrayList<String[]>();
    String method;

    public UpdateOne(String name, String[][] params) {
        this.name = name;
        this.params.addAll(Arrays.asList(params));
    }

    /** A copy with the given pairs appended (page lists add their paging pairs this way). */
    public UpdateOne with(String[][] more) {
        UpdateOne copy = new UpdateOne(name, params.toArray(new String[0][]));
        copy.method = method;
        if (more != null) {
            copy.params.addAll(Arrays.asList(more));
        }
        return copy;
    }
}
