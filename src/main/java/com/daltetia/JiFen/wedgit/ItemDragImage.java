/*
 * Hosts a single MImageView, inflated from item_image_view1, inside this frame. set passes a focus
 * item's img to it and keeps the item in focus. setObject passes a string to it directly.
 */
package com.daltetia.JiFen.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.jffx.proto.MFocus;

public class ItemDragImage extends FrameLayout {

	private MImageView mImageView;

    public ItemDragImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemDragImage(Context context) {
        super(context);
        init();
    }

    /**
     * Both constructors call this, so mImageView is ready before set or setObject run; until then
     * it is null.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_image_view1, this, true);
        mImageView = (MImageView) findViewById(R.id.image);
    }

    MFocus focus;
    public void set(MFocus focus){
    	mImageView.setObj(focus.img );
    	this.focus = focus;
    }
    public void setObject(String item) {
        mImageView.setObj(item);
    }
}
