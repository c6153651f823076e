/*
 * Reuses Adapter's thumbnail cells for the see-more dialog, passing no orientation or pager flags,
 * and changes only what a tap does.
 */
package com.lordarel.Bussinesscard.postermaker.adapter;

import android.content.Context;

import com.lordarel.Bussinesscard.model.BackgroundImage;
import com.lordarel.Bussinesscard.postermaker.newClass.SelectBGActivity;

import java.util.ArrayList;

/**
 * All the background images of one section, in the "see more" dialog: the thumbnails of Adapter,
 * and a tap closes the dialog before it hands the image URL to the screen.
 */
public class SubCategorySeeMoreAdapter extends Adapter {

    public SubCategorySeeMoreAdapter(ArrayList<BackgroundImage> backgroundImages, Context context, int flagForActivity) {
        super(context, false, false, backgroundImages, flagForActivity);
    }

    @Override
    protected void onPicked(SelectBGActivity activity, BackgroundImage backgroundImage) {
        // The dialog closes before the URL is handed on, so the screen handles the pick with the
        // dialog already gone.
        activity.closeDialog();
        super.onPicked(activity, backgroundImage);
    }
}
