/*
 * Pairs an id with a verify string as a two-field Wire message, built directly or through Builder;
 * equals and hashCode cover both fields and the hash is cached.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class MStoreAccount extends Message {

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_VERIFY = "";

	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String verify;

	public MStoreAccount(String id, String verify) {
		this.id = id;
		this.verify = verify;
	}

	public MStoreAccount() {
	}

	private MStoreAccount(Builder builder) {
		// Builder values are stored unchanged, so unset fields stay null.
		this(builder.id, builder.verify);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MStoreAccount))
			return false;
		MStoreAccount o = (MStoreAccount) obj;
		return equals(id, o.id) && equals(verify, o.verify);
	}

	@Override
	public int hashCode() {
		int hash = hashCode;
		if (hash == 0) {
			hash = id != null ? id.hashCode() : 0;
			// The hash is id's hash times 37 plus verify's hash, each 0 when null; with both null
			// the result is 0, which is never reused from the cache and is recomputed on each
			// call.
			hash = hash * 37 + (verify != null ? verify.hashCode() : 0);
			hashCode = hash;
		}
		return hash;
	}

	public static final class Builder extends Message.Builder<MStoreAccount> {

		public String id;
		public String verify;

		public Builder() {
		}

		/**
		 * A null message leaves both builder fields null.
		 */
		public Builder(MStoreAccount message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.verify = message.verify;
		}

		@Override
		public MStoreAccount build() {
			return new MStoreAccount(this);
		}
	}

	private static final long serialVersionUID = 1L;

}
