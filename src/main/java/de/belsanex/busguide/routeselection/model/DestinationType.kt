/*
 * Lists the destination categories. drawableRes maps each category to an icon, so a new constant
 * also needs a branch there.
 */
package de.belsanex.busguide.routeselection.model

enum class DestinationType {
    Home,
    Domain,
    City,
    Bar,
    Beach,
    Breakfast,
    Business,
    Casino,
    ChildCare,
    FastFood,
    FitnessCenter,
    Flight,
    GolfCourse,
    Hospital,
    Hotel,
    Library,
    MeetingRoom,
    Movies,
    Pool,
    Restaurant,
    School,
    Spa
}
