/*
 * Shows one purchased ticket, passed in as a fragment argument, by reading its first sale and that
 * sale's first entitlement and filling the layout from the entitlement's metadata. Route,
 * price-level and start-station fields are hidden for Hessen tickets. The ticket's validity at the
 * moment the view is built decides whether the barcode and a status message show. A
 * once-per-second Rx timer shows the seconds since purchase; it is held in timerDisposable and
 * released in onDestroyView. The toolbar menu either asks the view model to mail an invoice,
 * reporting the result in a snackbar, or opens the feedback screen.
 */
package de.torvero.ticketing.heag.sale.view.ui

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.google.android.material.snackbar.Snackbar

import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.germanyDateFormat
import de.torvero.ticketing.core.util.now
import de.torvero.ticketing.databinding.HeagFragmentTicketDetailBinding
import de.torvero.ticketing.heag.product.domain.model.destinationStation
import de.torvero.ticketing.heag.product.domain.model.names
import de.torvero.ticketing.heag.product.domain.model.startStation
import de.torvero.ticketing.heag.product.domain.model.util.isEinzelfahrtschein
import de.torvero.ticketing.heag.product.domain.model.util.isHessenTicket
import de.torvero.ticketing.heag.product.domain.model.util.isZeitkarte
import de.torvero.ticketing.heag.product.domain.model.util.isActive
import de.torvero.ticketing.heag.product.domain.model.util.isValid
import de.torvero.ticketing.heag.product.domain.model.util.validInFuture
import de.torvero.ticketing.heag.product.domain.model.util.priceLevel
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.heag.sale.view.model.TicketDetailViewModel
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.error.showMessage
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min

