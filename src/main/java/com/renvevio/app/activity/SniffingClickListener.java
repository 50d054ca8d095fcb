/*
 * Copies a link from a sniffed-resource map when clicked. Kind 0 copies an image link and any
 * other kind an audio link, both through static methods on the sniffing activity.
 */
package com.renvevio.app.activity;

import android.view.View;

import java.util.HashMap;

public final class SniffingClickListener implements View.OnClickListener {
    public final int kind;
    public final SniffingActivity activity;
    /**
     * Resource entry passed unchanged to the copy method.
     */
    public final HashMap map;

    public SniffingClickListener(SniffingActivity activity, HashMap map, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SniffingActivity.copyImageLink(this.activity, this.map, view);
                return;
            default:
                SniffingActivity.copyAudioLink(this.activity, this.map, view);
                return;
        }
    }
}
