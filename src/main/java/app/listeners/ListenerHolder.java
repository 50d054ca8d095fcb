package app.listeners;

import androidx.annotation.Nullable;

/** Holds a player listener and a media listener so they can be cleared as a pair. */
public final class ListenerHolder {

  @Nullable public ErrorListener playerListener;
  @Nullable public media.MediaListener mediaListener;

  /**
   * Drops both references together; either may already be null.
   */
  public final void clear() {
    playerListener = null;
    mediaListener = null;
  }
}
