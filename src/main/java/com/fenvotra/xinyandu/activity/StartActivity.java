package com.fenvotra.xinyandu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.fenvotra.xinyandu.MainActivity;
import com.fenvotra.xinyandu.R;
import com.fenvotra.xinyandu.base.BaseActivity;

public class StartActivity extends BaseActivity {
	private String nowVersion;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.welcome);
	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void onClickEvent(View view) {
	}

	@Override
	protected void processLogic() {
		redirectTo();
	}

	private void redirectTo() {
		// Waits 2000 ms on the main thread, then opens MainActivity and finishes so Back does not
		// return to the welcome screen; nothing opens if the user has left the welcome screen by then.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isFinishing()) {
					return;
				}
				Intent intent = new Intent(StartActivity.this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		}, 2000);
	}

	@Override
	protected void setListener() {
	}

	/**
	 * Only BUTTON_POSITIVE is handled; other buttons leave the activity open. System.exit(0) ends
	 * the process, so the following finish() never runs.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				System.exit(0);
				finish();
				break;
			}

		}

	};

}
