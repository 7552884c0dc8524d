/*
 * Keeps the map's vehicle filter list and the user's selection of services, stored in the
 * "map_filter" SharedPreferences. When the api list loads, its service names are saved as the
 * available set, and on first run or when that set changes they also become the selected set. Each
 * filter is then marked checked if its service is selected. Toggling a filter saves the new
 * selection, sets the changed flag and pushes the list through a relay to all subscribers of the
 * shared list.
 */
package de.belsanex.busguide.map.vehiclefilter

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.utils.RxFlowableUtils
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import jonathanfinerty.once.Once

class MapFilterRepositoryImpl(private val context: Context,
                              api: MapFilterApi,
                              private val schedulerProvider: SchedulerProvider) : MapFilterRepository {

    /**
     * MAP_FILTER holds the available services, MAP_FILTER_SETTING the selected ones,
     * MAP_FILTER_LOCALE the available set last compared; MAP_FILTER_UPDATE is only a Once tag.
     */
    companion object {
        private const val MAP_FILTER = "MAP_FILTER"
        private const val MAP_FILTER_SETTING = "MAP_FILTER_SETTING"
        private const val MAP_FILTER_LOCALE = "MAP_FILTER_LOCALE"
        private const val MAP_FILTER_UPDATE = "MAP_FILTER_UPDATE"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("map_filter", Context.MODE_PRIVATE)
    /**
     * Receives lists edited by setFilterChanged, each becoming the next emission of the shared
     * filter list.
     */
    private val update = PublishRelay.create<List<MapFilter>>()
    /**
     * Starts as false, so a new subscriber of filterChanged() gets a value at once.
     */
    private val changed = BehaviorRelay.createDefault(false)
    /**
     * One editor serves every write, and each put is followed by a synchronous commit.
     */
    private val editor = sharedPreferences.edit()

    private val changedObservable = changed
            .replay(1)
            .refCount()

    // Filters loaded from the api first, followed by every locally changed list
    private var observable: Observable<List<MapFilter>> = update
            .startWith(api.getFilter(true)
                    .doOnSuccess {
                        // Only non-null services are collected, so filters without one never enter
                        // the stored sets.
                        Flowable.fromIterable(it)
                                .filter { it.service != null }
                                .map { it.service!! }
                                .toList()
                                .blockingGet()
                                .toHashSet()
                                .apply {
                                    // Every service starts selected until a selection exists and
                                    // the Once tag is marked.
                                    if (needInitialization()) {
                                        Once.markDone(MAP_FILTER_UPDATE)
                                        editor.putStringSet(MAP_FILTER_SETTING, this)
                                                .commit()
                                    }
                                    editor.putStringSet(MAP_FILTER, this)
                                            .commit()
                                    // Runs after both writes, so a changed available set overrides
                                    // them and reselects everything.
                                    checkFilterUpdate(this)
                                }
                    }
                    .flatMapPublisher { Flowable.fromIterable(it) }
                    .map {
                        // Runs after doOnSuccess, so isEnable reads the selection just written:
                        // with selection {bus}, a tram filter comes out unchecked.
                        it.copy(
                                hasSubFilter = false,
                                checked = isEnable(it.service)
                        )
                    }
                    .toList()
                    .map { it }
                    .compose(schedulerProvider.applySchedulers())
                    .toObservable())
            .replay(1)
            .refCount()

    // Resets the stored selection whenever the set of available filters changes
    private fun checkFilterUpdate(set: HashSet<String>) {
        // A missing stored set counts as a change, so the first load resets all three keys.
        if (!sharedPreferences.contains(MAP_FILTER_LOCALE)
                || sharedPreferences.getStringSet(MAP_FILTER_LOCALE, hashSetOf()) != set) {
            editor.putStringSet(MAP_FILTER_LOCALE, set)
                    .commit()
            editor.putStringSet(MAP_FILTER_SETTING, set)
                    .commit()
            editor.putStringSet(MAP_FILTER, set)
                    .commit()
        }
    }

    private val activeFilter: Set<String>
        get() = sharedPreferences.getStringSet(MAP_FILTER_SETTING, hashSetOf()) ?: HashSet()

    private val allFilter: Set<String>
        get() = sharedPreferences.getStringSet(MAP_FILTER, hashSetOf()) ?: HashSet()

    private fun isEnable(key: String?): Boolean {
        return when (key) {
            in activeFilter -> true
            else -> false
        }
    }

    /**
     * True while no selection is stored, and also while the MAP_FILTER_UPDATE tag is not marked
     * done, even if a selection exists.
     */
    private fun needInitialization(): Boolean {
        return if (sharedPreferences.contains(MAP_FILTER_SETTING)) {
            !Once.beenDone(0, MAP_FILTER_UPDATE)
        } else true
    }

    override fun filterChanged(): Observable<Boolean> {
        return changedObservable.compose(schedulerProvider.applySchedulers())
    }

    override fun filterChanged(changed: Boolean) {
        this.changed.accept(changed)
    }

    override fun getMapFilters(): Observable<List<MapFilter>> {
        return observable
    }

    // Comma-separated list of the selected services
    override val query: Single<String>
        get() = Single.just(!needInitialization())
                .flatMap { hasKey ->
                    when (hasKey) {
                        true -> Flowable.fromIterable(sharedPreferences.getStringSet(MAP_FILTER_SETTING, hashSetOf()))
                                .filter { !TextUtils.isEmpty(it) }
                                .toList()
                        else -> getMapFilters().firstOrError().map {
                            Flowable.fromIterable(it)
                                    .filter { it.service != null }
                                    .map { it.service!! }
                                    .toList()
                                    .blockingGet()
                                    .apply {
                                        editor.putStringSet(MAP_FILTER_SETTING, this.toHashSet())
                                                .commit()
                                        editor.putStringSet(MAP_FILTER, this.toHashSet())
                                                .commit()
                                    }
                        }
                    }
                }
                .map {
                    when {
                        it.isEmpty() -> ""
                        else -> {
                            // Each name gets a trailing comma and the last one is cut: bus and
                            // tram give "bus,tram," and then "bus,tram".
                            it.fold(StringBuilder(""), { sb, string ->
                                sb.append(string).append(",")
                            }).let {
                                it.substring(0, it.length - 1)
                            }
                        }
                    }
                }

    /**
     * Compares counts only: 5 available and 3 selected gives true.
     */
    override fun isFilterActive(): Boolean {
        return activeFilter.size != allFilter.size
    }

    /**
     * Flips checked for filters whose service equals key, so null becomes true. Checked entries
     * that have a service become the saved selection, and the list is replayed to later
     * subscribers.
     */
    override fun setFilterChanged(key: String?): Single<List<MapFilter>> {
        return getMapFilters().firstElement()
                .flatMapPublisher { Flowable.fromIterable(it) }
                .compose(RxFlowableUtils.mapIf({ it.service == key }, { it.copy(checked = it.checked != true) }))
                .toList()
                .doOnSuccess { mapFilters ->
                    mapFilters.filter { (it.checked ?: false) && it.service != null }
                            .map { it.service }
                            .toHashSet()
                            .let {
                                editor.putStringSet(MAP_FILTER_SETTING, it)
                                        .commit()
                                filterChanged(true)
                                update.accept(mapFilters)
                            }
                }
    }
}
