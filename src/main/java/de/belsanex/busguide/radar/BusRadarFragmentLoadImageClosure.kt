/*
 * Mirrors a transport-type loading state onto an ImageView: idle shows that type's icon, loading
 * clears the image and an error shows one fixed drawable.
 */
package de.belsanex.busguide.radar

import android.widget.ImageView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.models.drawableId
import solid.optional.Optional

class BusRadarFragmentLoadImageClosure(private val imageView: ImageView) : CompletableStateSubscriber<TransportType>() {

    override fun onIdle(data: Optional<TransportType>) {
        if (data.isPresent) {
            imageView.setImageResource(data.get().drawableId())
        } else {
            // Idle without data falls back to the bus icon instead of leaving the view blank.
            imageView.setImageResource(TransportType.BUS.drawableId())
        }
    }

    override fun onLoading(oldData: Optional<TransportType>) {
        // Clears the old icon so it is not shown while the new type loads.
        imageView.setImageDrawable(null)
    }

    override fun onError(throwable: Throwable, oldData: Optional<TransportType>) {
        imageView.setImageResource(R.drawable.ic_torvero)
    }
}
