package com.just.agentweb;

/**
 * Small stand-in for AgentWeb's PreAgentWeb (library not served here; written from its callers):
 * the built web view, ready to load a page.
 */
public final class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads the url; a null or empty url leaves the page blank. */
    public AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) {
            agentWeb.getWebCreator().getWebView().loadUrl(url);
        }
        return agentWeb;
    }
}
