/*
 * Gives every screen a fixed startup order and shared helpers. onCreate stores the application
 * context and the application object in static fields, then runs the subclass hooks
 * loadViewLayout, findViewById, setListener and processLogic in that order, so views exist before
 * listeners are attached and before the data logic runs. Clicks on views that use this activity as
 * their listener are forwarded to onClickEvent, and one reused Toast shows messages.
 */
package com.fenvotra.xinyandu.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.fenvotra.xinyandu.MyApplication;
import com.fenvotra.xinyandu.util.DialogUtils;
import com.fenvotra.xinyandu.util.ThreadPoolManager;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
	private ThreadPoolManager threadPoolManager = ThreadPoolManager.getInstance();
	public static MyApplication ma;
	private static Handler handler = new Handler();
	private Toast mToast;
	protected ProgressDialog progressDialog;
	protected static Context context;

	/**
	 * 按钮点击事件需要写在这里Button相关设置.
	 */
	protected abstract void onClickEvent(View v);

	/**
	 * findViewById. * 实例化控件 * 获取Intent中的值等.
	 */
	protected abstract void findViewById();

	/**
	 * 设置监听器.
	 */
	protected abstract void setListener();

	/**
	 * 数据逻辑处理的最后一个方法，主要完成耗时的操作或者定义data数据，所有的数据都必须要在此方法体中完成初始化或者加载
	 */
	protected abstract void processLogic();

	/**
	 * 加载布局
	 */
	protected abstract void loadViewLayout();

	@SuppressLint("ShowToast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this.getApplicationContext();
		ma = (MyApplication) getApplication();
		init();// 初始化view，button事件
		// The Toast is built only after init returns, so showToast works from callbacks that run
		// after onCreate, not from code running synchronously inside the four hooks.
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
	}

	private void init() {
		loadViewLayout();
		findViewById();
		setListener();
		processLogic(); // 这里可以做些设置任务
	}

	public void showToast(int msg) {
		mToast.setText(msg);
		mToast.show();
	}

	public void showToast(String msg) {
		mToast.setText(msg);
		mToast.show();
	}

	@Override
	public void onClick(View v) {
		onClickEvent(v);
	}

	public abstract static class DataCallback<T> {
		// 返回系统处理后正常的数据格式
		public abstract void processData(T paramObject, boolean paramBoolean);

		/**
		 * The default error handling only closes the shared progress dialog held in DialogUtils,
		 * if one was ever created; the error code and text are not used here.
		 */
		public void processError(String errCode, String paramString) {
			if (DialogUtils.loading != null) {
				DialogUtils.closeProgressDialog();
			}

		}
	}

}
