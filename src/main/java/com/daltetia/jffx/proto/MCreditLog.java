/*
 * Holds one credit log entry as a Wire message with seven fields, tagged 1 to 7, of which credit,
 * total and type are int32. The public constructor and Builder both end in one constructor that
 * replaces null arguments with the fields' initial values. equals and hashCode cover all seven
 * fields. The hash is cached in the inherited hashCode field, so edits made after hashing are not
 * reflected in it.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCreditLog extends Message
{

    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_CONTENT = "";
    public static final Integer DEFAULT_CREDIT = Integer.valueOf(0);
    public static final String DEFAULT_TIME = "";
    public static final Integer DEFAULT_TOTAL = Integer.valueOf(0);
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    private static final long serialVersionUID = 1L;

    /**
     * Because field initializers run before this body, a null credit, total or type keeps 0 from
     * its DEFAULT constant, while a null string field stays null.
     */
    public MCreditLog(String id, String title, String content, Integer credit, String time, Integer total, Integer type)
    {
        this.id = id != null ? id : this.id;
        this.title = title != null ? title : this.title;
        this.content = content != null ? content : this.content;
        this.credit = credit != null ? credit : this.credit;
        this.time = time != null ? time : this.time;
        this.total = total != null ? total : this.total;
        this.type = type != null ? type : this.type;
    }

    /**
     * Runs the public constructor first so null builder fields get the same fallback, and only
     * then passes the builder to the inherited setBuilder.
     */
    private MCreditLog(Builder builder)
    {
        this(builder.id, builder.title, builder.content, builder.credit, builder.time, builder.total, builder.type);
        setBuilder(builder);
    }

    public MCreditLog()
    {
    }

    public boolean equals(Object other)
    {
        if(other == this)
            return true;
        if(!(other instanceof MCreditLog))
            return false;
        else
        {
            MCreditLog o = (MCreditLog)other;
            return equals(id, o.id) && equals(title, o.title) && equals(content, o.content) && equals(credit, o.credit) && equals(time, o.time) && equals(total, o.total) && equals(type, o.type);
        }
    }

    /**
     * Example: strings null, credit 5, total 20 and type 0 give 0, 0, 0, 5, 185, 6865, then
     * 254005. A result of 0 is treated as not yet cached and recomputed on each call.
     */
    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (credit != null ? credit.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (total != null ? total.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String title;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String content;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer credit = DEFAULT_CREDIT;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String time;
    /**
     * total is an int32 here and starts at 0, so it reads as 0 rather than null when not supplied.
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer total = DEFAULT_TOTAL;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public Integer type = DEFAULT_TYPE;

    public static final class Builder extends Message.Builder<MCreditLog>
    {

        private static final long serialVersionUID = 1L;
        public String content;
        public Integer credit;
        public String id;
        public String time;
        public String title;
        public Integer total;
        public Integer type;

        public MCreditLog build()
        {
            return new MCreditLog(this);
        }

        /**
         * Copies each field reference from message. A null message leaves every field null, and
         * build() then gives null strings with credit, total and type 0.
         */
        public Builder(MCreditLog message)
        {
            super(message);
            if(message == null)
                return;
            id = message.id;
            title = message.title;
            content = message.content;
            credit = message.credit;
            time = message.time;
            total = message.total;
            type = message.type;
        }

        public Builder()
        {
        }
    }
}
