package com.ixvera.pinkparty.base.utils.ossutils.bean;

/** One uploaded picture's record as the picture endpoint returns it; no field is read yet. */
public class ImageBean {
}
