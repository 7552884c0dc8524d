/*
 * Single alias for the navigation marker drawable id.
 */
package app.resources;

import de.belsanex.busguide.R;

/**
 * Drawable of the walking navigation's destination marker.
 */
public final class DrawableRes
{
    public static final int markerIcon = R.drawable.navigation_marker;
}
