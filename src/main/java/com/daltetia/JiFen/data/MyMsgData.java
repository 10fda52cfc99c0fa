/*
 * Wraps one page of user notifications in a MsgAdapter and keeps its count, so hasNext asks for
 * another page only after a reply of ten or more; the starting size of 1 keeps it false before the
 * first reply.
 */
package com.daltetia.JiFen.data;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.JiFen.adapter.MsgAdapter;
import com.daltetia.jffx.proto.MUserNotifyList;

public class MyMsgData implements DataFormat {

    int size = 1;

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        size = ((MUserNotifyList) son.getBuild()).userNotify.size();
        return new MsgAdapter(context,
                ((MUserNotifyList) son.getBuild()).userNotify);
    }

    @Override
    public boolean hasNext() {
        return size >= 10;
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }

}
