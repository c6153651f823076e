/*
 * One category's entry in the poster/swiperCat response: the category id as a string and its
 * PosterThumbFull posters, both filled by Gson.
 */
package com.lordarel.Bussinesscard.model;

import java.util.ArrayList;

/**
 * One category with its posters.
 */
public class PosterDataList {
    private String cat_id;
    private ArrayList<PosterThumbFull> poster_list;

    public String getCat_id() {
        return cat_id;
    }

    public ArrayList<PosterThumbFull> getPoster_list() {
        return poster_list;
    }
}
