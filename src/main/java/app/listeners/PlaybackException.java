package app.listeners;

import androidx.annotation.Nullable;

/** Exception for playback errors, carrying an error code and a timestamp. */
public class PlaybackException extends Exception implements ErrorInfo {

  public final int errorCode;

  public final long timestamp;

  // Not usable: always throws.
  public PlaybackException() {
    super();
    throw null;
  }

  /**
   * PlaybackException constructor.
   *
   * @param msg The detail message string for this exception or {@code null} if there is no
   *     message detail.
   * @param cause The Throwable that is a cause for this exception or {@code null} if there is no
   *     cause.
   * @param code The error code.
   * @param timestamp The timestamp stored with the error.
   */
  public PlaybackException(
      @Nullable String msg, @Nullable Throwable cause, int code, long timestamp) {
    // Message and cause may each be null.
    super(msg, cause);
    // Code and timestamp are final, set only here.
    errorCode = code;
    this.timestamp = timestamp;
  }
}
