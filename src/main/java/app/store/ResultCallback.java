package app.store;

import app.event.FlagSetAction;
import app.event.PairedAction;

/**
 * Receives the response to an action.
 */
public interface ResultCallback {
    /**
     * alias identifies the action; response is what came back for it.
     */
    void onResult(FlagSetAction alias, PairedAction response);
}
