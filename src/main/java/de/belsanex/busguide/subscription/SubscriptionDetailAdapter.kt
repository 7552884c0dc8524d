/*
 * Shows a subscription's details as a RecyclerView list made of one header, one row per line and a
 * footer. setData flattens a Subscription into ViewModel items and submits them. Each item's
 * layout id doubles as its view type, so onCreateViewHolder picks the matching binding and
 * onBindViewHolder fills it. Taps on delete, add, save and weekdays go out through the four
 * constructor callbacks. The editMode flag is shared state: changeEditMode sets it and then
 * rebinds every row, which shows or hides the delete buttons.
 */
package de.belsanex.busguide.subscription

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.drawableId
import de.belsanex.busguide.databinding.ListItemSubscriptionFooterBinding
import de.belsanex.busguide.databinding.ListItemSubscriptionHeaderBinding
import de.belsanex.busguide.databinding.ListItemSubscriptionLineBinding
import de.belsanex.busguide.subscription.domain.model.Subscription
import de.belsanex.busguide.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.subscription.domain.model.SubscriptionRule
import de.belsanex.busguide.subscription.domain.model.Weekday
import de.belsanex.busguide.utils.inflate

class SubscriptionDetailAdapter(
    val onDelete: (SubscriptionLine) -> Unit,
    val onSaveClicked: () -> Unit,
    val setWeekday: (Weekday) -> Unit,
    val addLine: () -> Unit
) : ListAdapter<SubscriptionDetailAdapter.ViewModel, SubscriptionDetailAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Read only inside bindLine, so a new value reaches rows already on screen only after they are
     * rebound.
     */
    private var editMode = false

    sealed class ViewModel {
        object Header : ViewModel()
        data class Line(val line: SubscriptionLine) : ViewModel()
        data class Footer(val rule: SubscriptionRule?) : ViewModel()
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    fun changeEditMode(editMode: Boolean) {
        this.editMode = editMode
        /**
         * Switching modes changes no list item, so DiffUtil would find nothing to update; a full
         * refresh is what re-runs bindLine on every row.
         */
        notifyDataSetChanged()
    }

    /**
     * Returning the layout id lets onCreateViewHolder inflate straight from viewType without a
     * separate mapping.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.Header -> R.layout.list_item_subscription_header
            is ViewModel.Line -> R.layout.list_item_subscription_line
            is ViewModel.Footer -> R.layout.list_item_subscription_footer
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // The header has nothing to bind. Lines and the footer are filled only when the holder's
        // binding has the matching type.
        when (val item = getItem(position)) {
            is ViewModel.Line -> if (binding is ListItemSubscriptionLineBinding) bindLine(binding, item)
            is ViewModel.Footer -> if (binding is ListItemSubscriptionFooterBinding) bindFooter(binding, item)
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(viewType)
        return when (viewType) {
            R.layout.list_item_subscription_header ->
                ViewHolder(ListItemSubscriptionHeaderBinding.bind(view))
            // The else branch creates the footer binding, and it also catches any view type not
            // listed here.
            R.layout.list_item_subscription_line ->
                ViewHolder(ListItemSubscriptionLineBinding.bind(view))
            else ->
                ViewHolder(ListItemSubscriptionFooterBinding.bind(view))
        }
    }

    /**
     * For example, two lines and rules [r1, r2] give [Header, Line, Line, Footer(r1)]. With no
     * rules the footer gets null, and only the first rule is ever shown.
     */
    fun setData(subscription: Subscription) {
        submitList(buildList {
            add(ViewModel.Header)
            addAll(subscription.lines.map { ViewModel.Line(it) })
            add(ViewModel.Footer(subscription.rules.firstOrNull()))
        })
    }

    private fun bindLine(binding: ListItemSubscriptionLineBinding, item: ViewModel.Line) {
        binding.icon.setImageResource(item.line.transportationType.drawableId())
        binding.line.text = item.line.name
        binding.agency.text = item.line.agency
        binding.check.isVisible = false
        binding.delete.isVisible = editMode
        // The listener is set again on every bind, so a recycled row deletes the line it now
        // shows.
        binding.delete.setOnClickListener {
            onDelete(item.line)
        }
    }

    private fun bindFooter(binding: ListItemSubscriptionFooterBinding, item: ViewModel.Footer) {
        with(binding) {
            add.setOnClickListener { addLine() }
            save.setOnClickListener { onSaveClicked() }
            weekdayView.onClick = { setWeekday(it) }
            // A null rule passes null to setDays.
            weekdayView.setDays(item.rule?.weekdays)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean {
            return when {
                // Header is an object, so this equality is an identity check.
                old is ViewModel.Header && new is ViewModel.Header -> old == new
                old is ViewModel.Line && new is ViewModel.Line -> old.line == new.line
                else -> old == new
            }
        }

        override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean {
            return when {
                old is ViewModel.Header && new is ViewModel.Header -> old == new
                // Because the whole SubscriptionLine is compared, a line whose values change
                // counts as a removal plus an insertion rather than an in-place change.
                old is ViewModel.Line && new is ViewModel.Line -> old.line == new.line
                // There is only ever one footer, so any two footers are the same item; a changed
                // rule shows up through areContentsTheSame instead, via data class equality.
                old is ViewModel.Footer && new is ViewModel.Footer -> true
                else -> old == new
            }
        }

        // A non-null payload for items of the same kind lets the existing view be rebound in place
        override fun getChangePayload(old: ViewModel, new: ViewModel): Any? {
            return when {
                old is ViewModel.Header && new is ViewModel.Header -> Unit
                old is ViewModel.Line && new is ViewModel.Line -> Unit
                old is ViewModel.Footer && new is ViewModel.Footer -> Unit
                else -> null
            }
        }
    }
}
