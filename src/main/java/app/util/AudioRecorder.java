/*
 * Records microphone audio to outputFile as 3GPP with AMR-NB encoding. start() returns false
 * without touching the recorder if outputFile is unset. On an IOException or IllegalStateException
 * it releases the recorder, nulls the field, clears the recording flag and returns false.
 */
package app.util;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 声音录制工具
 */
public final class AudioRecorder {
	/**
	 * 当前是否正在录音
	 */
	public boolean recording = false;
	/**
	 * 输出文件
	 */
	public File outputFile;
	/**
	 * 录音机对象
	 */
	public MediaRecorder recorder;

	/**
	 * 开始录音
	 */
	public boolean start() {
		if (outputFile == null) {
			return false;
		}
		try {
			recorder = new MediaRecorder();
			// MediaRecorder needs source, format, encoder and output file set in this order, and
			// prepare before start; breaking the order throws IllegalStateException.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(outputFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			recording = true;
			return true;
		} catch (IOException e) {
			// The IOException comes from prepare. Reset then release frees the recorder before the
			// field is cleared.
			recorder.reset();
			recorder.release();
			recording = false;
			recorder = null;
			e.printStackTrace();
		} catch (IllegalStateException e) {
			// A stop is tried only when the recording flag is already set; otherwise release alone
			// frees the recorder.
			if (recorder != null) {
				if (recording) {
					try {
						recorder.stop();
						recorder.release();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else {
					recorder.release();
				}
				recording = false;
				recorder = null;
			}
			e.printStackTrace();
			recording = false;
		}
		return false;
	}
}
