/*
 * Keeps a filter's selection state as a list of groups in a BehaviorRelay, writes each new state
 * to the file named by `filename`, and applies select-all, select-line and select-group commands
 * to it. The init block seeds the relay once from the persisted selection merged with the stored
 * all-lines snapshot, and every list the relay then holds is serialized as only the selected
 * titles per group. Each command relay reads the current list with take(1), derives a new list and
 * pushes it back into the same relay, so that relay is the one shared state. Readers observe it
 * through state() on the provider's schedulers.
 */
package de.belsanex.busguide.map.vehiclefilter

import android.content.Context
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.utils.SerializableUtil
import dagger.Lazy
import app.state.cache.SingleSourceCache
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class FilterRepositoryImpl(
    private val context: Context,
    private val filename: String,
    private val api: Lazy<TransportLinesApi>,
    private val schedulerProvider: SchedulerProvider,
) : FilterRepository {

    companion object {
        /**
         * File name of the all-lines snapshot that savedAllLines reads, kept apart from the
         * per-filter selection file.
         */
        const val all_filter = "all_filter"
    }

    /**
     * A BehaviorRelay keeps the latest list, so state() subscribers and take(1) readers get the
     * current groups at once. If nothing has been stored yet, they wait for the first list.
     */
    private val viewModuleState = BehaviorRelay.create<List<GroupViewModel>>()

    private val cache: SingleSourceCache<List<TransportLine>> = SingleSourceCache.create()

    /**
     * The three command relays are PublishRelays subscribed in init, so a command sent before any
     * state exists waits in its flatMap until take(1) gets the first list.
     */
    private val selectAllAction = PublishRelay.create<Boolean>()

    private val selectLineAction = PublishRelay.create<LineViewModel>()

    private val selectGroupAction = PublishRelay.create<GroupViewModel>()

    init {
        // startWith subscribes to the seed first. Its doOnNext stores the seed in the relay, and
        // only then does this chain follow the relay, serializing each list it sees.
        viewModuleState.toFlowable(BackpressureStrategy.LATEST)
            .startWith(
                Flowable.combineLatest(
                    loadActiveFilter(),
                    loadLines()
                ) { selected: List<TransportLine>, lines: List<TransportLine> ->
                    lines.map { line ->
                        val line2 = selected.find {
                            // Matching here compares titles exactly, while loadActiveFilter
                            // compares them ignoring case.
                            it.title == line.title && it.type == line.type
                        }
                        // A line with no entry in the selection becomes a group whose items and
                        // group flag are all false.
                        if (line2 == null) {
                            GroupViewModel(
                                title = line.title,
                                type = line.type,
                                list = line.objects.map {
                                    LineViewModel(
                                        title = it,
                                        type = line.type,
                                        selected = false
                                    )
                                },
                                selected = false
                            )
                        } else {
                            // Items are selected by membership in the stored objects. The group is
                            // selected if at least one item is. Example: objects [1,2] with
                            // selection [2] gives item 1 false, item 2 true and the group true.
                            GroupViewModel(
                                title = line.title,
                                type = line.type,
                                list = line.objects.map {
                                    LineViewModel(
                                        title = it,
                                        type = line.type,
                                        selected = line2.objects.contains(it)
                                    )
                                },
                                selected = line.objects.firstOrNull {
                                    line2.objects.contains(it)
                                } != null
                            )
                        }
                    }
                }
                    .doOnNext { list ->
                        viewModuleState.accept(list)
                    }
            )
            .doOnNext { list ->
                SerializableUtil.serialization(context, filename, list.toTransportLines())
            }
            .subscribe()

        // Sets every item and every group flag to the given value, whatever they were before.
        selectAllAction.toFlowable(BackpressureStrategy.LATEST)
            .flatMap { flag ->
                viewModuleState.toFlowable(BackpressureStrategy.LATEST)
                    .take(1)
                    .map { list ->
                        list.map {
                            it.copy(
                                list = it.list.map { item ->
                                    item.copy(selected = flag)
                                },
                                selected = flag
                            )
                        }
                    }
            }
            .doOnNext { list ->
                viewModuleState.accept(list)
            }
            .subscribe()

        // Toggles one item across the current list. The new value is the negation of the caller's
        // LineViewModel.selected, not of the stored flag.
        selectLineAction.toFlowable(BackpressureStrategy.LATEST)
            .flatMap { action ->
                viewModuleState.toFlowable(BackpressureStrategy.LATEST)
                    .take(1)
                    .map { list ->
                        list.map {
                            // Groups with no item matching both title and type pass through
                            // unchanged. An item that matches in several groups is toggled in each
                            // of them.
                            if (!it.list.any { line ->
                                    line.title == action.title
                                            && line.type == action.type
                                }
                            ) {
                                return@map it
                            }

                            it.copy(
                                list = it.list.map { line ->
                                    if (line.title == action.title
                                        && line.type == action.type
                                    ) {
                                        line.copy(selected = !action.selected)
                                    } else {
                                        line
                                    }
                                }
                            )
                        }.map {
                            // Group flags are recomputed for all groups: true if any item is
                            // selected. Deselecting the last selected item therefore clears its
                            // group.
                            it.copy(
                                selected = it.list.any { line -> line.selected }
                            )
                        }
                    }
            }
            .doOnNext { list ->
                viewModuleState.accept(list)
            }
            .subscribe()

        selectGroupAction.toFlowable(BackpressureStrategy.LATEST)
            .flatMap { action ->
                viewModuleState.toFlowable(BackpressureStrategy.LATEST)
                    .take(1)
                    .map {
                        // Only the group matching type and title changes. The group and all of its
                        // items take the negation of the caller's group flag.
                        it.map { group ->
                            if (action.type != group.type
                                || action.title != group.title
                            ) {
                                return@map group
                            }
                            group.copy(
                                list = group.list.map { line ->
                                    line.copy(selected = !action.selected)
                                },
                                selected = !action.selected
                            )
                        }
                    }
            }
            .doOnNext { list ->
                viewModuleState.accept(list)
            }
            .subscribe()
    }

    override fun isVehicleFilter(): Boolean {
        return filename == "vehicle_filter"
    }

    override fun loadActiveFilter(): Flowable<List<TransportLine>> {
        // combineLatest emits only after all three sources have emitted. Each source here is a
        // just(), so it yields a single merged list.
        return Flowable.combineLatest(
            savedAllLines(),
            activeFilters(),
            loadLines()
        ) { saved, active, lines ->
            val result = active.toMutableList()
            // Starts from the active selection and adds objects that the current lines have but
            // the snapshot lacks. Example: snapshot A [1,2], lines A [1,2,3], active A [1,2] gives
            // A [1,2,3].
            lines.forEach { l1 ->
                val l2 = saved.find {
                    it.title.equals(l1.title, true) &&
                        it.type == l1.type
                }
                if (l2 != null) {
                    val missElements = l1.objects.filter { item ->
                        !l2.objects.contains(item)
                    }
                    if (missElements.isNotEmpty()) {
                        // toMutableSet drops duplicates and keeps insertion order, so the
                        // snapshot's objects come first and new ones follow.
                        val list = l2.objects.toMutableSet()
                        missElements.apply {
                            list.addAll(this)
                        }
                        // An existing active entry is replaced in place to keep its position.
                        // Otherwise the merged entry is appended.
                        val index = result.indexOfFirst {
                            it.title.equals(l1.title, true) &&
                                it.type == l1.type
                        }
                        if (index != -1) {
                            val newLine = l2.copy(objects = list.toList())
                            result.removeAt(index)
                            result.add(index, newLine)
                        } else {
                            result.add(l2.copy(objects = list.toList()))
                        }
                    }
                } else {
                    // A line missing from the snapshot is appended whole, so all of its objects
                    // count as selected.
                    result.add(l1)
                }
            }
            result
        }
    }

    /**
     * These three calls only push commands. The subscriptions made in init apply them and emit the
     * new state.
     */
    override fun selectAll(selected: Boolean) {
        selectAllAction.accept(selected)
    }

    override fun selectTransportLine(line: LineViewModel) {
        selectLineAction.accept(line)
    }

    override fun selectTransportLines(group: GroupViewModel) {
        selectGroupAction.accept(group)
    }

    override fun isFilterActive(): Flowable<Boolean> {
        // True when some group is not selected. An empty list yields false, because all() is true
        // on an empty list.
        return state().take(1).map { list ->
            !list.all { it.selected }
        }
    }

    override fun state(): Flowable<List<GroupViewModel>> {
        // The relay replays its latest list to each new subscriber. applySchedulers decides the
        // threads used downstream.
        return viewModuleState
            .toFlowable(BackpressureStrategy.LATEST)
            .compose(schedulerProvider.applySchedulers())
    }

    @Suppress("UNCHECKED_CAST")
    private fun activeFilters(): Flowable<List<TransportLine>> {
        // Falls back to loadLines() when the file yields null, holds something other than a List,
        // or deserialization throws.
        return try {
            (SerializableUtil.deserialization(context, filename) as? List<TransportLine>)
                ?.let { data ->
                    Flowable.just(data)
                }
                ?: loadLines()
        } catch (e: Exception) {
            e.printStackTrace()
            loadLines()
        }
    }

    private fun loadLines(): Flowable<List<TransportLine>> {
        return Flowable.just(emptyList())
    }

    private fun saveAllLines(data: List<TransportLine>) {
        SerializableUtil.serialization(context, all_filter, data)
    }

    private fun onLoadError(throwable: Throwable) {
        cache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun savedAllLines(): Flowable<List<TransportLine>> {
        // The snapshot falls back to an empty list on null, a wrong type or an exception, so
        // loadActiveFilter still emits.
        return try {
            (SerializableUtil.deserialization(context, all_filter) as? List<TransportLine>)
                ?.let { data ->
                    Flowable.just(data)
                }
                ?: Flowable.just(emptyList())
        } catch (e: Exception) {
            e.printStackTrace()
            Flowable.just(emptyList())
        }
    }

    // Keeps only the selected lines of each group.
    private fun List<GroupViewModel>.toTransportLines(): List<TransportLine> {
        // Groups with nothing selected are still emitted, with an empty objects list, so every
        // group stays in the saved file.
        return map { item ->
            TransportLine(
                title = item.title,
                type = item.type,
                objects = item.list.filter { line ->
                    line.selected
                }.map { it.title }
            )
        }
    }
}
