/*
 * Minimal BaseActivity subclass that appends one label to calls each time a hook or dialog
 * callback fires, so tests can assert on order and arguments. onCreateDialog builds a list dialog
 * over ITEMS, with this activity as the listener for the choice or the cancel.
 */
package com.fenvotra.xinyandu.base;

import android.app.Dialog;
import android.view.View;

import com.fenvotra.xinyandu.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/** A screen of the app's kind, recording what BaseActivity calls and managing one list dialog. */
public class TestActivity extends BaseActivity implements DialogUtils.DialogListener {
	/**
	 * Tests pick by index: index 1 is "二".
	 */
	public static final CharSequence[] ITEMS = { "一", "二", "三" };
	/**
	 * The first four entries always come from setup, so later events start at index 4.
	 */
	public final List<String> calls = new ArrayList<String>();

	@Override
	protected void loadViewLayout() {
		calls.add("layout");
	}

	@Override
	protected void findViewById() {
		calls.add("views");
	}

	@Override
	protected void setListener() {
		calls.add("listeners");
	}

	@Override
	protected void processLogic() {
		calls.add("logic");
	}

	@Override
	protected void onClickEvent(View v) {
		calls.add("click " + v.getId());
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The requested dialog id is passed through, so listener callbacks report the id given to
		// showDialog.
		return DialogUtils.createSimpleListDialog(this, id, "列表", ITEMS, this);
	}

	@Override
	public void onListDialogOK(int dialogId, CharSequence[] values, int which) {
		// Records the chosen label by looking it up in values, not in ITEMS directly.
		calls.add("item " + dialogId + " " + values[which]);
	}

	@Override
	public void onListDialogCancel(int dialogId, CharSequence[] values) {
		calls.add("cancel " + dialogId);
	}
}
