/*
 * Exposes the repository's state stream as LiveData, writing each emitted state to stateData so
 * observers can render it.
 */
package de.torvero.ticketing.core.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State

/**
 * [ViewModel] for loading file content from `Repository`
 */
internal class FileContentViewModel(
    private val fileContentRepository: FileContentRepository
) : RxViewModel() {

    private val stateData = MutableLiveData<State<String>>()
    fun state(): LiveData<State<String>> = stateData

    /**
     * Request html content from repository
     */
    fun loadContent(filename: String) {
        launch {
            // Each call starts a new subscription, and every subscription writes to the same
            // LiveData.
            fileContentRepository.getContent(filename).subscribe { stateData.value = it }
        }
    }
}
