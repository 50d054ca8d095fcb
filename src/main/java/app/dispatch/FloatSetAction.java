package app.dispatch;

import voice.VoiceListenerHost;

/**
 * Holds a key and float, forwarded unchanged to onFloatSet when invoked.
 */
public final class FloatSetAction implements VoiceListenerHost.VoiceSelectListener {
	public final SixClickListener.SettingKey key;
	public final float value;

	@Override
	public final void invoke(Object obj) {
		((SixClickListener) obj).onFloatSet(key, value);
	}

	public FloatSetAction(SixClickListener.SettingKey settingKey, float f) {
		this.key = settingKey;
		this.value = f;
	}
}
