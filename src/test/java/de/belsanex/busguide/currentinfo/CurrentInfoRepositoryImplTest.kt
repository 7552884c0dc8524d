/*
 * Checks the search over the current information. getCurrentInfos loads the PLANNED list from the
 * SRS API first, and searchCurrentInfo then filters that loaded list by title or description,
 * ignoring case. Trampoline schedulers keep every step on the test's thread. The old API answers
 * with an error, so the test fails if it is ever used.
 */
package de.belsanex.busguide.currentinfo

import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

/** The search over the loaded current information (title or description, any case). */
class CurrentInfoRepositoryImplTest {

    /**
     * One transformer serves every type. It is unchecked-cast to each requested T below, which
     * works because it only changes threads.
     */
    private val now = SchedulerProvider.SimpleSchedulerTransformer<Any>(Schedulers.trampoline(), Schedulers.trampoline())
    private val immediate = object : SchedulerProvider {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> applySchedulers() = now as SchedulerProvider.SchedulerTransformer<T>
    }
    private val planned = listOf(
        CurrentInfo("Umleitung Domplatz", "Die Linien 1 und 14 fahren nicht über den Domplatz.", "PLANNED", null),
        CurrentInfo("Fahrplanwechsel", "Neuer Fahrplan auf der Linie 5.", "PLANNED", null)
    )
    private val repository = CurrentInfoRepositoryImpl(
        object : CurrentInfoApi {
            override fun getData(type: String) = Single.error<List<CurrentInfo>>(AssertionError("old API"))
        },
        object : CurrentInfoSRSApi {
            // Only the PLANNED category has entries; every other category answers with an empty
            // list.
            override fun getData(category: String) = Single.just(if (category == "PLANNED") planned else emptyList())
        },
        immediate
    )

    @Test
    fun searchMatchesTitleOrDescriptionInAnyCase() {
        // The search works on what was loaded, so the load must finish before any search.
        // blockingLast waits for its last state.
        repository.getCurrentInfos(CurrentInfoType.PLANNED).blockingLast()
        // LINIE 5 finds the second entry through its description in a different case. domplatz
        // finds the first through its title.
        assertEquals(listOf(planned[1]), repository.searchCurrentInfo("LINIE 5").blockingLast().data.get())
        assertEquals(listOf(planned[0]), repository.searchCurrentInfo("domplatz").blockingLast().data.get())
        // A term found nowhere gives an empty list, not an error.
        assertEquals(emptyList<CurrentInfo>(), repository.searchCurrentInfo("Zoo").blockingLast().data.get())
    }
}
