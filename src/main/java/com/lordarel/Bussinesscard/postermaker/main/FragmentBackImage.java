/*
 * A static, process-wide list of thumbnail strings that any code can fill and read.
 */
package com.lordarel.Bussinesscard.postermaker.main;

import java.util.ArrayList;

/**
 * Holds the thumbnails of the background images that the editor offers.
 */
public class FragmentBackImage {
    public static ArrayList<String> thumbnails = new ArrayList<>();
}
