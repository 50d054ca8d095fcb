package app.dispatch;

import voice.VoiceListenerHost;

/**
 * Captures an event time and a flag so that invoke can later pass both to onFlagSet on whatever
 * AnalyticsListener it is given.
 */
public final class BooleanFlagAction implements VoiceListenerHost.VoiceSelectListener {
	public final AnalyticsListener.EventTime key;
	public final boolean enabled;

	@Override
	public final void invoke(Object obj) {
		((AnalyticsListener) obj).onFlagSet(key, enabled);
	}

	public BooleanFlagAction(AnalyticsListener.EventTime key, boolean enabled) {
		this.key = key;
		this.enabled = enabled;
	}
}
