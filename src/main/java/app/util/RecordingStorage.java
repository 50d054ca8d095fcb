/*
 * Computes the SoundMeter folder path under external storage once, when the class loads. It then
 * creates that folder and its storage root if either is absent, so DIR ends with a separator.
 */
package app.util;

import android.os.Environment;

import java.io.File;

/**
 * 录制音频的文件存储目录管理类
 */
public final class RecordingStorage {
	/**
	 * 应用音频存储目录
	 */
	public static final String DIR;

	static {
		// 应用音频存储目录
		DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "SoundMeter" + File.separator;
		// 检查目录是否存在，不存在则创建
		File rootFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator);
		if (!rootFile.exists()) {
			rootFile.mkdirs();
		}
		File dirFile = new File(DIR);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
	}
}
