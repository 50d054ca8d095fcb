package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Small stand-in for the AgentWeb library (com.just.agentweb), which is not served by any registry
 * here; written from its callers. Builds a platform {@link WebView} inside the given parent, with
 * a thin progress bar on top as the default indicator, and loads pages in it.
 */
public final class AgentWeb {

    private final WebCreator webCreator;

    private AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** First step: where the web view goes. */
    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(activity, parent, layoutParams);
        }
    }

    /** Second step: the progress indicator. */
    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            builder = new CommonBuilder(activity, parent, layoutParams);
        }

        public CommonBuilder useDefaultIndicator(int color) {
            builder.indicatorColor = color;
            return builder;
        }
    }

    /** Last step: clients and link handling, then {@link #createAgentWeb()}. */
    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        int indicatorColor;
        private android.webkit.WebChromeClient webChromeClient;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            int height = (int) (2 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            webView.setWebViewClient(new DefaultWebClient(activity, openOtherPageWays));
            webView.setWebChromeClient(new IndicatorChromeClient(indicator, webChromeClient));
            parent.addView(frame, layoutParams);
            WebView view = webView;
            return new PreAgentWeb(new AgentWeb(() -> view));
        }
    }

    /** Moves the indicator with the page's progress, then hands the event to the caller's client. */
    private static final class IndicatorChromeClient extends android.webkit.WebChromeClient {
        private final ProgressBar indicator;
        private final android.webkit.WebChromeClient delegate;

        IndicatorChromeClient(ProgressBar indicator, android.webkit.WebChromeClient delegate) {
            this.indicator = indicator;
            this.delegate = delegate;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
            if (delegate != null) {
                delegate.onProgressChanged(view, newProgress);
            }
        }

        /**
         * In this stub only progress and title reach the caller's client. AgentWeb also hands the
         * other chrome events on to it.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (delegate != null) {
                delegate.onReceivedTitle(view, title);
            }
        }
    }
}
