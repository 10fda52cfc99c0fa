package com.mdx.framework.utility.handle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Framework replacement: the handlers of live screens, by id (a screen's simple class name unless
 * it renames itself).
 */
public class Handles {
    private final Map<String, List<MHandler>> handles = new HashMap<String, List<MHandler>>();

    public synchronized void add(String id, MHandler handler) {
        List<MHandler> list = handles.get(id);
        if (list == null) {
            list = new ArrayList<MHandler>();
            handles.put(id, list);
        }
        list.add(handler);
    }

    public synchronized void remove(String id, MHandler handler) {
        List<MHandler> list = handles.get(id);
        if (list != null && list.remove(handler) && list.isEmpty()) {
            handles.remove(id);
        }
    }

    /** The handlers under id, or null when there are none. */
    public synchronized List<MHandler> get(String id) {
        List<MHandler> list = handles.get(id);
        return list == null ? null : new ArrayList<MHandler>(list);
    }

    /** Sends to every handler under id; an empty id reaches every handler. */
    public synchronized void sentAll(String id, int what, Object obj) {
        for (Map.Entry<String, List<MHandler>> entry : handles.entrySet()) {
            if (id.length() == 0 || entry.getKey().equals(id)) {
                for (MHandler handler : entry.getValue()) {
                    handler.sent(what, obj);
                }
            }
        }
    }
}
