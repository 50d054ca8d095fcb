/*
 * Orders AppInfo objects ascending by the length of the file at applicationInfo.sourceDir.
 * Integer.compare reduces the size difference to -1, 0 or 1.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

import app.info.AppInfo;

/**
 * 应用信息按照应用安装包体积大小升序排列
 */
public final class ApkSizeAscComparator implements Comparator {
	@Override
	public int compare(Object from, Object to) {
		AppInfo l = (AppInfo) from;
		AppInfo r = (AppInfo) to;

		File lFile = new File(l.applicationInfo.sourceDir);
		File rFile = new File(r.applicationInfo.sourceDir);

		return Integer.compare((int) lFile.length() - (int) rFile.length(), 0);
	}
}
