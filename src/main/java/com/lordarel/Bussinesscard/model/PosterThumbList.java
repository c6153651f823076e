/*
 * One poster thumbnail from poster/thumb, with all fields as strings. PosterCatListAdapter loads
 * post_thumb with Glide and passes post_id and cat_id on a tap.
 */
package com.lordarel.Bussinesscard.model;

public class PosterThumbList {
    private String post_id;
    private String cat_id;
    private String post_thumb;

    public String getPost_id() {
        return post_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getPost_thumb() {
        return post_thumb;
    }
}
