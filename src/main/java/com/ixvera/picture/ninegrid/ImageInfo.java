/*
 * Holds the URL of one image for ImagePreviewActivity; it is Serializable so a list of these can
 * travel as an Intent extra.
 */
package com.ixvera.picture.ninegrid;

import java.io.Serializable;

/**
 * One image of a preview list.
 */
public class ImageInfo implements Serializable {
    private String bigImageUrl;

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
