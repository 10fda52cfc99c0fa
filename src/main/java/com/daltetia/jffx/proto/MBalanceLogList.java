/*
 * Wraps a repeated list of MBalanceLog entries under tag 1 as a Wire message. The constructor
 * stores the list through immutableCopyOf, and Builder collects a list and builds through that
 * same constructor. equals and hashCode depend on the list alone, and the hash is cached in the
 * inherited hashCode field.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MBalanceLogList extends Message
{

    public static final List<MBalanceLog> DEFAULT_LOG = immutableCopyOf(null);
    private static final long serialVersionUID = 1L;
    @ProtoField(label = Message.Label.REPEATED, messageType = MBalanceLog.class, tag = 1)
    public List<MBalanceLog> log = immutableCopyOf(null);

    /**
     * The caller's list goes through immutableCopyOf, the same call that produces the field's
     * starting value and DEFAULT_LOG.
     */
    public MBalanceLogList(List<MBalanceLog> log)
    {
        this.log = immutableCopyOf(log);
    }

    private MBalanceLogList(Builder builder)
    {
        this(builder.log);
        setBuilder(builder);
    }

    public MBalanceLogList()
    {
    }

    public boolean equals(Object other)
    {
        if(other == this)
            return true;
        if(!(other instanceof MBalanceLogList))
            return false;
        else
            return equals(log, ((MBalanceLogList)other).log);
    }

    /**
     * A null list hashes to 1, which is also what List.hashCode gives an empty list, so the two
     * cases share a hash.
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

    public static final class Builder extends Message.Builder<MBalanceLogList>
    {

        private static final long serialVersionUID = 1L;
        public List<MBalanceLog> log;

        public MBalanceLogList build()
        {
            return new MBalanceLogList(this);
        }

        /**
         * Takes the message's list through copyOf rather than holding the same reference; a null
         * message leaves log null.
         */
        public Builder(MBalanceLogList message)
        {
            super(message);
            if(message != null)
                log = MBalanceLogList.copyOf(message.log);
        }

        public Builder()
        {
        }
    }
}
