/*
 * Top-level functions that name the fragment classes for the route search, departure and rental
 * bike tabs, read when the catalogue is built; JvmName fixes the Java class name as TabProviderKt.
 */
@file:JvmName("TabProviderKt")

package de.belsanex.busguide.core.appnavigation

import de.belsanex.busguide.departure.DepartureMonitorListFragment
import de.belsanex.busguide.rentalbikes.RentalBikeFragment
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3
import de.torvero.ticketing.kit.core.ui.TabFragment

fun getBikeStationFragment(): Class<out TabFragment> = RentalBikeFragment::class.java

fun getDepartureFragment(): Class<out TabFragment> = DepartureMonitorListFragment::class.java

fun getSearchRouteFragment(): Class<out TabFragment> = SearchRouteFragmentV3::class.java
