/*
 * Holds one background image: its id, thumbnail URL, full image URL and category name, all fixed
 * at construction. Only the two URLs can be read back.
 */
package com.lordarel.Bussinesscard.model;

public class BackgroundImage {
    private int id;
    private String thumb_url;
    private String image_url;
    private String category_name;

    public BackgroundImage(int id, String thumb_url, String image_url, String category_name) {
        this.id = id;
        this.thumb_url = thumb_url;
        this.image_url = image_url;
        this.category_name = category_name;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getImage_url() {
        return image_url;
    }
}
