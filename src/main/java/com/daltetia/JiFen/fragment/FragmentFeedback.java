/*
 * Lets the user send a feedback text: the submit button rejects empty input with a toast,
 * otherwise it sends the text to the server. The response arrives in Feedback, named in the load
 * call, which confirms with a toast and closes the activity only on success.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.server.api.Son;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.jffx.proto.ApisFactory;

/**
 * 反馈意见
 * 
 */
public class FragmentFeedback extends MFragment{
	private TitleBar title;
	private EditText et_content;
	private Button btn_submit;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_feedback);
		initView();
	}
	void initView(){
		title = (TitleBar) findViewById(R.id.title);
		title.showBack(getActivity());
		title.setTitleContent("反馈意见");
		et_content = (EditText) findViewById(R.id.et_content);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only empty text is rejected; whitespace-only input still passes and is sent as
				// typed.
				if(TextUtils.isEmpty(et_content.getText().toString())){
					Toast.makeText(getContext(), "请输入反馈意见",
							Toast.LENGTH_SHORT).show();
				}else{
					getFeedback(et_content.getText().toString());
				}
				
			}
		});
	}
	private void getFeedback(String content){
		// "Feedback" names the method on this fragment that receives the response.
		ApisFactory.getApiMFeedback().load(getActivity(), this, "Feedback", content);
	}
	public void Feedback(Son s){
		// On an error or empty payload nothing is shown and the screen stays open, so the user can
		// retry.
		if (s.getBuild() == null || s.getError() != 0)
			return;
		Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
		getActivity().finish();
	}

}
