package com.ixvera.pinkparty.bean;

import java.util.List;

/**
 * Splash ad and guide images (/api/m3017/64376d8807e00), parsed from the whole response body.
 */
public class BannerBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String imgurl;
        private String thumb;

        public String getImgurl() {
            return imgurl;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
