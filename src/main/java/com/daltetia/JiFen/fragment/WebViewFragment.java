/*
 * Hosts a WebView page with an optional title bar and an optional back-to-top button. Setters can
 * preset the url, title and flags. In create, the activity's intent extras override them, and then
 * the views are set up. Each onResume reconfigures the WebView and loads the url, so the page
 * reloads every time the screen returns to the foreground.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.mdx.framework.config.BaseConfig;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.utils.WebViewConfing;
import com.daltetia.JiFen.wedgit.TitleBar;

public class WebViewFragment extends BaseFragment implements View.OnClickListener {
    private TitleBar title;
    private ImageButton btn_back2top;
    private WebView webview;
    private String url;
    private boolean hasTopBtn = false; // 是否显示回到顶部按钮
    private String titleName = "";// 标题栏的名字
    private boolean hasTitle = true;// 是否有标题栏

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isHasTopBtn() {
        return hasTopBtn;
    }

    public void setHasTopBtn(boolean hasTopBtn) {
        this.hasTopBtn = hasTopBtn;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_webview);
        // The url and title extras replace the preset values only when they are non-empty, so a
        // value from setUrl or setTitleName survives a missing extra.
        String url = getActivity().getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
        }
        String title = getActivity().getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            this.titleName = title;
        }
        // Unlike url and title, this always overwrites the field and defaults to false, so
        // setHasTopBtn before create has no lasting effect.
        hasTopBtn = getActivity().getIntent().getBooleanExtra("topBtn", false);
        init();
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    private void init() {
        title = (TitleBar) findView(R.id.title);
        // hasTitle has no intent extra, so only setHasTitle, called before create, can hide the
        // bar.
        if (hasTitle) {
            title.showBack(getActivity());
            title.setTitleContent(titleName);
        } else {
            title.setVisibility(View.GONE);
        }
        btn_back2top = (ImageButton) findView(R.id.btn_back2top);

        webview = (WebView) findView(R.id.webview);
        setOnClick(R.id.btn_back2top);
        if (hasTopBtn) {
            btn_back2top.setVisibility(View.VISIBLE);
        } else {
            btn_back2top.setVisibility(View.GONE);
        }
    }

    private void setOnClick(int id) {
        findView(id).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        WebViewConfing wc = new WebViewConfing(getActivity(), webview);
        wc.setConfing();
        // Absolute http or https addresses load directly; anything else is treated as a path under
        // BaseConfig.getUri(). A null url loads nothing.
        if (url!=null&&url.startsWith("http")) {
            wc.noIntent();
            webview.loadUrl(url);
        } else if (url!=null&&!url.startsWith("http")) {
            wc.addscript();
            // Plain concatenation with no separator: "a.html" becomes BaseConfig.getUri() +
            // "a.html", so the base or the path must supply the slash.
            webview.loadUrl(BaseConfig.getUri() + url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back2top:
                // Scrolls the WebView content back to its top-left origin.
                webview.scrollTo(0, 0);
                break;

            default:
                break;
        }
    }

}
