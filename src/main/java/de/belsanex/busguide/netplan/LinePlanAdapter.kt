/*
 * Shows line plans in a RecyclerView list that always ends with one footer row, and reports taps
 * through the click callback. setData wraps each plan as an Item, appends Footer and submits the
 * list to ListAdapter, which diffs it with LinePlanDiffCallback. Layout resource ids serve as view
 * types, so creation inflates by view type and binding dispatches on the binding's class.
 */
package de.belsanex.busguide.netplan

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemFooterBinding
import de.belsanex.busguide.databinding.ListItemLinePlanBinding
import de.belsanex.busguide.utils.inflate

class LinePlanAdapter(private val onLinePlanClick: (LinePlan) -> Unit) :
        ListAdapter<LinePlanAdapter.ViewModel, LinePlanAdapter.ViewHolder>(LinePlanDiffCallback()) {
  /**
   * Being sealed lets getItemViewType's when cover every case without an else branch.
   */
  sealed class ViewModel {
    data class Item(val linePlan: LinePlan) : ViewModel()

    object Footer : ViewModel()
  }

  inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

  private fun bindItem(binding: ListItemLinePlanBinding, linePlan: LinePlan) {
    binding.title.text = linePlan.title
    /**
     * The listener is set again on each bind, so a recycled row reports the plan it currently
     * shows.
     */
    binding.root.setOnClickListener { onLinePlanClick(linePlan) }
  }

  private fun bindFooter(binding: ListItemFooterBinding) {
    binding.title.setText(R.string.title_footer_line_plan)
  }

  /**
   * Returning the layout id lets onCreateViewHolder inflate the view type directly.
   */
  override fun getItemViewType(position: Int): Int =
          when (getItem(position)) {
            is ViewModel.Item -> R.layout.list_item_line_plan
            is ViewModel.Footer -> R.layout.list_item_footer
          }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Both the binding type and the item type must match; on a mismatch the row stays unbound.
    when (val binding = holder.binding) {
      is ListItemLinePlanBinding ->
              (getItem(position) as? ViewModel.Item)?.let { bindItem(binding, it.linePlan) }
      is ListItemFooterBinding ->
              if (getItem(position) is ViewModel.Footer) {
                bindFooter(binding)
              }
    }
  }

  /**
   * Any view type other than the line-plan layout is inflated as the footer.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
          if (viewType == R.layout.list_item_line_plan) {
            val binding =
                    ListItemLinePlanBinding.bind(parent.inflate(viewType))
            ViewHolder(binding)
          } else {
            val binding = ListItemFooterBinding.bind(parent.inflate(viewType))
            ViewHolder(binding)
          }

  private class LinePlanDiffCallback : DiffUtil.ItemCallback<ViewModel>() {
    /**
     * Items are matched by full equality, so a plan whose title or date changed counts as a
     * different item rather than an update, while the single Footer object always matches itself.
     */
    override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            oldItem == newItem
  }

  /**
   * An empty list still produces a single footer row.
   */
  fun setData(list: List<LinePlan>) {
    val items = list.map { listItem -> ViewModel.Item(listItem) }
    this.submitList(items + ViewModel.Footer)
  }
}
