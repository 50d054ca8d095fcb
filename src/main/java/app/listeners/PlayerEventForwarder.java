/*
 * Forwards a stored value to the listener passed to `invoke`. Kind 0 reports the target snapshot's
 * timeline together with `type`. Any other kind has the CallbackSource argument dispatch its
 * result to `target`, with `type` passed along.
 */
package app.listeners;

import app.dispatch.CallbackSource;
import app.voice.VoiceListenerHost;

public final class PlayerEventForwarder implements VoiceListenerHost.VoiceSelectListener {

	// Selects which callback is forwarded.
	public final int kind;
	public final Object target;
	public final int type;

	public PlayerEventForwarder(int type,int kind,Object target) {
		this.kind = kind;
		this.target = target;
		this.type = type;
	}

	@Override
	public final void invoke(Object arg) {
		switch (kind){
			case 0:
				PlayerSnapshot snapshot = (PlayerSnapshot) target;
				((MediaPlayerWrapper.PlayerListener) arg).onTimelineChanged(snapshot.timeline, type);
				break;
			default:
				CallbackSource.ResultCallback activity = (CallbackSource.ResultCallback) target;
				((CallbackSource) arg).dispatchResult(activity, type);
				break;
		}
	}
}
