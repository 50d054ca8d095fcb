package encoder;

/**
 * A partial Aztec encoding: the current mode (0 upper, 1 lower, 2 digit, 3 mixed, 4 punctuation), the tokens
 * so far, an open binary-shift run and the bit count; each step returns a new state.
 */
public final class EncodeState {
    /** The start: upper mode, no tokens. */
    public static final EncodeState INITIAL = new EncodeState(EncodeToken.EMPTY, 0, 0, 0);

    /**
     * Latch codes from mode to mode: the code in the low 16 bits, its length in bits in the high ones.
     */
    static final int[][] LATCH_TABLE = {
            {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29, (14 << 16) + (14 << 10) + (29 << 5) + 30},
            {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
            {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0},
    };

    public final int mode;
    public final EncodeToken token;
    public final int binaryShiftByteCount;
    public final int bitCount;
    /** Bits the open binary-shift run's headers cost. */
    public final int binaryShiftCost;

    private EncodeState(EncodeToken token, int mode, int binaryShiftByteCount, int bitCount) {
        this.token = token;
        this.mode = mode;
        this.binaryShiftByteCount = binaryShiftByteCount;
        this.bitCount = bitCount;
        // Header bits for a run of n bytes: 10 (5-bit shift, 5-bit length) up to 31 bytes, 20 for
        // two such headers up to 62, then 21 (shift plus 16-bit length).
        this.binaryShiftCost = binaryShiftByteCount > 62 ? 21 : binaryShiftByteCount > 31 ? 20 : binaryShiftByteCount > 0 ? 10 : 0;
    }

    /** Latches to mode (if not in it) and appends the character code value. */
    public EncodeState latchAndAppend(int mode, int value) {
        int bits = this.bitCount;
        EncodeToken next = this.token;
        if (mode != this.mode) {
            int latch = LATCH_TABLE[this.mode][mode];
            next = next.add(latch & 0xFFFF, latch >> 16);
            bits += latch >> 16;
        }
        // Digit-mode codes are 4 bits, all others 5; e.g. upper to digit adds a 5-bit latch plus a
        // 4-bit code, 9 bits.
        int codeBits = mode == 2 ? 4 : 5;
        return new EncodeState(next.add(value, codeBits), mode, 0, bits + codeBits);
    }

    /** Shifts to mode for one character code value, staying in the current mode. */
    public EncodeState shiftAndAppend(int mode, int value) {
        int shiftBits = this.mode == 2 ? 4 : 5;
        // Shift codes from SHIFT_TABLE are -1 where no shift exists, so callers may only shift
        // along a defined entry. No shift targets digit mode, so the shifted code is always 5
        // bits.
        EncodeToken next = this.token.add(TextEncoder.SHIFT_TABLE[this.mode][mode], shiftBits).add(value, 5);
        return new EncodeState(next, this.mode, 0, this.bitCount + shiftBits + 5);
    }

    /** Adds the byte at index to the binary-shift run, opening one (from upper mode) if needed. */
    public EncodeState addBinaryShift(int index) {
        EncodeToken next = this.token;
        int mode = this.mode;
        int bits = this.bitCount;
        // In punctuation mode 31 is the latch to upper, and digit codes are 4 bits. The 5-bit
        // shift code 31 can't mean binary shift there, so latch to upper first.
        if (mode == 4 || mode == 2) {
            int latch = LATCH_TABLE[mode][0];
            next = next.add(latch & 0xFFFF, latch >> 16);
            bits += latch >> 16;
            mode = 0;
        }
        // The 1st and 32nd bytes cost 18: 8 bits plus a new 10-bit header. The 63rd costs 9,
        // because the run moves to one 21-bit header (21 - 20 = 1).
        int delta = (this.binaryShiftByteCount == 0 || this.binaryShiftByteCount == 31) ? 18
                : this.binaryShiftByteCount == 62 ? 9 : 8;
        EncodeState result = new EncodeState(next, mode, this.binaryShiftByteCount + 1, bits + delta);
        // At 2078 bytes the length field (count - 31, at most 2047) is full, so the run is closed;
        // the next byte opens a new one.
        if (result.binaryShiftByteCount == 2047 + 31) {
            result = result.endBinaryShift(index + 1);
        }
        return result;
    }

    /** Closes an open binary-shift run that ends before index. */
    public EncodeState endBinaryShift(int index) {
        if (this.binaryShiftByteCount == 0) {
            return this;
        }
        // Records the run as bytes [index - count, index). Its header bits are already in
        // bitCount, so the count is not raised.
        EncodeToken next = this.token.addBinaryShift(index - this.binaryShiftByteCount, this.binaryShiftByteCount);
        return new EncodeState(next, this.mode, 0, this.bitCount);
    }

    /** Whether this state can reach everything other can at no greater cost. */
    boolean isBetterThanOrEqualTo(EncodeState other) {
        // Charges this state the latch into other's mode, so a state in another mode must win by
        // at least that many bits.
        int bits = this.bitCount + (LATCH_TABLE[this.mode][other.mode] >> 16);
        if (this.binaryShiftByteCount < other.binaryShiftByteCount) {
            // A shorter open run still owes the header bits other has already paid.
            bits += other.binaryShiftCost - this.binaryShiftCost;
        } else if (this.binaryShiftByteCount > other.binaryShiftByteCount && other.binaryShiftByteCount > 0) {
            bits += 10;
        }
        return bits <= other.bitCount;
    }
}
