/*
 * Wraps a repeated list of MCity records under tag 1 as a Wire message. The list always passes
 * through immutableCopyOf in the constructor that Builder.build() also uses. equals and the cached
 * hash go by the list alone.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCityList extends Message
{

    public static final List<MCity> DEFAULT_LIST = immutableCopyOf(null);
    private static final long serialVersionUID = 1L;
    @ProtoField(label = Message.Label.REPEATED, messageType = MCity.class, tag = 1)
    public List<MCity> list = immutableCopyOf(null);

    /**
     * Routes the caller's list through immutableCopyOf, matching how the field and DEFAULT_LIST
     * are first set.
     */
    public MCityList(List<MCity> list)
    {
        this.list = immutableCopyOf(list);
    }

    private MCityList(Builder builder)
    {
        this(builder.list);
        setBuilder(builder);
    }

    public MCityList()
    {
    }

    public boolean equals(Object other)
    {
        if(other == this)
            return true;
        if(!(other instanceof MCityList))
            return false;
        else
            return equals(list, ((MCityList)other).list);
    }

    /**
     * A null list hashes to 1, colliding with an empty list, whose List.hashCode is also 1.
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

    public static final class Builder extends Message.Builder<MCityList>
    {

        private static final long serialVersionUID = 1L;
        public List<MCity> list;

        public MCityList build()
        {
            return new MCityList(this);
        }

        /**
         * Takes the message's list through copyOf rather than by reference; a null message leaves
         * list null.
         */
        public Builder(MCityList message)
        {
            super(message);
            if(message != null)
                list = MCityList.copyOf(message.list);
        }

        public Builder()
        {
        }
    }
}
