/*
 * Gson-parsed response of poster/thumb: one category's posters as PosterThumbList entries.
 */
package com.lordarel.Bussinesscard.model;

import java.util.ArrayList;

public class PosterThumb {
    private ArrayList<PosterThumbList> data;

    public ArrayList<PosterThumbList> getData() {
        return data;
    }
}
