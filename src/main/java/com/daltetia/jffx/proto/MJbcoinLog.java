/*
 * Records one change to a coin balance as a Wire message: a signed change amount, the resulting
 * total, a type code and text fields, with time carried as a string. Values reach the fields
 * through the public seven-argument constructor, called directly or by Builder.build(), which
 * keeps field initializers for null arguments. equals and hashCode then cover all seven fields in
 * tag order.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/** 娱乐币变更记录 */
public final class MJbcoinLog extends Message {

    private static final long serialVersionUID = 1L;

    /** 编号 */
    public static final String DEFAULT_ID = "";

    /** 标题 */
    public static final String DEFAULT_TITLE = "";

    /** 详细内容 */
    public static final String DEFAULT_CONTENT = "";

    /** 变更数量（正：增加/负：减少） */
    public static final Integer DEFAULT_CREDIT = 0;

    /** 当前时间 */
    public static final String DEFAULT_TIME = "";

    /** 当前娱乐币数量 */
    public static final Integer DEFAULT_TOTAL = 0;

    /** 类别（0成功 1登陆 2升级礼 3活动） */
    public static final Integer DEFAULT_TYPE = 0;

    /** 编号 */
    @ProtoField(tag = 1, type = STRING)
    public String id;

    /** 标题 */
    @ProtoField(tag = 2, type = STRING)
    public String title;

    /** 详细内容 */
    @ProtoField(tag = 3, type = STRING)
    public String content;

    /** 变更数量（正：增加/负：减少） */
    @ProtoField(tag = 4, type = INT32)
    public Integer credit = DEFAULT_CREDIT;

    /** 当前时间 */
    @ProtoField(tag = 5, type = STRING)
    public String time;

    /** 当前娱乐币数量 */
    @ProtoField(tag = 6, type = INT32)
    public Integer total = DEFAULT_TOTAL;

    /** 类别（0成功 1登陆 2升级礼 3活动） */
    @ProtoField(tag = 7, type = INT32)
    public Integer type = DEFAULT_TYPE;

    public MJbcoinLog() {
    }

    /**
     * Null arguments keep the initial values: credit, total and type fall back to 0, while id,
     * title, content and time stay null. A credit of -5 is kept as -5, since there is no sign or
     * range check.
     */
    public MJbcoinLog(String id, String title, String content, Integer credit, String time, Integer total, Integer type) {
        this.id = id == null ? this.id : id;
        this.title = title == null ? this.title : title;
        this.content = content == null ? this.content : content;
        this.credit = credit == null ? this.credit : credit;
        this.time = time == null ? this.time : time;
        this.total = total == null ? this.total : total;
        this.type = type == null ? this.type : type;
    }

    /**
     * Used only by build(). this(...) must run first, so setBuilder comes after every field is
     * set.
     */
    private MJbcoinLog(Builder builder) {
        this(builder.id, builder.title, builder.content, builder.credit, builder.time, builder.total, builder.type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MJbcoinLog))
            return false;
        MJbcoinLog o = (MJbcoinLog) obj;
        // All seven fields must match, so two entries with the same id but different totals
        // compare unequal.
        return equals(id, o.id)
                && equals(title, o.title)
                && equals(content, o.content)
                && equals(credit, o.credit)
                && equals(time, o.time)
                && equals(total, o.total)
                && equals(type, o.type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Caches in the inherited hashCode field, with 0 meaning unset. A default entry (strings
        // null, numbers 0) folds to 0, so its hash is recomputed each time.
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            // Integer.hashCode is the value itself, so a credit of -5 adds -5 to 37 times the
            // running value, and the result can go negative or wrap.
            result = result * 37 + (credit != null ? credit.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (total != null ? total.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MJbcoinLog> {

        private static final long serialVersionUID = 1L;

        /** 编号 */
        public String id;

        /** 标题 */
        public String title;

        /** 详细内容 */
        public String content;

        /** 变更数量（正：增加/负：减少） */
        public Integer credit;

        /** 当前时间 */
        public String time;

        /** 当前娱乐币数量 */
        public Integer total;

        /** 类别（0成功 1登陆 2升级礼 3活动） */
        public Integer type;

        public Builder() {
        }

        /**
         * Copies a message so one value, for example total, can be changed before building a new
         * entry. A null message leaves all seven fields null.
         */
        public Builder(MJbcoinLog message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.title = message.title;
            this.content = message.content;
            this.credit = message.credit;
            this.time = message.time;
            this.total = message.total;
            this.type = message.type;
        }

        @Override
        public MJbcoinLog build() {
            return new MJbcoinLog(this);
        }
    }

}
