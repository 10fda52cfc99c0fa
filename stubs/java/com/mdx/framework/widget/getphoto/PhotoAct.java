package com.mdx.framework.widget.getphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Framework replacement: asks the camera or the gallery for a photo, keeps it as a file in the
 * cache folder and hands its path to the waiting PopUpdataPhoto listener.
 */
public class PhotoAct extends Activity {
    static final String CAMERA = "camera";
    static PopUpdataPhoto.OnReceiverPhoto pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent ask = getIntent().getBooleanExtra(CAMERA, false)
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(ask, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = resultCode == RESULT_OK && data != null ? save(data) : null;
        if (pending != null && path != null) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, size);
            pending.onReceiverPhoto(path, size.outWidth, size.outHeight);
        }
        pending = null;
        finish();
    }

    /** The photo as a file: the gallery's pick copied, or the camera's picture written as JPEG. */
    private String save(Intent data) {
        try {
            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            OutputStream out = new FileOutputStream(file);
            try {
                Uri uri = data.getData();
                if (uri != null) {
                    InputStream in = getContentResolver().openInputStream(uri);
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0;) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                } else {
                    ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } finally {
                out.close();
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
