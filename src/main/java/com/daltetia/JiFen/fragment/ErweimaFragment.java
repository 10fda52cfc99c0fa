/*
 * Turns the string passed as the "erweima" extra into a bitmap with F.createImage and shows it
 * full in an image view. The action bar holds a back button and the title passed as the "title"
 * extra.
 */
package com.daltetia.JiFen.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.mdx.framework.widget.ActionBar;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;

public class ErweimaFragment extends BaseFragment {
    private String content = "";
    private String titleStr = "";
    private ImageView img_erweima;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_erweima);
        // Both extras are read before initView and loadData so that the content is ready when it
        // is drawn; a missing extra stays null.
        content = getActivity().getIntent().getStringExtra("erweima");
        titleStr = getActivity().getIntent().getStringExtra("title");
        initView();
        loadData();
    }

    private void loadData() {
        Bitmap bm = F.createImage(content);
        img_erweima.setImageBitmap(bm);
    }

    private void initView() {
        img_erweima = (ImageView) findView(R.id.img_erweima);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        TitleBar title = new TitleBar(getContext());
        title.showBack(getActivity());
        title.setTitleContent(titleStr);
        actionBar.addView(title);
    }
}
