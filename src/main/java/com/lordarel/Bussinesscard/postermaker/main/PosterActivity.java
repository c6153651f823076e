package com.lordarel.Bussinesscard.postermaker.main;

import android.support.v7.app.AppCompatActivity;

/**
 * The poster editor. It is not part of this code: the screens here only start it.
 */
public class PosterActivity extends AppCompatActivity {
}
