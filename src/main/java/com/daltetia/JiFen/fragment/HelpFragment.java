/*
 * Fetches the address of the "help" single page and, once it arrives, embeds a WebViewFragment
 * showing it under the help-center title in help_content.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;

import com.mdx.framework.server.api.Son;
import com.daltetia.JiFen.R;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;

public class HelpFragment extends BaseFragment {
	private String url;
	private WebViewFragment fragment;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_help);
		init();
	}

	private void init() {
		ApisFactory.getApiMSinglePage().load(getContext(), this, "url", "help");
	}

	public void url(Son son) {
		// On an error or empty response no WebViewFragment is embedded.
		if (son.getError() == 0 && son.getBuild() != null) {
			MRet ret = (MRet) son.getBuild();
			url = ret.msg;
			fragment = new WebViewFragment();
			fragment.setTitleName("帮助中心");
			fragment.setUrl(url);
			getChildFragmentManager().beginTransaction()
					.replace(R.id.help_content, fragment).commit();
		}
	}
}
