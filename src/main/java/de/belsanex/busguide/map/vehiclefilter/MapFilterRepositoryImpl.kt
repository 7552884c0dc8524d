package de.belsanex.busguide.map.vehiclefilter

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import d.g.b.b_2
import d.g.b.c_2
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.utils.RxFlowableUtils
import i.b.e0.b.Flowable
import i.b.e0.b.Observable
import i.b.e0.b.Single
import k.a.Once

class MapFilterRepositoryImpl(private val context: Context,
                              api: MapFilterApi,
                              private val schedulerProvider: SchedulerProvider) : MapFilterRepository {

    companion object {
        private const val MAP_FILTER = "MAP_FILTER"
        private const val MAP_FILTER_SETTING = "MAP_FILTER_SETTING"
        private const val MAP_FILTER_LOCALE = "MAP_FILTER_LOCALE"
        private const val MAP_FILTER_UPDATE = "MAP_FILTER_UPDATE"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("map_filter", Context.MODE_PRIVATE)
    private val update = c_2.c0<List<MapFilter>>()
    private val changed = b_2.d0(false)
    private val editor = sharedPreferences.edit()

    private val changedObservable = changed
            .M(1)
            .b0()

    // Filters loaded from the api first, followed by every locally changed list
    private var observable: Observable<List<MapFilter>> = update
            .Q(api.getFilter(true)
                    .m {
                        Flowable.f0(it)
                                .Q { it.service != null }
                                .l0 { it.service }
                                .b1()
                                .f()
                                .toHashSet()
                                .apply {
                                    // On first run, or until the update marker has been recorded
                                    // once, the selection is seeded with every service so nothing
                                    // starts filtered out.
                                    if (needInitialization()) {
                                        Once.h(MAP_FILTER_UPDATE)
                                        editor.putStringSet(MAP_FILTER_SETTING, this)
                                                .commit()
                                    }
                                    // The full set is rewritten on every load so isFilterActive
                                    // compares against the current services.
                                    editor.putStringSet(MAP_FILTER, this)
                                            .commit()
                                    checkFilterUpdate(this)
                                }
                    }
                    .t { Flowable.f0(it) }
                    .l0 {
                        // A filter counts as checked only if its service is in the stored
                        // selection; a null service is never checked.
                        it.copy(
                                hasSubFilter = false,
                                checked = isEnable(it.service)
                        )
                    }
                    .b1()
                    .x { it }
                    .h(schedulerProvider.applySchedulers())
                    .I())
            .M(1)
            .b0()

    // Resets the stored selection whenever the set of available filters changes
    private fun checkFilterUpdate(set: HashSet<String>) {
        // The stored locale set is the last seen set of services; any difference, including first
        // run, overwrites both the selection and the full set, so every service becomes selected
        // again.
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

    /**
     * Missing or null stored sets read as empty, so the size comparison below still works before
     * the first load.
     */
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

    private fun needInitialization(): Boolean {
        // Without a stored selection initialization is always needed; with one, only while the
        // update marker has not been recorded.
        return if (sharedPreferences.contains(MAP_FILTER_SETTING)) {
            !Once.a(0, MAP_FILTER_UPDATE)
        } else true
    }

    override fun filterChanged(): Observable<Boolean> {
        return changedObservable.e(schedulerProvider.applySchedulers())
    }

    override fun filterChanged(changed: Boolean) {
        this.changed.c(changed)
    }

    override fun getMapFilters(): Observable<List<MapFilter>> {
        return observable
    }

    // Comma-separated list of the selected services
    override val query: Single<String>
        get() = Single.w(!needInitialization())
                .q { hasKey ->
                    when (hasKey) {
                        // Empty entries are dropped so the joined query never holds an empty item
                        // between commas.
                        true -> Flowable.f0(sharedPreferences.getStringSet(MAP_FILTER_SETTING, hashSetOf()))
                                .Q { !TextUtils.isEmpty(it) }
                                .b1()
                        else -> getMapFilters().u().x {
                            Flowable.f0(it)
                                    .Q { it.service != null }
                                    .l0 { it.service!! }
                                    .b1()
                                    .f()
                                    .apply {
                                        editor.putStringSet(MAP_FILTER_SETTING, this.toHashSet())
                                                .commit()
                                        editor.putStringSet(MAP_FILTER, this.toHashSet())
                                                .commit()
                                    }
                        }
                    }
                }
                .x {
                    when {
                        // An empty selection yields an empty string rather than cutting a
                        // character from an empty builder.
                        it.isEmpty() -> ""
                        else -> {
                            // Joins with a trailing comma and then cuts the last character, for
                            // example ["bus","tram"] gives "bus,tram".
                            it.fold(StringBuilder(""), { sb, string ->
                                sb.append(string).append(",")
                            }).let {
                                it.substring(0, it.length - 1)
                            }
                        }
                    }
                }

    /**
     * Any service left out of the selection makes the sizes differ; for example 5 services with 4
     * selected means the filter is active.
     */
    override fun isFilterActive(): Boolean {
        return activeFilter.size != allFilter.size
    }

    /**
     * Only the filter whose service matches the key is toggled, and a null checked value turns
     * into true.
     */
    override fun setFilterChanged(key: String): Single<List<MapFilter>> {
        return getMapFilters().t()
                .n { Flowable.f0(it) }
                .q(RxFlowableUtils.mapIf({ it.service == key }, { it.copy(checked = it.checked != true) }))
                .b1()
                .m { mapFilters ->
                    mapFilters.filter { (it.checked ?: false) && it.service != null }
                            .map { it.service }
                            .toHashSet()
                            .let {
                                // The selection is stored before the new list is pushed, so
                                // subscribers reading activeFilter see the updated state.
                                editor.putStringSet(MAP_FILTER_SETTING, it)
                                        .commit()
                                filterChanged(true)
                                update.c(mapFilters)
                            }
                }
    }
}
