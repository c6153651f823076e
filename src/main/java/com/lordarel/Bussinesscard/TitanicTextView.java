/*
 * A plain TextView subclass with no behaviour of its own, built through the two-argument
 * constructor that layout XML inflation calls.
 */
package com.lordarel.Bussinesscard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the ad rows.
 */
public class TitanicTextView extends TextView {

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
