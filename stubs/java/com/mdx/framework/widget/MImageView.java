package com.mdx.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mdx.framework.cache.ImageStoreCacheManage;
import com.mdx.framework.config.BaseConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Framework replacement: an ImageView that loads the image at a URL (a path is taken relative to
 * BaseConfig.getUri()) off the main thread, through the image cache. A later setObj wins over
 * loads still under way.
 */
public class MImageView extends ImageView {
    private Object obj;
    private boolean circle;
    private final Path clip = new Path();

    public MImageView(Context context) {
        super(context);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public void setObj(final String obj) {
        this.obj = obj;
        if (obj == null || obj.length() == 0) {
            return;
        }
        final String url = obj.startsWith("http") ? obj : BaseConfig.getUri()
                + (obj.startsWith("/") ? "" : "/") + obj;
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... v) {
                byte[] data = ImageStoreCacheManage.FILEMANAGER.get(url);
                if (data == null) {
                    data = download(url);
                    if (data != null) {
                        ImageStoreCacheManage.FILEMANAGER.put(url, data);
                    }
                }
                return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null && obj.equals(MImageView.this.obj)) {
                    setImageBitmap(bitmap);
                }
            }
        }.execute();
    }

    private static byte[] download(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != 200) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle) {
            clip.reset();
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
                    Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
