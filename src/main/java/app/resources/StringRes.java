/*
 * Aliases for navigation string ids: turn instructions, distance formats, arrival, route waiting
 * and errors, the stop dialog, and text-to-speech failures.
 */
package app.resources;

import de.belsanex.busguide.R;

/**
 * Texts and spoken announcements of the walking navigation.
 */
public final class StringRes
{
    public static final int destination_reached = R.string.navigation_destination_reached;

    public static final int distance_kilometers_format = R.string.navigation_distance_kilometers_format;

    public static final int distance_meters_format = R.string.navigation_distance_meters_format;

    public static final int markerTitle = R.string.navigation_marker_title;

    public static final int navigation_finished = R.string.navigation_finished;

    /**
     * negativeButton and positiveButton point at the general dialog_button_no and
     * dialog_button_yes strings. MainActivity's notification dialog uses the same strings, so
     * editing their text changes both screens.
     */
    public static final int negativeButton = R.string.dialog_button_no;

    public static final int positiveButton = R.string.dialog_button_yes;

    public static final int routeError = R.string.navigation_route_error;

    /**
     * The field is named as a message but points at dialog_title_end_navigation. Whether it
     * appears as a title or a message depends on the caller.
     */
    public static final int stopNavigationMessage = R.string.dialog_title_end_navigation;

    public static final int tts_init_failed = R.string.navigation_tts_init_failed;

    public static final int tts_language_unavailable = R.string.navigation_tts_language_unavailable;

    public static final int turn_left = R.string.navigation_turn_left;

    public static final int turn_left_half = R.string.navigation_turn_left_half;

    public static final int turn_right = R.string.navigation_turn_right;

    public static final int turn_right_half = R.string.navigation_turn_right_half;

    public static final int wait_for_route = R.string.navigation_wait_for_route;
}
