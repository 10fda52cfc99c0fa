/*
 * Wraps a repeated list of MCreditLog entries under tag 1 as a Wire message. The constructor
 * stores the list through immutableCopyOf, and Builder.build() goes through that same constructor.
 * equality and the hash, which is cached in the inherited field, depend only on the list.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCreditLogList extends Message
{

    public static final List<MCreditLog> DEFAULT_LOG = immutableCopyOf(null);
    private static final long serialVersionUID = 1L;
    @ProtoField(label = Message.Label.REPEATED, messageType = MCreditLog.class, tag = 1)
    public List<MCreditLog> log = immutableCopyOf(null);

    /**
     * The caller's list goes through immutableCopyOf, the same call that sets the field's starting
     * value and DEFAULT_LOG.
     */
    public MCreditLogList(List<MCreditLog> log)
    {
        this.log = immutableCopyOf(log);
    }

    private MCreditLogList(Builder builder)
    {
        this(builder.log);
        setBuilder(builder);
    }

    public MCreditLogList()
    {
    }

    public boolean equals(Object other)
    {
        if(other == this)
            return true;
        if(!(other instanceof MCreditLogList))
            return false;
        else
            return equals(log, ((MCreditLogList)other).log);
    }

    /**
     * A null list hashes to 1, the same value an empty list gets from List.hashCode.
     */
    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            if(log != null)
                result = log.hashCode();
            else
                result = 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MCreditLogList>
    {

        private static final long serialVersionUID = 1L;
        public List<MCreditLog> log;

        public MCreditLogList build()
        {
            return new MCreditLogList(this);
        }

        /**
         * Takes the message's list through copyOf rather than sharing it; with a null message, log
         * stays null.
         */
        public Builder(MCreditLogList message)
        {
            super(message);
            if(message != null)
                log = MCreditLogList.copyOf(message.log);
        }

        public Builder()
        {
        }
    }
}
