/*
 * Lists Aria download tasks and keeps each row current as its task changes state. initActivity
 * registers the activity with Aria, copies the existing tasks into mData once, and builds a
 * DownloadAdapter over that list. After that, task callbacks arrive through the listener proxy and
 * pass each task's entity to the adapter. Running tasks go to setProgress, and every other event
 * goes to updateState.
 */
package com.renvevio.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.DownloadAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityDownloadBinding;

import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends BaseActivity<ActivityDownloadBinding> {

    /**
     * The adapter is built over this same list, so the two share it.
     */
    private List<AbsEntity> mData = new ArrayList<>();

    private DownloadAdapter mAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(DownloadActivity.this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // Dark status-bar text and dark navigation icons are used whenever uiMode differs from 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle("下载管理");
        binding.ctl.setSubtitle("长按可删除下载任务");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // A cache of 999 views keeps rows that scroll off screen from being rebound when they
        // return.
        binding.recycerView.setItemViewCacheSize(999);

        // Registering makes this activity the target of the task callbacks below. Those callbacks
        // use mAdapter, which is only assigned at the end of this method.
        Aria.download(this)
                .register();

        List<AbsEntity> absEntityList = Aria.download(this).getTotalTaskList();

        // A null or empty result leaves mData empty, so the adapter starts with no rows.
        if (absEntityList != null && !absEntityList.isEmpty()) {
            mData.addAll(absEntityList);
        }

        mAdapter = new DownloadAdapter(this, mData);
        binding.recycerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycerView.setAdapter(mAdapter);
    }

    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskFail(DownloadTask task) {
        // Only this callback checks the task and its entity for null; if either is missing,
        // nothing is updated.
        if (task != null && task.getEntity() != null) {
            mAdapter.updateState(task.getEntity());
        }
    }

    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskRunning(DownloadTask task) {
        // Running events update progress only, through setProgress rather than updateState.
        mAdapter.setProgress(task.getEntity());
    }

    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    // Static forwarders for the shared click dispatchers
    public static void onNavigationClick(DownloadActivity activity, android.view.View v) { activity.onBackPressed(); }
}
