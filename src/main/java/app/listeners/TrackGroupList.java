/*
 * Holds an immutable list of track groups, each paired with per-track support levels and enabled
 * flags. It answers whether any group of a given track type has a track enabled. Equality and hash
 * codes are value-based at both levels, so lists built from equal data compare equal. An empty
 * list is shared through EMPTY.
 */
package app.listeners;

import androidx.annotation.Nullable;

import app.collect.ArrayImmutableList;
import app.collect.ImmutableList;
import app.source.TrackGroup;
import app.util.Assertions;

import java.util.Arrays;

public final class TrackGroupList implements Bundleable {
    public static final TrackGroupList EMPTY;
    public final ImmutableList<TrackGroupInfo> trackGroups;

    /**
     * Index j of trackSupport and trackEnabled describes track j of trackGroup.
     */
    public static final class TrackGroupInfo implements Bundleable {
        public static final TypedBundleCreator CREATOR = new TypedBundleCreator(2);
        public final boolean adaptive;
        public final int length;
        public final TrackGroup trackGroup;
        public final boolean[] trackEnabled;
        public final int[] trackSupport;

        public TrackGroupInfo(TrackGroup trackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackEnabled) {
            this.length = trackGroup.length;
            boolean z = false;
            // Both arrays need exactly one entry per track in the group, or checkArgument rejects
            // the arguments.
            if (this.length == trackSupport.length && this.length == trackEnabled.length) {
                z = true;
            }
            Assertions.checkArgument(z);
            this.trackGroup = trackGroup;
            // A single-track group is never adaptive even when adaptation is supported: length 1
            // gives false, while length 2 with support gives true.
            this.adaptive = adaptiveSupported && this.length > 1;
            // Cloning keeps later changes to the caller's arrays from reaching this object or its
            // hash code.
            this.trackSupport = trackSupport.clone();
            this.trackEnabled = trackEnabled.clone();
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            boolean z = true;
            if (this == obj) {
                return true;
            }
            if (obj != null && TrackGroupInfo.class == obj.getClass()) {
                TrackGroupInfo trackGroupInfo = (TrackGroupInfo) obj;
                // length is not compared on its own; adaptive, the group and both arrays must all
                // match.
                if (!(this.adaptive == trackGroupInfo.adaptive && this.trackGroup.equals(trackGroupInfo.trackGroup) && Arrays.equals(this.trackSupport, trackGroupInfo.trackSupport))) {
                    z = false;
                } else if (!Arrays.equals(this.trackEnabled, trackGroupInfo.trackEnabled)) {
                    z = false;
                }
                return z;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Combines fields as a base-31 polynomial: with adaptive true and a group hash of 2,
            // the inner part is 2*31+1 = 63, which is multiplied by 31 before the support hash is
            // added, and the sum is multiplied by 31 again before the enabled hash is added.
            return Arrays.hashCode(this.trackEnabled) + ((Arrays.hashCode(this.trackSupport) + (((this.trackGroup.hashCode() * 31) + (this.adaptive ? 1 : 0)) * 31)) * 31);
        }
    }

    static {
        // Read only so that the list class is initialized.
        ImmutableList.ItemIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        EMPTY = new TrackGroupList(ArrayImmutableList.EMPTY);
    }

    public TrackGroupList(ImmutableList<TrackGroupInfo> trackGroups) {
        this.trackGroups = ImmutableList.copyOf(trackGroups);
    }

    /**
     * Returns true only when some group both has type trackType and has at least one enabled
     * track; a group of that type with every flag false does not count, and an empty list gives
     * false.
     */
    public final boolean containsSelectedTrack(int trackType) {
        for (int i = 0; i < this.trackGroups.size(); i++) {
            TrackGroupInfo trackGroupInfo = this.trackGroups.get(i);
            boolean selectedFlag = false;
            int length = trackGroupInfo.trackEnabled.length;
            int j = 0;
            // The scan stops at the first enabled flag, since one is enough to mark the group as
            // selected.
            while (true) {
                if (j >= length) {
                    break;
                } else if (trackGroupInfo.trackEnabled[j]) {
                    selectedFlag = true;
                    break;
                } else {
                    j++;
                }
            }
            if (selectedFlag && trackGroupInfo.trackGroup.type == trackType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupList.class != obj.getClass()) {
            return false;
        }
        return this.trackGroups.equals(((TrackGroupList) obj).trackGroups);
    }

    @Override
    public final int hashCode() {
        return this.trackGroups.hashCode();
    }
}
