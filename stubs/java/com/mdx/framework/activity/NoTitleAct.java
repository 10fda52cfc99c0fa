package com.mdx.framework.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Framework replacement: a full-screen host for the fragment named by the "className" extra, or,
 * when started without it (as the launcher), by the activity's "className" meta-data. Activity
 * results go to every fragment it holds, nested ones too.
 */
public class NoTitleAct extends FragmentActivity {
    protected Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String className = getIntent().getStringExtra("className");
            try {
                if (className == null) {
                    className = getPackageManager().getActivityInfo(getComponentName(),
                            PackageManager.GET_META_DATA).metaData.getString("className");
                }
                fragment = (Fragment) Class.forName(className).newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(className, e);
            }
            getSupportFragmentManager().beginTransaction().add(container(), fragment).commit();
        }
    }

    /** The id of the view that holds the fragment. */
    protected int container() {
        return android.R.id.content;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        dispatch(getSupportFragmentManager(), requestCode & 0xffff, resultCode, data);
    }

    private static void dispatch(FragmentManager manager, int requestCode, int resultCode, Intent data) {
        if (manager == null || manager.getFragments() == null) {
            return;
        }
        for (Fragment f : manager.getFragments()) {
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
                dispatch(f.getChildFragmentManager(), requestCode, resultCode, data);
            }
        }
    }
}
