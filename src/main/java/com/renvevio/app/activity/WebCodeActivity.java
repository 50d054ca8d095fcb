/*
 * Fetches the raw response text of the URL typed in the input field and shows it in a text view.
 * The fetch starts when the field's end icon is tapped. Both the error and the success callback
 * dismiss AppDialogUtil's progress dialog before doing anything else.
 */
package com.renvevio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import callback.ResultCallback;
import app.info.AppDialogUtil;
import http.HttpRequestBuilder;
import toast.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityWebCodeBinding;

public class WebCodeActivity extends BaseActivity<ActivityWebCodeBinding> {
	@Override
	public void initActivity(final Bundle bundle) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarColor(android.R.color.transparent);
		immersionBar.transparentStatusBar();
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("网页获源");
		binding.ctl.setSubtitle("获取指定网页的源码");
		binding.toolbar.setNavigationOnClickListener((_param) -> goBack(_param));
		binding.textInputLayout.setEndIconOnClickListener((_param) -> loadSource(_param));
	}

	/**
	 * Empty input only shows a toast, and no request is sent while AppDialogUtil reports loading.
	 * The typed text is used as the URL exactly as entered.
	 */
	private void loadSource(final View _view) {
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			ToastUtils.makeText(context, "输入不能为空").show();
		} else if (!AppDialogUtil.isLoading()) {
			HttpRequestBuilder builder = android.support.v4.media.LoadingRequest.create(context);
			builder.url = String.valueOf(binding.textInputEditText.getText());
			// The request carries the device's default WebView user agent.
			builder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
			builder.build().enqueue(new ResultCallback() {
				@Override
				public void onError(final Exception e) {
					AppDialogUtil.progressDialog.dismiss();
					ToastUtils.makeText(context, "加载失败").show();
				}

				@Override
				public void onSuccess(final Object o) {
					String result = (String) o;
					AppDialogUtil.progressDialog.dismiss();
					try {
						// The text is set inside a try block, so any exception is logged and the
						// old text stays on screen.
						TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
						binding.text.setText(result);
					} catch (final Exception ex) {
						ex.printStackTrace();
					}
				}
			});
		}
	}

	private void goBack(final View _view) {
		onBackPressed();
	}

	// Static forwarders for the shared click dispatchers
	public static void onBackClick(WebCodeActivity activity, View v) { activity.goBack(v); }
	/**
	 * Static entry point that lets shared click dispatchers start a fetch.
	 */
	public static void fetchSource(WebCodeActivity activity, View v) { activity.loadSource(v); }
}
