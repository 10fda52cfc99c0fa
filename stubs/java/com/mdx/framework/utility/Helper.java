package com.mdx.framework.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import com.mdx.framework.widget.getphoto.PopUpdataPhoto;

import java.io.Serializable;
import java.util.Map;

/**
 * Framework replacement: starts a host activity for a fragment (the "className" extra plus typed
 * extras) and shows toasts.
 */
public class Helper {

    public static void startActivity(Context context, Class<?> fragment, Class<?> host) {
        context.startActivity(intent(context, fragment, host));
    }

    public static void startActivity(Context context, Class<?> fragment, Class<?> host,
            Map<String, Object> extras) {
        Intent intent = intent(context, fragment, host);
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            put(intent, entry.getKey(), entry.getValue());
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> fragment, Class<?> host,
            Object... keyValues) {
        Intent intent = intent(context, fragment, host);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            put(intent, (String) keyValues[i], keyValues[i + 1]);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, int requestCode, Class<?> fragment,
            Class<?> host) {
        activity.startActivityForResult(intent(activity, fragment, host), requestCode);
    }

    /** Lets the user take or pick a photo (aspect and size are not applied here). */
    public static void getPhoto(Context context, PopUpdataPhoto.OnReceiverPhoto onReceiverPhoto,
            int aspectX, int aspectY, Integer outputX, Integer outputY) {
        PopUpdataPhoto menu = new PopUpdataPhoto(context, null);
        menu.setOnReceiverPhoto(onReceiverPhoto);
        menu.show();
    }

    public static void toast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    private static Intent intent(Context context, Class<?> fragment, Class<?> host) {
        Intent intent = new Intent(context, host);
        intent.putExtra("className", fragment.getName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static void put(Intent intent, String key, Object value) {
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (Double) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (Float) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        }
    }
}
