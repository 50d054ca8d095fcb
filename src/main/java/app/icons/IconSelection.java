package app.icons;

/**
 * An icon chosen on the icon search screen: its name and its SVG markup.
 */
public final class IconSelection {

    public final String name;
    public final String svg;

    /**
     * No checks are made: name and svg are stored as given, null included.
     */
    public IconSelection(String name, String svg) {
        this.name = name;
        this.svg = svg;
    }
}
