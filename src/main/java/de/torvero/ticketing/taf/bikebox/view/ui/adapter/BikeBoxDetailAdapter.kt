/*
 * Shows a bike box booking screen for one place as a single RecyclerView of mixed rows: a place
 * detail with an image gallery, one row per bike box and, once a box is chosen, a period header,
 * period rows and a terms row framed by spacer rows. setData turns a BikeBoxOption into ViewModel
 * rows, keeps them in list and passes them to ListAdapter, whose DiffCallback decides which rows
 * are rebound. Row clicks change no state here; they only call the constructor callbacks, so check
 * marks and the checkbox change only when setData is called again with a new option.
 */
package de.torvero.ticketing.taf.bikebox.view.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import solid.optional.Optional
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemBikeBoxBinding
import de.torvero.ticketing.databinding.ListItemBikeBoxCheckTermBinding
import de.torvero.ticketing.databinding.ListItemBikeBoxPeriodBinding
import de.torvero.ticketing.databinding.ListItemBikeBoxPlaceDetailBinding
import de.torvero.ticketing.databinding.ListItemDummyPlaceBinding
import de.torvero.ticketing.databinding.ListItemTicketHeaderBinding
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBox
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxOption
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxPlace
import de.torvero.ticketing.taf.bikebox.domain.model.BookPeriod

/**
 * The five callbacks are the only way rows report clicks; showImage receives the place and the
 * tapped image URI string, and scrollTo receives a row index in the last list given to setData.
 */
