/*
 * Search entry screen: the cancel button finishes the activity, and pressing Enter in the input
 * opens MListFragment in SEARCH_RESULT mode with the typed keyword.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.R;

import java.util.HashMap;

public class SearchFragment extends BaseFragment {

	private Button btn_cancel;
	private EditText et_search_input;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_search);
		initialize();
	}

	private void initialize() {
		initView();
	}

	private void initView() {

		btn_cancel = (Button) findView(R.id.btn_cancel);
		et_search_input = (EditText) findView(R.id.et_search_input);

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		// 监听软键盘的搜索功能键
		et_search_input.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				// Only the key-up of Enter starts the search, so one press opens one result
				// screen. An empty keyword is passed along as it is.
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& keyEvent.getAction() == KeyEvent.ACTION_UP) {
					final String word = et_search_input.getText().toString();
					Helper.startActivity(getContext(), MListFragment.class,
							NoTitleAct.class, new HashMap<String, Object>() {
								{
									put("type", MListFragment.SEARCH_RESULT);
									put("keyword", word);
								}
							});
				}
				// Returning false leaves the key event unconsumed, so the EditText still handles
				// Enter its usual way.
				return false;
			}
		});
	}

}
