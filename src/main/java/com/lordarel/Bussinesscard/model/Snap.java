/*
 * Holds one SnapAdapter section: the gravity that decides the row's layout, the section title and
 * its BackgroundImage list. All three are stored as given.
 */
package com.lordarel.Bussinesscard.model;

import java.util.ArrayList;

/**
 * A titled section of SnapAdapter; its gravity picks the orientation and snapping of the row.
 */
public class Snap {
    /**
     * An android.view.Gravity constant. SnapAdapterTest exercises START, CENTER, CENTER_VERTICAL,
     * TOP and BOTTOM.
     */
    private int mGravity;
    private String mText;
    private ArrayList<BackgroundImage> mBackgroundImages;

    public Snap(int gravity, String text, ArrayList<BackgroundImage> backgroundImages) {
        mGravity = gravity;
        mText = text;
        mBackgroundImages = backgroundImages;
    }

    public int getGravity() {
        return mGravity;
    }

    public String getText() {
        return mText;
    }

    public ArrayList<BackgroundImage> getBackgroundImages() {
        return mBackgroundImages;
    }
}
