/*
 * Aliases for view ids inside the navigation layouts, each field named after its R.id entry.
 * findViewById returns null when the id is absent from the searched view tree, so each alias must
 * be used with the layout that defines it.
 */
package app.resources;

import de.belsanex.busguide.R;

/**
 * View ids of the walking navigation layouts.
 */
public final class ResourceIds
{
    public static final int bearingArrow = R.id.bearingArrow;

    public static final int commandDistance = R.id.commandDistance;

    public static final int distanceToTrack = R.id.distanceToTrack;

    /**
     * feedback_group, navigation_container, navigation_map, navigation_menu and the radio_* fields
     * keep their snake_case resource names, while their neighbours use camelCase.
     */
    public static final int feedback_group = R.id.feedback_group;

    public static final int finishDistance = R.id.finishDistance;

    public static final int fragmentContainer = R.id.fragmentContainer;

    public static final int locationLockButton = R.id.locationLockButton;

    public static final int navigationImage = R.id.navigationImage;

    public static final int navigation_container = R.id.navigation_container;

    public static final int navigation_map = R.id.navigation_map;

    public static final int navigation_menu = R.id.navigation_menu;

    public static final int radio_silent = R.id.radio_silent;

    public static final int radio_sound = R.id.radio_sound;

    public static final int radio_vibration = R.id.radio_vibration;

    public static final int soundButton = R.id.soundButton;

    public static final int title = R.id.title;

    public static final int trackBearingArrow = R.id.trackBearingArrow;
}
