/*
 * Only inflates the my-credits layout; it sets no listeners and loads no data.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;

import com.daltetia.JiFen.R;

public class MyCreditsFragment extends BaseFragment{
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_credits);
    }
}
