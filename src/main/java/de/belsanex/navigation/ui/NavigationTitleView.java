/*
 * Builds a horizontal title bar from the navigationTitle layout on the secondary background, whose
 * text callers set through setTitle.
 */
package de.belsanex.navigation.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.ColorRes;
import app.resources.LayoutResources;
import app.resources.ResourceIds;

public class NavigationTitleView extends LinearLayout {

    public NavigationTitleView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        inflate(context, LayoutResources.navigationTitle, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.secondaryBackground));
    }

    /**
     * Looks the title view up on each call, so it relies on the layout that the constructor
     * inflated.
     */
    public void setTitle(String title){
        ((TextView) findViewById(ResourceIds.title)).setText(title);
    }
}
