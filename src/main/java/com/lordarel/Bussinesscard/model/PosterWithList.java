/*
 * Gson-parsed response of poster/swiperCat: one PosterDataList per category.
 */
package com.lordarel.Bussinesscard.model;

import java.util.ArrayList;

public class PosterWithList {
    private ArrayList<PosterDataList> data;

    public ArrayList<PosterDataList> getData() {
        return data;
    }
}
