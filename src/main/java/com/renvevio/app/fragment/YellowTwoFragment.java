/*
 * Loads a platform list on lazy load and shows a loading dialog while it waits. The request url is
 * the value stored under "直" in FirstActivity.config. The JSON reply is parsed to a map, and its
 * "pingtai" entry becomes a list of maps shown through YellowTwoAdapter. Taps go to a
 * PlatformItemClickListener that holds the same list. Nothing is requested when
 * AppDialogUtil.isRequestBlocked() is true.
 */
package com.renvevio.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.adapter.YellowTwoAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentYellowTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

import callback.ActivityCallback;
import dispatch.PlatformItemClickListener;
import http.HttpRequestBuilder;
import app.info.AppDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class YellowTwoFragment extends BaseFragment<FragmentYellowTwoBinding> {
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentYellowTwoBinding binding, FragmentActivity activity) {

    }

    @Override
    public void lazyLoad() {
        // The guard comes before the loading dialog is shown, since it asks whether such a dialog is already up.
        if(AppDialogUtil.isRequestBlocked()){
            return;
        }
        AppDialogUtil.showLoading(context);
        HttpRequestBuilder request = new HttpRequestBuilder();
        // String.valueOf turns a missing config entry into the url "null" instead of throwing
        // here.
        request.url = String.valueOf(FirstActivity.config.get("直"));
        request.build().enqueue(new ActivityCallback() {
            @Override
            public void onSuccess(Object object) {
                // Dismissed before parsing, so the dialog closes whether or not the reply parses;
                // onFailure dismisses it too.
                AppDialogUtil.loadingDialog.dismiss();

                try {
                    // Gson reads "pingtai" as untyped lists and maps, so it is written back to
                    // JSON and read again as a typed list of maps.
                    ArrayList<HashMap<String,Object>> list = new Gson().fromJson(new Gson().toJson(((HashMap<String,Object>) new Gson().fromJson((String) object,new ConfigMapTypeToken().getType())).get("pingtai")),new PlatformListTypeToken().getType());
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    BaseAdapter adapter = new YellowTwoAdapter(list);
                    // The listener gets the same list instance as the adapter, so a clicked
                    // position refers to the row shown there.
                    adapter.setOnItemClickListener(new PlatformItemClickListener(2,YellowTwoFragment.this,list));
                    binding.rv.setAdapter(adapter);

                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Exception e) {
                AppDialogUtil.loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHidden() {

    }
}
