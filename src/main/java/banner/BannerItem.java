package banner;

/**
 * One banner page: picture address ({@code icon}), the item's id or link ({@code id}) and its
 * title ({@code name}).
 */
public class BannerItem {
    /**
     * All three are public, unchecked strings; each stays null until it is assigned.
     */
    public String icon;
    public String id;
    public String name;
}
