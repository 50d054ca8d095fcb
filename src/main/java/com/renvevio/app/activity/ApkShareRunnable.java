package com.renvevio.app.activity;

import app.info.AppInfo;

import com.renvevio.app.base.BaseActivity;

/**
 * 包装了三种不同任务的 Runnable
 * - activity (BaseActivity): 持有的 Activity 实例。
 * - payload (Object):        第二个对象，具体类型由 caseId 决定。
 * - caseId (int):            switch 语句的分支标识符。它告诉 run() 方法要执行哪个分支的操作。
 */
public final class ApkShareRunnable implements Runnable {

    /**
     * 0 copies an APK. 1 and every other value hand a String to an activity.
     */
    public final int caseId; // 操作类型标识
    public final BaseActivity activity; // 持有的 Activity 实例
    /**
     * A null payload passes the cast, so handlers may receive null.
     */
    public final Object payload; // 存储的第二个对象，依赖 caseId 来确定其具体类型和用途

    // 构造函数
    // 注意参数顺序：(activity, payload, caseId)
    public ApkShareRunnable(BaseActivity activity, Object payload, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.payload = payload;
    }

    // run() 方法，根据 caseId 执行不同逻辑
    @Override
    public final void run() {
        int id = this.caseId;
        Object data = this.payload;
        BaseActivity act = this.activity;
        // The casts happen at run time, so a wrong activity/payload pair for this caseId fails
        // inside run().
        switch (id) {
            case 0:
                // act 是 ApkActivity 实例, data 是 AppInfo 数据
                ApkActivity.copyApkToStorage(
                        (ApkActivity) act,
                        (AppInfo) data
                );
                return;
            case 1:
                // 交给 ExtractAudioActivity 处理字符串结果
                ExtractAudioActivity.onExtractResult(
                        (ExtractAudioActivity) act,
                        (String) data
                );
                return;
            // Reached by every caseId except 0 and 1.
            default:
                // 交给 IconSearchActivity 处理字符串结果
                IconSearchActivity.onSearchResult(
                        (IconSearchActivity) act,
                        (String) data
                );
                return;
        }
    }
}
