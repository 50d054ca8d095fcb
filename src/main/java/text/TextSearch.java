package text;

/**
 * Substring search (as Kotlin's CharSequence.contains), as app.tracker.CodeHelper calls it.
 */
public final class TextSearch {
    private TextSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        // The match is case-sensitive, an empty other is always found, and null for either
        // argument throws.
        return text.toString().contains(other);
    }
}
