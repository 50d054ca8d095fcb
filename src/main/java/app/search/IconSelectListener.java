package app.search;

import app.icons.IconSelection;

/**
 * Told which icon the user picked on the icon search screen.
 */
public interface IconSelectListener {

    /**
     * selection carries the picked icon; the listener acts on it directly.
     */
    void onIconSelected(IconSelection selection);
}
