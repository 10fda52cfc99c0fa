package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mdx.framework.config.BaseConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK (the device's position can't be had here): once started,
 * it reports the city that the app's setting "location" names, on the main thread.
 */
public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    BDLocation location = new BDLocation(BaseConfig.get("location"));
                    for (BDLocationListener listener : listeners) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
