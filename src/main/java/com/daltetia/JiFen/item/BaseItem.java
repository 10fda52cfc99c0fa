/*
 * Shared base for row holders: it keeps the inflated row view and its context, and has an empty
 * click handler that subclasses override.
 */
package com.daltetia.JiFen.item;

import android.content.Context;
import android.view.View;

public class BaseItem implements View.OnClickListener {
	protected Context context;
	protected View contentview;

	@Override
	public void onClick(View v) {
	}

}
