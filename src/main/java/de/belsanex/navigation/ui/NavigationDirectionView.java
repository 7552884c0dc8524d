/*
 * Builds a horizontal panel from the navigationDirection layout on the panel background and tints
 * its navigation image with the accent color. All of this happens once, in the constructor.
 */
package de.belsanex.navigation.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.resources.ColorRes;
import app.resources.LayoutResources;
import app.resources.ResourceIds;

public class NavigationDirectionView extends LinearLayout {

    public NavigationDirectionView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        inflate(context, LayoutResources.navigationDirection, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.panelBackground));

        ImageView imageView = findViewById(ResourceIds.navigationImage);
        // MULTIPLY scales each pixel of the drawable by the accent color, so white areas take the
        // accent and dark areas stay dark.
        imageView.getDrawable().setColorFilter(ContextCompat.getColor(context, ColorRes.accent), PorterDuff.Mode.MULTIPLY);
    }
}
