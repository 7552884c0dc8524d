/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves here: an
 * ImageView that shows its image. The library's pinch-zoom gestures are left out, as no caller
 * uses them.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
