/*
 * Supplies two helpers for the favorite-destination model: an icon lookup for each DestinationType
 * and a factory that turns raw row columns into a FavoriteDestination. The file annotation fixes
 * the class name that Java callers see.
 */
@file:JvmName("FavoriteDestinationKt")

package de.belsanex.busguide.routeselection.model

import de.belsanex.busguide.R

/**
 * The when has no else branch, so it stays exhaustive: a new DestinationType constant will not
 * compile until it gets a drawable here. For example, Flight yields
 * R.drawable.ic_flight_black_24dp.
 */
fun DestinationType.drawableRes(): Int = when (this) {
    DestinationType.Home -> R.drawable.ic_home_black_24dp
    DestinationType.Domain -> R.drawable.ic_domain_black_24dp
    DestinationType.City -> R.drawable.ic_location_city_black_24dp
    DestinationType.Bar -> R.drawable.ic_local_bar_black_24dp
    DestinationType.Beach -> R.drawable.ic_beach_access_black_24dp
    DestinationType.Breakfast -> R.drawable.ic_free_breakfast_black_24dp
    DestinationType.Business -> R.drawable.ic_business_center_black_24dp
    DestinationType.Casino -> R.drawable.ic_casino_black_24dp
    DestinationType.ChildCare -> R.drawable.ic_child_care_black_24dp
    DestinationType.FastFood -> R.drawable.ic_fastfood_24dp
    DestinationType.FitnessCenter -> R.drawable.ic_fitness_center_black_24dp
    DestinationType.Flight -> R.drawable.ic_flight_black_24dp
    DestinationType.GolfCourse -> R.drawable.ic_golf_course_black_24dp
    DestinationType.Hospital -> R.drawable.ic_local_hospital_black_24dp
    DestinationType.Hotel -> R.drawable.ic_local_hotel_black_24dp
    DestinationType.Library -> R.drawable.ic_local_library_black_24dp
    DestinationType.MeetingRoom -> R.drawable.ic_meeting_room_24dp
    DestinationType.Movies -> R.drawable.ic_local_movies_black_24dp
    DestinationType.Pool -> R.drawable.ic_pool_black_24dp
    DestinationType.Restaurant -> R.drawable.ic_restaurant_black_24dp
    DestinationType.School -> R.drawable.ic_school_black_24dp
    DestinationType.Spa -> R.drawable.ic_spa_black_24dp
}

/**
 * The parameter list matches the mapper shape of selectAll and selectById, so ::fromDao can be
 * passed as the mapper. station is left at its null default because the row carries only
 * stationId.
 */
fun fromDao(id: Long, name: String?, type: DestinationType?, stationId: String?, sort: Long?) =
        FavoriteDestination(id, name, type, stationId, sort)
