/*
 * Builds and binds the flat row list of a RecyclerView that shows product options. setData turns
 * each option state into a header row followed by person, region or single option rows, optionally
 * ends the list with a content row, and submits it. initDevalueCount then adds or updates a
 * counter row in that same list. getItemViewType maps each ViewModel subtype to a layout id,
 * onCreateViewHolder inflates that layout, and onBindViewHolder hands the row to a bind method per
 * subtype that fills its views and wires taps to the constructor callbacks. Region and zone rows
 * start image loads through loadResource, tracked per binding so a rebind or destroy releases
 * them.
 */
package de.torvero.ticketing.taf.option.view.option.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.germanyDateFormat
import de.torvero.ticketing.databinding.ListItemDevalueCountBinding
import de.torvero.ticketing.databinding.ListItemOptionContentBinding
import de.torvero.ticketing.databinding.ListItemOptionPersonBinding
import de.torvero.ticketing.databinding.ListItemOptionRegionBinding
import de.torvero.ticketing.databinding.ListItemProductOptionBinding
import de.torvero.ticketing.databinding.ListItemTicketHeaderBinding
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.option.domain.model.ProductConfigState
import de.torvero.ticketing.taf.product.domain.model.ProductConfig
import de.torvero.ticketing.taf.product.domain.model.ProductConfigType
import de.torvero.ticketing.taf.product.domain.model.StationConfig
import de.torvero.ticketing.taf.product.domain.model.TariffRegion
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import de.torvero.ticketing.taf.product.domain.model.isStartWabe
import de.torvero.ticketing.taf.product.domain.model.isStartZone
import de.torvero.ticketing.taf.product.domain.model.isStopWabe
import de.torvero.ticketing.taf.product.domain.model.isStopZone
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import solid.optional.Optional
import java.util.Date
import java.util.Locale

/**
 * The adapter does not change any option state itself; rows only report taps through the
 * callbacks. onConfigClick receives either a person id or a (selected, all) pair together with the
 * config. loadResource is subscribed each time a region or zone row with an image id is bound.
 */
