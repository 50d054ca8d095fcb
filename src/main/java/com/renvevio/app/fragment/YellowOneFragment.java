/*
 * Lists the videos held in FirstActivity.video and opens VideoActivity when one is tapped. The
 * title, info, url and image of the tapped item's map are passed as string extras. An item whose
 * "会员" value is "开启" opens only when the "user" entry of the "sp" preferences equals "true".
 * Otherwise a toast is shown and nothing opens.
 */
package com.renvevio.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.VideoActivity;
import com.renvevio.app.adapter.YellowOneAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentYellowOneBinding;

import java.util.HashMap;

import toast.ToastUtils;

public class YellowOneFragment extends BaseFragment<FragmentYellowOneBinding> {
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentYellowOneBinding binding, FragmentActivity activity) {

    }

    @Override
    public void lazyLoad() {
        try {
            // Built once on lazy load; any exception is printed and the list stays empty.
            BaseAdapter adapter = new YellowOneAdapter(FirstActivity.video);
            adapter.setOnItemClickListener((itemView, position, target) -> handleVideoClick(itemView, (HashMap) target, position));
            binding.rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShow() {

    }

    private void handleVideoClick(View itemView, HashMap target, int position) {
        Intent intent;
        // String.valueOf turns a missing key into "null", so such items count as not gated instead
        // of throwing.
        if (String.valueOf(target.get("会员")).equals("开启")){
            // The default "" means a device with no stored flag is treated as not a member.
            if(context.getSharedPreferences("sp",Context.MODE_PRIVATE).getString("user","").equals("true")){
                intent = new Intent();
            }else{
                ToastUtils.makeText(context,"请开通会员后使用").show();
                return;
            }
        } else {
            intent = new Intent();
        }
        intent.setClass(context, VideoActivity.class);
        // Any absent key arrives in VideoActivity as the text "null", not as a missing extra.
        intent.putExtra("name",String.valueOf(target.get("标题")));
        intent.putExtra("sub",String.valueOf(target.get("信息")));
        intent.putExtra("url",String.valueOf(target.get("接口")));
        intent.putExtra("img",String.valueOf(target.get("图片")));
        startActivity(intent);
    }

    @Override
    public void onHidden() {

    }
}
