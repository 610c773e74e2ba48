package com.ixvera.base.widget.selectorimage;

/**
 * A picked photo; the fields live in the picture module's record of the same role.
 */
public class UpdatePhotoInfo extends com.ixvera.picture.selectgvimage.UpdatePhotoInfo {
}
