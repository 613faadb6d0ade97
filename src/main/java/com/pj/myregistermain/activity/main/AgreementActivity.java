/*
 * Shows a web page in a WebView, with the URL, title and an "ismain" flag taken from the launching
 * Intent that the static starters build. onCreate calls initView to read the extras, optionally
 * appends the stored token, and falls back to the default agreement page when no URL is given. It
 * then installs a WebViewClient that handles every navigation itself. tel: links go to CallPhone,
 * links with a booking keyword open the matching screen and close this one, a share keyword opens
 * the ShareSDK panel, and all other links load in the same view.
 */
package com.pj.myregistermain.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.common.DoctorlistActivity;
import com.pj.myregistermain.activity.main.healthmanagement.ChooseHMPackageActivity;
import com.pj.myregistermain.activity.main.normal.NomalRegisterActivity;
import com.pj.myregistermain.activity.main.pz.PzHomePageActivity;
import com.pj.myregistermain.activity.main.severeillness.HomeSevereIllnessActivity;
import com.pj.myregistermain.activity.main.specialdepartment.MoreSpecialDepartmentActivity;
import com.pj.myregistermain.activity.personal.coupon.SpecialCouponActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

/**
 * 用于显示Activity协议
 *
 */
public class AgreementActivity extends BaseActivity{
	/**
	 * Intent extra keys shared by the static starters and initView, so both sides must use these
	 * constants.
	 */
	public final static String URL = "url";
	public final static String TITLE = "title";
	public final static String IS_MAIN = "ismain";
	private WebView fullWebView;
	String url;
	/**
	 * When true, the stored token is added to the URL as a query parameter. It comes from the
	 * IS_MAIN extra and defaults to false.
	 */
	private boolean ismain = false;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		initView();
		// The token is read from SharedPreferencesUtils under the "token" key. This relies on
		// initView having already filled url and ismain.
		if(ismain)
			url+="?token="+SharedPreferencesUtils.getInstance().getString("token", "");
		// A null or whitespace-only URL is replaced by the default agreement page before the first
		// load.
		if(url==null||url.trim().length()==0){
			url="http://www.appsite.example/htmldoc/userAgreement.html";
		}
		// Every link the page follows passes through this client, so links only reach the WebView
		// through the loadUrl calls below.
		fullWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The pattern accepts only "tel:" followed by digits or nothing, such as
				// "tel:4001234". A link like "tel:400-123" fails the match and goes through the
				// keyword checks instead.
				if(!url.matches("^tel:\\d*$")){
					// 根据链接中的关键字跳转到对应的预约页面
					if (url.contains("normalOrder")) {
						// Checks run in order and the first keyword found by contains wins. For
						// example, a link holding both "normalOrder" and "expertOrder" opens
						// NomalRegisterActivity. Each booking branch finishes this activity, so
						// Back does not return to the page.
						Intent intent = new Intent(AgreementActivity.this, NomalRegisterActivity.class);
						startActivity(intent);
						finish();
					}else if (url.contains("expertOrder")) {
						Intent intent = new Intent(AgreementActivity.this, DoctorlistActivity.class);
						startActivity(intent);
						finish();
					}else if (url.contains("seriousOrder")) {
						Intent intent = new Intent(AgreementActivity.this, HomeSevereIllnessActivity.class);
						startActivity(intent);
						finish();
					}else if (url.contains("accompanyOrder")) {
						Intent intent = new Intent(AgreementActivity.this, PzHomePageActivity.class);
						startActivity(intent);
						finish();
					}else if (url.contains("healthOrder")) {
						Intent intent = new Intent(AgreementActivity.this, ChooseHMPackageActivity.class);
						startActivity(intent);
						finish();
					}else if (url.contains("specialOrder")) {
						Intent intent = new Intent(AgreementActivity.this, MoreSpecialDepartmentActivity.class);
						startActivity(intent);
						finish();
					}else if (url.contains("drawShareAction")){
						//分享链接
						int from=url.lastIndexOf("shareURL=");
						showShare(url.substring(from+"shareURL=".length()));
					}else if (url.contains("myDiscountPage")){
						Intent intent = new Intent(AgreementActivity.this, SpecialCouponActivity.class);
						startActivity(intent);
						finish();
					}else {
						// Links without a keyword open inside this WebView rather than an external
						// browser.
						view.loadUrl(url);
					}
					// Returning true tells the WebView the navigation was handled here, so it does
					// not load the request on its own.
					return true;
				}
				// Strips the "tel:" prefix and hands the digits to CallPhone.call.
				CallPhone.call(AgreementActivity.this, url.substring("tel:".length()));
				return true;
			}
		});
		//启用支持javascript
		WebSettings settings = fullWebView.getSettings();
		// Scripts on the page can run, and any navigation they trigger also goes through
		// shouldOverrideUrlLoading.
		settings.setJavaScriptEnabled(true);
		//启用支持ZOOM
		settings.setSupportZoom(true);
		fullWebView.loadUrl(url);
	}
	/**
	 * Reads all three extras. It must run before the URL handling in onCreate.
	 */
	private void initView() {
		fullWebView = (WebView) findViewById(R.id.fullWebView);
		url = getIntent().getStringExtra(URL);
		String title = getIntent().getStringExtra(TITLE);
		ismain = getIntent().getBooleanExtra(IS_MAIN,false);
		TextView tvTitle = (TextView) findViewById(R.id.title);
		tvTitle.setText(title);
	}
	/**
	 * Sends only the URL, so no TITLE extra is set and ismain stays false.
	 */
	public static void startActivityAgreement(Activity activity, String url) {
		Intent intent = new Intent(activity, AgreementActivity.class);
		intent.putExtra(URL, url);
		activity.startActivity(intent);
	}
	/**
	 * ishow is stored under IS_MAIN and turns on token appending.
	 */
	public static void startActivityAgreement(Activity activity, String url, String title, boolean ishow) {
		Intent intent = new Intent(activity, AgreementActivity.class);
		intent.putExtra(URL, url);
		intent.putExtra(IS_MAIN, ishow);
		intent.putExtra(TITLE, title);
		activity.startActivity(intent);
	}
	/**
	 * Builds a one-key share panel in which the same link serves as the title link, the WeChat
	 * link and the site link. The callback replaces the link and text for SinaWeibo only.
	 */
	private void showShare(final String url) {
		Log.e("URL",url);
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
		oks.setTitle("【品简挂号】邀请你来拼手气啦！");
		// titleUrl是标题的网络链接，QQ和QQ空间等使用
		oks.setTitleUrl(url);
		// text是分享文本，所有平台都需要这个字段
		oks.setText("我正在参加拼手气赢现金活动，邀你一起来围观，就在【品简挂号】>>");
		//微信好友，微信朋友圈
		oks.setImageUrl("http://images.appsite.example/deba975f-058b-4cd7-9a31-405d626d10b1.jpg");
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl(url);
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite("品简挂号");
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(url);
		// 新浪微博单独设置链接和文本
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				// The platform is chosen by comparing its name string. Every other platform keeps
				// the defaults set above.
				if ("SinaWeibo".equals(platform.getName())) {
					paramsToShare.setUrl(url);
					paramsToShare.setText("我正在参加拼手气赢现金活动，邀你一起来围观，就在【品简挂号】>>");
				}
			}
		});
		// 启动分享GUI
		oks.show(this);
	}
}
