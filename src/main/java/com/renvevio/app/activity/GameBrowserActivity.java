/*
 * Shows a full-screen web page whose address comes from the "网址" intent extra, such as a game link
 * that GameSearchActivity builds from the site origin and a result href. A loading dialog goes up
 * before the page starts, and the chrome client dismisses it once progress reaches 100. Pressing
 * back closes the screen.
 */
package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityGameBrowserBinding;

import app.info.AppDialogUtil;

public class GameBrowserActivity
        extends BaseActivity<ActivityGameBrowserBinding> {

    private AgentWeb mAgentWeb;
    /**
     * Dismisses the shared loading dialog opened in initActivity once progress reaches 100; any
     * exception from the dismiss is only logged.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                try {
                    AppDialogUtil.loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.init();
        // The dialog is shown before the web view is built so that it covers the whole load, and
        // it stays up until onProgressChanged reports 100.
        AppDialogUtil.showLoading(this);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.root,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources()
                        .getColor(android.R.color.transparent))
                .setWebChromeClient(mWebChromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("网址"));
        mAgentWeb.getWebCreator()
                .getWebView()
                .setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Sets the user agent to the platform default for this context, after the page load has
        // already been started.
        mAgentWeb.getWebCreator()
                .getWebView()
                .getSettings()
                .setUserAgentString(WebSettings.getDefaultUserAgent(this));
    }

    /**
     * Back always finishes the activity and skips the superclass handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
