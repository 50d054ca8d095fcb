/*
 * Carries one installed app's label, package, version, icon, requested permissions and
 * ApplicationInfo, and can pass through a Parcel. writeToParcel and the Parcel constructor must
 * keep the same field order. The icon is never written, so it is null after unparceling. toString
 * also prints fixed placeholder entries for fields the class does not hold.
 */
package app.info;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 应用信息对象
 */
public final class AppInfo implements Parcelable {
	/**
	 * 应用名称
	 */
	public String appName;
	/**
	 * 包名
	 */
	public String packageName;
	/**
	 * 版本名称
	 */
	public String versionName;
	/**
	 * 应用图标
	 */
	public Drawable icon;
	/**
	 * 权限信息
	 */
	public String[] permissions;
	/**
	 * 应用信息
	 */
	public ApplicationInfo applicationInfo;

	public AppInfo() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them; changing one side without
	 * the other misaligns every later field.
	 */
	public AppInfo(Parcel in) {
		appName = in.readString();
		packageName = in.readString();
		versionName = in.readString();
		permissions = in.createStringArray();
		applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
	}

	@Override
	public String toString() {
		return "AppInfo{" + "appName='" + appName + '\'' + ", appNamePinyin='null'" + ", packageName='" + packageName + '\'' + ", versionName='" + versionName + '\'' + ", appIcon=" + icon + ", permissionInfos=" + Arrays.toString(permissions) + ", applicationInfo=" + applicationInfo + ", apkSize='null'" + ", allSize=0" + ", appSize=0" + ", dataSize=0" + ", cacheSize=0" + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appName);
		dest.writeString(packageName);
		dest.writeString(versionName);
		dest.writeStringArray(permissions);
		dest.writeParcelable(applicationInfo, flags);
	}

	/**
	 * Android uses this to rebuild instances from a Parcel; it delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
		@Override
		public AppInfo createFromParcel(Parcel source) {
			return new AppInfo(source);
		}

		@Override
		public AppInfo[] newArray(int size) {
			return new AppInfo[size];
		}
	};
}
