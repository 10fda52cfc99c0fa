/*
 * Shows the about page. On creation it sets up the title bar and asks the single-page API for the
 * "about" entry. The url callback then embeds a web view fragment for the returned address.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;

import com.mdx.framework.server.api.Son;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;

public class AboutFragment extends BaseFragment {
	private TitleBar title;
	private WebViewFragment fragment;
	private String url;
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_about);
		init();
	}
	
	private void init() {
		title = (TitleBar) findView(R.id.title);
		title.setTitleContent(getContext().getString(R.string.about));
		title.showBack(getActivity());
		getUrl();
	}

	private void getUrl() {
		// The "url" argument names the url(Son) handler below, which receives the response.
		ApisFactory.getApiMSinglePage().load(
				getContext(), this, "url", "about");
	}

	public void url(Son son) {
		// On an error or an empty response, nothing is placed in the content area.
		if (son.getError() == 0 && son.getBuild() != null) {
			MRet ret = (MRet) son.getBuild();
			url = ret.msg;
			fragment = new WebViewFragment();
			fragment.setTitleName("关于我们");
			fragment.setUrl(url);
			getChildFragmentManager().beginTransaction()
					.replace(R.id.about_content, fragment).commit();
		}
	}
}
