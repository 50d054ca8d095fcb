package encoder;

import com.google.zxing.common.BitArray;

/**
 * One step of an Aztec encoding, chained backwards through {@link #previous}: either a plain code of a few
 * bits, or a binary-shift run of raw bytes from the text.
 */
public final class EncodeToken {
    /**
     * EMPTY ends every chain; its zero-bit code appends nothing.
     */
    static final EncodeToken EMPTY = new EncodeToken(null, 0, 0, 0, 0);

    public final EncodeToken previous;
    private final int value;
    private final int bitCount;
    /** Start and length of a binary-shift run; length 0 for a plain code. */
    private final int start;
    private final int byteCount;

    private EncodeToken(EncodeToken previous, int value, int bitCount, int start, int byteCount) {
        this.previous = previous;
        this.value = value;
        this.bitCount = bitCount;
        this.start = start;
        this.byteCount = byteCount;
    }

    EncodeToken add(int value, int bitCount) {
        return new EncodeToken(this, value, bitCount, 0, 0);
    }

    EncodeToken addBinaryShift(int start, int byteCount) {
        return new EncodeToken(this, 0, 0, start, byteCount);
    }

    /** Appends this step's bits; a binary-shift run writes its shift codes and length, then the bytes. */
    public void appendTo(BitArray bits, byte[] text) {
        if (this.byteCount == 0) {
            bits.appendBits(this.value, this.bitCount);
            return;
        }
        for (int i = 0; i < this.byteCount; i++) {
            // Runs of at most 62 bytes get a 5-bit-length header before byte 0 and another before
            // byte 31. Longer runs get one header with a 16-bit length of count - 31, e.g. 100
            // bytes writes 69.
            if (i == 0 || (i == 31 && this.byteCount <= 62)) {
                bits.appendBits(31, 5);
                if (this.byteCount > 62) {
                    bits.appendBits(this.byteCount - 31, 16);
                } else if (i == 0) {
                    bits.appendBits(Math.min(this.byteCount, 31), 5);
                } else {
                    bits.appendBits(this.byteCount - 31, 5);
                }
            }
            bits.appendBits(text[this.start + i], 8);
        }
    }
}
