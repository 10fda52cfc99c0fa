/*
 * Wire protobuf message for one uploaded file: its raw bytes and a file name. Non-null constructor
 * arguments replace the fields, and null ones leave them null. equals compares both fields and
 * hashCode combines them, caching the result in the inherited field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * One uploaded file: its bytes and a file name.
 */
public final class MFile extends Message {

    private static final long serialVersionUID = 1L;

    public static final ByteString DEFAULT_FILE = ByteString.EMPTY;
    public static final String DEFAULT_FILENAME = "";

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public ByteString file;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String fileName;

    public MFile() {
    }

    public MFile(ByteString file, String fileName) {
        // A null argument leaves the field null; DEFAULT_FILE and DEFAULT_FILENAME are not
        // assigned here.
        this.file = file == null ? this.file : file;
        this.fileName = fileName == null ? this.fileName : fileName;
    }

    private MFile(Builder builder) {
        this(builder.file, builder.fileName);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MFile))
            return false;
        MFile o = (MFile) obj;
        // ByteString equality compares content, so two files with identical bytes and names are
        // equal even when they are separate objects.
        return equals(file, o.file)
                && equals(fileName, o.fileName);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // The hash covers the full byte content, so a large file costs a full pass the first
            // time; later calls reuse the cached non-zero value.
            i = file != null ? file.hashCode() : 0;
            i = i * 37 + (fileName != null ? fileName.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MFile> {

        private static final long serialVersionUID = 1L;

        public ByteString file;
        public String fileName;

        public Builder() {
        }

        public Builder(MFile message) {
            super(message);
            // Returning early on null keeps both builder fields null, so build() yields an empty
            // MFile.
            if (message == null)
                return;
            this.file = message.file;
            this.fileName = message.fileName;
        }

        @Override
        public MFile build() {
            return new MFile(this);
        }
    }

}
