/*
 * Plain mutable holder that the caller fills through setters before the share is made. Every field
 * starts null, and no setter checks or trims its value.
 */
package com.pj.myregistermain.bean;

/**
 * What a share carries: title, text, picture and link.
 */
public class ShareEntity {
    private String title;
    private String text;
    /**
     * Kept as a string; nothing here checks that it is a well-formed address.
     */
    private String imageUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
