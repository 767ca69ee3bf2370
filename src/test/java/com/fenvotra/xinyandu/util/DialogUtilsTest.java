/*
 * Checks that the dialogs built by DialogUtils pass each user action to their listener together
 * with the dialog id. The list dialog is opened through TestActivity's onCreateDialog, so its
 * callbacks appear in the activity's calls list. The alert dialog collects its callbacks in a
 * local list. Button clicks go through a helper that runs the main looper so queued work completes
 * before the asserts.
 */
package com.fenvotra.xinyandu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.fenvotra.xinyandu.base.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {
	private final TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

	/**
	 * Dialog button handling and dismissal are posted to the main looper, so idling runs them
	 * before anything is checked.
	 */
	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listDialogHandsChosenItemOrCancelToListener() {
		// Goes through the activity's onCreateDialog, so the list dialog is created with id 3.
		activity.showDialog(3);
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		// Item index 1 is "二" in ITEMS.
		shadowOf(list).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		// Index 4 is the first event after TestActivity's four setup entries.
		assertEquals("item 3 二", activity.calls.get(4));
		assertFalse(list.isShowing());

		activity.showDialog(3);
		// The positive button of the list dialog reports a cancel, not a choice.
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("cancel 3", activity.calls.get(5));
	}

	@Test
	public void alertDialogButtonsReachListenerWithDialogId() {
		final List<String> heard = new ArrayList<String>();
		AlertDialog alert = (AlertDialog) DialogUtils.createAlertDialog(activity, 7, "提示", "确定吗?",
				new DialogUtils.AlertDialogListener() {
					public void onDialogCancel(int dialogId) {
						heard.add("cancel " + dialogId);
					}

					public void onDialogOK(int dialogId) {
						heard.add("ok " + dialogId);
					}
				});
		alert.show();
		// The buttons are swapped: the negative slot carries the OK label and reports OK.
		assertEquals("确定", alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		click(alert, AlertDialog.BUTTON_NEGATIVE);
		alert.show();
		// The positive slot carries the cancel label and reports cancel.
		assertEquals("取消", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		click(alert, AlertDialog.BUTTON_POSITIVE);
		// OK is heard first because the negative button was clicked first.
		assertEquals("[ok 7, cancel 7]", heard.toString());
	}
}
