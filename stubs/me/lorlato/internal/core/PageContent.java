/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): what a web view page load reported, an error code, message and failing URL.
 */
package me.lorlato.internal.core;

public class PageContent {
    private final int errorCode;
    private final String message;
    private final String failingUrl;

    public PageContent(int errorCode, String message, String failingUrl) {
        this.errorCode = errorCode;
        this.message = message;
        this.failingUrl = failingUrl;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getFailingUrl() {
        return failingUrl;
    }
}
