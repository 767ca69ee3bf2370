/*
 * Checks the template that BaseActivity imposes on its subclasses, using TestActivity as the
 * subclass. One test checks the order of the four setup hooks and that clicks are routed to
 * onClickEvent. Another covers both overloads of showToast. A third shows that DataCallback's
 * default error handling dismisses the shared loading dialog.
 */
package com.fenvotra.xinyandu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenvotra.xinyandu.R;
import com.fenvotra.xinyandu.util.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	/**
	 * JUnit makes a new test-class instance per test method, so each test gets its own fresh
	 * activity.
	 */
	private final TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

	@Test
	public void startsInFixedOrderAndRoutesClicksToOnClickEvent() {
		// Layout, views, listeners and then logic, so views exist before listeners are attached to
		// them.
		assertEquals(Arrays.asList("layout", "views", "listeners", "logic"), activity.calls);
		View button = new View(activity);
		button.setId(42);
		button.setOnClickListener(activity);
		button.performClick();
		// Index 4 is the first entry after the four setup calls.
		assertEquals("click 42", activity.calls.get(4));
	}

	@Test
	public void showToastShowsTextAndStringResource() {
		activity.showToast("已保存");
		assertEquals("已保存", ShadowToast.getTextOfLatestToast());
		activity.showToast(R.string.btn_str_cancel);
		assertEquals("取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void defaultProcessErrorClosesLoadingDialog() {
		// Cleared so that startProgressDialog creates a new dialog rather than reusing one from an
		// earlier test.
		DialogUtils.loading = null;
		DialogUtils.startProgressDialog(activity, false);
		assertTrue(DialogUtils.loading.isShowing());
		// Only processData is overridden, so processError runs its inherited default.
		new BaseActivity.DataCallback<String>() {
			@Override
			public void processData(String data, boolean fromCache) {
			}
		}.processError("500", "error");
		assertFalse(DialogUtils.loading.isShowing());
	}
}
