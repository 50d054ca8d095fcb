package app.dispatch;

import voice.VoiceListenerHost;

/**
 * Carries one key and flag, handed to onBooleanSet when invoked.
 */
public final class BooleanSetAction implements VoiceListenerHost.VoiceSelectListener {
	public final SixClickListener.SettingKey key;
	public final boolean enabled;

	@Override
	public final void invoke(Object obj) {
		((SixClickListener) obj).onBooleanSet(key, enabled);
	}

	public BooleanSetAction(SixClickListener.SettingKey settingKey, boolean z) {
		this.key = settingKey;
		this.enabled = z;
	}
}
