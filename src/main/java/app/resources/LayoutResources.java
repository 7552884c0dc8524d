/*
 * Aliases for the navigation layout ids, one field per layout. Most fields use camelCase, but
 * fragment_navigation keeps the resource's snake_case name, so callers must use the names exactly
 * as written.
 */
package app.resources;

import de.belsanex.busguide.R;

/**
 * Layouts of the walking navigation screens and panels.
 */
public final class LayoutResources
{
    public static final int activityNavigation = R.layout.activity_navigation;

    public static final int fragment_navigation = R.layout.fragment_navigation;

    public static final int navigationDirection = R.layout.navigation_direction;

    public static final int navigationHeader = R.layout.navigation_header;

    public static final int navigationMenu = R.layout.navigation_menu;

    public static final int navigationTarget = R.layout.navigation_target;

    public static final int navigationTitle = R.layout.navigation_title;

    public static final int navigationTrack = R.layout.navigation_track;
}
