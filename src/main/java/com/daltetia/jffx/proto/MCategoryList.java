/*
 * Wraps a repeated list of MCategory records under tag 1 as a Wire message. Both constructors
 * store the list through immutableCopyOf, and Builder collects a list and builds through that same
 * path. equality and the cached hash depend only on the list.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCategoryList extends Message
{

    public static final List<MCategory> DEFAULT_LIST = immutableCopyOf(null);
    private static final long serialVersionUID = 1L;
    @ProtoField(label = Message.Label.REPEATED, messageType = MCategory.class, tag = 1)
    public List<MCategory> list = immutableCopyOf(null);

    /**
     * Stores the caller's list through immutableCopyOf, the same call used for the field's
     * starting value and DEFAULT_LIST.
     */
    public MCategoryList(List<MCategory> list)
    {
        this.list = immutableCopyOf(list);
    }

    private MCategoryList(Builder builder)
    {
        this(builder.list);
        setBuilder(builder);
    }

    public MCategoryList()
    {
    }

    public boolean equals(Object other)
    {
        if(other == this)
            return true;
        if(!(other instanceof MCategoryList))
            return false;
        else
            return equals(list, ((MCategoryList)other).list);
    }

    /**
     * Caches the list's hash in the inherited field. A null list gives 1, the same value
     * List.hashCode returns for an empty list.
     */
    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            if(list != null)
                result = list.hashCode();
            else
                result = 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MCategoryList>
    {

        private static final long serialVersionUID = 1L;
        public List<MCategory> list;

        public MCategoryList build()
        {
            return new MCategoryList(this);
        }

        /**
         * Takes the message's list through copyOf instead of sharing the reference; with a null
         * message, list stays null.
         */
        public Builder(MCategoryList message)
        {
            super(message);
            if(message != null)
                list = MCategoryList.copyOf(message.list);
        }

        public Builder()
        {
        }
    }
}
