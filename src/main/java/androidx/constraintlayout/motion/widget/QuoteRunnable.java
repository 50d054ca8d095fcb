package androidx.constraintlayout.motion.widget;

import com.renvevio.app.fragment.HomeFragment;

import java.util.Map;

/**
 * The app's UI-thread runnable posted by the home page's first load: kind 8 shows the hitokoto
 * quote (the reply's "hitokoto" text) in the home page's {@code huashuo} line.
 */
public final class QuoteRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public QuoteRunnable(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
            default:
                HomeFragment fragment = (HomeFragment) this.target;
                // data must be a Map, otherwise this throws ClassCastException.
                Object quote = ((Map) this.data).get("hitokoto");
                // The reply may lack "hitokoto", or the fragment's view may be gone (binding null)
                // by the time this runs. In either case nothing is shown.
                if (quote != null && fragment.binding != null) {
                    fragment.binding.huashuo.setText(String.valueOf(quote));
                }
                return;
        }
    }
}
