/*
 * Aliases for the two distance string ids, one in kilometres and one in metres.
 */
package app.navigation.core;

import de.belsanex.busguide.R;

/**
 * Distance texts of the walking navigation panels.
 */
public final class StringResources
{
    public static final int distance_kilometers = R.string.navigation_distance_kilometers;

    public static final int distance_meters = R.string.navigation_distance_meters;
}
