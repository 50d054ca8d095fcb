package app.info;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts text to International Morse code and back. Letters are separated by one space and
 * words by " / "; letters decode to upper case. Characters or codes outside the table throw
 * IllegalArgumentException.
 */
public class MorseCodec {

    /** Character and code pairs; both lookup maps are built from this one table. */
    private static final String[] TABLE = {
            "A", ".-", "B", "-...", "C", "-.-.", "D", "-..", "E", ".", "F", "..-.",
            "G", "--.", "H", "....", "I", "..", "J", ".---", "K", "-.-", "L", ".-..",
            "M", "--", "N", "-.", "O", "---", "P", ".--.", "Q", "--.-", "R", ".-.",
            "S", "...", "T", "-", "U", "..-", "V", "...-", "W", ".--", "X", "-..-",
            "Y", "-.--", "Z", "--..",
            "0", "-----", "1", ".----", "2", "..---", "3", "...--", "4", "....-",
            "5", ".....", "6", "-....", "7", "--...", "8", "---..", "9", "----.",
            ".", ".-.-.-", ",", "--..--", "?", "..--..", "'", ".----.", "!", "-.-.--",
            "/", "-..-.", "(", "-.--.", ")", "-.--.-", "&", ".-...", ":", "---...",
            ";", "-.-.-.", "=", "-...-", "+", ".-.-.", "-", "-....-", "_", "..--.-",
            "\"", ".-..-.", "$", "...-..-", "@", ".--.-.",
    };

    /**
     * Keys are single chars, so every even-index entry of TABLE must be one character, since only
     * charAt(0) is read.
     */
    private static final Map<Character, String> ENCODE = new HashMap<>();
    private static final Map<String, Character> DECODE = new HashMap<>();

    static {
        // Steps by two: TABLE[i] is the character and TABLE[i + 1] its code. An odd table length
        // would fail class initialisation.
        for (int i = 0; i < TABLE.length; i += 2) {
            ENCODE.put(TABLE[i].charAt(0), TABLE[i + 1]);
            // Codes must be unique, or a later entry would overwrite an earlier one in the decode
            // map.
            DECODE.put(TABLE[i + 1], TABLE[i].charAt(0));
        }
    }

    public MorseCodec() {
    }

    /** Encodes text; runs of whitespace separate words and blank input gives "". */
    public String encode(String text) {
        StringBuilder out = new StringBuilder();
        // Trimmed first, so leading and trailing whitespace add no words. Example: "Hi there"
        // gives ".... .. / - .... . .-. .".
        for (String word : text.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(" / ");
            }
            for (int i = 0; i < word.length(); i++) {
                // Lower case is looked up as upper case, and characters without an upper form stay
                // as they are.
                char c = Character.toUpperCase(word.charAt(i));
                String code = ENCODE.get(c);
                if (code == null) {
                    // The whole call fails at the first character missing from the table, and
                    // nothing partial is returned.
                    throw new IllegalArgumentException("No Morse code for '" + word.charAt(i) + "'");
                }
                if (i > 0) {
                    out.append(' ');
                }
                out.append(code);
            }
        }
        return out.toString();
    }

    /** Decodes Morse; '/' separates words and any run of whitespace separates letters. */
    public String decode(String morse) {
        StringBuilder out = new StringBuilder();
        // '/' here splits words only. The character '/' itself encodes as "-..-.", so a slash in
        // the text survives a round trip.
        for (String word : morse.trim().split("/")) {
            String letters = word.trim();
            // Empty pieces from "//" or a trailing "/" are skipped, so "a // b" decodes with a
            // single space.
            if (letters.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            for (String code : letters.split("\\s+")) {
                Character c = DECODE.get(code);
                if (c == null) {
                    throw new IllegalArgumentException("Unknown Morse code \"" + code + "\"");
                }
                // Letters decode to upper case, so encoding "Hi" and decoding the result gives
                // "HI".
                out.append(c.charValue());
            }
        }
        return out.toString();
    }
}