class BikeBoxDetailAdapter(
    val showImage: (BikeBoxPlace, String) -> Unit,
    val selectBox: (BikeBox) -> Unit,
    val scrollTo: (Int) -> Unit,
    val selectPeriod: (BookPeriod) -> Unit,
    val checkTerm: (Boolean) -> Unit
) : ListAdapter<BikeBoxDetailAdapter.ViewModel, BikeBoxDetailAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Copy of the rows last given to setData, used by the click handlers to find scroll targets
     * without reading the adapter's current list.
     */
    private var list = listOf<ViewModel>()

    /**
     * The else branch serves ViewModel.DummyPlaceHolder, whose view type is list_item_dummy_place,
     * so that layout is bound as a spacer row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            R.layout.list_item_bike_box_place_detail -> ViewHolder(
                ListItemBikeBoxPlaceDetailBinding.bind(
                    parent.inflate(viewType)
                )
            )
            R.layout.list_item_bike_box -> ViewHolder(ListItemBikeBoxBinding.bind(parent.inflate(viewType)))
            R.layout.list_item_bike_box_check_term -> ViewHolder(
                ListItemBikeBoxCheckTermBinding.bind(
                    parent.inflate(viewType)
                )
            )
            R.layout.list_item_bike_box_period -> ViewHolder(
                ListItemBikeBoxPeriodBinding.bind(
                    parent.inflate(viewType)
                )
            )
            R.layout.list_item_ticket_header -> ViewHolder(
                ListItemTicketHeaderBinding.bind(
                    parent.inflate(viewType)
                )
            )
            else -> ViewHolder(ListItemDummyPlaceBinding.bind(parent.inflate(viewType)))
        }

    // The layout resource doubles as the view type.
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is ViewModel.Header -> R.layout.list_item_ticket_header
            is ViewModel.DummyPlaceHolder -> R.layout.list_item_dummy_place
            is ViewModel.Detail -> R.layout.list_item_bike_box_place_detail
            is ViewModel.Period -> R.layout.list_item_bike_box_period
            is ViewModel.Box -> R.layout.list_item_bike_box
            is ViewModel.CheckTerm -> R.layout.list_item_bike_box_check_term
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Reads getItem so the model matches the list the adapter currently shows, even while
        // the diff of a newer list is still running.
        val model = getItem(position)
        // A pair that does not match leaves the row unbound; DummyPlaceHolder rows are never
        // bound, since their layout shows no data.
        when {
            binding is ListItemBikeBoxPlaceDetailBinding && model is ViewModel.Detail ->
                bindDetail(binding, model.place)
            binding is ListItemBikeBoxBinding && model is ViewModel.Box ->
                bindBox(binding, model)
            binding is ListItemBikeBoxCheckTermBinding && model is ViewModel.CheckTerm ->
                bindCheckTerm(binding, model.isTypeBox, model.checked)
            binding is ListItemBikeBoxPeriodBinding && model is ViewModel.Period ->
                bindPeriod(binding, model)
            binding is ListItemTicketHeaderBinding && model is ViewModel.Header ->
                bindHeader(binding, model.res)
        }
    }

    private fun bindDetail(holder: ListItemBikeBoxPlaceDetailBinding, place: BikeBoxPlace) {
        with(holder) {
            textView.text = place.name
            availableBoxes.text = place.countText(root.context)
            // The facility's main image is appended after the additional images, so it shows last
            // in the gallery; a new gallery adapter is built on every bind.
            BikeBoxGalleryAdapter(
                place.bikeParkingFacility.additionalImageUris.plus(listOf(place.bikeParkingFacility.imageUri))
            ).apply {
                listener = { showImage(place, it) }
            }.run {
                gallery.layoutManager =
                    LinearLayoutManager(gallery.context, LinearLayoutManager.HORIZONTAL, false)
                gallery.itemAnimator = DefaultItemAnimator()
                gallery.adapter = this
                // Places of box type get the select_box heading above the box rows, all others get
                // select_sab.
                headerLayout.header.text =
                    root.resources.getString(if (place.isTypeBox()) R.string.select_box else R.string.select_sab)
            }
        }
    }

    private fun bindHeader(holder: ListItemTicketHeaderBinding, @StringRes res: Int) {
        with(holder) {
            header.text = root.resources.getString(res)
        }
    }

    private fun bindBox(holder: ListItemBikeBoxBinding, item: ViewModel.Box) {
        val box = item.box
        with(holder) {
            title.text = item.box.bikeBoxType.name
            // The check mark shows only when a box is selected and equals this row's box; with an
            // empty selection every box row hides it.
            check.visibility =
                if (item.selectedBox.isPresent() && item.selectedBox.get() == box) View.VISIBLE else View.GONE
            // Booking period titles are joined with ", ", so periods titled A and B give "A, B";
            // reduce needs at least one booking period, or it throws.
            subtitle.text = root.resources.getString(
                R.string.book_period,
                item.box.bikeBoxType.bookingPeriods.map { p ->
                    p.bookingPeriodType.title(
                        root.resources
                    )
                }.toList().reduce { a, b -> "$a, $b" }
            )
            root.setOnClickListener {
                selectBox(box)
                // Move on to the period section once a box was picked.
                scrollTo(list.indexOfLast { it is ViewModel.Period })
            }
        }
    }

    private fun bindPeriod(holder: ListItemBikeBoxPeriodBinding, item: ViewModel.Period) {
        with(holder) {
            // Text is the period title, a colon, then the price with a trailing space.
            period.text =
                "${item.period.bookingPeriodType.title(root.resources)}: ${item.period.price} "
            periodCheck.visibility =
                if (item.selectedPeriod.isPresent() && item.selectedPeriod.get() == item.period) View.VISIBLE else View.GONE
            root.setOnClickListener {
                selectPeriod(item.period)
                // Targets the terms row; like the box click, this yields -1 if no CheckTerm row is
                // stored.
                scrollTo(list.indexOfLast { it is ViewModel.CheckTerm })
            }
        }
    }

    private fun bindCheckTerm(holder: ListItemBikeBoxCheckTermBinding, isTypeBox: Boolean, checked: Boolean) {
        with(holder) {
            term.text = root.resources.getString(
                if (isTypeBox) R.string.bike_box_term_type_box else R.string.bike_box_term_type_other
            )
            checkbox.isChecked = checked
            root.setOnClickListener {
                // Sends the opposite of the bound value; the checkbox itself only flips once
                // setData supplies a CheckTerm with the new value.
                checkTerm(!checked)
            }
        }
    }

    /**
     * Holds any binding type, so onBindViewHolder must check the concrete binding class before
     * binding.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(option: BikeBoxOption) {
        val isTypeBox = option.place.isTypeBox()
        /**
         * Every Box row carries the same selected box, so selecting a different box changes the
         * contents of every box row and each one is rebound.
         */
        val list = listOf<ViewModel>(ViewModel.Detail(option.place))
            .plus(option.place.bikeParkingFacility.bikeBoxes.sortedWith(
                BikeBoxDetailAdapterSetDataInlinedSortedByClosure()
            ).map { ViewModel.Box(isTypeBox, it, option.box) })
            .toMutableList()

        /**
         * Without a selected box the list stops after the box rows, so no period or terms rows
         * exist yet.
         */
        if (option.box.isPresent()) {
            list.addAll(
                listOf(ViewModel.Header(R.string.select_period))
                    .plus(option.box.get().bikeBoxType.bookingPeriods.map {
                        ViewModel.Period(
                            it,
                            option.period
                        )
                    })
                    .plus(ViewModel.DummyPlaceHolder)
                    .plus(ViewModel.CheckTerm(isTypeBox, option.checkedTerm))
                    .plus(ViewModel.DummyPlaceHolder)
            )
        }
        /**
         * Must come before submitList so click handlers index the new rows while the diff is
         * still applying.
         */
        this.list = list
        submitList(list)
    }

    /**
     * Sealed, so the when in getItemViewType is exhaustive and a new row type must get a layout
     * there.
     */
    sealed class ViewModel {

        data class Header(@StringRes val res: Int) : ViewModel()
        data class Detail(val place: BikeBoxPlace) : ViewModel()
        data class Box(val isTypeBox: Boolean, val box: BikeBox, val selectedBox: Optional<BikeBox>) : ViewModel()
        data class Period(val period: BookPeriod, val selectedPeriod: Optional<BookPeriod>) : ViewModel()
        object DummyPlaceHolder : ViewModel()
        data class CheckTerm(val isTypeBox: Boolean, val checked: Boolean) : ViewModel()
    }

    /**
     * Box, Period and CheckTerm rows keep their identity through a selection change, so a new tick
     * or checkbox value rebinds that row in place instead of removing and inserting it.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        override fun areItemsTheSame(old: ViewModel, new: ViewModel) =
            when {
                old is ViewModel.Box && new is ViewModel.Box -> old.box == new.box
                old is ViewModel.Period && new is ViewModel.Period -> old.period == new.period
                // Both terms rows of one place share isTypeBox, so toggling checked is a content
                // change of the same item.
                old is ViewModel.CheckTerm && new is ViewModel.CheckTerm -> old.isTypeBox == new.isTypeBox
                else -> {
                    // Header, Detail and DummyPlaceHolder fall back to equality; rows of two
                    // different types never match here.
                    old == new
                }
            }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel) = old == new

        /**
         * A non-null payload lets the item animator reuse the existing holder rather than
         * cross-fade a new one; the payload is ignored, since only the two-argument
         * onBindViewHolder is overridden.
         */
        override fun getChangePayload(old: ViewModel, new: ViewModel): Any = Unit
    }
}
