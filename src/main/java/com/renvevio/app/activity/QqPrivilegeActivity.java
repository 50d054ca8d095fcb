/*
 * Looks up which services a typed QQ number has enabled and shows the result on one screen.
 * initActivity styles the bars, the collapsing toolbar and a rounded card background, then makes
 * the input's end icon start searchPrivilege. searchPrivilege checks the input, sends the request,
 * and on a parsed reply fills map and listmap, reveals the result card with avatar and name, and
 * hands listmap to a QqPrivilegeAdapter. A reply Gson cannot parse hides the card instead. Both
 * fields are replaced by each successful parse.
 */
package com.renvevio.app.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.QqPrivilegeAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityQqPrivilegeBinding;

import java.util.ArrayList;
import java.util.HashMap;

import callback.ResultCallback;
import http.HttpRequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import app.info.AppDialogUtil;
import info.CustomEdgeTreatment;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import toast.ToastUtils;

public class QqPrivilegeActivity extends BaseActivity<ActivityQqPrivilegeBinding> {
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar statusBarHelper = ImmersionBar.with(this);
		statusBarHelper.titleBar(binding.toolbar);
		statusBarHelper.statusBarColor(android.R.color.transparent);
		statusBarHelper.transparentStatusBar();
		// Dark status-bar text and dark navigation icons are used for every uiMode value except
		// exactly 33, compared against the whole field.
		statusBarHelper.statusBarDarkFont(
				getResources().getConfiguration().uiMode != 33);
		statusBarHelper.navigationBarDarkIcon(
				getResources().getConfiguration().uiMode != 33);
		// init() applies the settings made above, so it has to come after them.
		statusBarHelper.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("QQ业务查询");
		binding.ctl.setSubtitle("查询QQ已开通的业务");
		binding.toolbar.setNavigationOnClickListener(v -> goBack(v));
		// Keeps up to 9999 off-screen rows in the view cache, so rows scrolled back into view are
		// reused rather than rebound.
		binding.rv.setItemViewCacheSize(9999);

		// rounded background with a custom edge
		CustomEdgeTreatment edgeTreatment = new CustomEdgeTreatment(getResources());
		ShapeAppearanceModel.Builder shapeBuilder = new ShapeAppearanceModel().toBuilder();
		// Each corner gets the same 12 dp radius, converted to pixels by AppDialogUtil.dpToPx;
		// only the bottom edge is replaced by the custom treatment.
		shapeBuilder.setTopLeftCorner(CornerFamily.ROUNDED, AppDialogUtil.dpToPx(context, 12.0F));
		shapeBuilder.setTopRightCorner(CornerFamily.ROUNDED, AppDialogUtil.dpToPx(context, 12.0F));
		shapeBuilder.setBottomRightCorner(CornerFamily.ROUNDED, AppDialogUtil.dpToPx(context, 12.0F));
		shapeBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, AppDialogUtil.dpToPx(context, 12.0F));
		shapeBuilder.setBottomEdge(edgeTreatment);
		MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeBuilder.build());
		// The fill colour is resolved from a resource id given as a raw integer.
		drawable.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(context, 2131034702)));
		ViewCompat.setBackground(binding.linear, drawable);

		binding.textInputLayout.setEndIconOnClickListener(v -> searchPrivilege(v));
	}

	private void searchPrivilege(View v) {
		// An empty field only shows a toast, and no request is sent.
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			ToastUtils.makeText(context, "输入不能为空").show();
		}else {
			// The request is sent only while AppDialogUtil.isShowing() is false; otherwise the tap
			// does nothing.
			if(!AppDialogUtil.isShowing()) {
				HttpRequestBuilder requestBuilder = android.support.v4.media.LoadingRequest.create(context);
				// The typed text is appended as-is as the qq query parameter.
				requestBuilder.url = "https://api.kit9.cn/api/qq_privilege/api.php?qq="+binding.textInputEditText.getText();
				requestBuilder.build().execute(new ResultCallback() {
					@Override
					public void onResult(Object result) {
						String json = (String) result;
						// The dialog is dismissed before parsing, so it closes on both the success
						// path and the parse-failure path.
						AppDialogUtil.dialog.dismiss();
						try {
							map = (HashMap<String, Object>) (new Gson()).fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
							// The "data" value, parsed so far as a generic object, is written back
							// to JSON and parsed again to get a typed list of maps for the
							// adapter.
							listmap = (ArrayList<HashMap<String, Object>>) (new Gson()).fromJson((new Gson()).toJson(map.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
							// The transition must begin before the visibility change so that the
							// card appears with animation.
							TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
							binding.constraint.setVisibility(View.VISIBLE);
							// The avatar fades in over 300 ms, centre-cropped, at immediate
							// priority.
							Glide.with(context).load(map.get("avatar")).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.icon);
							binding.name.setText(String.valueOf(map.get("name")));
							QqPrivilegeAdapter privilegeAdapter = new QqPrivilegeAdapter(listmap);
							// Item clicks are handled but do nothing.
							privilegeAdapter.setOnItemClickListener((itemView, position, itemMap) -> {
							});
							binding.rv.setAdapter(privilegeAdapter);
						} catch (JsonParseException e) {
							e.printStackTrace();
							TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
							// On a parse failure the card is hidden, again animated, and the user
							// is told that nothing is enabled.
							binding.constraint.setVisibility(View.GONE);
							ToastUtils.makeText(context, "未开通任何业务", 0).show();
						}
					}

					@Override
					public void onError(Exception error) {
						// A failed request only closes the dialog: no message is shown and the
						// previous result stays.
						AppDialogUtil.dialog.dismiss();
					}
				});
			}
		}
	}

	private void goBack(View v) {
		onBackPressed();
	}

	// Static forwarders for the shared click dispatchers
	public static void handleBackClick(QqPrivilegeActivity activity, View v) { activity.goBack(v); }
	public static void handleSearchClick(QqPrivilegeActivity activity, View v) { activity.searchPrivilege(v); }
}
