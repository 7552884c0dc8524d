/*
 * Shows a fixed list of GheEvent items as RecyclerView rows. Tapping a row passes its event to the
 * listener. Each row shows the name and the HTML kurzbeschreibung, and splits startDate into
 * separate year, month and day fields.
 */
package de.belsanex.busguide.map.mapobjects

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemGheEventBinding
import de.belsanex.busguide.utils.germanyTimeZone
import de.belsanex.busguide.utils.inflate
import de.belsanex.busguide.utils.setHtml
import java.text.ParseException
import java.util.Locale

class GheEventAdapter(private val list: List<GheEvent> = emptyList(), private val listener: OnGheEventClickListener) : RecyclerView.Adapter<GheEventAdapter.EventView>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: EventView, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventView {
        return EventView(ListItemGheEventBinding.bind(parent.inflate(R.layout.list_item_ghe_event)))
    }

    interface OnGheEventClickListener {
        fun onGheEventClicked(event: GheEvent)
    }

    inner class EventView(val binding: ListItemGheEventBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(event: GheEvent) {

            binding.apply {
                // The click handler captures the event for this binding, so a recycled row reports
                // its current item.
                root.setOnClickListener { listener.onGheEventClicked(event) }

                title.text = event.name

                description.setHtml(event.kurzbeschreibung)

                // startDate must match the pattern exactly. The parts are then formatted with the
                // German locale, so the month appears as its full name.
                val simpleDateFormat = germanyTimeZone("yyyy-MM-dd", Locale.US)
                // Rows are reused, so the fields are cleared first; otherwise a previous event's
                // date could stay visible.
                year.text = ""
                month.text = ""
                day.text = ""
                try {
                    // With a null or unparsable date the year, month and day views are left empty.
                    event.startDate?.let {
                        simpleDateFormat.parse(it)?.also { date ->
                            year.text = germanyTimeZone("yyyy", Locale.GERMANY).format(date)
                            month.text = germanyTimeZone("MMMM", Locale.GERMANY).format(date)
                            day.text = germanyTimeZone("dd", Locale.GERMANY).format(date)
                        }
                    }

                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
        }
    }
}
