/*
 * Gson-parsed response of poster/category: a list of PosterData categories.
 */
package com.lordarel.Bussinesscard.model;

import java.util.ArrayList;

public class PosterCategoryList {
    private ArrayList<PosterData> data;

    public ArrayList<PosterData> getData() {
        return data;
    }
}
