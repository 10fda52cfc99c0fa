/*
 * Inflates a header bar with a left button, a title and a right button into this LinearLayout. The
 * owning screen uses the setters to change the title, the left button's visibility and the click
 * handlers of both buttons.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.shoppingcar.R;

public class ItemCartHeadLayout extends LinearLayout {
	public ItemCartHeadLayout(Context context) {
		super(context);
		initView();
	}

	public ItemCartHeadLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private ImageButton btn_left, btn_right;
	private TextView tv_title;

	/**
	 * Both constructors call this. Inflating with this view as root attaches the layout here, so
	 * the findViewById calls below search the new children.
	 */
	public void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.item_cartheadlayout, this);
		btn_left = (ImageButton) view.findViewById(R.id.headlayout_btnback);
		btn_right = (ImageButton) view.findViewById(R.id.itemheadlayout_btnright);
		tv_title = (TextView) view.findViewById(R.id.itemheadlayout_tvtitle);
	}

	/**
	 * The flag is inverted: true hides the left button with GONE, and false shows it.
	 */
	public void setLeftVis(boolean bol) {
		if (bol) {
			btn_left.setVisibility(View.GONE);
		} else {
			btn_left.setVisibility(View.VISIBLE);
		}
	}

	public void setTitle(String str) {
		tv_title.setText(str);
	}

	public void setLeftClickListener(OnClickListener clicklistener) {
		btn_left.setOnClickListener(clicklistener);
	}

	/**
	 * Setting a listener also makes the right button visible, so attaching a handler is enough to
	 * reveal it.
	 */
	public void setRightClickListener(OnClickListener clicklistener) {
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setOnClickListener(clicklistener);
	}

}
