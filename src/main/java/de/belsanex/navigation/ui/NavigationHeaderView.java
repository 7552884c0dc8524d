/*
 * Builds a horizontal header panel by inflating the navigationHeader layout into this view and
 * giving it the panel background color; it has no methods beyond construction.
 */
package de.belsanex.navigation.ui;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.resources.ColorRes;
import app.resources.LayoutResources;

public class NavigationHeaderView extends LinearLayout {

    public NavigationHeaderView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        inflate(context, LayoutResources.navigationHeader, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.panelBackground));
    }
}
