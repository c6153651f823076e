package com.lordarel.Bussinesscard.postermaker.main;

import android.support.v7.app.AppCompatActivity;

/**
 * Crops SelectBGActivity.bitmap. It is not part of this code: SelectBGActivity only starts it.
 */
public class CropActivity extends AppCompatActivity {
}