class HeagTicketDetailFragment :
  BaseFragment<HeagFragmentTicketDetailBinding>(R.layout.heag_fragment_ticket_detail) {

  override val binding: HeagFragmentTicketDetailBinding
    by viewBinding(HeagFragmentTicketDetailBinding::bind)

  private val viewModel: TicketDetailViewModel by viewModel()

  /**
   * Date-only format, used for Zeitkarte and single-ticket validity; other tickets use
   * validFormatterWithTime.
   */
  private val validFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)

  private val validFormatterWithTime =
    SimpleDateFormat("dd.MM.yyyy',' HH:mm 'Uhr'", Locale.GERMAN)

  /**
   * Kept so the latest invoice message can be dismissed in onSupportInvisible.
   */
  private var snackbar: Snackbar? = null

  private val ticket: Ticket by argument(HeagTicketDetailFragmentTicketClosure2)

  /**
   * Starts disposed so that onDestroyView and the dispose before resubscribing work even if no
   * timer was ever started.
   */
  private var timerDisposable: Disposable = Disposable.disposed()

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The debug view is shown only while testVersion emits true.
    viewModel.testVersion.observe(viewLifecycleOwner) { state ->
      binding.debug.visibility = if (state) View.VISIBLE else View.GONE
    }
  }

  override fun onDestroyView() {
    // Stops the timer before the binding goes away, because each tick writes to binding.timer.
    timerDisposable.dispose()
    super.onDestroyView()
  }

  override fun onSupportInvisible() {
    snackbar?.dismiss()
    super.onSupportInvisible()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Only the first sale and its first entitlement are shown; with no sales, every field built
    // from them gets null or an empty fallback.
    val sale = ticket.sales.firstOrNull()

    with(binding.toolbarLayout.toolbar) {
      setNavigationIcon()
      setNavigationOnClickListener {
        activity?.onBackPressed()
      }
      title = sale?.name
      inflateMenu(de.torvero.ticketing.R.menu.ticket_detail)
    }

    val entitlement = sale?.entitlements?.firstOrNull()
    val metaData = entitlement?.metaData

    binding.ticketIdTop.text = "ID: ${metaData?.ticketId}"
    (metaData?.barcodeValidFrom ?: metaData?.createdOn)?.let {
      val format = germanyDateFormat("dd.MM.yyyy '/' HH:mm", Locale.GERMAN)
      binding.purchasedDate.text = format.format(it)
    }
    val isHT = sale?.isHessenTicket() == true
    val isSingleTicket = isHT || sale?.isEinzelfahrtschein() == true
    // Hessen tickets show a fixed label; other tickets show "origin - destination", and a null
    // origin leaves just " - destination".
    val ticketInfo = buildString {
      if (isHT) append("Hessenticket") else {
        append(metaData?.travelOrigin ?: "")
        append(" - ")
        append(metaData?.destinationStation())
      }
    }
    binding.ticketInfo.text = ticketInfo
    binding.barcode.setContents(entitlement?.barcode)
    binding.name.text = metaData?.travellerName
    // With metadata present, the view is hidden only when names() is empty; if metaData is null
    // the comparison is not true, so the view is shown.
    binding.passenger.visibility = if (metaData?.names()?.isEmpty() != true) {
      View.VISIBLE
    } else View.GONE
    binding.passenger.text = buildString {
      append("Weitere Mitreisende:")
      metaData?.names()?.forEach { name ->
        append('\n')
        append(name)
      }
    }
    binding.identificationMedium.text = buildString {
      append("Ausweis: ")
      append(metaData?.identificationMedium)
    }
    binding.title.text = sale?.name
    // Zeitkarte shows a from/to date range, using barcodeValidFrom before validFrom. Single
    // tickets and Hessen tickets show only the start date. Other tickets show the end with its
    // time. If the value needed is null, the text becomes null.
    binding.validity.text = if (sale?.isZeitkarte() == true) {
      buildString {
        append("Gültig von: ")
        append(
          (metaData?.barcodeValidFrom ?: metaData?.validFrom)
            ?.let { validFormatter.format(it) }
            .orEmpty()
        )
        append("\nGültig bis: ")
        append(
          metaData?.validTo?.let { validFormatter.format(it) }.orEmpty()
        )
      }
    } else if (isSingleTicket) {
      metaData?.validFrom?.let {
        "Gültig am: ${validFormatter.format(it)}"
      }
    } else metaData?.validTo?.let {
      "Gültig bis: ${validFormatterWithTime.format(it)}"
    }
    binding.from.text = "von " + metaData?.startStation()
    binding.from.visibility = if (isHT) View.GONE else View.VISIBLE
    binding.to.text = "nach " + metaData?.destinationStation()
    binding.to.visibility = if (isHT) View.GONE else View.VISIBLE
    binding.via.text = "über ${metaData?.viaText}"
    binding.via.visibility = if (isHT) View.GONE else View.VISIBLE
    binding.priceLevel.text = ticket.priceLevel(resources)
    binding.priceLevel.visibility = if (isHT) View.GONE else View.VISIBLE
    binding.startStation.apply {
      if (isHT) {
        visibility = View.GONE
      } else {
        visibility = View.VISIBLE
        binding.startStation.text = "Start-TG: ${metaData?.travelOrigin}"
      }
    }
    binding.ticketId.text = "ID: ${metaData?.ticketId}"
    // Locale.GERMANY gives a decimal comma, so a price of 2.5 reads "Preise: 2,50 € inkl. MwSt".
    binding.price.text = String.format(Locale.GERMANY, "Preise: %.02f € inkl. MwSt", sale?.price)
    metaData?.purchaseDate?.let {
      binding.createDate.text = buildString {
        append("Gekauft am ")
        append(
          germanyDateFormat("dd.MM.yyyy 'um' HH:mm", Locale.GERMAN).format(it)
        )
        append(" Uhr")
      }
    }
    // The same instant is used for every validity check below, so they cannot disagree.
    val now = now()
    val isActive = ticket.isActive(now)
    binding.barcode.visibility = if (isActive) View.VISIBLE else View.GONE
    // This is only the starting visibility; when metadata is present, each timer tick sets it
    // again from the time since purchase.
    binding.timer.visibility = if (isActive) View.VISIBLE else View.GONE

    binding.info.text = sale?.productHint
    binding.info.visibility = if (isSingleTicket) View.VISIBLE else View.GONE

    // An inactive ticket shows "expired" if it is no longer valid and "canceled" otherwise. An
    // active ticket that is not valid in the future shows no status. An active ticket that is
    // valid in the future hides its barcode and shows the future-validity message.
    if (!isActive) {
      binding.status.visibility = View.VISIBLE
      binding.status.text = getString(
        if (!ticket.isValid(now)) {
          R.string.ticket_is_expired
        } else {
          // canceled
          R.string.ticket_is_canceled
        }
      )
    } else if (!ticket.validInFuture(now)) {
      binding.status.visibility = View.GONE
    } else {
      binding.barcode.visibility = View.GONE
      binding.status.visibility = View.VISIBLE
      binding.status.text = getString(R.string.ticket_valid_in_future_full)
    }
    binding.toolbarLayout.toolbar.setOnMenuItemClickListener {
      when (it.itemId) {
        R.id.sendInvoiceMail -> {
          sendInvoice()
        }
        R.id.sendFeedback -> {
          val fragment = FeedbackFragment()
          fragment.arguments = bundleOf("ticket" to ticket)
          start(fragment)
        }
      }
      // Every menu click is reported as handled, including ids that match neither branch.
      return@setOnMenuItemClickListener true
    }
    // Posted so that the scroll happens after layout, when the content height is known.
    binding.scrollView.post {
      binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }
    // Drops any earlier subscription so that a second onViewCreated cannot leave two timers
    // writing to the view.
    timerDisposable.dispose()
    timerDisposable = Observable
      .interval(0, 1, TimeUnit.SECONDS)
      .toFlowable(BackpressureStrategy.LATEST)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          if (metaData != null) {
            // milliseconds since purchase, clamped to 0..120001
            val millisToGo = max(
              min(dateForNow().time - metaData.purchaseDate.time, 120001L),
              0L
            )
            // The counter is shown only during the first two minutes. Purchased 45,500 ms ago it
            // shows "45"; at 200,000 ms the value is clamped to 120001 and the view is hidden. A
            // purchase time in the future gives a negative value, which is clamped to 0 and shows
            // "0".
            binding.timer.visibility = if (millisToGo >= 120001L) {
              View.GONE
            } else {
              View.VISIBLE
            }
            binding.timer.text = (millisToGo / 1000).toString()
          }
        },
        { it.printStackTrace() }
      )
  }

  private fun sendInvoice() {
    // The callback runs for each state. The loading indicator follows isLoading, and reaching Idle
    // is treated as the mail having been sent.
    viewModel.sendInvoiceMail(ticket.id) { state ->
      binding.loading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
      when (state) {
        is State.Idle -> {
          snackbar = view?.showMessage(
            getString(R.string.send_invoice_succeed)
          )
        }
        is State.Error -> {
          Timber.e(state.error)
          // Retrying calls sendInvoice again, which starts a new request and replaces the stored
          // snackbar.
          snackbar = view?.showErrorAndRetry(
            state.error
          ) { sendInvoice() }
        }
        else -> Unit
      }
    }
  }
}
