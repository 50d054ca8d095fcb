package app.extractors;

import app.media.ExtractorFactory;

/**
 * The default extractor factory (ExoPlayer's {@code DefaultExtractorsFactory}).
 */
public final class DefaultExtractorFactory implements ExtractorFactory {
}
