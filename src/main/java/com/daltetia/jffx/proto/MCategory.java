/*
 * Carries one category record as a Wire message: code, name and icon strings plus two int32
 * values, isHot and count, under tags 1, 2, 3, 5 and 6. The public constructor and Builder both
 * end in one constructor that replaces null arguments with the fields' initial values. equals and
 * hashCode cover all five fields, and the hash is cached in the inherited hashCode field.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCategory extends Message
{

    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ICON = "";
    public static final Integer DEFAULT_ISHOT = Integer.valueOf(0);
    public static final Integer DEFAULT_COUNT = Integer.valueOf(0);
    private static final long serialVersionUID = 1L;

    /**
     * A null string leaves its field null, while a null isHot or count keeps the 0 set by the
     * field initializers, which ran first.
     */
    public MCategory(String code, String name, String icon, Integer isHot, Integer count)
    {
        this.code = code != null ? code : this.code;
        this.name = name != null ? name : this.name;
        this.icon = icon != null ? icon : this.icon;
        this.isHot = isHot != null ? isHot : this.isHot;
        this.count = count != null ? count : this.count;
    }

    private MCategory(Builder builder)
    {
        this(builder.code, builder.name, builder.icon, builder.isHot, builder.count);
        setBuilder(builder);
    }

    public MCategory()
    {
    }

    public boolean equals(Object other)
    {
        if(other == this)
            return true;
        if(!(other instanceof MCategory))
            return false;
        else
        {
            MCategory o = (MCategory)other;
            return equals(code, o.code) && equals(name, o.name) && equals(icon, o.icon) && equals(isHot, o.isHot) && equals(count, o.count);
        }
    }

    /**
     * Example: with code, name and icon null, isHot 1 and count 0, the steps give 0, 0, 0, 1, then
     * 37. A result of 0 looks uncomputed to the cache check and is redone on each call.
     */
    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            result = code != null ? code.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (isHot != null ? isHot.hashCode() : 0);
            result = result * 37 + (count != null ? count.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String code;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String icon;
    /**
     * The tags used are 5 and 6, with no tag 4 in this message. Renumbering them to close that gap
     * would change the encoded form.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer isHot = DEFAULT_ISHOT;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer count = DEFAULT_COUNT;

    public static final class Builder extends Message.Builder<MCategory>
    {

        private static final long serialVersionUID = 1L;
        public String code;
        public Integer count;
        public String icon;
        public Integer isHot;
        public String name;

        public MCategory build()
        {
            return new MCategory(this);
        }

        /**
         * Copies field references from message. A null message gives an empty builder, whose
         * build() yields null strings and both counters 0.
         */
        public Builder(MCategory message)
        {
            super(message);
            if(message == null)
                return;
            code = message.code;
            name = message.name;
            icon = message.icon;
            isHot = message.isHot;
            count = message.count;
        }

        public Builder()
        {
        }
    }
}
