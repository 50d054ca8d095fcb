/*
 * Orders AppInfo objects descending by the length of the file at sourceDir. Comparing zero against
 * the size difference reverses the sign.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

import app.info.AppInfo;

/**
 * 应用信息按照应用安装包体积大小降序排列
 */
public final class ApkSizeDescOrder implements Comparator {
	@Override
	public int compare(Object from, Object to) {
		AppInfo l = (AppInfo) from;
		AppInfo r = (AppInfo) to;

		File lFile = new File(l.applicationInfo.sourceDir);
		File rFile = new File(r.applicationInfo.sourceDir);

		return Integer.compare(0, (int) lFile.length() - (int) rFile.length());
	}
}
