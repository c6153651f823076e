package com.lordarel.Bussinesscard.postermaker.main;

/**
 * The poster editor under the name that PosterCatActivity1 uses.
 */
public class PosterActivity1 extends PosterActivity {
}
