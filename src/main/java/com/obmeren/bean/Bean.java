// One counting scene of the "count" config: its api, title, picture and three sample pictures.
package com.obmeren.bean;

public class Bean {
    private String api;
    private String title;
    private String img_url;
    private String sample1_url;
    private String sample2_url;
    private String sample3_url;

    public String getApi() {
        return api;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getSample1_url() {
        return sample1_url;
    }

    public String getSample2_url() {
        return sample2_url;
    }

    public String getSample3_url() {
        return sample3_url;
    }
}
