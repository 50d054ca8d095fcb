package androidx.appcompat.widget;

/**
 * The app's outlined message builder (kept in this package by shrinking): starts a StringBuilder with a text,
 * a number and a text, for the caller to append to.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /**
     * For example, start("Page ", 3, " of ") gives "Page 3 of ".
     */
    public static StringBuilder start(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
