/*
 * Groups several small callbacks behind one class. The type field chooses what fromBundle
 * restores: type 0 rebuilds a clipping configuration from five keyed values, and any other type
 * rebuilds track overrides from a parcelable list. The remaining methods ignore type. Decoders
 * whose name starts with OMX.google rank 1 and all others rank 0, and every URI gets a single
 * default extractor factory.
 */
package app.listeners;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.codec.CodecInfo;
import app.codec.TextMatcher;
import app.collect.ArrayImmutableList;
import app.collect.ImmutableList;
import app.extractors.DefaultExtractorFactory;
import app.media.CodecInfoRanker;
import app.media.ExtractorFactory;
import app.selection.TrackOverride;
import app.selection.TrackOverrides;
import app.util.Assertions;
import app.util.BundleUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.renvevio.app.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class BundleRestorer implements Bundleable.Creator, CodecInfoRanker, TextMatcher.Ranker, TextInputLayout.OnEditTextAttachedListener, BaseAdapter.OnItemClickListener {
    // Selects which kind of object fromBundle restores.
    public final int type;

    public BundleRestorer(int i) {
        this.type = i;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 0:
                ClippingFactory.ClippingConfiguration.Builder builder = new ClippingFactory.ClippingConfiguration.Builder();
                // Keys are Integer.toString(n, 36), which for n from 0 to 4 are just "0" to "4"; a
                // missing start defaults to 0 and a negative one fails the check.
                long startPositionUs = bundle.getLong(Integer.toString(0, 36), 0);
                Assertions.checkArgument(startPositionUs >= 0);
                builder.startPositionUs = startPositionUs;
                // Long.MIN_VALUE is the default for a missing end and is the only negative value
                // the check allows.
                long endPositionUs = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                Assertions.checkArgument(endPositionUs == Long.MIN_VALUE || endPositionUs >= 0);
                builder.endPositionUs = endPositionUs;
                builder.relativeToDefaultPosition = bundle.getBoolean(Integer.toString(2, 36), false);
                builder.startsAtKeyFrame = bundle.getBoolean(Integer.toString(3, 36), false);
                builder.relativeToLiveWindow = bundle.getBoolean(Integer.toString(4, 36), false);
                return new ClippingFactory.Result(builder);
            default:
                int i = TrackOverrides.FIELD_OVERRIDES;
                // A missing list gives empty overrides rather than an error; otherwise each entry
                // is rebuilt by TrackOverride.CREATOR.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ArrayImmutableList overrides;
                if (parcelableArrayList == null) {
                    // Read only so that the list class is initialized.
                    ImmutableList.ItemIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                    overrides = ArrayImmutableList.EMPTY;
                } else {
                    overrides = BundleUtil.fromBundleList(TrackOverride.CREATOR, parcelableArrayList);
                }
                return new TrackOverrides(overrides);
        }
    }

    @Override
    public final int rankDecoder(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = TextMatcher.PATTERN;
        // A name such as OMX.google.x ranks 1 and any other name ranks 0, so only that prefix
        // changes the order.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final ExtractorFactory[] createFactories(Uri uri, Map map) {
        return createInterceptors();
    }

    /**
     * Builds a new one-element array on each call, so a caller that changes it does not affect
     * later calls.
     */
    public final ExtractorFactory[] createInterceptors() {
        return new ExtractorFactory[]{new DefaultExtractorFactory()};
    }

    /** The edit-text hook of this merged group; it has nothing to set up. */
    @Override
    public final void onEditTextAttached(TextInputLayout textInputLayout) {
    }

    @Override
    public final void onItemClick(View view, int i, Object obj) {
        HashMap map = (HashMap) obj;
    }
}
