/*
 * Builds the booking-preparation form for a ticket sale: optional passenger name and birthday
 * rows, followed by a start-date or month picker suited to the product. setUser and setProduct
 * push values into two relays. combineLatest in init turns the latest user and the latest
 * product/date pair into a list of ViewModel items and submits it. No list is produced until
 * setProduct has been called at least once, while the user starts out empty. Binding first hands
 * each EditText and picker to the constructor callbacks, then fills and configures it. destroy
 * ends the subscription.
 */
package de.torvero.ticketing.amcon.sale.view.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker

import com.jakewharton.rxrelay3.BehaviorRelay

import java8.util.Optional

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.Product
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.product.domain.util.isDayOrWeekTicket
import de.torvero.ticketing.amcon.product.domain.util.isMonthTicket
import de.torvero.ticketing.amcon.product.domain.util.isMultiTicket
import de.torvero.ticketing.amcon.product.domain.util.isPreSaleSingleTicket
import de.torvero.ticketing.amcon.product.domain.util.maxPurchaseDate
import de.torvero.ticketing.amcon.product.domain.util.minPurchaseDate
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.core.util.germanyDateFormat
import de.torvero.ticketing.databinding.ListItemDateConfigBinding
import de.torvero.ticketing.databinding.ListItemPassengerInfoBinding
import de.torvero.ticketing.databinding.ListItemTicketHeaderBinding
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.kit.core.util.minus5

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Clamps the date into [minDate, maxDate]. With min 1 Jan and max 31 Jan, 5 Feb yields 31 Jan, 20
 * Dec yields 1 Jan, and 10 Jan stays as it is.
 */
fun Date.toDefaultDate(minDate: Date, maxDate: Date): Date {
    return if (before(minDate)) {
        minDate
    } else if (after(maxDate)) {
        maxDate
    } else {
        this
    }
}

/**
 * The four callbacks receive the raw text fields and pickers on each bind, so the owner can attach
 * its own listeners.
 */
