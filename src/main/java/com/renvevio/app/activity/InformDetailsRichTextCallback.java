/*
 * Rich-text callback that only stores its InformDetailsActivity$1 owner and overrides no methods.
 */
package com.renvevio.app.activity;

import com.renvevio.app.xrichtext.XRichText;

public final class InformDetailsRichTextCallback extends XRichText.TextCallback {

    public final InformDetailsActivity$1 callback;

    public InformDetailsRichTextCallback(InformDetailsActivity$1 callback) {
        this.callback = callback;
    }


}
