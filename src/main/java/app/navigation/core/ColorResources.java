/*
 * Constant aliases for navigation colour ids, so callers need not name R. command_icon_tint reuses
 * the navigation accent colour.
 */
package app.navigation.core;

import de.belsanex.busguide.R;

/**
 * Colours of the walking navigation's command icons and feedback switch.
 */
public final class ColorResources
{
    public static final int command_icon_tint = R.color.navigation_accent;

    public static final int segment_primary = R.color.navigation_segment_primary;

    public static final int segment_secondary = R.color.navigation_segment_secondary;
}
