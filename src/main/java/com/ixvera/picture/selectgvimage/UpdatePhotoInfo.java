package com.ixvera.picture.selectgvimage;

/**
 * A picked photo or video: the path shown and uploaded, the server path once uploaded, the size
 * in KB and the mime type (e.g. image/jpeg, video/mp4).
 */
public class UpdatePhotoInfo {
    public String localPath;
    public String photoPath;
    public int photoSize;
    public String mediaType;
}
