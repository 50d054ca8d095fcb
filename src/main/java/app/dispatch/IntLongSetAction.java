package app.dispatch;

import voice.VoiceListenerHost;

/**
 * Holds an event time, an index and a duration that invoke later forwards to onIntLongSet on the
 * AnalyticsListener argument.
 */
public final class IntLongSetAction implements VoiceListenerHost.VoiceSelectListener {
	public final AnalyticsListener.EventTime key;
	public final int index;
	public final long duration;

	@Override
	public final void invoke(Object obj) {
		((AnalyticsListener) obj).onIntLongSet(key, index, duration);
	}

	// the last argument is not stored
	public IntLongSetAction(AnalyticsListener.EventTime key, int index, long duration, long value) {
		this.key = key;
		this.index = index;
		this.duration = duration;
	}
}
