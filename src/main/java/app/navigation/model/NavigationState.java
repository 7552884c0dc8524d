/*
 * Four navigation phases, from waiting for a GPS fix to finished.
 */
package app.navigation.model;

public enum NavigationState
{
    WaitForGPS,
    WaitForRoute,
    RouteNavigation,
    NavigationFinished
}
