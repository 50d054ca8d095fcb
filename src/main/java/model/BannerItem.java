package model;

/**
 * One banner page from the config: picture address ({@code image}), link ({@code link}) and
 * title ({@code title}).
 */
public class BannerItem {
    /**
     * All three fields start null until set.
     */
    public String image;
    public String link;
    public String title;
}
