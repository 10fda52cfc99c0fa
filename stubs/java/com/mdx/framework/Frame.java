package com.mdx.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.handle.Handles;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Framework replacement: start-up, the application context and the message-handler registry.
 */
public class Frame {
    public static Context CONTEXT;
    public static Handles HANDLES;

    public static void init(Context context) {
        CONTEXT = context.getApplicationContext();
        HANDLES = new Handles();
        BaseConfig.load(CONTEXT);
    }

    /**
     * Asks the server for the latest version code (GET /version) and offers the download when it
     * is newer than this app; when asked by the user, also says that the app is up to date.
     */
    public static void UpdateSelf(final Context context, final boolean tell) {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... v) {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(BaseConfig.getUri() + "/version")
                            .openConnection();
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    try {
                        return Integer.valueOf(in.readLine().trim());
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Integer latest) {
                int current;
                try {
                    current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    return;
                }
                if (latest != null && latest > current) {
                    new AlertDialog.Builder(context).setTitle("发现新版本").setMessage("是否下载新版本？")
                            .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(BaseConfig.getUri() + "/download")));
                                }
                            }).setNegativeButton("取消", null).show();
                } else if (tell) {
                    Toast.makeText(context, latest == null ? "检查更新失败" : "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }
}
