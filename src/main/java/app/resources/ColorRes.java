/*
 * Aliases for four navigation colour ids. accent points at the same resource as
 * ColorResources.command_icon_tint, so changing that colour changes both.
 */
package app.resources;

import de.belsanex.busguide.R;

/**
 * Colour resources of the walking navigation views and its marker.
 */
public final class ColorRes
{
    public static final int accent = R.color.navigation_accent;

    public static final int markerTint = R.color.navigation_marker_tint;

    public static final int panelBackground = R.color.navigation_panel_background;

    public static final int secondaryBackground = R.color.navigation_secondary_background;
}
