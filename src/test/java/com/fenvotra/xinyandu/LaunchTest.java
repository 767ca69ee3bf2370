/*
 * Drives a cold start through the launcher intent and checks the timed hand-off from the start
 * screen to the main screen. The test creates StartActivity from the launch intent and advances
 * the main looper to just before and then past the two-second mark. It then builds MainActivity
 * from the intent that was started and checks that the home page is loaded and the layout's views
 * exist.
 */
package com.fenvotra.xinyandu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import com.fenvotra.xinyandu.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as a launcher would: the README's start command runs this test alone. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherOpensMainActivityAfterTwoSecondsWithHomePage() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launch intent must resolve to StartActivity, so the manifest's launcher entry is
		// covered too.
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
		// Recorded before setup so the 2000 ms window is measured from creation, not from when
		// setup returns.
		long created = SystemClock.uptimeMillis();
		StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();

		// Setting up the screen moves the clock on a little: stop 1 ms short of 2000 ms after creation.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()));
		// At 1999 ms nothing may have been started yet, which proves the delay is not shorter than
		// two seconds.
		assertNull(shadowOf(start).peekNextStartedActivity());
		// Any further idling crosses the 2000 ms mark, so the delayed start must have fired by
		// now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// StartActivity has to finish itself, so going back does not return to the start screen.
		assertTrue(start.isFinishing());

		// The started intent is reused so MainActivity sees exactly what StartActivity sent.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		WebView webView = main.findViewById(R.id.gallary_info_web);
		assertEquals("https://b.portal.example", shadowOf(webView).getLastLoadedUrl());
		// Every view that the main screen's tabs and panels rely on must be present in the
		// inflated layout.
		int[] ids = { R.id.my_layout, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.login_1, R.id.login_2,
				R.id.login_3, R.id.login_4, R.id.logout_1, R.id.logout_2, R.id.doctor_1, R.id.doctor_2,
				R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_1_icon, R.id.tab_2_icon,
				R.id.tab_3_icon, R.id.tab_4_icon, R.id.tab_1_text, R.id.tab_2_text, R.id.tab_3_text,
				R.id.tab_4_text };
		for (int id : ids) {
			assertNotNull(main.findViewById(id));
		}
	}
}
