/*
 * Holds one balance log entry as a Wire protocol-buffer message with seven fields, tagged 1 to 7,
 * which the library encodes and decodes through the ProtoField annotations. Values come in through
 * the public constructor or through Builder, whose build() passes them to that same constructor.
 * equals and hashCode both cover all seven fields. The hash is cached in the inherited hashCode
 * field, so changing a field after the first hashCode call leaves the cached value stale.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MBalanceLog extends Message
{

    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_CONTENT = "";
    public static final Integer DEFAULT_CREDIT = Integer.valueOf(0);
    public static final String DEFAULT_TIME = "";
    public static final String DEFAULT_TOTAL = "";
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    private static final long serialVersionUID = 1L;

    /**
     * A null argument keeps the field's initial value, because field initializers run before this
     * body. A null string therefore stays null, while a null credit or type stays 0 from
     * DEFAULT_CREDIT or DEFAULT_TYPE.
     */
    public MBalanceLog(String id, String title, String content, Integer credit, String time, String total, Integer type)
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
     * Delegates to the public constructor first, so the builder's null fields get the same
     * fallback, and only then hands the builder to the inherited setBuilder.
     */
    private MBalanceLog(Builder builder)
    {
        this(builder.id, builder.title, builder.content, builder.credit, builder.time, builder.total, builder.type);
        setBuilder(builder);
    }

    public MBalanceLog()
    {
    }

    public boolean equals(Object other)
    {
        if(other == this)
            return true;
        if(!(other instanceof MBalanceLog))
            return false;
        else
        {
            MBalanceLog o = (MBalanceLog)other;
            return equals(id, o.id) && equals(title, o.title) && equals(content, o.content) && equals(credit, o.credit) && equals(time, o.time) && equals(total, o.total) && equals(type, o.type);
        }
    }

    /**
     * A cached 0 means not yet computed. Fields are folded in declaration order with multiplier
     * 37, and a null field adds 0. Example: all strings null, credit 1 and type 0 give 0, 0, 0, 1,
     * 37, 1369, then 50653. A message whose hash works out to 0 is recomputed on every call.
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

    /**
     * These tag numbers and wire types define the encoded form, so changing one makes data written
     * under the old value read differently.
     */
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
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String total;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public Integer type = DEFAULT_TYPE;

    /**
     * Mutable staging object whose public fields are set directly before build() turns them into
     * an MBalanceLog; fields left null get the constructor's fallbacks.
     */
    public static final class Builder extends Message.Builder<MBalanceLog>
    {

        private static final long serialVersionUID = 1L;
        public String content;
        public Integer credit;
        public String id;
        public String time;
        public String title;
        public String total;
        public Integer type;

        public MBalanceLog build()
        {
            return new MBalanceLog(this);
        }

        /**
         * Copies each field reference from message. A null message leaves every field null, so
         * build() then yields null strings with credit and type 0.
         */
        public Builder(MBalanceLog message)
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
