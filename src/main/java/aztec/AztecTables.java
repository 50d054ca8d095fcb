package aztec;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

/**
 * The symbol-building steps of an Aztec encoder (private in ZXing's aztec Encoder), as the Aztec writer merged
 * into app.tracker.CodeHelper calls them: the word size per layer count, bit stuffing, Reed-Solomon check words
 * and the finder pattern.
 */
public final class AztecTables {
    /** Codeword size in bits for each layer count (index = layers). */
    public static final int[] WORD_SIZE = {
            4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10,
            10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12
    };

    private AztecTables() {
    }

    /**
     * Splits bits into words of wordSize bits; a word whose upper bits would be all ones or all zeros is cut
     * one bit short and padded with the opposite bit, so no word is all ones or all zeros.
     */
    public static BitArray stuffBits(int wordSize, BitArray bits) {
        BitArray out = new BitArray();
        int n = bits.getSize();
        // Mask of every bit but the lowest: for wordSize 6 it is 0b111110 (62).
        int mask = (1 << wordSize) - 2;
        for (int i = 0; i < n; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                // Bits past the end count as ones, so the last word is padded with ones.
                if (i + j >= n || bits.get(i + j)) {
                    word |= 1 << (wordSize - 1 - j);
                }
            }
            // Upper bits all ones: write them with a 0 low bit and step back one, so this word
            // uses only wordSize - 1 input bits. For example, with size 4 the input 1111 is
            // written as 1110 and 3 bits are consumed.
            if ((word & mask) == mask) {
                out.appendBits(word & mask, wordSize);
                i--;
            } else if ((word & mask) == 0) {
                // Upper bits all zeros: force the low bit to 1 and re-read the last input bit in
                // the same way (size 4: 0000 becomes 0001).
                out.appendBits(word | 1, wordSize);
                i--;
            } else {
                out.appendBits(word, wordSize);
            }
        }
        return out;
    }

    /**
     * The message words followed by Reed-Solomon check words up to totalBits, front-padded with zero bits to
     * exactly totalBits.
     */
    public static BitArray generateCheckWords(BitArray bits, int totalBits, int wordSize) {
        // Trailing bits that do not fill a whole word are dropped, so bits should hold whole
        // words.
        int messageWords = bits.getSize() / wordSize;
        int totalWords = totalBits / wordSize;
        int[] words = new int[totalWords];
        for (int i = 0; i < messageWords; i++) {
            int value = 0;
            for (int j = 0; j < wordSize; j++) {
                if (bits.get(i * wordSize + j)) {
                    value |= 1 << (wordSize - 1 - j);
                }
            }
            words[i] = value;
        }
        // Overwrites the last totalWords - messageWords entries with check words. ZXing's encoder
        // rejects zero check words.
        new ReedSolomonEncoder(field(wordSize)).encode(words, totalWords - messageWords);
        BitArray out = new BitArray();
        // Front padding makes the result exactly totalBits long. For example, 100 bits of 6-bit
        // words give 4 zero bits followed by 16 words.
        out.appendBits(0, totalBits % wordSize);
        for (int word : words) {
            out.appendBits(word, wordSize);
        }
        return out;
    }

    /** Draws the bull's-eye finder pattern of the given radius and its orientation marks. */
    public static void drawBullseye(BitMatrix matrix, int center, int size) {
        // Square rings are drawn at the even offsets 0, 2, 4 ... below size; odd offsets stay
        // unset.
        for (int i = 0; i < size; i += 2) {
            for (int j = center - i; j <= center + i; j++) {
                matrix.set(j, center - i);
                matrix.set(j, center + i);
                matrix.set(center - i, j);
                matrix.set(center + i, j);
            }
        }
        // Orientation marks sit at distance size: three cells top-left, two top-right, one
        // bottom-right and none bottom-left, so every corner looks different.
        matrix.set(center - size, center - size);
        matrix.set(center - size + 1, center - size);
        matrix.set(center - size, center - size + 1);
        matrix.set(center + size, center - size);
        matrix.set(center + size, center - size + 1);
        matrix.set(center + size, center + size - 1);
    }

    private static GenericGF field(int wordSize) {
        // Each word size has its own Galois field; 4-bit words use the parameter field.
        switch (wordSize) {
            case 4:
                return GenericGF.AZTEC_PARAM;
            case 6:
                return GenericGF.AZTEC_DATA_6;
            case 8:
                return GenericGF.AZTEC_DATA_8;
            case 10:
                return GenericGF.AZTEC_DATA_10;
            case 12:
                return GenericGF.AZTEC_DATA_12;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }
    }
}
