package appinfo;

/**
 * A holder that a sniff/parse result is posted back to (SniffResultRunnable's {@code holder}):
 * VideoSaveCallback (short-video save) and SniffingActivity$2$1 (a sniffed resource) are ones.
 */
public interface ResourceCallback {
}
