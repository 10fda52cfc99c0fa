/*
 * Turns one address reply into an AddressAdapter and remembers how many addresses it held, so
 * hasNext asks for another page only after a reply of ten or more.
 */
package com.daltetia.JiFen.data;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.JiFen.adapter.AddressAdapter;
import com.daltetia.common.proto.MUserAddressList;

public class AddressData implements DataFormat {

    /**
     * Starts at 1 so that hasNext is false before any reply arrives.
     */
    int size = 1;

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        size = ((MUserAddressList)son.getBuild()).address.size();
        return new AddressAdapter(context,
                ((MUserAddressList)son.getBuild()).address);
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

    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

}
