package app.dispatch;

import voice.VoiceListenerHost;

/**
 * Holds an event time and a float that invoke later passes to onFloatSet on the AnalyticsListener
 * it receives.
 */
public final class FloatSetAction implements VoiceListenerHost.VoiceSelectListener {
	public final AnalyticsListener.EventTime key;
	public final float value;

	@Override
	public final void invoke(Object obj) {
		((AnalyticsListener) obj).onFloatSet(key, value);
	}

	public FloatSetAction(AnalyticsListener.EventTime key, float value) {
		this.key = key;
		this.value = value;
	}
}
