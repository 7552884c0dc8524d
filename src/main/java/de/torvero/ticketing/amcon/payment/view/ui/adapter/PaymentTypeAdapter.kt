/*
 * Shows a list of payment types as tappable rows with an icon and a title, and reports the tapped
 * type through `onClick`. There is only one row layout, so `onCreateViewHolder` always inflates it
 * and ignores `viewType`. The diff callback treats two types as the same row, with the same
 * contents, only when they are equal.
 */
package de.torvero.ticketing.amcon.payment.view.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.payment.domain.model.PaymentType
import de.torvero.ticketing.amcon.payment.view.util.drawable
import de.torvero.ticketing.amcon.payment.view.util.title
import de.torvero.ticketing.databinding.ListItemPaymentTypeBinding
import de.torvero.ticketing.kit.core.util.inflate

class PaymentTypeAdapter(
  val onClick: (PaymentType) -> Unit,
) : ListAdapter<PaymentType, PaymentTypeAdapter.ViewHolder>(DiffCallback()) {

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val binding = holder.binding
    // The type check always passes here, because every holder is created with this binding.
    if (binding is ListItemPaymentTypeBinding) {
      val item = getItem(position)

      binding.icon.setImageResource(item.drawable())
      // `title()` yields a string resource, which is resolved against the row's resources.
      binding.title.text = binding.root.resources.getString(item.title())
      binding.root.setOnClickListener { onClick(item) }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ListItemPaymentTypeBinding.bind(
      parent.inflate(R.layout.list_item_payment_type)
    )
    return ViewHolder(binding)
  }

  inner class ViewHolder(
    val binding: ViewBinding
  ) : RecyclerView.ViewHolder(binding.root)

  private class DiffCallback : DiffUtil.ItemCallback<PaymentType>() {

    /**
     * Identity and contents both rely on equality, so any change to a type counts as a removal
     * plus an insertion.
     */
    override fun areItemsTheSame(old: PaymentType, new: PaymentType): Boolean =
      old == new

    override fun areContentsTheSame(old: PaymentType, new: PaymentType): Boolean =
      old == new
  }
}
