/*
 * Supplies all tutorial entries as one asynchronous list result.
 */
package de.belsanex.busguide.tutorial

import io.reactivex.rxjava3.core.Single

interface TutorialRepository {
    val tutorial: Single<List<TutorialItem>>
}
