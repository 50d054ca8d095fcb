package com.renvevio.app.adapter;

import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemPanTwoBinding;

import java.util.ArrayList;

import app.info.AppInfo;

/**
 * Rows of the installed-apps list: the app's icon, its name, and its package name with its version.
 */
public class ApkAdapter extends BaseAdapter<AppInfo> {
    public ApkAdapter(ArrayList<AppInfo> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, AppInfo item) {
        // Every row uses view type 0, so all rows share the ItemPanTwo layout.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPanTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, AppInfo item, int position, int viewType, ArrayList<AppInfo> data) {
        ItemPanTwoBinding binding = (ItemPanTwoBinding) viewBinding;
        // The icon is loaded from the package manager when the lister did not keep one.
        if (item.icon == null && item.applicationInfo != null) {
            PackageManager pm = context.getPackageManager();
            // The loaded icon is written back into the item, so later binds of the same row reuse
            // it.
            item.icon = item.applicationInfo.loadIcon(pm);
        }
        // With neither an icon nor application info, the icon stays null and the image is cleared.
        binding.image.setImageDrawable(item.icon);
        binding.name.setText(item.appName);
        // For example, package a.b at version 1.2 shows "a.b  v1.2"; with no version it shows only
        // "a.b".
        binding.content.setText(item.versionName == null ? item.packageName : item.packageName + "  v" + item.versionName);
    }
}
