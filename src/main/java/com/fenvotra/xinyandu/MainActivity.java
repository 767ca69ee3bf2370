/*
 * Hosts one WebView showing pages of a single web portal, a native panel (my_layout) and a
 * four-tab bar. Each text link and the first three tabs make the WebView visible, hide the panel
 * and load a fixed URL. The fourth tab does the reverse and shows the panel. The WebViewClient
 * keeps link navigation inside the WebView and shows a progress dialog while a page loads. After
 * each page finishes, it stores that page's cookies in CookieStr, which the fourth tab reads to
 * choose one of three panel sections.
 */
package com.fenvotra.xinyandu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvotra.xinyandu.base.BaseActivity;
import com.fenvotra.xinyandu.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
	/**
	 * VIEW TAB
	 */
	private LinearLayout tab_1, tab_2, tab_3, tab_4;
	private ImageView tab_1_icon, tab_2_icon, tab_3_icon, tab_4_icon;
	private TextView tab_1_text, tab_2_text, tab_3_text, tab_4_text;
	/**
	 * Three alternative sections of my_layout; the fourth tab makes exactly one of them visible.
	 */
	private LinearLayout rl_1, rl_2, rl_3;
	private TextView login_1, login_2, login_3, login_4;
	private TextView logout_1, logout_2;
	private TextView doctor_1, doctor_2;
	private WebView webView;
	private LinearLayout my_layout;
	/**
	 * Cookie string for the URL of the page that finished loading most recently. It is null until
	 * a page finishes, and stays null if that URL has no cookies.
	 */
	private String CookieStr;

	/**
	 * Gives the chosen tab (0 to 3) the main_text_color1 background and the other three
	 * main_text_color. Any other number changes nothing, and icons and texts are never touched.
	 */
	public void tabSelected(int number) {
		switch (number) {
		case 0:
			tab_1.setBackgroundColor(getResources().getColor(
					R.color.main_text_color1));
			tab_2.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			tab_3.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			tab_4.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			break;
		case 1:
			tab_1.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			tab_2.setBackgroundColor(getResources().getColor(
					R.color.main_text_color1));
			tab_3.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			tab_4.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			break;
		case 2:
			tab_1.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			tab_2.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			tab_3.setBackgroundColor(getResources().getColor(
					R.color.main_text_color1));
			tab_4.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			break;
		case 3:
			tab_1.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			tab_2.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			tab_3.setBackgroundColor(getResources().getColor(
					R.color.main_text_color));
			tab_4.setBackgroundColor(getResources().getColor(
					R.color.main_text_color1));
			break;
		}

	}

	@Override
	protected void loadViewLayout() {
		// The content view must be set first, or every findViewById lookup below returns null.
		setContentView(R.layout.activity_main);
		my_layout = (LinearLayout) findViewById(R.id.my_layout);
		webView = (WebView) findViewById(R.id.gallary_info_web);

		webView.loadUrl("https://b.portal.example");
		WebSettings webSettings = webView.getSettings();
		// 设置WebView属性，能够执行Javascript脚本
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		// 不让跳到系统浏览器界面
		webView.setWebViewClient(new WebViewClient() {
			// Opens the progress dialog at every page start; onPageFinished closes it.
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				DialogUtils.startProgressDialog(MainActivity.this, false);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// The link is loaded here and true is returned, so the WebView's own handling is
				// skipped and each link loads once, through this call.
				webView.loadUrl(url);
				if ("https://b.portal.example".equals(webView.getUrl())) {

				}
				// 返回true
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String webUrl) {
				DialogUtils.closeProgressDialog();
				CookieManager cookieManager = CookieManager.getInstance();

				// Overwrites CookieStr on every finished page, so it holds the cookies of
				// whichever URL finished last, not of the whole session.
				CookieStr = cookieManager.getCookie(webUrl);
				// Logs only the cookie string's length, or null, never its contents.
				Log.e("webview", "Cookies = " + (CookieStr != null ? "[" + CookieStr.length() + " chars]" : "null"));

				super.onPageFinished(view, webUrl);
			}
		});
		// These links and sections sit inside my_layout. Each listener below repeats the same
		// steps with its own page: show the WebView, hide the panel, load the URL.
		login_1 = (TextView) findViewById(R.id.login_1);
		login_2 = (TextView) findViewById(R.id.login_2);
		login_3 = (TextView) findViewById(R.id.login_3);
		login_4 = (TextView) findViewById(R.id.login_4);
		logout_1 = (TextView) findViewById(R.id.logout_1);
		logout_2 = (TextView) findViewById(R.id.logout_2);
		doctor_1 = (TextView) findViewById(R.id.doctor_1);
		doctor_2 = (TextView) findViewById(R.id.doctor_2);
		rl_1 = (LinearLayout) findViewById(R.id.rl_1);
		rl_2 = (LinearLayout) findViewById(R.id.rl_2);
		rl_3 = (LinearLayout) findViewById(R.id.rl_3);
		login_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.setVisibility(View.VISIBLE);
				my_layout.setVisibility(View.GONE);
				webView.loadUrl("https://b.portal.example/public/loginn.html");
			}
		});
		login_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.setVisibility(View.VISIBLE);
				my_layout.setVisibility(View.GONE);
				webView.loadUrl("https://b.portal.example/public/doctorregist.html");
			}
		});
		logout_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.setVisibility(View.VISIBLE);
				my_layout.setVisibility(View.GONE);
				webView.loadUrl("https://b.portal.example/vip/mylist.html");
			}
		});
		logout_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.setVisibility(View.VISIBLE);
				my_layout.setVisibility(View.GONE);
				webView.loadUrl("https://b.portal.example/public/logout.html");
			}
		});
		doctor_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.setVisibility(View.VISIBLE);
				my_layout.setVisibility(View.GONE);
				webView.loadUrl("https://b.portal.example/vip/answer.html");
			}
		});
		doctor_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.setVisibility(View.VISIBLE);
				my_layout.setVisibility(View.GONE);
				// Loads the same page as logout_2.
				webView.loadUrl("https://b.portal.example/public/logout.html");
			}
		});
		login_3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.setVisibility(View.VISIBLE);
				my_layout.setVisibility(View.GONE);
				webView.loadUrl("https://b.portal.example/public/our.html");
			}
		});
		login_4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.setVisibility(View.VISIBLE);
				my_layout.setVisibility(View.GONE);
				webView.loadUrl("https://b.portal.example/public/fankui.html");
			}
		});

	}

	/**
	 * Overrides a no-argument hook of the base class; the calls inside resolve to Activity's
	 * findViewById(int). It needs the content view from loadViewLayout to be set already.
	 */
	@Override
	protected void findViewById() {
		// TAB
		tab_1 = (LinearLayout) findViewById(R.id.tab_1);
		tab_2 = (LinearLayout) findViewById(R.id.tab_2);
		tab_3 = (LinearLayout) findViewById(R.id.tab_3);
		tab_4 = (LinearLayout) findViewById(R.id.tab_4);
		tab_1_icon = (ImageView) findViewById(R.id.tab_1_icon);
		tab_2_icon = (ImageView) findViewById(R.id.tab_2_icon);
		tab_3_icon = (ImageView) findViewById(R.id.tab_3_icon);
		tab_4_icon = (ImageView) findViewById(R.id.tab_4_icon);
		tab_1_text = (TextView) findViewById(R.id.tab_1_text);
		tab_2_text = (TextView) findViewById(R.id.tab_2_text);
		tab_3_text = (TextView) findViewById(R.id.tab_3_text);
		tab_4_text = (TextView) findViewById(R.id.tab_4_text);

	}

	@Override
	protected void onClickEvent(View paramView) {

	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void setListener() {
		// Each tab gets its own listener that carries its index. The tab fields must already be
		// filled by findViewById(), or these calls throw NullPointerException.
		tab_1.setOnClickListener(new MyOnClickListener(0));
		tab_2.setOnClickListener(new MyOnClickListener(1));
		tab_3.setOnClickListener(new MyOnClickListener(2));
		tab_4.setOnClickListener(new MyOnClickListener(3));
	}

	public List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Each back press opens a confirm dialog. This override never calls super.onKeyDown, so
		// the back key does not navigate the WebView's history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog exitDialog = new AlertDialog.Builder(this).create();
			exitDialog.setTitle("系统提示");
			exitDialog.setMessage("确定要退出应用吗?");
			// setButton and setButton2 attach the positive and negative buttons, and both route to
			// the shared listener below.
			exitDialog.setButton("确定", listener);
			exitDialog.setButton2("取消", listener);
			exitDialog.show();
		}
		return false;
	}

	/**
	 * One listener serves both dialog buttons; the which argument tells them apart.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case AlertDialog.BUTTON_POSITIVE:// "确认"按钮退出程序
				System.exit(0);
				finish();
				break;
			case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
				break;
			default:
				break;
			}
		}
	};

	/**
	 * TAB点击事件
	 */
	public class MyOnClickListener implements View.OnClickListener {
		/**
		 * Tab position, fixed at construction. It selects both the highlight in tabSelected and
		 * what onClick shows.
		 */
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// Highlights first, then swaps the content. An index outside 0 to 3 only leaves both
			// steps without effect.
			tabSelected(index);
			switch (index) {
			case 0:
				webView.setVisibility(View.VISIBLE);
				my_layout.setVisibility(View.GONE);
				webView.loadUrl("https://b.portal.example");
				break;
			case 1:
				webView.setVisibility(View.VISIBLE);
				my_layout.setVisibility(View.GONE);
				webView.loadUrl("https://b.portal.example/askdoctor/ask.html");
				break;
			case 2:
				webView.setVisibility(View.VISIBLE);
				my_layout.setVisibility(View.GONE);
				webView.loadUrl("https://b.portal.example/zixun/index.html");

				break;
			case 3:
				webView.setVisibility(View.GONE);
				my_layout.setVisibility(View.VISIBLE);
				// Matches substrings of the last stored cookies. For example, "userstyle=1;
				// username=a" shows rl_2 and "userstyle=2; username=a" shows rl_3. A null string,
				// or one without username, falls through to rl_1.
				if (CookieStr != null && CookieStr.contains("userstyle=1") && CookieStr.contains("username")) {
					rl_1.setVisibility(View.GONE);
					rl_2.setVisibility(View.VISIBLE);
					rl_3.setVisibility(View.GONE);
				} else if (CookieStr != null && CookieStr.contains("userstyle=2") && CookieStr.contains("username")) {
					rl_1.setVisibility(View.GONE);
					rl_2.setVisibility(View.GONE);
					rl_3.setVisibility(View.VISIBLE);
				} else {
					rl_1.setVisibility(View.VISIBLE);
					rl_2.setVisibility(View.GONE);
					rl_3.setVisibility(View.GONE);
				}

				break;

			}
		}
	}
}
