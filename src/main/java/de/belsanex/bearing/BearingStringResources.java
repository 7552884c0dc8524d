/*
 * Alias for the bearing screen's permission-denied title string id.
 */
package de.belsanex.bearing;

import de.belsanex.busguide.R;

/**
 * Texts of the bearing (compass) screen.
 */
public final class BearingStringResources
{
    public static final int permission_denied_title = R.string.bearing_permission_denied_title;
}
