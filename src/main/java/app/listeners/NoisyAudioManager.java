package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

/** Holds a receiver for noisy audio events and unregisters it when asked. */
public final class NoisyAudioManager {
  /** Listener to be called when noisy audio is about to happen. */
  public interface NoisyListener {}

  public final Context context;
  public final NoisyReceiver receiver;

  public boolean registered;

  /**
   * Creates a manager that will notify the {@code stateListener} on the {@code handler} thread when noisy
   * audio is about to happen.
   */
    public NoisyAudioManager(Context context, Handler handler, PlayerConstants.StateListener stateListener) {Context appContext = context.getApplicationContext();
        this.context = appContext;
        this.receiver = new NoisyReceiver(handler, stateListener);}

  /**
   * The flag makes a second call a no-op; unregistering a receiver twice makes unregisterReceiver
   * throw IllegalArgumentException.
   */
  public final void unregister() {
      if (registered) {
          context.unregisterReceiver(receiver);
          registered = false;
      }
  }

  public final class NoisyReceiver extends BroadcastReceiver implements Runnable {
      public final Handler handler;
      public final NoisyListener listener;


      public NoisyReceiver(Handler handler, PlayerConstants.StateListener listener) {
          this.handler = handler;
          this.listener = listener;
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
          // Only the becoming-noisy action is acted on. The work is posted to the handler so it
          // runs on that thread, not the broadcast thread.
          if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
              handler.post(this);
          }
      }

      @Override
      public final void run() {
          // Checked again on the handler thread, because unregister can run between posting and
          // running.
          if (registered) {
              PlayerConstants playerConstants = ((PlayerConstants.StateListener) listener).outer;
              playerConstants.updatePlayState(-1, 3, false);
          }

      }
  }
}
