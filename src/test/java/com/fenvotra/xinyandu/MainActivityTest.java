/*
 * Exercises MainActivity's WebView screen: tab switching, the account panel chosen from cookies,
 * panel entries, link handling, the loading dialog and the exit prompt. Each test builds a fresh
 * activity and reads its WebViewClient through the Robolectric shadow. The client's callbacks are
 * then called directly to stand in for page loads. Page results are read from the shadow's last
 * loaded URL, and panel and tab state from view visibility and background colours.
 */
package com.fenvotra.xinyandu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvotra.xinyandu.util.DialogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Base of every expected URL; the subpage paths below are appended to it.
	 */
	private static final String HOME = "https://b.portal.example";

	private MainActivity activity;
	private WebView webView;
	private WebViewClient client;

	@Before
	public void setUp() {
		// The loading dialog is held in a static field, so it is cleared to stop one test's dialog
		// from leaking into the next.
		DialogUtils.loading = null;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		webView = activity.findViewById(R.id.gallary_info_web);
		client = shadowOf(webView).getWebViewClient();
	}

	/**
	 * Returns the last loaded URL after the click, which is still the previous URL if the click
	 * loaded nothing.
	 */
	private String click(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(webView).getLastLoadedUrl();
	}

	/**
	 * The WebView and the account panel take turns on screen, so showing one must hide the other.
	 */
	private void assertWebViewShown() {
		assertEquals(View.VISIBLE, webView.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.my_layout).getVisibility());
	}

	@Test
	public void homeLoadsPortalWithJavaScriptAndUtf8() {
		assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertEquals("UTF-8", webView.getSettings().getDefaultTextEncodingName());
	}

	@Test
	public void tabsMarkTheChosenOneAndLoadTheirPages() {
		// Tab 4 comes first so that the WebView is hidden before tab 1 is checked to bring it
		// back.
		int[] tabs = { R.id.tab_4, R.id.tab_1, R.id.tab_2, R.id.tab_3 };
		// Tab 4 has no page because it opens the account panel instead of loading a URL.
		String[] urls = { null, HOME, HOME + "/askdoctor/ask.html", HOME + "/zixun/index.html" };
		int chosen = activity.getResources().getColor(R.color.main_text_color1);
		int other = activity.getResources().getColor(R.color.main_text_color);
		for (int i = 0; i < tabs.length; i++) {
			String url = click(tabs[i]);
			if (urls[i] != null) {
				assertEquals(urls[i], url);
				assertWebViewShown();
			}
			// Exactly the clicked tab gets the chosen colour, so each click must also reset the
			// other three.
			for (int tab : tabs) {
				int color = ((ColorDrawable) activity.findViewById(tab).getBackground()).getColor();
				assertEquals(tab == tabs[i] ? chosen : other, color);
			}
		}
	}

	/**
	 * Opening tab 4 hides the WebView and shows exactly one of the three account panels.
	 */
	private void assertPanel(int shown) {
		click(R.id.tab_4);
		assertEquals(View.GONE, webView.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.my_layout).getVisibility());
		for (int rl : new int[] { R.id.rl_1, R.id.rl_2, R.id.rl_3 }) {
			assertEquals(rl == shown ? View.VISIBLE : View.GONE, activity.findViewById(rl).getVisibility());
		}
	}

	@Test
	public void myTabChoosesPanelFromCookiesOfLastFinishedPage() {
		// With no cookies, the panel defaults to the first one.
		assertPanel(R.id.rl_1);
		CookieManager cookies = CookieManager.getInstance();
		cookies.setCookie(HOME, "username=zhang");
		cookies.setCookie(HOME, "userstyle=1");
		// Cookies set after the last page finished are not read yet, so the panel is still the
		// first one.
		assertPanel(R.id.rl_1);
		client.onPageFinished(webView, HOME);
		// Once a page finishes, the cookies are read: userstyle=1 together with a username selects
		// panel 2.
		assertPanel(R.id.rl_2);
		cookies.setCookie(HOME, "userstyle=2");
		client.onPageFinished(webView, HOME);
		// userstyle=2 selects panel 3.
		assertPanel(R.id.rl_3);
		cookies.removeAllCookies(null);
		cookies.setCookie(HOME, "userstyle=1");
		client.onPageFinished(webView, HOME);
		// Without the username cookie, userstyle=1 falls back to panel 1, so the username is
		// needed as well.
		assertPanel(R.id.rl_1);
	}

	@Test
	public void panelEntriesShowTheirPagesInWebView() {
		// Entries and pages pair by index; both logout entries lead to the same logout page.
		int[] entries = { R.id.login_1, R.id.login_2, R.id.logout_1, R.id.logout_2, R.id.doctor_1,
				R.id.doctor_2, R.id.login_3, R.id.login_4 };
		String[] pages = { "/public/loginn.html", "/public/doctorregist.html", "/vip/mylist.html",
				"/public/logout.html", "/vip/answer.html", "/public/logout.html", "/public/our.html",
				"/public/fankui.html" };
		for (int i = 0; i < entries.length; i++) {
			// Each entry sits inside the panel, so tab 4 is opened before every click.
			click(R.id.tab_4);
			assertEquals(HOME + pages[i], click(entries[i]));
			assertWebViewShown();
		}
	}

	@Test
	public void linksStayInWebViewAndPageLoadShowsOneLoadingDialog() {
		String link = HOME + "/zixun/1.html";
		// Returning true tells the WebView the client has handled the link, and the client loads
		// it in the same WebView instead of handing it to another app.
		assertTrue(client.shouldOverrideUrlLoading(webView, link));
		assertEquals(link, shadowOf(webView).getLastLoadedUrl());

		client.onPageStarted(webView, link, null);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertSame(loading, DialogUtils.loading);
		// A second page start while the dialog is showing must reuse it, so at most one loading
		// dialog ever appears.
		client.onPageStarted(webView, link, null);
		assertSame(loading, ShadowDialog.getLatestDialog());
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		client.onPageFinished(webView, link);
		assertFalse(loading.isShowing());
	}

	@Test
	public void backKeyAsksBeforeExitAndCancelKeepsAppOpen() {
		// The back key does not finish right away; it first shows a confirmation dialog.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertEquals("确定", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dismissal is queued on the main looper, so it has to be run before the dialog state
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());
	}
}
