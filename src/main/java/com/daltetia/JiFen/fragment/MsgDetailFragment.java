/*
 * Shows the full text of one message: once at creation, init sets a back-enabled title bar and
 * puts the intent's "data" string into the content text view.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;

public class MsgDetailFragment extends BaseFragment{
    private TextView tv_content;
    private TitleBar title;
    private String content;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_msg_detail);
        init();
    }

    private void init(){
        content = getActivity().getIntent().getStringExtra("data");
        title = (TitleBar) findView(R.id.title);
        title.showBack(getActivity());
        title.setTitleContent("消息");
        tv_content = (TextView) findView(R.id.tv_content);
        tv_content.setText(content);
    }


}
