package com.renvevio.app.fragment;

import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvevio.app.adapter.HoroscopeAdapter;
import com.renvevio.app.databinding.DialogHoroscopeSwitchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;
import app.ui.handler.HoroscopeItemListener;
import callback.ActivityCallback;

/**
 * HomeToolsFragment's horoscope-list callback: shows the sign picker, whose item clicks (HoroscopeItemListener) reach
 * the page through {@code this$0}.
 */
public class HomeToolsFragment$4 extends ActivityCallback {
    public final HomeToolsFragment this$0;

    public HomeToolsFragment$4(HomeToolsFragment owner) {
        this.this$0 = owner;
    }

    @Override
    public void onSuccess(Object response) {
        String result = (String) response;
        AppDialogUtil.loadingDialog.dismiss();
        try {
            // The response is a JSON list of maps, one per horoscope choice. The loading
            // dialog is dismissed before parsing, so it also closes when parsing fails and
            // no picker appears.
            ArrayList<HashMap<String, Object>> signs = new Gson().fromJson(result, new ConfigListTypeToken().getType());
            DialogHoroscopeSwitchBinding horoscopeBinding = DialogHoroscopeSwitchBinding.inflate(LayoutInflater.from(this$0.context));
            AlertDialog dialog = new MaterialAlertDialogBuilder(this$0.context).setView(horoscopeBinding.getRoot()).create();
            dialog.show();
            // Window attributes are changed after show(). The width is 90% of the screen,
            // with the division done first, e.g. 1085 px gives 1085 / 10 * 9 = 972.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = this$0.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().setWindowAnimations(2131886374);
            HoroscopeAdapter horoscopeAdapter = new HoroscopeAdapter(this$0.requireContext(), signs);
            // The listener gets this dialog and the same list the adapter shows.
            horoscopeAdapter.setOnItemClickListener(new HoroscopeItemListener(this, dialog, signs));
            horoscopeBinding.recyclerView.setAdapter(horoscopeAdapter);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        AppDialogUtil.loadingDialog.dismiss();
    }
}
