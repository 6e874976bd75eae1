// Stand-in for the ads library's banner view: a grey box with the word "Ad"; loading does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView here, whereas the library's AdView is a ViewGroup.
 */
public class AdView extends TextView {
    public AdView(Context context) {
        this(context, null);
    }

    // Used when layouts inflate <com.google.android.gms.ads.AdView>.
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
    }

    // No ad is fetched; the placeholder stays as it is.
    public void loadAd(AdRequest request) {
    }
}
