/*
 * Activity that sets the act_main layout, then at once returns RESULT_OK with a "result" extra of
 * "Test.class" and finishes.
 */
package com.daltetia.JiFen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.daltetia.JiFen.R;

public class Test extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		Intent it = new Intent();
		it.putExtra("result", "Test.class");
		setResult(RESULT_OK,it);
		finish();
	}
}
