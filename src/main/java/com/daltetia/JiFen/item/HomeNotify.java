/*
 * Shows platform notices one at a time in a list row. Building the row requests the notice list,
 * and both the reply in setMsg and a list passed to set go to showNotify. showNotify stores the
 * list and, while the row is attached, runs a Timer that shows the next title every five seconds.
 * The attach listener stops that Timer on detach and restarts from the stored list on reattach.
 */
package com.daltetia.JiFen.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.daltetia.JiFen.R;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MPlatNotifyList;
import com.daltetia.jffx.proto.MPlateNotify;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeNotify extends BaseItem {

    private TextView tv_news;
    private Handler handler;
    private TimerTask task;
    private Timer timer;
    private List<MPlateNotify> notices;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_notify, null);
        convertView.setTag(new HomeNotify(convertView));
        return convertView;
    }

    public HomeNotify(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        // The Handler binds to the constructing thread, so text updates posted from the Timer's
        // background thread run on that thread's looper.
        handler = new Handler();
        tv_news = (TextView) contentview.findViewById(R.id.tv_news);
        // The rotation stops when the row leaves the window (its list or screen is gone) and
        // starts again if the row comes back.
        contentview.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Checking for a null timer keeps a second rotation from starting while one runs.
                if (notices != null && timer == null) {
                    showNotify(notices);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
        // The third argument matches setMsg below, which receives the reply Son.
        ApisFactory.getApiMPlatNotifyList().load(context, this, "setMsg", "001001");
    }

    public void set( MPlatNotifyList item){
        if (item != null) {
            showNotify(item.platNotify);
        }
    }

    public void setMsg(Son son) {
        // A non-zero error or an empty payload leaves the current rotation as it is.
        if (son.getError() == 0) {
            if (son.getBuild() != null) {
                MPlatNotifyList platNotifyList = (MPlatNotifyList)son.getBuild();
                showNotify(platNotifyList.platNotify);
            }
        }
    }

    /**
     * This index is not reset when a new list arrives, so the wrap check below also covers a
     * shorter list.
     */
    int noticeIndex = 0;

    private void showNotify(final List<MPlateNotify> list) {
        notices = list;
        // The list is stored before this check so that the attach listener can start the rotation
        // later.
        if (!contentview.isAttachedToWindow()) {
            return;
        }
        task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With three notices, titles 0, 1 and 2 are shown; then the index reaches
                        // 3 and resets to 0.
                        if (noticeIndex >= list.size()) {
                            noticeIndex = 0;
                        }
                        // With an empty list, get(0) throws, the exception is caught, and the text
                        // stays unchanged.
                        try {
                            tv_news.setText(list.get(noticeIndex).title);
                            noticeIndex++;
                        } catch (Exception e) {

                        }

                    }
                });
            }
        };
        // The earlier timer is cancelled so that only one rotation runs.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // The first title appears at once, then a new one every 5000 ms.
        timer.schedule(task, 0, 5000);

    }

}
