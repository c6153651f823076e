/*
 * One poster inside a swiperCat category: a numeric post id and its thumbnail string, both filled
 * by Gson.
 */
package com.lordarel.Bussinesscard.model;

public class PosterThumbFull {
    private int post_id;
    private String post_thumb;

    public int getPost_id() {
        return post_id;
    }

    public String getPost_thumb() {
        return post_thumb;
    }
}
