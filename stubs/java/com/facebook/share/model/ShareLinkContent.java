/*
 * Stand-in for the Facebook share SDK's link content (the SDK can't be had here).
 */
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent
{
    private Uri m_imageUrl;
    private Uri m_contentUrl;
    private String m_contentTitle;
    private String m_contentDescription;

    public Uri getImageUrl() { return m_imageUrl; }
    public Uri getContentUrl() { return m_contentUrl; }
    public String getContentTitle() { return m_contentTitle; }
    public String getContentDescription() { return m_contentDescription; }

    public static class Builder
    {
        private final ShareLinkContent m_content = new ShareLinkContent();

        public Builder setImageUrl(Uri imageUrl) { m_content.m_imageUrl = imageUrl; return this; }
        public Builder setContentUrl(Uri contentUrl) { m_content.m_contentUrl = contentUrl; return this; }
        public Builder setContentTitle(String contentTitle) { m_content.m_contentTitle = contentTitle; return this; }
        public Builder setContentDescription(String contentDescription) { m_content.m_contentDescription = contentDescription; return this; }
        /**
         * Returns the one object this builder fills, so a later setter changes content already
         * built; the SDK's build makes a new object each call.
         */
        public ShareLinkContent build() { return m_content; }
    }
}
