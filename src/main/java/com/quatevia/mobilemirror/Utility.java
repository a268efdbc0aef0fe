package com.quatevia.mobilemirror;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Utility class for common functionality
 *
 */
public class Utility {

    /*** Developer account name **/
    public final static String DEV_ACC_NAME = "Example Apps";

    /*** Setting ROBOTO fonts to given text view ***/
    public static void setFont(Activity mContext, TextView tv) {
        // A new Typeface is read from assets on every call; the font file must exist at this path.
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/ROBOTO-MEDIUM.TTF");
        tv.setTypeface(typeFace);
    }

    /*** Setting ROBOTO fonts for top header ***/
    public static void setHeaderFont(Activity mContext, int textViewId) {
        // The id must name a TextView in the activity's current layout, or the cast or setTypeface
        // fails.
        TextView tv=mContext.findViewById(textViewId);
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/ROBOTO-MEDIUM.TTF");
        tv.setTypeface(typeFace);
    }
}
