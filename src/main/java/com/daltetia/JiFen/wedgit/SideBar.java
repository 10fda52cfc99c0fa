/*
 * Alphabet index bar: draws 27 labels evenly down its height. A touch maps the finger's Y position
 * to a label. The listener and the optional popup text are updated only when the label changes,
 * and releasing or cancelling the touch hides the popup and clears the selection.
 */
package com.daltetia.JiFen.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引，触摸时提示所在字母
 */
public class SideBar extends View {
	public static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchingLetterChangedListener listener;
	private TextView textDialog;
	/**
	 * -1 means no label is selected, so the first touch on any label always reports it.
	 */
	private int choose = -1;

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setTextView(TextView textDialog) {
		this.textDialog = textDialog;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each label gets an equal slice of the height, with its baseline a quarter-cell above the
		// slice bottom. At 540 px tall, cell is 20, "#" draws at y 15 and "A" at 35.
		float cell = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Y scaled to a label index: at Y 100 of 540, 100/540*27 is 5.0, so "E". Dragging far past
		// either end gives an index outside 0..26, which is ignored below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		// Release and cancel both reset the selection, so touching the same letter again reports
		// it anew.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			if (textDialog != null)
				textDialog.setVisibility(View.INVISIBLE);
			return true;
		}
		if (index != choose && index >= 0 && index < LETTERS.length) {
			choose = index;
			if (listener != null)
				listener.onTouchingLetterChanged(LETTERS[index]);
			if (textDialog != null) {
				textDialog.setText(LETTERS[index]);
				textDialog.setVisibility(View.VISIBLE);
			}
		}
		// Returning true for every event keeps the gesture's later events coming to this view.
		return true;
	}
}
