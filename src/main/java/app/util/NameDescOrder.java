/*
 * Orders AppInfo objects by appName descending with a Chinese-locale Collator, by swapping the two
 * arguments.
 */
package app.util;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import app.info.AppInfo;

/**
 * 应用信息按照应用名称降序排列
 */
public final class NameDescOrder implements Comparator {

	@Override
	public int compare(Object from, Object to) {
		AppInfo l = (AppInfo) from;
		AppInfo r = (AppInfo) to;
		return Collator.getInstance(Locale.CHINA).compare(r.appName, l.appName);
	}
}
