/*
 * Orders AppInfo objects by appName ascending, using a Chinese-locale Collator instead of raw
 * character codes.
 */
package app.util;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import app.info.AppInfo;

/**
 * 应用信息按照应用名称升序排列
 */
public final class NameAscComparator implements Comparator {
	@Override
	public int compare(Object from, Object to) {
		AppInfo l = (AppInfo) from;
		AppInfo r = (AppInfo) to;
		return Collator.getInstance(Locale.CHINA).compare(l.appName, r.appName);
	}
}
