/*
 * Generates a chosen number of random integers between two typed bounds and lists them in a
 * two-column grid, where tapping an entry copies it. initActivity wires the toolbar and binds the
 * generate and reset buttons. It also makes each input clear its own error as soon as its text is
 * about to change. search validates both fields, draws as many values as seekbar1's progress,
 * wraps each under "name" in listmap and gives that list to an IptvAdapter. clearResults empties
 * the fields and listmap and attaches a Recyclerview1Adapter over the empty list. listmap is one
 * final list shared by whichever adapter is attached, so clearing it also changes what that
 * adapter holds.
 */
package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.IptvAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityRandomBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import toast.ToastUtils;

public class RandomActivity extends BaseActivity<ActivityRandomBinding> {

	private HashMap<String, Object> map = new HashMap<>();
	private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar statusBarHelper = ImmersionBar.with(this);
		statusBarHelper.titleBar(binding.toolbar);
		statusBarHelper.statusBarColor(android.R.color.transparent);
		statusBarHelper.transparentStatusBar();
		statusBarHelper.statusBarDarkFont(
				getResources().getConfiguration().uiMode != 33);
		statusBarHelper.navigationBarDarkIcon(
				getResources().getConfiguration().uiMode != 33);
		statusBarHelper.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("随机数生成");
		binding.ctl.setSubtitle("生成1-10个随机数");
		binding.toolbar.setNavigationOnClickListener((v) -> goBack(v));
		// Up to 9999 off-screen rows are kept cached instead of being rebound.
		binding.rv.setItemViewCacheSize(9999);
		binding.textInputEditText1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Disabling the error before any edit makes a shown error vanish on the first
				// keystroke in that field.
				binding.textInputLayout1.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		binding.textInputEditText2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				binding.textInputLayout2.setErrorEnabled(false);

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		binding.button1.setOnClickListener((v) -> search(v));
		binding.button2.setOnClickListener((v) -> clearResults(v));

	}

	private void clearResults(View v) {
		androidx.appcompat.app.KeyboardUtil.hideKeyboard(binding.getRoot());
		binding.textInputEditText1.setText("");
		binding.textInputEditText2.setText("");
		listmap.clear();
		// A fresh adapter over the just-cleared shared list makes the grid show no entries.
		binding.rv.setAdapter(new Recyclerview1Adapter(listmap));
	}

	private void search(View v) {
		// The lower-bound field is checked first; while it is empty the upper bound is not
		// examined.
		if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
			binding.textInputLayout1.setError("请输入最小值");
			binding.textInputLayout1.setErrorEnabled(true);
		} else {
			if (TextUtils.isEmpty(binding.textInputEditText2.getText())) {
				binding.textInputLayout2.setError("请输入最大值");
				binding.textInputLayout2.setErrorEnabled(true);
			} else {
				// The bounds are compared as doubles, so "1.5" passes this check. Integer.parseInt
				// then throws NumberFormatException, which is caught below, as is a bound that is no
				// number at all (such as "-"), so no new results are set.
				try {
					// Only a lower bound strictly greater than the upper one is rejected, so equal
					// bounds pass; with 4 and 4 every value drawn is 4.
					if (Double.parseDouble(String.valueOf(binding.textInputEditText1.getText())) > Double.parseDouble(String.valueOf(binding.textInputEditText2.getText()))) {
						binding.textInputLayout2.setError("最大值不能小于最小值");
						binding.textInputLayout2.setErrorEnabled(true);
					} else {
						// Old results are cleared before any value is parsed, so a failure below
						// leaves the list empty.
						map.clear();
						listmap.clear();
						// The count is the seekbar's progress; at 0 the array is empty and the
						// grid shows nothing.
						final int count = binding.seekbar1.getProgress();
						final String[] numbers = new String[count];
						for (int i = 0; i < binding.seekbar1.getProgress(); i++) {
							// Here min holds the second field and max the first, so nextInt(min -
							// max + 1) + max gives values from the first field to the second,
							// inclusive. For example, with 3 and 7 the call is nextInt(5) + 3,
							// giving 3 to 7.
							int min = Integer.parseInt(String.valueOf(binding.textInputEditText2.getText()));
							int max = Integer.parseInt(String.valueOf(binding.textInputEditText1.getText()));
							Random random = new Random();
							numbers[i] = String.valueOf(random.nextInt(min - max + 1) + max);
						}
						for (int i = 0; i < count; i++) {
							// Each number gets its own new map, so entries don't share one
							// instance; afterwards map refers to the last entry.
							map = new HashMap<>();
							map.put("name", numbers[i]);
							listmap.add(map);
						}

						TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
						binding.rv.setVisibility(View.VISIBLE);
						// The layout manager is set again on every generation: two columns,
						// scrolling vertically.
						binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
						IptvAdapter iptvAdapter = new IptvAdapter(listmap);
						// v is the generate button; copyItem uses it only to reach the clipboard
						// service.
						iptvAdapter.setOnItemClickListener((itemView, position, itemMap) -> copyItem(v, itemView, itemMap, position));
						binding.rv.setAdapter(iptvAdapter);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					// The list may already be emptied: the shown grid is told, and the user is asked again.
					if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged();
					ToastUtils.makeText(context, "请输入有效的整数", 0).show();
				}
			}
		}
	}

	/**
	 * Puts the entry's "name" value (the number) on the clipboard as plain text and confirms with a toast.
	 */
	private void copyItem(View v, View parent, HashMap<String, Object> _data, int _position) {
		ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// The cast holds because search stores each number as a String.
		ClipData mClipData = ClipData.newPlainText("clipboard", (CharSequence) _data.get("name"));
		cm.setPrimaryClip(mClipData);
		ToastUtils.makeText(context, "复制成功", 0).show();
	}

	private void goBack(View v) {
		onBackPressed();
	}


	/**
	 * Binds each entry's "name" into the text view of layout_copy. A long press on the text copies
	 * it. In this file the adapter is only created by clearResults.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		ArrayList<HashMap<String, Object>> _data;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The view is inflated without a parent, so layout params are set by hand: full width,
			// height wrapping the text.
			View _v = _inflater.inflate(com.renvevio.app.R.layout.layout_copy, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _v = _holder.itemView;

			// The id is looked up through the imported androidx.media.R class, while the layout
			// comes from the app's own R.
			final AppCompatTextView text = (AppCompatTextView) _v.findViewById(R.id.text);

			text.setText((CharSequence) _data.get(_position).get("name"));


			// The long-press handler copies the entry for the position captured at bind time and
			// returns false, so the event is not marked as consumed.
			text.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View _view) {
					ClipboardManager cm = (ClipboardManager) _view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData mClipData = ClipData.newPlainText("clipboard", (CharSequence) _data.get(_position).get("name"));
					cm.setPrimaryClip(mClipData);
					ToastUtils.makeText(context, "复制成功", 0).show();
					return false;
				}
			});

		}

		@Override
		public int getItemCount() {
			// Reports the size of whatever list was passed in, which may be the shared listmap
			// that other code clears.
			return _data.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}

	// Static forwarders for the shared click dispatchers
	public static void handleBackClick(RandomActivity activity, View v) { activity.goBack(v); }
	public static void handleGenerateClick(RandomActivity activity, View v) { activity.search(v); }
	public static void handleResetClick(RandomActivity activity, View v) { activity.clearResults(v); }
}
