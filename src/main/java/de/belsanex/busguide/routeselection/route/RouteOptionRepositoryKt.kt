/*
 * Returns a new HashMap without null-valued entries; the receiver is unchanged.
 */
@file:JvmName("RouteOptionRepositoryKt")

package de.belsanex.busguide.routeselection.route

fun HashMap<String, String?>.filterNullValues(): HashMap<String, String?> {
    return HashMap(filterValues { it != null })
}
