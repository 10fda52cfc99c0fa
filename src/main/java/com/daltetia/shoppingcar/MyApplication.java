/*
 * Sets up app-wide state at startup. It keeps the application context in a static field, installs
 * a crash handler and initializes the framework. It then loads the bundled address list into
 * F.ADDRESSBUILD and registers the API init parameters.
 */
package com.daltetia.shoppingcar;

import android.app.Application;
import android.content.Context;

import com.mdx.framework.Frame;
import com.mdx.framework.commons.data.Method;
import com.mdx.framework.config.ApiConfig;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.log.MLog;
import com.mdx.framework.server.api.OnApiInitListener;
import com.daltetia.shoppingcar.util.Address;

import java.io.InputStream;

public class MyApplication extends Application {
	private static Context CONTEXT;
	  public boolean m_bKeyRight = true;

	@Override
	public void onCreate() {
		super.onCreate();
		CONTEXT = getApplicationContext();
		// Any uncaught throwable on any thread is logged, then the process exits with status 1.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(Thread thread, Throwable e) {
					if(e instanceof Exception){
						MLog.E((Exception)e);
					} else {
						e.printStackTrace();
					}
					System.exit(1);
				}
			});
		Frame.init(getApplicationContext());
		// A read or parse failure is only printed, so startup continues and F.ADDRESSBUILD stays
		// unassigned.
		try {
			InputStream is = CONTEXT.getAssets()
					.open("address_addres");
			Address.Msg_AddressList.Builder builder = (Address.Msg_AddressList.Builder) Method
					.unprotobufSeralize(is, Address.Msg_AddressList.newBuilder());
			F.ADDRESSBUILD = builder;
			MLog.D("loadaddressok");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// F.UserId and F.Verify are read each time the callback runs, so their current values are
		// sent.
		ApiConfig.setAutoApiInitParams(new OnApiInitListener() {

			@Override
			public String[][] onApiInitListener(Object... objs) {
				return new String[][] { { "appid", BaseConfig.getAppid() },
						{ "deviceid", "1" },
						{ "userid", F.UserId }, { "verify", F.Verify } };
			}
		});

	}
}
