/*
 * Wraps the Baidu Frontia social share API for one Activity. The constructor registers client ids
 * for Weibo, QZone, QQ and WeChat and fills in default share content. setData replaces the title,
 * text, link and image. showMenu then shares that content through a menu anchored on the window's
 * decor view, and showFrame sends it as a batch share. ShareListener reports the result with a
 * toast on success or failure.
 */
package com.daltetia.JiFen.utils;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.mdx.framework.utility.Helper;

public class BaiduShare {
	private FrontiaSocialShare mSocialShare;
	private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();
	private Activity act;

	public BaiduShare(Activity act) {
		this.act = act;
		mSocialShare = Frontia.getSocialShare();
		mSocialShare.setContext(act);
		mSocialShare.setClientId(
				FrontiaAuthorization.MediaType.SINAWEIBO.toString(),
				"YOUR_SINAWEIBO_APP_ID");
		mSocialShare.setClientId(FrontiaAuthorization.MediaType.QZONE.toString(),
				"YOUR_QZONE_APP_ID");
		mSocialShare.setClientId(FrontiaAuthorization.MediaType.QQFRIEND.toString(),
				"YOUR_QQFRIEND_APP_ID");
		mSocialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(),
				"YOUR_WEIXIN_APP_ID");
		mSocialShare.setClientName(FrontiaAuthorization.MediaType.QQFRIEND.toString(),
				"吉粉");
		// This default content is shared if setData is never called first.
		mImageContent.setTitle("吉粉");
		mImageContent.setContent("");
		mImageContent.setLinkUrl("http://developer.baidu.com/");
		mImageContent
				.setImageUri(Uri
						.parse("http://apps.bdimg.com/developer/static/04171450/developer/images/icon/terminal_adapter.png"));

	}

	public void setData(String title, String content, String linkUrl,
			String ImageUrl) {
		mImageContent.setTitle(title);
		mImageContent.setContent(content);
		mImageContent.setLinkUrl(linkUrl);
		// Uri.parse throws on null, so ImageUrl must be a string.
		mImageContent.setImageUri(Uri.parse(ImageUrl));
	}

	public void showMenu() {
		mSocialShare.show(act.getWindow()
				.getDecorView(),
				mImageContent,
				FrontiaSocialShare.FrontiaTheme.DARK,
				new ShareListener());
	}

	public void showFrame() {
		mSocialShare.share(
				mImageContent,
				FrontiaAuthorization.MediaType.BATCHSHARE
						.toString(),
				new ShareListener(), true);
	}

	/**
	 * A cancel is only logged and shows no toast.
	 */
	private class ShareListener implements FrontiaSocialShareListener {

		@Override
		public void onSuccess() {
			Log.d("Test", "share success");
			Helper.toast("分享成功", act);
		}

		@Override
		public void onFailure(int errCode, String errMsg) {
			Log.d("Test", "share errCode " + errCode);
			Helper.toast("分享失败", act);
		}

		@Override
		public void onCancel() {
			Log.d("Test", "cancel ");
		}
	}
}
