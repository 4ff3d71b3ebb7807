/*
 * Server share text: title, content and url; ShareManager joins the content with the url or with
 * the caller's text.
 */
package com.bradevia.jiewu.data.model;

public class ShareInfoModel {
    String title, content, url;

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getUrl() { return url; }
}
