package app.info;

import appinfo.ResourceCallback;
import callback.ResultCallback;

/**
 * Base of a request callback whose result is posted back to its screen as a
 * {@link ResourceCallback} (VideoSaveCallback): subclasses implement onSuccess and onFailure.
 */
public abstract class AbstractCallback extends ResultCallback implements ResourceCallback {

    /**
     * Both stay abstract, so every subclass must handle success and failure itself.
     */
    @Override
    public abstract void onSuccess(Object result);

    @Override
    public abstract void onFailure(Exception e);
}
