package encoder;

import java.util.Comparator;

/**
 * Orders Aztec encoding states by their bit count, the shortest first.
 */
public final class StateComparator implements Comparator<EncodeState> {
    @Override
    public int compare(EncodeState a, EncodeState b) {
        // Only total bits are compared; states of equal cost compare equal whatever their mode or
        // open run.
        return Integer.compare(a.bitCount, b.bitCount);
    }
}
