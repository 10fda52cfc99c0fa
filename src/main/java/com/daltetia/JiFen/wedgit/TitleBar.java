/*
 * Title bar inflated from wedgit_title_bar. init hides the back button and both right-hand
 * buttons. The show methods then reveal a button and attach its click handler, so a bar shows only
 * the controls its caller asks for.
 */
package com.daltetia.JiFen.wedgit;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetia.JiFen.R;

public class TitleBar extends RelativeLayout {
	public TitleBar(Context context) {
		super(context);
		init();
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	// 返回按钮
	private ImageButton btn_back;
	// 头部标题内容
	private TextView tv_title_name;
	// 头部右侧第一个按钮
	private TextView btn_right_one;
	private ImageButton btn_right_two;

	/**
	 * 初始化
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.wedgit_title_bar,
				this);

		btn_back = (ImageButton) findViewById(R.id.btn_back);
		// INVISIBLE keeps the back button's space in the layout, while the right buttons below use
		// GONE and give up theirs.
		btn_back.setVisibility(View.INVISIBLE);

		tv_title_name = (TextView) findViewById(R.id.tv_title_name);

		btn_right_one = (TextView) findViewById(R.id.btn_right_one);
		btn_right_one.setVisibility(View.GONE);

		btn_right_two = (ImageButton) findViewById(R.id.btn_right_two);
		btn_right_two.setVisibility(View.GONE);
	}

	/**
	 * 显示返回按钮
	 * 
	 * @param activity
	 */
	public void showBack(final Activity activity) {
		btn_back.setVisibility(View.VISIBLE);
		// Each call replaces the previous listener, so the most recently passed Activity is the
		// one finished.
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	/**
	 * 隐藏返回按钮
	 */
	public void hideBack() {
		// Only visibility changes; the listener set by showBack stays attached and works again
		// once the button is shown.
		btn_back.setVisibility(View.INVISIBLE);
	}

	/**
	 * 设置标题内容文本
	 * 
	 * @param content
	 */
	public void setTitleContent(String content) {
		tv_title_name.setText(content);
	}

	public void showRightBtnOne(final Activity activity, int resid,
			CharSequence text, OnClickListener clickListener) {
		btn_right_one.setVisibility(View.VISIBLE);
		// resid becomes the background, and the text is drawn over it.
		btn_right_one.setBackgroundResource(resid);
		btn_right_one.setText(text);
		btn_right_one.setOnClickListener(clickListener);
	}

	public void showRightBtnOne(final Activity activity, CharSequence text,
			OnClickListener clickListener) {
		btn_right_one.setVisibility(View.VISIBLE);
		// The background is not touched, so it keeps whatever the layout or an earlier call gave
		// it.
		btn_right_one.setText(text);
		btn_right_one.setOnClickListener(clickListener);
	}

	public void showRightBtnOne(final Activity activity, int resid,
			OnClickListener clickListener) {
		btn_right_one.setVisibility(View.VISIBLE);
		// The text is not touched, so any text from an earlier call stays visible over the new
		// background.
		btn_right_one.setBackgroundResource(resid);
		btn_right_one.setOnClickListener(clickListener);
	}

	public void showRightBtnTwo(Activity activity, int resid,
			OnClickListener clickListener) {
		btn_right_two.setVisibility(View.VISIBLE);
		// Unlike the first right button, resid is set as the image content, not the background.
		btn_right_two.setImageResource(resid);
		btn_right_two.setOnClickListener(clickListener);
	}
}