class ProductOptionListAdapter(
    val onDayClick: (Date, ProductConfigState<Any>) -> Unit,
    val onStationClick: (ProductConfigState<Any>) -> Unit,
    val onZoneClick: (ProductConfigState<Any>) -> Unit,
    val onConfigClick: (Any?, ProductConfig) -> Unit,
    val loadResource: (String) -> Flowable<State<String>>,
    val showImage: (String, String?) -> Unit,
    val onIncrease: () -> Unit = ProductOptionListAdapterClosure,
    val onDecrease: () -> Unit = ProductOptionListAdapterClosure2,
    val showError: (Throwable) -> Unit = ProductOptionListAdapterClosure3
) : ListAdapter<ProductOptionListAdapter.ViewModel, ProductOptionListAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Copy of the list last passed to submitList, so initDevalueCount can rebuild from it. setData
     * replaces it wholesale, so a count row added before setData disappears and must be added
     * again by calling initDevalueCount afterwards.
     */
    private var items: List<ViewModel> = emptyList()
    /**
     * Owns every image subscription. CompositeDisposable.remove also disposes what it removes,
     * which releaseImageLoad relies on; clear disposes all of them and leaves the container
     * reusable.
     */
    private val disposables = CompositeDisposable()
    /**
     * Keyed by binding because RecyclerView reuses bindings across positions. Looking up the
     * binding lets a rebind cancel that row's previous load before a new one starts.
     */
    private val imageLoads = HashMap<ListItemOptionRegionBinding, Disposable>()

    /**
     * One subtype per row kind; getItemViewType picks the layout from the subtype and DiffCallback
     * compares rows with data-class equality.
     */
    sealed class ViewModel {
        data class Header(val config: ProductConfig) : ViewModel()
        // hasZones is passed through to the zone binders, where it decides whether the arrow shows
        // and whether a tap calls onZoneClick.
        data class Item(val optionState: ProductConfigState<Any>, val hasZones: Boolean) : ViewModel()
        // id is the person count this row stands for, starting at 1; it is both the label number
        // and the value sent on tap.
        data class Person(val id: Int, val optionState: ProductConfigState<Any>) : ViewModel()
        // selected and regions are the same for every row built from one option; region is this
        // row's own entry.
        data class Region(
            val selected: Optional<TariffRegion>,
            val region: TariffRegion,
            val optionState: ProductConfigState<Any>,
            val regions: List<TariffRegion>
        ) : ViewModel()
        data class Zone(
            val selected: Optional<ZoneConfig>,
            val zone: ZoneConfig,
            val optionState: ProductConfigState<Any>,
            val zones: List<ZoneConfig>
        ) : ViewModel()
        data class Count(val max: Int, val value: Int) : ViewModel()
        data class Content(val content: String) : ViewModel()
    }

    /**
     * Holds the binding only as ViewBinding, so onBindViewHolder checks its concrete type before
     * binding.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Disposes every image subscription opened by bindRegion and bindZone. A row's subscription is
     * otherwise kept until that row is bound again.
     */
    fun destroy() {
        disposables.clear()
        imageLoads.clear()
    }

    /**
     * Each option becomes its header followed by its rows, in input order; e.g. a PERSONENANZAHL
     * option with maxPerson 2 followed by a TAG option gives Header, Person 1, Person 2, Header,
     * Item. hasZones is copied into every Item row.
     */
    fun setData(data: List<ProductConfigState<Any>>, content: Optional<String>, hasZones: Boolean) {
        val x = data
            .map { optionState: ProductConfigState<Any> ->
                val header = ViewModel.Header(config = optionState.config)
                val rest = when (optionState.config.type) {
                    // maxPerson null gives one row; 3 gives rows 1, 2 and 3; 0 or less gives an
                    // empty range, so only the header appears.
                    ProductConfigType.PERSONENANZAHL -> (1..(optionState.config.maxPerson ?: 1)).map { ViewModel.Person(id = it, optionState) }
                    ProductConfigType.REGION -> {
                        val state = optionState.state
                        // the state data holds the selected region together with all selectable regions
                        val selection: Optional<Pair<Optional<TariffRegion>, List<TariffRegion>>> =
                            if (state != null && state.data.isPresent) {
                                if (state.data.get() is Pair<*, *>) Optional.of(state.data.get() as Pair<Optional<TariffRegion>, List<TariffRegion>>) else Optional.empty()
                            } else {
                                Optional.empty()
                            }
                        // No state, absent data or data that is not a Pair all fall back to no
                        // selection and no regions, leaving the option with only its header.
                        val (selected, regions) = selection.or(Pair(Optional.empty(), emptyList()))
                        regions.map { ViewModel.Region(selected, it, optionState, regions) }
                    }
                    // Builds region rows exactly as the REGION branch does, from the same
                    // Pair-shaped state data.
                    ProductConfigType.ZENTRALTARIFGEBIET -> {
                        val state = optionState.state
                        val selection: Optional<Pair<Optional<TariffRegion>, List<TariffRegion>>> =
                            if (state != null && state.data.isPresent) {
                                if (state.data.get() is Pair<*, *>) Optional.of(state.data.get() as Pair<Optional<TariffRegion>, List<TariffRegion>>) else Optional.empty()
                            } else {
                                Optional.empty()
                            }
                        val (selected, regions) = selection.or(Pair(Optional.empty(), emptyList()))
                        regions.map { ViewModel.Region(selected, it, optionState, regions) }
                    }
                    else -> listOf(ViewModel.Item(optionState, hasZones))
                }
                // The header always comes before the option's own rows.
                listOf(header) + rest
            }
            .toList()
        // Concatenates the per-option lists into one flat list, keeping their order.
        items = x.fold(emptyList<ViewModel>()) { h, t -> h + t }
        // The content row is added only when text is present, and always after every option row.
        content.ifPresent { text ->
            val updated = items.toMutableList()
            updated.add(ViewModel.Content(content = text))
            items = updated
        }
        submitList(items)
    }

    /**
     * Updates every Count row in place when one exists, otherwise appends one; e.g. calling (5, 2)
     * and then (5, 3) leaves a single Count row showing 3.
     */
    fun initDevalueCount(max: Int, count: Int) {
        val oldList = items
        val newList = if (oldList.any { it is ViewModel.Count }) {
            oldList.map {
                if (it is ViewModel.Count) {
                    it.copy(max = max, value = count)
                } else {
                    it
                }
            }
        } else {
            oldList.toMutableList().also {
                // Appending puts the counter at the very end, after the content row when one
                // exists.
                it.add(ViewModel.Count(max, count))
            }
        }
        items = newList
        submitList(newList)
    }

    private fun bindHeader(binding: ListItemTicketHeaderBinding, config: ProductConfig) {
        binding.header.text = config.name
    }

    private fun bindPerson(binding: ListItemOptionPersonBinding, person: ViewModel.Person) {
        val (id, optionState) = person
        // Singular label for 1, plural for any other id, e.g. 3 gives "3 Personen".
        binding.person.text = if (id == 1) "1 Person" else "$id Personen"
        // Checked when the option's current state data equals this row's id.
        binding.person.isChecked = checked(optionState.state, id)
        binding.root.setOnClickListener {
            onConfigClick(id, optionState.config)
        }
    }

    private fun bindItem(binding: ListItemProductOptionBinding, optionState: ProductConfigState<Any>, hasZones: Boolean) {
        // Picks the binder by config type; a WABE or ZONE config with neither the start nor the
        // stop flag, and any other type, is left unbound.
        when (optionState.config.type) {
            ProductConfigType.TAG -> {
                renderDayConfig(binding, optionState)
            }
            ProductConfigType.WABE -> {
                if (optionState.config.isStartWabe) {
                    bindStartStationConfig(binding, optionState)
                } else if (optionState.config.isStopWabe) {
                    bindDestinationStationConfig(binding, optionState)
                }
            }
            ProductConfigType.ZONE -> {
                if (optionState.config.isStartZone) {
                    bindStartZoneConfig(binding, optionState, hasZones)
                } else if (optionState.config.isStopZone) {
                    bindDestinationZoneConfig(binding, optionState, hasZones)
                }
            }
            // Stop-style rows exist only for WABE; HALTESTELLE is always shown as a start station.
            ProductConfigType.HALTESTELLE -> {
                bindStartStationConfig(binding, optionState)
            }
            else -> { }
        }
    }

    private fun bindCount(binding: ListItemDevalueCountBinding, count: ViewModel.Count) {
        // The value is written both to the text and to the counter widget, whose max bounds it.
        binding.count.text = count.value.toString()
        binding.counter.max = count.max
        binding.counter.count = count.value
        // The counter's callbacks are reassigned on every bind, so a reused row always calls this
        // adapter's handlers.
        binding.counter.onDecrease = onDecrease
        binding.counter.onIncrease = onIncrease
    }

    private fun bindContent(itemBinding: ListItemOptionContentBinding, content: ViewModel.Content) {
        itemBinding.content.text = content.content
    }

    private fun bindRegion(itemBinding: ListItemOptionRegionBinding, item: ViewModel.Region) {
        val region = item.region
        itemBinding.region.text = region.name
        val optionState = item.optionState
        // The check mark shows only for the row whose region equals the selected one; with no
        // selection every row hides it.
        itemBinding.check.visibility =
            if (item.selected.isPresent() && region == item.selected.get())
                View.VISIBLE
            else
                View.GONE
        // Cancels this binding's previous load first, so only the load for the region bound now
        // can set the image.
        releaseImageLoad(itemBinding)
        val resourceId = region.resourceId
        if (resourceId.isNotEmpty()) {
            (loadResource)(resourceId)
                .subscribe { state ->
                    if (state is State.Idle) {
                        // Only an Idle state with data sets the image and makes it clickable;
                        // Loading and Error emissions are ignored.
                        state.data.ifPresent { id ->
                            itemBinding.imageView.setContents(id)
                            itemBinding.imageView.setOnClickListener {
                                // The tap passes the region's own resourceId, not the id the load
                                // emitted.
                                showImage(region.name, region.resourceId)
                            }
                        }
                    }
                }.addTo(disposables).also { imageLoads[itemBinding] = it }
        } else {
            // An empty resource id starts no load and removes any image click listener left from
            // earlier use of this row.
            itemBinding.imageView.setContents(resourceId)
            itemBinding.imageView.setOnClickListener(null)
        }
        itemBinding.root.setOnClickListener {
            // Sends the same (selected, all regions) Pair shape that setData reads back out of the
            // option state.
            onConfigClick(Pair(Optional.of(region), item.regions), optionState.config)
        }
    }

    private fun bindZone(itemBinding: ListItemOptionRegionBinding, item: ViewModel.Zone) {
        val zone = item.zone
        itemBinding.region.text = zone.name
        val optionState = item.optionState
        itemBinding.check.visibility =
            if (item.selected.isPresent() && zone == item.selected.get())
                View.VISIBLE
            else
                View.GONE
        releaseImageLoad(itemBinding)
        val resourceId = zone.resourceId
        // Zones test for null instead of an empty string, since a zone's resourceId is nullable;
        // otherwise this mirrors bindRegion.
        if (resourceId != null) {
            (loadResource)(resourceId)
                .subscribe { state ->
                    if (state is State.Idle) {
                        state.data.ifPresent { id ->
                            itemBinding.imageView.setContents(id)
                            itemBinding.imageView.setOnClickListener {
                                showImage(zone.name, zone.resourceId)
                            }
                        }
                    }
                }.addTo(disposables).also { imageLoads[itemBinding] = it }
        } else {
            itemBinding.imageView.setContents(resourceId)
            itemBinding.imageView.setOnClickListener(null)
        }
        itemBinding.root.setOnClickListener {
            onConfigClick(Pair(Optional.of(zone), item.zones), optionState.config)
        }
    }

    private fun releaseImageLoad(itemBinding: ListItemOptionRegionBinding) {
        // Removing from the composite also disposes the subscription; an unknown binding is a
        // no-op.
        imageLoads.remove(itemBinding)?.let { disposables.remove(it) }
    }

    private fun <T> checked(state: State<Any>?, value: T): Boolean {
        // False for a null state or absent data; otherwise plain equals, so an Int id matches
        // state data only when that data is an equal Int.
        return if (state != null && state.data.isPresent) state.data.get() == value else false
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return when {
                oldItem is ViewModel.Item && newItem is ViewModel.Item -> oldItem.optionState.config == oldItem.optionState.config
                oldItem is ViewModel.Person && newItem is ViewModel.Person -> oldItem.optionState.config == oldItem.optionState.config
                oldItem is ViewModel.Region && newItem is ViewModel.Region -> oldItem.optionState.config == oldItem.optionState.config
                oldItem is ViewModel.Zone && newItem is ViewModel.Zone -> oldItem.optionState.config == oldItem.optionState.config
                oldItem is ViewModel.Count && newItem is ViewModel.Count -> oldItem.max == oldItem.max
                else -> oldItem == newItem
            }
        }

        /**
         * A non-null payload for same-type pairs makes the default item animator rebind the
         * existing holder instead of cross-fading a new one. onBindViewHolder has no payload
         * overload here, so the full bind runs either way.
         */
        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any? {
            return when {
                oldItem is ViewModel.Item && newItem is ViewModel.Item -> Unit
                oldItem is ViewModel.Person && newItem is ViewModel.Person -> Unit
                oldItem is ViewModel.Region && newItem is ViewModel.Region -> Unit
                oldItem is ViewModel.Zone && newItem is ViewModel.Zone -> Unit
                oldItem is ViewModel.Count && newItem is ViewModel.Count -> Unit
                else -> null
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            // Relies on the data-class equals of each ViewModel subtype.
            return oldItem == newItem
        }
    }

    /**
     * Each branch binds only when the holder's binding matches the row kind; a mismatched binding
     * is left untouched.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        when (val item = getItem(position)) {
            is ViewModel.Header ->
                if (binding is ListItemTicketHeaderBinding) {
                    bindHeader(binding, item.config)
                }
            is ViewModel.Count ->
                if (binding is ListItemDevalueCountBinding) {
                    bindCount(binding, item)
                }
            is ViewModel.Item ->
                if (binding is ListItemProductOptionBinding) {
                    bindItem(binding, item.optionState, item.hasZones)
                }
            is ViewModel.Person ->
                if (binding is ListItemOptionPersonBinding) {
                    bindPerson(binding, item)
                }
            is ViewModel.Region ->
                if (binding is ListItemOptionRegionBinding) {
                    bindRegion(binding, item)
                }
            is ViewModel.Zone ->
                if (binding is ListItemOptionRegionBinding) {
                    bindZone(binding, item)
                }
            is ViewModel.Content ->
                if (binding is ListItemOptionContentBinding) {
                    bindContent(binding, item)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is a layout id from getItemViewType, so it can be inflated directly. The else
        // branch covers the content layout.
        return when (viewType) {
            R.layout.list_item_ticket_header -> {
                val itemBinding = ListItemTicketHeaderBinding.bind(parent.inflate(viewType))
                ViewHolder(itemBinding)
            }
            R.layout.list_item_product_option -> {
                val itemBinding = ListItemProductOptionBinding.bind(parent.inflate(viewType))
                ViewHolder(itemBinding)
            }
            R.layout.list_item_option_person -> {
                val itemBinding = ListItemOptionPersonBinding.bind(parent.inflate(viewType))
                ViewHolder(itemBinding)
            }
            R.layout.list_item_option_region -> {
                val itemBinding = ListItemOptionRegionBinding.bind(parent.inflate(viewType))
                ViewHolder(itemBinding)
            }
            R.layout.list_item_devalue_count -> {
                val itemBinding = ListItemDevalueCountBinding.bind(parent.inflate(viewType))
                ViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = ListItemOptionContentBinding.bind(parent.inflate(viewType))
                ViewHolder(itemBinding)
            }
        }
    }

    /**
     * Region and Zone share one layout, so their holders can be reused for each other.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ViewModel.Header -> R.layout.list_item_ticket_header
            is ViewModel.Item -> R.layout.list_item_product_option
            is ViewModel.Person -> R.layout.list_item_option_person
            is ViewModel.Region, is ViewModel.Zone -> R.layout.list_item_option_region
            is ViewModel.Count -> R.layout.list_item_devalue_count
            is ViewModel.Content -> R.layout.list_item_option_content
        }
    }

    /**
     * The icon is shown and a tap always calls onStationClick. The spinner, arrow and title follow
     * the state: null or Loading shows progress with no arrow; Idle and Error hide progress and
     * show the arrow.
     */
    private fun bindStartStationConfig(binding: ListItemProductOptionBinding, optionState: ProductConfigState<Any>) {
        binding.icon.visibility = View.VISIBLE
        val state = optionState.state
        when {
            state == null -> {
                binding.loadingProgressBar.show()
                binding.arrow.visibility = View.GONE
                binding.title.text =
                    binding.root.resources.getString(R.string.ticket_option_select_start_station)
            }
            state is State.Loading<*> -> {
                binding.loadingProgressBar.show()
                binding.arrow.visibility = View.GONE
                binding.title.text =
                    binding.root.resources.getString(R.string.ticket_option_loading_start_station)
            }
            state is State.Idle<*> -> {
                binding.loadingProgressBar.hide()
                binding.arrow.visibility = View.VISIBLE
                // Data that is not a StationConfig leaves the title as it was last set on this
                // row.
                state.data.ifPresent {
                    if (it is StationConfig) {
                        binding.title.text = it.name
                    }
                }
            }
            state is State.Error<*> -> {
                binding.loadingProgressBar.hide()
                // showError runs on every bind while the state is Error, e.g. again each time the
                // row is bound after scrolling back.
                showError(state.error)
                binding.arrow.visibility = View.VISIBLE
                binding.title.text =
                    binding.root.resources.getString(R.string.ticket_option_select_start_station)
            }
        }
        binding.root.setOnClickListener {
            onStationClick(optionState)
        }
    }

    private fun bindStartZoneConfig(
        binding: ListItemProductOptionBinding,
        optionState: ProductConfigState<Any>,
        hasZones: Boolean
    ) {
        // Like bindStartStationConfig but without the icon. An Idle state whose data is not a
        // ZoneConfig falls back to the select prompt, and taps are gated by hasZones.
        binding.icon.visibility = View.GONE
        val state = optionState.state
        when {
            state == null -> {
                binding.loadingProgressBar.show()
                binding.arrow.visibility = View.GONE
                binding.title.text =
                    binding.root.resources.getString(R.string.ticket_option_select_start_zone)
            }
            state is State.Loading<*> -> {
                binding.loadingProgressBar.show()
                binding.arrow.visibility = View.GONE
                binding.title.text =
                    binding.root.resources.getString(R.string.ticket_option_loading_start_zone)
            }
            state is State.Idle<*> -> {
                binding.loadingProgressBar.hide()
                binding.arrow.visibility = View.VISIBLE
                if (state.data.isPresent && state.data.get() is ZoneConfig) {
                    binding.title.text = (state.data.get() as ZoneConfig).name
                } else {
                    binding.title.text =
                        binding.root.resources.getString(R.string.ticket_option_select_start_zone)
                }
            }
            state is State.Error<*> -> {
                binding.loadingProgressBar.hide()
                showError(state.error)
                binding.arrow.visibility = View.VISIBLE
                binding.title.text =
                    binding.root.resources.getString(R.string.ticket_option_select_start_zone)
            }
        }
        // Overrides the arrow visibility set per state above, so the arrow follows hasZones alone.
        binding.arrow.visibility = if (hasZones) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            // Without zones the row still takes taps but does nothing with them.
            if (hasZones) {
                onZoneClick(optionState)
            }
        }
    }

    /**
     * Always hides progress and shows the arrow. Title and tap handler are set only when the state
     * data is a Date.
     */
    private fun renderDayConfig(binding: ListItemProductOptionBinding, optionState: ProductConfigState<Any>) {
        binding.icon.visibility = View.GONE
        val state = optionState.state
        binding.loadingProgressBar.hide()
        binding.arrow.visibility = View.VISIBLE
        state?.data?.ifPresent { date ->
            if (date is Date) {
                // Day.month.four-digit-year with zero-padded day and month.
                binding.title.text = germanyDateFormat("dd.MM.yyyy", Locale.GERMANY)
                    .format(date)
                // The handler is given the Date it was bound with, together with the option state.
                binding.root.setOnClickListener { onDayClick(date, optionState) }
            }
        }
    }

    /**
     * Always hides progress and shows the arrow. It sets the select prompt itself only for a null
     * state; otherwise the title is left to mapDataIfPresent with a closure built on this binding.
     */
    private fun bindDestinationStationConfig(binding: ListItemProductOptionBinding, optionState: ProductConfigState<Any>) {
        binding.icon.visibility = View.VISIBLE
        val state = optionState.state
        binding.loadingProgressBar.hide()
        binding.arrow.visibility = View.VISIBLE
        if (state == null) {
            binding.title.text = binding.root.resources.getString(R.string.ticket_option_select_destination_station)
        } else {
            state.mapDataIfPresent(ProductOptionListAdapterBindDestinationStationConfigClosure1x1(binding))
        }
        // Taps go to the same onStationClick used by the start station row.
        binding.root.setOnClickListener { onStationClick(optionState) }
    }

    /**
     * Like bindDestinationStationConfig but without the icon; as in bindStartZoneConfig, the arrow
     * and taps depend on hasZones.
     */
    private fun bindDestinationZoneConfig(
        binding: ListItemProductOptionBinding,
        optionState: ProductConfigState<Any>,
        hasZones: Boolean
    ) {
        binding.icon.visibility = View.GONE
        val state = optionState.state
        binding.loadingProgressBar.hide()
        binding.arrow.visibility = View.VISIBLE
        if (state == null) {
            binding.title.text = binding.root.resources.getString(R.string.ticket_option_select_destination_zone)
        } else {
            state.mapDataIfPresent(ProductOptionListAdapterBindDestinationZoneConfigClosure1x1(binding))
        }
        // As in bindStartZoneConfig, this final assignment decides the arrow no matter what the
        // state is.
        binding.arrow.visibility = if (hasZones) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            if (hasZones) {
                onZoneClick(optionState)
            }
        }
    }
}
