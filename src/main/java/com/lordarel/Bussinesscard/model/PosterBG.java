/*
 * Gson-parsed response of background/all: one MainBG per background category.
 */
package com.lordarel.Bussinesscard.model;

import java.util.ArrayList;

public class PosterBG {
    private ArrayList<MainBG> thumbnail_bg;

    public ArrayList<MainBG> getThumbnail_bg() {
        return thumbnail_bg;
    }
}
