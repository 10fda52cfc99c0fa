package com.mdx.framework.widget.getphoto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

/**
 * Framework replacement: offers 拍照 (camera) or 从相册选择 (gallery); PhotoAct runs the choice and
 * the listener gets the path of a readable image file.
 */
public class PopUpdataPhoto {
    /** Told the path of the photo taken or picked. */
    public interface OnReceiverPhoto {
        void onReceiverPhoto(String photoPath, int width, int height);
    }

    private final Context context;
    private OnReceiverPhoto onReceiverPhoto;

    public PopUpdataPhoto(Context context, View anchor) {
        this.context = context;
    }

    public void setOnReceiverPhoto(OnReceiverPhoto onReceiverPhoto) {
        this.onReceiverPhoto = onReceiverPhoto;
    }

    public void show() {
        new AlertDialog.Builder(context).setItems(new String[] { "拍照", "从相册选择" },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PhotoAct.pending = onReceiverPhoto;
                        context.startActivity(new Intent(context, PhotoAct.class)
                                .putExtra(PhotoAct.CAMERA, which == 0));
                    }
                }).setNegativeButton("取消", null).show();
    }
}
