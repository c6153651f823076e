/*
 * Holds one category of background images: an id, a name and its BackgroundImage entries, with
 * getters for the name and the list.
 */
package com.lordarel.Bussinesscard.model;

import java.util.ArrayList;

/**
 * One section of background images.
 */
public class MainBG {
    private int category_id;
    private String category_name;
    private ArrayList<BackgroundImage> category_list;

    public MainBG(int category_id, String category_name, ArrayList<BackgroundImage> category_list) {
        this.category_id = category_id;
        this.category_name = category_name;
        // The list is stored as the same reference the caller passed, so later changes by the
        // caller show through getCategory_list.
        this.category_list = category_list;
    }

    public String getCategory_name() {
        return category_name;
    }

    public ArrayList<BackgroundImage> getCategory_list() {
        return category_list;
    }
}
