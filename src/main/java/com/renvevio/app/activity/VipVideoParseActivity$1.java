package com.renvevio.app.activity;

/**
 * VipVideoParseActivity's parse-link opener host.
 */
public class VipVideoParseActivity$1 {
    public final VipVideoParseActivity this$0;
    public final VipVideoParseActivity outer;

    /**
     * The one caller shown passes the same activity for both fields.
     */
    public VipVideoParseActivity$1(VipVideoParseActivity activity, VipVideoParseActivity outer) {
        this.this$0 = activity;
        this.outer = outer;
    }
}
