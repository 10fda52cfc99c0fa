/*
 * Holds a status code and a text message as a Wire message; the code starts at 0 and the text
 * starts null. The two-argument constructor fills both, keeping the starting value for a null
 * argument, and Builder.build() runs the builder's fields through it and then attaches the
 * builder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Generic reply: code (0 = ok) and a text msg (a URL, a count, an id, ... depending on the call).
 */
public final class MRet extends Message {

    private static final long serialVersionUID = 1L;

    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";

    /**
     * Starts at DEFAULT_CODE, so a new MRet, or one built without a code, reads 0.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer code = DEFAULT_CODE;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String msg;

    public MRet() {
    }

    public MRet(Integer code, String msg) {
        // Null keeps 0, so a builder whose code was never set builds a reply with code 0.
        this.code = code == null ? this.code : code;
        this.msg = msg == null ? this.msg : msg;
    }

    private MRet(Builder builder) {
        this(builder.code, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MRet))
            return false;
        MRet o = (MRet) obj;
        // Code is compared as an Integer by value, so 0 equals 0 even across separate instances.
        return equals(code, o.code)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // Example: code 0 with a null msg gives 0 * 37 + 0 = 0, which is not kept as cached
            // and is recomputed on every call.
            i = code != null ? code.hashCode() : 0;
            i = i * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MRet> {

        private static final long serialVersionUID = 1L;

        public Integer code;
        public String msg;

        public Builder() {
        }

        public Builder(MRet message) {
            super(message);
            // With a null message the builder stays empty.
            if (message == null)
                return;
            this.code = message.code;
            this.msg = message.msg;
        }

        @Override
        public MRet build() {
            return new MRet(this);
        }
    }

}