class TicketPrepareSaleAdapter(
    val bindFirstName: (EditText) -> Unit,
    val bindLastName: (EditText) -> Unit,
    val bindBirthdayPicker: (SingleDateAndTimePicker) -> Unit,
    val bindDatePicker: (SingleDateAndTimePicker) -> Unit
) : ListAdapter<TicketPrepareSaleAdapter.ViewModel, TicketPrepareSaleAdapter.ViewHolder>(
    TicketPrepareSaleAdapter.DiffCallback()
) {

    /**
     * Starts with an empty Optional so combineLatest can emit without a user; setUser only ever
     * pushes a present value.
     */
    private val userAction = BehaviorRelay.createDefault(Optional.empty<User>())
    /**
     * Has no initial value, so combineLatest emits nothing until setProduct is first called.
     */
    private val productAction = BehaviorRelay.create<Pair<Product, Date>>()
    /**
     * Placeholder until init replaces it with the live subscription.
     */
    private var disposable: Disposable = Disposable.disposed()

    init {
        // Rebuilds the item list whenever the user or the selected product changes.
        disposable = Flowable.combineLatest(
            userAction.toFlowable(BackpressureStrategy.LATEST),
            productAction.toFlowable(BackpressureStrategy.LATEST),
            { userOpt, (product, date) ->
                val list = when {
                    // The checks run in this order, so a product matching several kinds takes the
                    // first match. A product matching none gets no picker rows.
                    product.isMonthTicket() -> listOf(
                        ViewModel.Header(R.string.ticket_select_month),
                        ViewModel.MonthDatePicker(product, date)
                    )
                    product.isDayOrWeekTicket() -> listOf(
                        ViewModel.Header(R.string.ticket_select_start),
                        ViewModel.DatePicker(product, date)
                    )
                    product.isPreSaleSingleTicket() || product.isMultiTicket() -> listOf(
                        ViewModel.Header(R.string.ticket_select_start),
                        ViewModel.SingleTicketDatePicker(product, date)
                    )
                    else -> emptyList()
                }
                // Passenger rows come first. For example, a present user with a month ticket gives
                // six items, and an empty user with a day ticket gives two.
                if (userOpt.isPresent) listOf(
                    ViewModel.Header(R.string.ticket_passenger),
                    ViewModel.PassengerInfo(userOpt.get()),
                    ViewModel.Header(R.string.ticket_passenger_birthday),
                    ViewModel.BirthdayDatePicker(userOpt.get())
                ) + list else list
            }
        ).subscribe { submitList(it) }
    }

    /**
     * All four picker kinds share list_item_date_config, and onBindViewHolder tells them apart by
     * the model type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ViewModel.Header -> R.layout.list_item_ticket_header
        is ViewModel.PassengerInfo -> R.layout.list_item_passenger_info
        is ViewModel.BirthdayDatePicker,
        is ViewModel.DatePicker,
        is ViewModel.MonthDatePicker,
        is ViewModel.SingleTicketDatePicker -> R.layout.list_item_date_config
    }

    /**
     * Any view type other than the header or passenger-info layouts gets the date-config binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.list_item_ticket_header -> ViewHolder(
                ListItemTicketHeaderBinding.bind(parent.inflate(viewType))
            )
            R.layout.list_item_passenger_info -> ViewHolder(
                ListItemPassengerInfoBinding.bind(parent.inflate(viewType))
            )
            else -> ViewHolder(
                ListItemDateConfigBinding.bind(parent.inflate(viewType))
            )
        }
    }

    /**
     * Each branch needs both the binding kind and the model kind to match; on a mismatch, nothing
     * is bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val model = getItem(position)
        when {
            binding is ListItemTicketHeaderBinding && model is ViewModel.Header -> {
                bindHeader(binding, model)
            }
            binding is ListItemPassengerInfoBinding && model is ViewModel.PassengerInfo -> {
                bindPassengerInfo(binding, model)
            }
            binding is ListItemDateConfigBinding && model is ViewModel.BirthdayDatePicker -> {
                bindBirthday(binding, model)
            }
            binding is ListItemDateConfigBinding && model is ViewModel.DatePicker -> {
                // true selects day columns and a day-month-year label.
                bindDatePicker(binding, model.product, true, model.date)
            }
            binding is ListItemDateConfigBinding && model is ViewModel.MonthDatePicker -> {
                // Month tickets pick a month only.
                bindDatePicker(binding, model.product, false, model.date)
            }
            binding is ListItemDateConfigBinding && model is ViewModel.SingleTicketDatePicker -> {
                bindSingleTicketDate(binding, model)
            }
        }
    }

    /**
     * Disposes the combineLatest subscription; after this, setUser and setProduct no longer change
     * the list.
     */
    fun destroy() {
        disposable.dispose()
    }

    fun setUser(user: User) {
        userAction.accept(Optional.of(user))
    }

    fun setProduct(product: Product, date: Date) {
        productAction.accept(Pair(product, date))
    }

    private fun bindHeader(binding: ListItemTicketHeaderBinding, model: ViewModel.Header) {
        binding.header.text = binding.root.resources.getString(model.title)
    }

    private fun bindPassengerInfo(binding: ListItemPassengerInfoBinding, model: ViewModel.PassengerInfo) {
        bindFirstName(binding.firstName)
        bindLastName(binding.lastName)
        // The callbacks run before the names are written, so whatever they attach to the fields is
        // already in place when setText runs.
        binding.firstName.setText(model.user.firstName(), TextView.BufferType.EDITABLE)
        binding.lastName.setText(model.user.lastName(), TextView.BufferType.EDITABLE)
    }

    private fun bindSingleTicketDate(
        binding: ListItemDateConfigBinding,
        model: ViewModel.SingleTicketDatePicker
    ) {
        // This calls the constructor callback, picked by its SingleDateAndTimePicker argument, not
        // the private overload of the same name.
        bindDatePicker(binding.datePicker)
        binding.datePicker.visibility = View.VISIBLE

        // The lower bound is minPurchaseDate passed through minus5, and the model date is then
        // clamped into [min, max] by toDefaultDate.
        val min = model.product.minPurchaseDate().minus5()
        val max = model.product.maxPurchaseDate()
        val date = model.date.toDefaultDate(min, max)

        // The pattern includes hours and minutes, to match the picker's time columns and
        // one-minute step set below.
        val formatter = germanyDateFormat("dd. MMMM yyyy HH:mm", Locale.GERMAN)

        // The label and its listeners are set up before the picker itself is configured.
        initDatePicker(binding, date, formatter)

        binding.datePicker.apply {
            setDefaultDate(date)
            setCustomLocale(Locale.GERMAN)
            setMinDate(min)
            setMaxDate(max)
            setDisplayHours(true)
            setDisplayMinutes(true)
            setDisplayDays(true)
            setStepMinutes(1)
        }
    }

    private fun bindDatePicker(
        binding: ListItemDateConfigBinding,
        product: Product,
        showDays: Boolean,
        defaultDate: Date
    ) {
        // Invokes the constructor callback with the picker; Kotlin chooses it over this overload
        // by argument type.
        bindDatePicker(binding.datePicker)

        binding.datePicker.visibility = View.VISIBLE

        // One formatter serves both the label text and the picker's day column.
        val format = displayFormat(showDays)
        val min = product.minPurchaseDate()
        val max = product.maxPurchaseDate()

        val date = defaultDate.toDefaultDate(min, max)

        initDatePicker(binding, date, format)

        binding.datePicker.apply {
            setDefaultDate(date)
            setCustomLocale(Locale.GERMAN)
            setDayFormatter(format)
            setMinDate(min)
            setMaxDate(max)
            setDisplayDays(showDays)

            // In month mode, days of month and month numbers are hidden, leaving month names and
            // years, and the label uses the "MMMM yyyy" pattern.
            if (!showDays) {
                setDisplayDaysOfMonth(false)
                setDisplayMonthNumbers(false)
                setDisplayMonths(true)
                setDisplayYears(true)
            }
        }
    }

    private fun initDatePicker(
        binding: ListItemDateConfigBinding,
        date: Date,
        formatter: SimpleDateFormat
    ) {
        // The label starts at the given date and then follows every picker change, using the same
        // formatter.
        binding.dateTv.text = formatter.format(date)
        binding.datePicker.addOnDateChangedListener { _, `object` ->
            binding.dateTv.text = formatter.format(`object`)
        }

        // Tapping the label toggles the picker between visible and gone.
        binding.dateTv.setOnClickListener {
            binding.datePicker.visibility = if (binding.datePicker.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun bindBirthday(
        binding: ListItemDateConfigBinding,
        model: ViewModel.BirthdayDatePicker
    ) {
        bindBirthdayPicker(binding.datePicker)
        // Starts collapsed, unlike the ticket pickers; tapping the label opens it.
        binding.datePicker.visibility = View.GONE

        val defaultBirthday = model.user.birthDate()
        initDatePicker(binding, defaultBirthday, germanyDateFormat("dd. MMMM yyyy", Locale.GERMAN))

        binding.datePicker.apply {
            setDefaultDate(defaultBirthday)
            setCustomLocale(Locale.GERMAN)
            // Past dates are allowed, and the upper bound is set to dateForNow() below; no lower
            // bound is set.
            setMustBeOnFuture(false)
            setDisplayDays(false)
            setDisplayMonths(true)
            setDisplayDaysOfMonth(true)
            setDisplayMonthNumbers(false)
            setDisplayYears(true)
            setMaxDate(dateForNow())
        }
    }

    /**
     * For example, showDays true gives "dd. MMMM yyyy", and false gives "MMMM yyyy".
     */
    private fun displayFormat(showDays: Boolean): SimpleDateFormat =
        germanyDateFormat(if (showDays) "dd. MMMM yyyy" else "MMMM yyyy", Locale.GERMAN)

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Data classes, so equality compares every field, which DiffCallback relies on.
     */
    sealed class ViewModel {
        data class Header(val title: Int) : ViewModel()
        data class PassengerInfo(val user: User) : ViewModel()
        data class BirthdayDatePicker(val user: User) : ViewModel()
        data class DatePicker(val product: Product, val date: Date) : ViewModel()
        data class MonthDatePicker(val product: Product, val date: Date) : ViewModel()
        data class SingleTicketDatePicker(val product: Product, val date: Date) : ViewModel()
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Identity is full equality, so a row whose data changes, such as a new date, is replaced
         * rather than rebound in place.
         */
        override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean =
            old == new

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean =
            old == new
    }

}
