/*
 * Shows one purchased ticket, read from the "ticket" argument, and starts a one-second timer that
 * counts the time since the ticket was created. onViewCreated fills the binding from the ticket
 * and its product. The barcode is shown only for a Created ticket that is valid now. An invalid
 * ticket gets a canceled or expired label instead. The timer subscription and the animation it may
 * start are kept in fields so that onDestroyView can stop them before the view goes away.
 */
package de.torvero.ticketing.amcon.sale.view.ui

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.sale.view.ui.util.birthdayFormat
import de.torvero.ticketing.amcon.sale.view.ui.util.detailUiFormat
import de.torvero.ticketing.amcon.sale.view.ui.util.isValid
import de.torvero.ticketing.amcon.sale.view.ui.util.showStatus
import de.torvero.ticketing.amcon.sale.view.ui.util.toPrice
import de.torvero.ticketing.databinding.FragmentTicketDetailBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

// Upper bound of the timer shown since ticket creation, in milliseconds
private const val TwoMinutes = 120000L

class AmconTicketDetailFragment : BaseFragment<FragmentTicketDetailBinding>(R.layout.fragment_ticket_detail) {

  override val binding by viewBinding { FragmentTicketDetailBinding.bind(it) }

  /**
   * Formats a duration in milliseconds as minutes and seconds. Using UTC keeps the local zone
   * offset out of the Date built from that duration, so 75000 ms gives "01:15".
   */
  private val timerFormatter = SimpleDateFormat("mm:ss", Locale.GERMAN).apply {
    timeZone = TimeZone.getTimeZone("UTC")
  }
  /**
   * It starts already disposed, so the dispose call before the first subscribe does nothing.
   */
  private var timerDisposable: Disposable = Disposable.disposed()
  private var timerAnimation: Animation? = null

  /**
   * Stopping the ticks here keeps them from writing to a binding whose view has been destroyed.
   */
  override fun onDestroyView() {
    timerDisposable.dispose()
    timerAnimation?.cancel()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The cast throws if the argument is missing or is not a PurchasedTicket.
    val ticketModel = argument { getSerializable("ticket") as PurchasedTicket }.value
    val ticket = ticketModel.ticket
    val product = ticketModel.product
    binding.toolbarLayout.toolbar.apply {
      setNavigationIcon()
      setNavigationOnClickListener { activity?.onBackPressed() }
      title = product?.ticketText
    }
    binding.title.text = product?.ticketText
    binding.purchasedDate.text = ticket.creationDate.detailUiFormat()
    binding.priceLevel.text =
      resources.getString(R.string.ticket_price_level).plus(" ").plus(ticket.priceLevel)
    binding.priceLevel.isVisible = !ticket.priceLevel.isNullOrEmpty()
    binding.validity.text = ticket.validFrom.detailUiFormat()
      .plus(" - ").plus(ticket.validTo.detailUiFormat())
    binding.from.text = ticket.startName
    binding.fromId.text = ticket.startId.toString()
    binding.fromLayout.isVisible = !ticket.startName.isNullOrEmpty()
    binding.via.text = ticket.viaText
    binding.viaId.text = ticket.relationId.toString()
    // The via row needs both a text and a relationId of at least 10000, so a relationId of 9999
    // hides it even when a text is present.
    binding.viaLayout.isVisible = !ticket.viaText.isNullOrEmpty() && ticket.relationId >= 10000
    binding.to.text = ticket.endName
    binding.toId.text = ticket.endId.toString()
    binding.toLayout.isVisible = !ticket.endName.isNullOrEmpty()
    binding.price.text = ticket.priceInCents.toPrice()
    binding.barcode.contents = ticket.barcode
    binding.evaCode.text = ticket.priceExternalId
    binding.name.text = ticket.passengerName
    binding.birthday.text = ticket.passengerBirthDate.birthdayFormat()
    // Validity is checked once against the current date and is not updated while the screen stays
    // open.
    val isValid = ticket.isValid(dateForNow())
    binding.status.showStatus(ticket.status)
    binding.errorReason.isVisible = !ticket.errorReason.isNullOrEmpty()
    binding.errorReason.text = ticket.errorReason
    binding.barcode.isVisible = ticket.status == OrderStatus.Created && isValid
    // For an invalid ticket the status label is overridden: Canceled shows the canceled text, and
    // every other status shows the expired text.
    if (!isValid) {
      binding.status.isVisible = true
      binding.status.text = getString(
        if (OrderStatus.Canceled == ticket.status) R.string.ticket_is_canceled
        else R.string.ticket_is_expired
      )
    }
    binding.info1.text = product?.info1
    binding.info2.text = product?.info2
    // The old subscription is disposed first, so a recreated view never runs two timers that
    // update the same text.
    timerDisposable.dispose()
    // The interval emits at once and then every second. LATEST keeps only the newest tick if the
    // main thread falls behind.
    timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
      .toFlowable(BackpressureStrategy.LATEST)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          // The elapsed time is clamped to 0 to 120000 ms. For example, a ticket created 75 s ago
          // gives 75000 ("01:15"), one created in the future gives 0, and one created 5 min ago
          // stays at "02:00".
          val timeLeft = (dateForNow().time - ticket.creationDate.time)
            .coerceAtMost(TwoMinutes).coerceAtLeast(0)
          binding.timer.text = timerFormatter.format(Date(timeLeft))
          // Once the cap is reached the value stays at TwoMinutes on every later tick, and the
          // null check ensures the animation is loaded and started only once.
          if (timeLeft == TwoMinutes && timerAnimation == null) {
            timerAnimation = AnimationUtils.loadAnimation(context, R.anim.ticket_timer_anim)
            binding.timer.startAnimation(timerAnimation)
          }
        },
        {
          // An error is only printed, and the subscription ends, so the timer text stops updating.
          it.printStackTrace()
        }
      )
  }
}
