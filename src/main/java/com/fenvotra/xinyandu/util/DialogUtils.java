/*
 * Builds the app's dialogs: a list dialog and a two-button alert that report choices to listener
 * interfaces along with the caller's id, and one shared progress dialog kept in the static field
 * loading. startProgressDialog and closeProgressDialog work as a pair on that field, and
 * BaseActivity.DataCallback also closes it on errors.
 */
package com.fenvotra.xinyandu.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenvotra.xinyandu.R;

public class DialogUtils {

	public static Dialog loading;

	public static interface DialogListener {
		public void onListDialogOK(int dialogId, CharSequence[] values, int which);

		public void onListDialogCancel(int dialogId, CharSequence[] values);
	}

	public static interface AlertDialogListener {
		public void onDialogCancel(int dialogId);

		public void onDialogOK(int dialogId);
	}

	public static Dialog createSimpleListDialog(final Context context,
			final int id, String title,
			final CharSequence[] items, final DialogListener listener) {
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// dismissDialog and removeDialog belong to the Activity managed-dialog
						// API, so the id should match the one passed to showDialog; for a
						// non-Activity context only the listener runs.
						if (context instanceof Activity) {
							((Activity) context).dismissDialog(id);
						}
						if (listener != null) {
							listener.onListDialogOK(id, items, whichButton);
						}
					}
				})
				.setPositiveButton(R.string.btn_str_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (context instanceof Activity) {
									((Activity) context).removeDialog(id);
								}
								if (listener != null) {
									listener.onListDialogCancel(id, items);
								}
							}
						}).create();

	}

	// cancelable false是否可以点击键盘上的返回键。true表示可以cancelable true表示可以点外面取消dialog
	public static void startProgressDialog(Context context, Boolean isCancel) {
		// A dialog that is already showing is kept, and the new context and isCancel are ignored;
		// otherwise a new dialog replaces the old reference.
		if (loading == null || !loading.isShowing()) {
			loading = createProgressDialog(context, isCancel);
		}
	}

	private static Dialog createProgressDialog(Context activity, Boolean isCancel) {
		Dialog dialog = new AlertDialog.Builder(activity).create();
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// show() comes before setContentView so the window already exists when the loadingdialog
		// layout replaces the standard alert content; the cleared dim flag leaves the screen
		// behind undarkened.
		dialog.show();
		// false 点空白处不dismiss. true 点屏幕是点空白处dismiss掉过渡层
		dialog.setCancelable(isCancel);
		View view = View.inflate(activity, R.layout.loadingdialog, null);
		Window window = dialog.getWindow();
		window.setContentView(view);
		return dialog;
	}

	public static void closeProgressDialog() {
		if (loading != null) {
			if (loading.isShowing()) {
				loading.dismiss();
			}
		}
	}

	public static Dialog createAlertDialog(Context context, final int id,
			String title, String message, final AlertDialogListener listener) {
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setNegativeButton(R.string.btn_str_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (listener != null) {
									listener.onDialogOK(id);
								}
							}
						})
				.setPositiveButton(R.string.btn_str_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (listener != null) {
									listener.onDialogCancel(id);
								}
							}
						}).create();

	}

}
