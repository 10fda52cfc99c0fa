/*
 * Holds a list of MFile entries as one Wire message under repeated tag 1, built either directly or
 * through the nested Builder, whose build() runs through the list constructor so both paths share
 * one null rule. A fresh instance keeps a mutable ArrayList that callers can fill in place, while
 * a list handed to the constructor is stored as an immutable copy.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.ArrayList;
import java.util.List;

/**
 * Files sent as the body of MUploadFile.
 */
public final class MFileList extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * An empty list from immutableCopyOf(null); the field below does not start from it.
     */
    public static final List<MFile> DEFAULT_FILE = immutableCopyOf(null);

    /**
     * Starts as a mutable list, since callers add the files to a new instance.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MFile.class)
    public List<MFile> file = new ArrayList<MFile>();

    public MFileList() {
    }

    public MFileList(List<MFile> file) {
        // Null keeps the mutable ArrayList from the field initializer; a non-null list is stored
        // as an immutable copy, so later changes to the caller's list are not seen here.
        this.file = file == null ? this.file : immutableCopyOf(file);
    }

    private MFileList(Builder builder) {
        this(builder.file);
        // Runs after the field is set, so the builder's base-class state is attached to the
        // finished message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MFileList))
            return false;
        MFileList o = (MFileList) obj;
        return equals(file, o.file);
    }

    @Override
    public int hashCode() {
        // hashCode is cached in the base class, with 0 meaning not yet computed; since the list
        // can still change in place, fill it before the first call or the cached value no longer
        // matches.
        int i = hashCode;
        if (i == 0) {
            // A null list gives 1, the same as an empty list, whose List.hashCode is 1.
            i = file != null ? file.hashCode() : 1;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MFileList> {

        private static final long serialVersionUID = 1L;

        public List<MFile> file;

        public Builder() {
        }

        public Builder(MFileList message) {
            super(message);
            if (message == null)
                return;
            // copyOf gives the builder its own list, so edits made through the builder do not
            // reach the message.
            this.file = copyOf(message.file);
        }

        @Override
        public MFileList build() {
            return new MFileList(this);
        }
    }

}
