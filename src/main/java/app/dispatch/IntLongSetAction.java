package app.dispatch;

import voice.VoiceListenerHost;

/**
 * Forwards key, index and the stored duration to onIntLongSet, with duration sent as the long
 * value.
 */
public final class IntLongSetAction implements VoiceListenerHost.VoiceSelectListener {
	public final SixClickListener.SettingKey key;
	public final int index;
	public final long duration;

	@Override
	public final void invoke(Object obj) {
		long value = duration;
		((SixClickListener) obj).onIntLongSet(key, index, value);
	}

	// the last argument is not stored
	public IntLongSetAction(SixClickListener.SettingKey settingKey, int index, long duration, long value) {
		this.key = settingKey;
		this.index = index;
		this.duration = duration;
	}
}
