/*
 * Fragment whose create sets no layout and does nothing.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;

public class EvaluationFragment extends BaseFragment {

	@Override
	protected void create(Bundle savedInstanceState) {
	}

}
