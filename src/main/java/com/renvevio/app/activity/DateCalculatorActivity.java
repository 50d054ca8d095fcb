package com.renvevio.app.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityDateCalculatorBinding;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Screen "日期计算器" (计算日期间隔). Picks two dates and shows the number of days between them.
 */
public class DateCalculatorActivity extends BaseActivity<ActivityDateCalculatorBinding> {
    private final Calendar startDate = Calendar.getInstance();

    private final Calendar endDate = Calendar.getInstance();

    public static void pickStartDate(DateCalculatorActivity activity, View v) {
        activity.pickDate(activity.startDate);
    }

    public static void pickEndDate(DateCalculatorActivity activity, View v) {
        activity.pickDate(activity.endDate);
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("日期计算器");
        binding.ctl.setSubtitle("计算日期间隔");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.start.setOnClickListener(new ToolPageClickDispatcherV2(4, this));
        binding.end.setOnClickListener(new SixClickListener(2, this));
        showResult();
    }

    private void pickDate(Calendar date) {
        new DatePickerDialog(this, (view, year, month, day) -> {
            date.set(year, month, day);
            showResult();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Shows both dates and the whole days between them (negative when the end is earlier). */
    private void showResult() {
        binding.start.setText(String.format("开始日期：%tF", startDate));
        binding.end.setText(String.format("结束日期：%tF", endDate));
        binding.textview.setText("相差 " + (dayNumber(endDate) - dayNumber(startDate)) + " 天");
    }

    /** Days since 1970-01-01 of the calendar date, so the time of day and DST shifts do not count. */
    private static long dayNumber(Calendar date) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return TimeUnit.MILLISECONDS.toDays(utc.getTimeInMillis());
    }
}
