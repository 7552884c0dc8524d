/*
 * Builds a vertical menu from the navigationMenu layout, with a location lock button and a sound
 * button whose selected states start from the stored navigation preferences. Callers then attach
 * click listeners and may change the lock button's selection; the sound button's selection is set
 * only at construction.
 */
package de.belsanex.navigation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.resources.LayoutResources;
import app.resources.ResourceIds;
import app.navigation.map.NavigationPreferences;

public class NavigationMenu extends LinearLayout {

    /**
     * Takes an AttributeSet, so the menu can be declared in an XML layout.
     */
    public NavigationMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        // Inflation must come before the lookups below, which find the buttons among the inflated
        // children.
        inflate(context, LayoutResources.navigationMenu, this);
        setOrientation(LinearLayout.VERTICAL);
        NavigationPreferences navigationPreferences = new NavigationPreferences(context);
        boolean isMap = navigationPreferences.isCenterOnMap();
        boolean isSound = navigationPreferences.isSoundEnabled();
        View locationLockButton = findViewById(ResourceIds.locationLockButton);
        locationLockButton.setSelected(isMap);
        View soundButton = findViewById(ResourceIds.soundButton);
        soundButton.setSelected(isSound);
    }

    public void setLocationButtonSelected(boolean selected){
        findViewById(ResourceIds.locationLockButton).setSelected(selected);
    }

    public void setLocationLockButtonListener(OnClickListener listener){
        findViewById(ResourceIds.locationLockButton).setOnClickListener(listener);
    }

    public void setSoundButtonListener(OnClickListener listener){
        findViewById(ResourceIds.soundButton).setOnClickListener(listener);
    }
}
