/*
 * Mutable holder that pairs an HTML snippet with a URL. With the no-argument constructor, both
 * stay null until the setters are called.
 */
package co.renrorio.directed.directlink.presentation.data.model;

/**
 * Holds chat url
 */
public class ChatUrl {

    private String mHtml;

    private String mUrl;

    public ChatUrl() {
    }

    public ChatUrl(String html, String url) {
        this.mHtml = html;
        this.mUrl = url;
    }

    public String getmHtml() {
        return mHtml;
    }

    public void setmHtml(String mHtml) {
        this.mHtml = mHtml;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
