/*
 * Adapts a fixed array of entries into a list led by a single header row. View types are layout
 * resource IDs, so the same value both selects the binding class and is the layout to inflate.
 * Only item rows get bound: title, icon, trailing chevron and a click listener that hands the
 * entry to onClick.
 */
package de.belsanex.busguide.flexibelmobile

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListHeaderFlexibleMobilBinding
import de.belsanex.busguide.databinding.ListItemGheBinding
import de.belsanex.busguide.utils.inflate

class FlexibelMobilInfoAdapter(data: Array<FlexibleMobilInfo>,
                               private val onClick: (FlexibleMobilInfo) -> Unit) :
    RecyclerView.Adapter<FlexibelMobilInfoAdapter.ViewHolder>() {

  /**
   * Position 0 is always the header, and entry i sits at position i + 1. The fragment's five
   * entries therefore give an item count of six.
   */
  private val list = listOf<ViewModel>(ViewModel.Header) + data.map { ViewModel.Item(it) }

  inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

  sealed class ViewModel {
    object Header : ViewModel()
    data class Item(val info: FlexibleMobilInfo) : ViewModel()
  }

  override fun getItemCount() = list.size

  override fun getItemViewType(position: Int) =
      when (list[position]) {
        is ViewModel.Header -> R.layout.list_header_flexible_mobil
        is ViewModel.Item -> R.layout.list_item_ghe
      }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding: ViewBinding =
        when (viewType) {
          // Any view type other than the header layout is inflated as an item row.
          R.layout.list_header_flexible_mobil ->
            ListHeaderFlexibleMobilBinding.bind(parent.inflate(viewType))
          else ->
            ListItemGheBinding.bind(parent.inflate(viewType))
        }
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val binding = holder.binding
    val model = list[position]

    // Header bindings fall through untouched, so the header shows only its static layout content.
    when (binding) {
      is ListItemGheBinding -> {
        when (model) {
          is ViewModel.Item -> binding.bindItem(model.info)
          else -> {}
        }
      }
    }
  }

  private fun ListItemGheBinding.bindItem(info: FlexibleMobilInfo) {
    title.text = info.title

    // Sets the gap between the leading icon and the title text.
    title.compoundDrawablePadding = this.root.resources
            .getDimensionPixelOffset(R.dimen.padding_10)
    title.setCompoundDrawablesWithIntrinsicBounds(
        info.icon,
        null,
        ContextCompat.getDrawable(root.context,
            R.drawable.ic_navigate_next_gray_24dp),
        null)

    // The listener is replaced on every bind, so a recycled row always reports the entry it
    // currently shows.
    root.setOnClickListener {
      this@FlexibelMobilInfoAdapter.onClick(info)
    }
  }
}
