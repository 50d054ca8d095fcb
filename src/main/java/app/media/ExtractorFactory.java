package app.media;

/**
 * Something that creates media extractors (ExoPlayer's {@code ExtractorsFactory} entries).
 */
public interface ExtractorFactory {
}
