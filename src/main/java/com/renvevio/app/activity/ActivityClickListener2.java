package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.base.BaseActivity;

import java.util.HashMap;

/**
 * 点击监听器，它接收三个参数：
 * - activity (BaseActivity): 持有的 Activity 实例。
 * - payload (Object):        对应的数据对象。
 * - caseId (int):            一个整数，作为标识符。
 */
public final class ActivityClickListener2 implements View.OnClickListener {

    /**
     * 0 means MainActivity with an AlertDialog; every other value means SniffingActivity with a
     * HashMap.
     */
    public final int caseId; // 操作类型标识
    public final BaseActivity activity; // 持有的 Activity 实例
    /**
     * Its type must match caseId, or the cast in onClick throws ClassCastException at click time.
     */
    public final Object payload; // 存储的数据 (AlertDialog 或 HashMap)

    // 构造函数
    public ActivityClickListener2(BaseActivity activity, Object payload, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int id = this.caseId;
        BaseActivity act = this.activity;
        Object data = this.payload;
        switch (id) {
            case 0: {
                // act 是 MainActivity 实例, data 是 AlertDialog 实例
                MainActivity.joinOfficialGroup((MainActivity) act, (AlertDialog) data, view);
                return;
            }
            // Reached by every non-zero caseId. The HashMap is passed unchecked as a raw type.
            default: {
                // act 是 SniffingActivity 实例, data 是资源信息 HashMap
                SniffingActivity.copyVideoLink((SniffingActivity) act, (HashMap)data, view);
            }
        }
    }
}
