/*
 * Holds a repeat mode fixed at construction and reports it to each player listener passed to
 * invoke.
 */
package app.listeners;

import app.voice.VoiceListenerHost;

public final class RepeatModeForwarder implements VoiceListenerHost.VoiceSelectListener {

	public final int repeatMode;

	public RepeatModeForwarder(int type) {
		this.repeatMode = type;
	}

	@Override
	public final void invoke(Object arg) {
		((MediaPlayerWrapper.PlayerListener) arg).onRepeatModeChanged(repeatMode);
	}
}
