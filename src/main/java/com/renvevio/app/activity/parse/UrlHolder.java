package com.renvevio.app.activity.parse;

/**
 * A parsed link carried as a click target: the copy button (ToolClickListener kind 14) copies it
 * and the open button (LinkOpenClickListener kind 0) opens it.
 */
public class UrlHolder {
    /**
     * This is fixed at construction, so the copy and open buttons always act on the same link.
     */
    private final String url;

    public UrlHolder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }
}
