/*
 * Supplies line plans and single plan files as State streams, and clears its cache on request.
 */
package de.belsanex.busguide.netplan

import de.belsanex.busguide.core.baseclasses.State

import io.reactivex.rxjava3.core.Flowable

import java.io.File

interface LinePlanRepository {

    fun getLinePlan(id: String): Flowable<State<File>>

    val linePlans: Flowable<State<List<LinePlan>>>

    fun clearCache()
}
