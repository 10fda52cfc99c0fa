/*
 * Carries one city record as a Wire message: code, name and parent strings plus int32 level and
 * isHot, under tags 1 to 5. Builder.build() and the public constructor meet in one constructor
 * that swaps null arguments for the fields' initial values. equals compares all five fields, and
 * hashCode folds them with multiplier 37, caching the result in the inherited hashCode field.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCity extends Message
{

    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
    public static final String DEFAULT_PARENT = "";
    public static final Integer DEFAULT_ISHOT = Integer.valueOf(0);
    private static final long serialVersionUID = 1L;

    /**
     * Field initializers run before this body, so a null level or isHot keeps 0, while a null
     * code, name or parent stays null.
     */
    public MCity(String code, String name, Integer level, String parent, Integer isHot)
    {
        this.code = code != null ? code : this.code;
        this.name = name != null ? name : this.name;
        this.level = level != null ? level : this.level;
        this.parent = parent != null ? parent : this.parent;
        this.isHot = isHot != null ? isHot : this.isHot;
    }

    private MCity(Builder builder)
    {
        this(builder.code, builder.name, builder.level, builder.parent, builder.isHot);
        setBuilder(builder);
    }

    public MCity()
    {
    }

    public boolean equals(Object other)
    {
        if(other == this)
            return true;
        if(!(other instanceof MCity))
            return false;
        else
        {
            MCity o = (MCity)other;
            return equals(code, o.code) && equals(name, o.name) && equals(level, o.level) && equals(parent, o.parent) && equals(isHot, o.isHot);
        }
    }

    /**
     * Example: with strings null, level 2 and isHot 0, the steps give 0, 0, 2, 74, then 2738. A
     * total of 0 is indistinguishable from an unset cache and is recomputed on each call.
     */
    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            result = code != null ? code.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (parent != null ? parent.hashCode() : 0);
            result = result * 37 + (isHot != null ? isHot.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String code;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;
    /**
     * level and isHot start at 0 from their DEFAULT constants, so an instance built without them
     * still has non-null values.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer level = DEFAULT_LEVEL;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String parent;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer isHot = DEFAULT_ISHOT;

    public static final class Builder extends Message.Builder<MCity>
    {

        private static final long serialVersionUID = 1L;
        public String code;
        public Integer isHot;
        public Integer level;
        public String name;
        public String parent;

        public MCity build()
        {
            return new MCity(this);
        }

        /**
         * Copies each field reference from message. A null message leaves all builder fields null,
         * which build() turns into null strings and zero integers.
         */
        public Builder(MCity message)
        {
            super(message);
            if(message == null)
                return;
            code = message.code;
            name = message.name;
            level = message.level;
            parent = message.parent;
            isHot = message.isHot;
        }

        public Builder()
        {
        }
    }
}
