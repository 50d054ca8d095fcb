package encoder;

import java.util.LinkedList;
import java.util.List;

/**
 * The text side of an Aztec encoder: the bytes to encode, the character code of each byte in each mode
 * ({@link #CHAR_MAP}, 0 = not in that mode), the shift codes between modes ({@link #SHIFT_TABLE}, -1 = none),
 * and the pruning of dominated states ({@link #compact}).
 */
public final class TextEncoder {
    public static final int[][] CHAR_MAP = new int[5][256];
    public static final int[][] SHIFT_TABLE = new int[6][6];

    static {
        // Code 1 is space in upper, lower and digit modes, and the characters start at 2, e.g. 'A'
        // = 2, 'Z' = 27.
        CHAR_MAP[0][' '] = 1;
        for (int c = 'A'; c <= 'Z'; c++) {
            CHAR_MAP[0][c] = c - 'A' + 2;
        }
        CHAR_MAP[1][' '] = 1;
        for (int c = 'a'; c <= 'z'; c++) {
            CHAR_MAP[1][c] = c - 'a' + 2;
        }
        CHAR_MAP[2][' '] = 1;
        for (int c = '0'; c <= '9'; c++) {
            CHAR_MAP[2][c] = c - '0' + 2;
        }
        CHAR_MAP[2][','] = 12;
        CHAR_MAP[2]['.'] = 13;
        int[] mixed = {
                0, ' ', 1, 2, 3, 4, 5, 6, 7, '\b', '\t', '\n', 11, '\f', '\r', 27, 28, 29, 30, 31,
                '@', '\\', '^', '_', '`', '|', '~', 127
        };
        for (int i = 0; i < mixed.length; i++) {
            CHAR_MAP[3][mixed[i]] = i;
        }
        // Zeros are unused code slots. They are skipped so they don't overwrite the entry for char
        // 0; '\r' sits at code 1.
        int[] punct = {
                0, '\r', 0, 0, 0, 0, '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.', '/',
                ':', ';', '<', '=', '>', '?', '[', ']', '{', '}'
        };
        for (int i = 0; i < punct.length; i++) {
            if (punct[i] > 0) {
                CHAR_MAP[4][punct[i]] = i;
            }
        }
        for (int[] row : SHIFT_TABLE) {
            java.util.Arrays.fill(row, -1);
        }
        // Upper, lower, digit and mixed shift to punctuation with code 0; lower shifts to upper
        // with 28 and digit with 15 (4 bits).
        SHIFT_TABLE[0][4] = 0;
        SHIFT_TABLE[1][4] = 0;
        SHIFT_TABLE[1][0] = 28;
        SHIFT_TABLE[3][4] = 0;
        SHIFT_TABLE[2][4] = 0;
        SHIFT_TABLE[2][0] = 15;
    }

    public final byte[] text;

    public TextEncoder(byte[] text) {
        this.text = text;
    }

    /** Keeps only the states no other state is at least as good as. */
    public static List<EncodeState> compact(Iterable<EncodeState> states) {
        // Surviving states keep their input order. Empty input gives an empty list.
        List<EncodeState> result = new LinkedList<>();
        for (EncodeState state : states) {
            boolean add = true;
            for (java.util.Iterator<EncodeState> it = result.iterator(); it.hasNext(); ) {
                EncodeState kept = it.next();
                if (kept.isBetterThanOrEqualTo(state)) {
                    add = false;
                    break;
                }
                // Reached only when no kept state dominates the new one. Kept states the new one
                // dominates are dropped during the same scan.
                if (state.isBetterThanOrEqualTo(kept)) {
                    it.remove();
                }
            }
            if (add) {
                result.add(state);
            }
        }
        return result;
    }
}
