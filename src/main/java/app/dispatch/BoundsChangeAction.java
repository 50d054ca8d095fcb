package app.dispatch;

import app.listeners.MediaPlayerWrapper;
import voice.VoiceListenerHost;

/**
 * Captures a bounds transition for later delivery: invoke casts its argument to AnalyticsListener,
 * calls beforeBoundsChange first, and then calls onBoundsChange with the direction, the start and
 * end bounds and the event time. The event time comes last both in the constructor and in that
 * call.
 */
public final class BoundsChangeAction implements VoiceListenerHost.VoiceSelectListener {
	public final AnalyticsListener.EventTime key;
	public final int direction;
	public final MediaPlayerWrapper.Bounds startBounds;
	public final MediaPlayerWrapper.Bounds endBounds;

	@Override
	public final void invoke(Object obj) {
		AnalyticsListener listener = (AnalyticsListener) obj;
		listener.beforeBoundsChange();
		listener.onBoundsChange(direction, startBounds, endBounds, key);
	}

	public BoundsChangeAction(int direction, MediaPlayerWrapper.Bounds startBounds, MediaPlayerWrapper.Bounds endBounds, AnalyticsListener.EventTime key) {
		this.key = key;
		this.direction = direction;
		this.startBounds = startBounds;
		this.endBounds = endBounds;
	}
}
