/*
 * Constant aliases for the arrival and turn icon drawable ids. Each field holds the R.drawable
 * value of the same name, so code can pick an icon per command without referencing R.
 */
package app.navigation.core;

import de.belsanex.busguide.R;

/**
 * Direction icons of the walking navigation's commands.
 */
public final class DrawableResources
{
    public static final int ic_destination_reached = R.drawable.ic_destination_reached;

    public static final int ic_turn_left = R.drawable.ic_turn_left;

    public static final int ic_turn_left_half = R.drawable.ic_turn_left_half;

    public static final int ic_turn_right = R.drawable.ic_turn_right;

    public static final int ic_turn_right_half = R.drawable.ic_turn_right_half;
}
