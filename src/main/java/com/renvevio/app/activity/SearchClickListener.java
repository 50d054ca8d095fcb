package com.renvevio.app.activity;

import android.view.View;

import com.renvevio.app.databinding.FragmentHomeTwoBinding;
import com.renvevio.app.fragment.HomeTwoFragment;

import java.util.HashMap;

/**
 * 一个通用的视图点击监听器，通过不同的 caseId 执行不同的操作。
 */
public final class SearchClickListener implements View.OnClickListener {

    /**
     * 0 means music download; every other value goes to HomeTwoFragment.
     */
    public final int caseId; // 操作类型标识
    public final Object state;   // 状态或来源对象 (如回调或 Fragment)
    /**
     * Its type is fixed by caseId: a HashMap for 0, otherwise a FragmentHomeTwoBinding.
     */
    public final Object payload; // 操作所需的数据载体 (如 HashMap 或 ViewBinding)

    // 构造函数
    public SearchClickListener(int caseId, Object state, Object payload) {
        this.caseId = caseId;
        this.state = state;
        this.payload = payload;
    }

    // onClick 方法，根据 caseId 执行不同逻辑
    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        switch (this.caseId) {
            case 0:
                // 处理音乐搜索结果的点击
                // state 是回调实例, payload 是音乐信息 HashMap
                MusicSearchCallback musicSearchCallback = (MusicSearchCallback) this.state;
                HashMap songInfo = (HashMap) payload;
                // The download runs on the owner of the callback's parent, not on the callback
                // itself.
                MusicSearchActivity.callDownMusic(musicSearchCallback.parent.owner, songInfo);
                return;
            // Any non-zero caseId lands here.
            default:
                // state 是 Fragment 实例, payload 是 ViewBinding 对象
                HomeTwoFragment.onButtonClick((HomeTwoFragment) this.state, (FragmentHomeTwoBinding) payload, view);
                return;
        }
    }
}
