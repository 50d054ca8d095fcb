package app.listeners;

/**
 * The clipping settings of a media item (ExoPlayer's {@code MediaItem.ClippingConfiguration}), as
 * restored from a bundle.
 */
public final class ClippingFactory {

    private ClippingFactory() {
    }

    /** Clipping configuration. */
    public static final class ClippingConfiguration {

        /**
         * Holder type only; its nested Builder carries the values.
         */
        private ClippingConfiguration() {
        }

        /** The settings being restored; an end of Long.MIN_VALUE means the clip runs to the end. */
        public static final class Builder {
            /**
             * Start of the clip in microseconds; 0 by default, the item's beginning.
             */
            public long startPositionUs;
            public long endPositionUs = Long.MIN_VALUE;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;
            public boolean relativeToLiveWindow;
        }
    }

    /** The restored clipping settings. */
    public static final class Result implements Bundleable {
        public final long startPositionUs;
        public final long endPositionUs;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;
        public final boolean relativeToLiveWindow;

        /**
         * Copies the builder's values, so later changes to the builder do not reach this result.
         */
        public Result(ClippingConfiguration.Builder builder) {
            this.startPositionUs = builder.startPositionUs;
            this.endPositionUs = builder.endPositionUs;
            this.relativeToDefaultPosition = builder.relativeToDefaultPosition;
            this.startsAtKeyFrame = builder.startsAtKeyFrame;
            this.relativeToLiveWindow = builder.relativeToLiveWindow;
        }
    }
}
