package app.dispatch;

import voice.VoiceListenerHost;

/**
 * Same shape as BooleanSetAction, but forwards to onFlagSet instead.
 */
public final class BooleanFlagAction implements VoiceListenerHost.VoiceSelectListener {
	public final SixClickListener.SettingKey key;
	public final boolean enabled;

	@Override
	public final void invoke(Object obj) {
		((SixClickListener) obj).onFlagSet(key, enabled);
	}

	public BooleanFlagAction(SixClickListener.SettingKey settingKey, boolean z) {
		this.key = settingKey;
		this.enabled = z;
	}
}
