/*
 * Serialises an MFileList into the MUploadFile request; get does the encoding, load passes on what
 * get built, and set builds without context or parent.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;
import android.util.Base64;

import com.daltetia.common.proto.MFileList;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builder for "MUploadFile"; the MFileList goes out as its Wire bytes, Base64 encoded, under the
 * single key "file".
 */
public class ApiMUploadFile extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final MFileList files) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// A null files throws NullPointerException here; NO_WRAP keeps the Base64 text on one line
		// with no line breaks.
		UpdateOne updateOne = new UpdateOne("MUploadFile", new String[][] { { "file",
				Base64.encodeToString(files.toByteArray(), Base64.NO_WRAP) } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final MFileList files) {
		// Encoding happens once, in get, before ApiManager.Load is called.
		UpdateOne one = get(context, parent, method, files);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMUploadFile set(final MFileList files) {
		this.get(null, null, null, files);
		return this;
	}
}
