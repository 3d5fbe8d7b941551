package com.torvotia.general.ad;

import android.graphics.drawable.ColorDrawable;

/**
 * Styling for the native ad template; a null colour leaves the template unchanged.
 */
public class AdStyle {
    public ColorDrawable mainBackgroundColor;
}
