/*
 * Forwards a stored value plus a fixed index to whichever listener invoke receives: selector 0
 * sends a media item transition, any other selector sends the generic event together with the
 * index.
 */
package app.listeners;

/** Forwards an event together with an index to a listener; {@code selector} picks the call. */
public final class IndexedCallback
    implements events.VoiceListenerHost.VoiceSelectListener {
  public final int selector;
  public final Object target;
  public final int index;

  /**
   * Parameter order differs from field order, with index first.
   */
  public IndexedCallback(int index, int selector, Object target) {
    this.selector = selector;
    this.target = target;
    this.index = index;
  }

  @Override
  public final void invoke(Object p0) {
    switch (selector) {
      case 0:
        {
          MediaItem m = (MediaItem) target;
          ((MediaPlayerWrapper.PlayerListener) p0).onMediaItemTransition(m, index);
          return;
        }
      default:
        {
          app.dispatch.CallbackSource.Event m = (app.dispatch.CallbackSource.Event) target;
          ((app.dispatch.CallbackSource) p0).onEventIndexed(m, index);
          return;
        }
    }
  }
}
