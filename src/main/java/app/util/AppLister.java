/*
 * Builds an AppInfo for every package PackageManager reports and splits them by the FLAG_SYSTEM
 * bit into system and user lists. Both lists are built in full whatever listType is, then one of
 * them, or null, is returned.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import app.info.AppInfo;

/**
 * 应用列举器
 */
public final class AppLister {
	/**
	 * 获取已安装的应用列表
	 *
	 * @param listType 列表类型，1 为用户应用，2 为系统应用，其他值返回 null
	 */
	public static ArrayList<AppInfo> listApps(int listType, Context context) {
		// Flag 0 asks only for basic package data; permissions come from a second lookup per
		// package below.
		List<PackageInfo> localEnabledPackageInfos = context.getPackageManager().getInstalledPackages(0);
		ArrayList<AppInfo> userApps = new ArrayList<>();
		ArrayList<AppInfo> systemApps = new ArrayList<>();
		for (PackageInfo info : localEnabledPackageInfos) {
			AppInfo item = new AppInfo();
			try {
				item.appName = info.applicationInfo.loadLabel(context.getPackageManager()).toString();
				item.packageName = info.packageName;
				item.versionName = info.versionName;
				item.icon = info.applicationInfo.loadIcon(context.getPackageManager());
				item.applicationInfo = info.applicationInfo;
				// A second query with GET_PERMISSIONS. requestedPermissions is null when a package
				// requests none, so an empty array is stored instead, and callers never see null
				// here.
				String[] permissions = context.getPackageManager().getPackageInfo(item.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
				item.permissions = permissions != null ? permissions : new String[0];
			} catch (PackageManager.NameNotFoundException e) {
				// On failure the item keeps the fields set so far, with no permissions, and is
				// still added.
				item.permissions = new String[0];
				e.printStackTrace();
			}
			// 是否为系统应用
			boolean isSystemApp = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
			// The FLAG_SYSTEM test decides the list, so each item lands in exactly one of the two
			// lists.
			if (isSystemApp) {
				// 系统应用
				systemApps.add(item);
			} else {
				// 用户应用
				userApps.add(item);
			}
		}
		if (listType == 2) {
			return systemApps;
		}
		if (listType == 1) {
			return userApps;
		}
		return null;
	}
}
