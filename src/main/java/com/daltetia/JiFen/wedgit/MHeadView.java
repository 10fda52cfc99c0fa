/*
 * Header bar inflated from head_view, with a back label, a title and a row of extra buttons. The
 * back label finishes the hosting Activity when tapped. Each addButton overload builds or
 * configures a view and then hands it to addButton(View). That method appends the view to
 * layout_btns in call order, records it in btns and gives it a 5 px left margin, so buttons line
 * up left to right in the order they were added.
 */
package com.daltetia.JiFen.wedgit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetia.JiFen.R;

import java.util.ArrayList;
import java.util.List;

public class MHeadView extends RelativeLayout {
    public MHeadView(Context context) {
        super(context);
        init();
    }

    public MHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private TextView lift_back, tv_title;
    private LinearLayout layout_btns;
    private List<View> btns;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.head_view,
                this);
        btns = new ArrayList<View>();
        lift_back = (TextView) findViewById(R.id.lift_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        layout_btns = (LinearLayout) findViewById(R.id.layout_btns);
        lift_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void addButton(View btn) {
        // Margins are applied once the button is added, when it has the row's MarginLayoutParams.
        btns.add(btn);
        layout_btns.addView(btn);
        // setMargins takes pixels, so this is a 5 px gap before each button and none on the other
        // sides.
        MHeadView.setMargins(btn, 5, 0, 0, 0);
    }

    /**
     * The listener is attached before the view joins the row, so the button is already wired when
     * it is laid out.
     */
    public void addButton(View btn, OnClickListener mOnClickListener) {
        btn.setOnClickListener(mOnClickListener);
        addButton(btn);
    }

    /**
     * The resource is used as the button's background, and padding is zeroed so it fills the
     * button's bounds. The button is returned so callers can adjust it further.
     */
    public ImageButton addButton(int resId, OnClickListener mOnClickListener) {
        ImageButton btn = new ImageButton(getContext());
        btn.setPadding(0, 0, 0, 0);
        btn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        btn.setBackgroundResource(resId);
        btn.setOnClickListener(mOnClickListener);
        addButton(btn);
        return btn;
    }

    public Button addButton(Drawable d, String string, OnClickListener mOnClickListener) {
        Button btn = new Button(getContext());
        btn.setPadding(0, 0, 0, 0);
        btn.setBackgroundDrawable(d);
        btn.setText(string);
        // The one-argument setTextSize interprets 16 as scaled pixels (sp).
        btn.setTextSize(16);
        btn.setTextColor(getResources().getColor(R.color.E1));
        btn.setOnClickListener(mOnClickListener);
        addButton(btn);
        return btn;
    }

    public void setBackBackground(int res) {
        // Draws res to the left of the back text at its intrinsic size; the zeros leave the top,
        // right and bottom slots empty.
        lift_back.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    public void setBackText(String string) {
        lift_back.setText(string);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The margins are changed only when the view's params support margins. A view that has no
     * params yet, or has plain LayoutParams, is left unchanged with no error. requestLayout makes
     * the new margins take effect.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

}
