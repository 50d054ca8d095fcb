/*
 * Carries a width and height to each player listener as a surface size change.
 */
package app.listeners;

import app.util.ListenerSet;

public final class SurfaceSizeEvent implements ListenerSet.Action {
    public final int height;
    public final int width;

  public SurfaceSizeEvent(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final void invoke(Object obj) {
    ((MediaPlayerWrapper.PlayerListener) obj).onSurfaceSizeChanged(width, height);
  }
}
