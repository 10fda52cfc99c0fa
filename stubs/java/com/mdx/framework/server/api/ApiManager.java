package com.mdx.framework.server.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.config.ApiConfig;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.prompt.ErrorPrompt;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Framework replacement: sends each request off the main thread as a form POST to
 * BaseConfig.getUri() + "/" + name, decodes the Wire reply named by its headers, and calls the
 * parent's callback, name(Son) or name(ReplyType, Son), on the main thread, also on error.
 */
public class ApiManager {
    private static final Wire WIRE = new Wire();
    /** The app's prompts by error code: a registered code is shown by its prompt, not toasted. */
    public static final Map<Integer, ErrorPrompt> PROMPTS = new HashMap<Integer, ErrorPrompt>();

    public static void Load(final Context context, final Object parent, UpdateOne... updates) {
        boolean loading = parent instanceof MActivity ? ((MActivity) parent).LoadingShow
                : parent instanceof MFragment && ((MFragment) parent).LoadingShow;
        for (final UpdateOne update : updates) {
            final ProgressDialog progress = loading && context instanceof Activity
                    ? ProgressDialog.show(context, null, "加载中...") : null;
            send(context, update, new OnReply() {
                @Override
                public void onReply(Son son) {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                    callBack(parent, update.method, son);
                }
            });
        }
    }

    /** Receives the reply of a request sent with send. */
    public interface OnReply {
        void onReply(Son son);
    }

    /** Sends one request and hands its reply to onReply on the main thread. */
    public static void send(final Context context, final UpdateOne update, final OnReply onReply) {
        final List<String[]> params = new ArrayList<String[]>(update.params);
        params.addAll(Arrays.asList(ApiConfig.getAutoApiInitParams(update, context)));
        new AsyncTask<Void, Void, Son>() {
            @Override
            protected Son doInBackground(Void... v) {
                return post(update.name, params);
            }

            @Override
            protected void onPostExecute(Son son) {
                ErrorPrompt prompt = PROMPTS.get(son.error);
                if (prompt != null) {
                    ErrorMsg em = new ErrorMsg();
                    em.value = son.errorText;
                    prompt.setMsg(em);
                    prompt.show();
                } else if (son.error != 0 && context != null && son.errorText != null
                        && son.errorText.length() > 0) {
                    Toast.makeText(context, son.errorText, Toast.LENGTH_SHORT).show();
                }
                onReply.onReply(son);
            }
        }.execute();
    }

    static Son post(String name, List<String[]> params) {
        Son son = new Son();
        son.method = name;
        try {
            StringBuilder form = new StringBuilder();
            for (String[] pair : params) {
                if (pair[1] == null) {
                    continue;
                }
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair[1], "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(BaseConfig.getUri() + "/" + name)
                    .openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                body.write(buf, 0, n);
            }
            in.close();
            son.error = Integer.parseInt(conn.getHeaderField("X-Error"));
            String text = conn.getHeaderField("X-Error-Msg");
            son.errorText = text == null ? null : URLDecoder.decode(text, "UTF-8");
            String type = conn.getHeaderField("X-Class");
            if (son.error == 0 && type != null) {
                son.build = WIRE.parseFrom(body.toByteArray(),
                        Class.forName(type).asSubclass(Message.class));
            }
            conn.disconnect();
        } catch (Exception e) {
            son.error = -1;
            son.errorText = "网络连接失败";
            son.build = null;
        }
        return son;
    }

    /** Calls the public method that the callback name names on the parent, if there is one. */
    static void callBack(Object parent, String name, Son son) {
        if (parent == null || name == null || name.length() == 0) {
            return;
        }
        if (parent instanceof Fragment && ((Fragment) parent).getActivity() == null) {
            return;
        }
        for (Method m : parent.getClass().getMethods()) {
            if (!m.getName().equals(name)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            try {
                if (types.length == 1 && types[0] == Son.class) {
                    m.invoke(parent, son);
                    return;
                }
                if (types.length == 2 && types[1] == Son.class
                        && (son.build == null || types[0].isInstance(son.build))) {
                    m.invoke(parent, son.build, son);
                    return;
                }
            } catch (Exception e) {
                throw new RuntimeException(e.getCause() == null ? e : e.getCause());
            }
        }
    }
}
