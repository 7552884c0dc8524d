/*
 * Hosts the bottom-tab navigation and sends every way into the app to the right screen. onCreate
 * injects dependencies, attaches four presenters, wires the secure payment observers when the
 * amcon kit is active, starts two subscriptions and finally handles the launching intent.
 * onNewIntent repeats the intent handling, and onResume asks the deep link presenter for stored
 * data. Each intent extra is removed once handled, so the same Intent object is not acted on
 * twice. onDestroy clears the subscriptions and destroys what onCreate attached.
 */
package de.belsanex.busguide.core

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import dagger.Lazy
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewExtension
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.config.Constant
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.databinding.ActivityMainBinding
import de.belsanex.busguide.messaging.MessagingActivity
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository
import de.belsanex.busguide.routeselection.deeplink.DeepLinkPresenter
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.setting.app.push.MyFirebaseMessagingService
import de.belsanex.busguide.setting.app.push.NotificationType
import de.belsanex.busguide.setting.app.push.PushMessagePresenter
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter
import de.belsanex.busguide.setting.app.push.PushSettingRepository
import de.belsanex.busguide.setting.app.push.PushType
import de.belsanex.busguide.setting.app.push.channelInfo
import de.belsanex.busguide.validation.ValidationPresenter
import de.belsanex.busguide.widget.departure.DepartureWidgetProvider
import de.torvero.ticketing.amcon.sale.view.model.SecurePaymentViewModel
import de.torvero.ticketing.amcon.sale.view.ui.AmconTicketDetailFragment
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.taf.bikebox.view.ui.BikeBoxActivity
import de.torvero.ticketing.taf.option.view.TicketDetailActivity
import de.torvero.ticketing.taf.payment.view.model.TafSecurePaymentViewModel
import de.torvero.ticketing.taf.product.domain.repository.ProductRepository
import de.torvero.ticketing.taf.widget.TicketWidgetRemoteViewsFactory
import de.torvero.ticketing.taf.widget.TicketWidgetViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import javax.inject.Inject

/**
 * The main screen: one container per bottom tab, plus the intents that open a screen in a tab
 * (deep links, pushes, widgets, notifications) and the results of the ticket purchase.
 */
class MainActivity : BaseActivity(),
    ContainerFragment.OnBackToFirstListener,
    DeepLinkPresenter.View,
    ValidationPresenter.View,
    PushMessagePresenter.View,
    PushNotificationSettingPresenter.View {

    /**
     * NONE skips synchronisation, so the binding must only be touched on the main thread. Its
     * first read, in setContentView, creates it.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        MainActivitySpecialInlinedViewBindingClosure(this).invoke() as ActivityMainBinding
    }

//region dependencies
    @Inject
    lateinit var deepLinkPresenter: DeepLinkPresenter

    @Inject
    lateinit var validationPresenter: ValidationPresenter

    @Inject
    lateinit var pushMessagePresenter: PushMessagePresenter

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var bottomNavigationViewExtension: BottomNavigationViewExtension

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * The Dagger Lazy wrappers delay building PushSettingRepository until onCreate calls get(),
     * and DefaultErrorPresenter until an error is shown.
     */
    @Inject
    lateinit var pushSettingRepository: Lazy<PushSettingRepository>

    @Inject
    lateinit var errorPresenter: Lazy<DefaultErrorPresenter>

    @Inject
    lateinit var pushNotificationSettingPresenter: PushNotificationSettingPresenter

    @Inject
    lateinit var messageSettingRepository: MessageSettingRepository

    @Inject
    lateinit var notificationManager: NotificationManager
//endregion

    // The kit objects below come from Koin; only the selected ticketing kit has them, so each is
    // read inside its ticketingAction branch.
    private val productRepository: ProductRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        MainActivitySpecialInlinedInjectDefaultClosure(this, null, null),
    )

    private val securePaymentViewModel: SecurePaymentViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        MainActivitySpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            null,
            MainActivitySpecialInlinedViewModelDefaultClosure(this),
            null,
        ),
    )

    /**
     * This is internal while the other kit objects are private, so other classes in the module can
     * read it.
     */
    internal val tafSecurePaymentViewModel: TafSecurePaymentViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        MainActivitySpecialInlinedViewModelDefaultClosure4(
            this,
            null,
            null,
            MainActivitySpecialInlinedViewModelDefaultClosure3(this),
            null,
        ),
    )

    private val ticketWidgetViewModel: TicketWidgetViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        MainActivitySpecialInlinedViewModelDefaultClosure6(
            this,
            null,
            null,
            MainActivitySpecialInlinedViewModelDefaultClosure5(this),
            null,
        ),
    )

    /**
     * Holds every subscription made here; onDestroy clears it so callbacks stop once the activity
     * is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after setContentView, so no @Inject field may be used before the next
        // line.
        setContentView(binding.root)
        (application as AppController).rootComponent.inject(this)

        // Tab handling needs both the inflated bottom navigation view and the injected extension,
        // so it is bound only after both exist.
        bottomNavigationViewExtension.bind(binding.bottomNavigationView, this)

        // The presenters are attached before handleIntent runs at the end of onCreate, so any
        // presenter called while handling the intent already has this view to report to.
        deepLinkPresenter.attachView(this)
        validationPresenter.attachView(this)
        pushMessagePresenter.attachView(this)
        pushNotificationSettingPresenter.attachView(this)

        // Only the amcon kit wires these observers. They are bound to this activity's lifecycle
        // and stop when it is destroyed. The multi-ticket observer ignores the emitted value and
        // passes the current time.
        ticketingAction(amconAction = {
            securePaymentViewModel.loadingState.observe(this) { binding.loading.isVisible = it }
            securePaymentViewModel.showMessageState.observe(this) { showMessage(it, Snackbar.LENGTH_LONG) }
            securePaymentViewModel.showMultiTicketState.observe(this) { appNavigator.showMultiTicket(Date()) }
            securePaymentViewModel.showTicketState.observe(this) { ticket ->
                appNavigator.showTicketDetailFragment(AmconTicketDetailFragment().apply {
                    // AmconTicketDetailFragment must read the ticket from its arguments under the
                    // key "ticket".
                    arguments = bundleOf("ticket" to ticket)
                })
            }
        })

        // A changed push token is sent to the messaging server.
        messageSettingRepository.checkToken()
            .subscribe({}, Throwable::printStackTrace)
            .addTo(disposables)
        // Every emission, whatever its value, re-checks the traffic disruption notification
        // settings with this activity as context.
        pushSettingRepository.get().shouldUpdateChannelSetting()
            .subscribe { pushNotificationSettingPresenter.handleNotificationSettings(true, NotificationType.TrafficDisruption, this) }
            .addTo(disposables)

        // The intent is handled last, so the presenters, observers and tab binding are ready when
        // it opens a screen.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so getIntent later returns this one and not the
        // launch intent.
        setIntent(intent)
        // A payment callback link carries data; its ticket is shown on the ticket tab.
        if (intent.data != null) {
            // Only the taf kit reacts. The closure, holding this intent, is handed to
            // onTicketingPagerAttached and is not run directly here.
            ticketingAction(tafAction = {
                appNavigator.onTicketingPagerAttached(MainActivityOnNewIntentClosure1x1(this, intent))
            })
        }
        // Extras are handled for every new intent, whether or not it carries data.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // DeepLinkDummyActivity stored the link before it opened this screen.
        deepLinkPresenter.getData()
    }

    /**
     * Extras of the notifications and widgets that open this screen.
     */
    private fun handleIntent(intent: Intent) {
        (intent.getSerializableExtra(MyFirebaseMessagingService.MESSAGE_TYPE) as? PushType)?.let { type ->
            intent.removeExtra(MyFirebaseMessagingService.MESSAGE_TYPE)
            // The extra was removed just before, so handling the same Intent object again skips
            // this push. A missing message text is passed as the empty string.
            pushMessagePresenter.handlePush(type, intent.getStringExtra(MyFirebaseMessagingService.TAG_MESSAGE).orEmpty())
        }
        // The blocks are independent: an intent carrying several of these extras triggers each
        // matching action, in the order written here.
        if (intent.getBooleanExtra(Constant.OPEN_ROUTE, false)) {
            intent.removeExtra(Constant.OPEN_ROUTE)
            appNavigator.showRouteNavigation()
        }
        (intent.getSerializableExtra(DepartureWidgetProvider.STATION) as? Station)?.let { station ->
            intent.removeExtra(DepartureWidgetProvider.STATION)
            // The widget can name a station for a station-specific departure view. The monitor
            // flag below opens departures without a station.
            appNavigator.showDeparture(station)
        }
        if (intent.getBooleanExtra(DepartureWidgetProvider.SHOW_DEPARTURE_MONITOR, false)) {
            intent.removeExtra(DepartureWidgetProvider.SHOW_DEPARTURE_MONITOR)
            appNavigator.showDeparture()
        }
        intent.getStringExtra(TicketWidgetRemoteViewsFactory.ORDER_ID)?.let { orderId ->
            intent.removeExtra(TicketWidgetRemoteViewsFactory.ORDER_ID)
            // The order id is removed before the asynchronous load, so a second pass does not load
            // it again. A ticket with a non-null vrrTicket goes to showVrrTicket; any other goes
            // to showBikeBoxTicket.
            ticketingAction(tafAction = {
                ticketWidgetViewModel.loadOrderId(orderId) { ticket ->
                    ticket.vrrTicket?.let { appNavigator.showVrrTicket(it) } ?: appNavigator.showBikeBoxTicket(ticket)
                }
            })
        }
    }

    /**
     * Results of the ticket purchase (TicketingActivity, started with BUY_REQUEST); the bike box
     * shop answers with its own codes.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are left to super alone.
        if (requestCode != TicketingActivity.BUY_REQUEST) return
        when (resultCode) {
            // The bike box path hands back a string resource id, which getString resolves before
            // it is shown. All other result codes pass showMessage directly.
            BikeBoxActivity.TICKET_CREATED, BikeBoxActivity.TICKET_IN_CREATION ->
                appNavigator.showBikeBoxTicket(resultCode, data) { message, duration -> showMessage(getString(message), duration) }
            else -> appNavigator.showTicket(resultCode, data, ::showMessage)
        }
    }

    override fun onDestroy() {
        // Subscriptions are cleared before the presenters are destroyed, so the channel-setting
        // callback cannot reach a destroyed presenter.
        disposables.clear()
        deepLinkPresenter.destroy()
        validationPresenter.destroy()
        pushMessagePresenter.destroy()
        pushNotificationSettingPresenter.destroy()
        bottomNavigationViewExtension.destroy()
        super.onDestroy()
    }

    private fun showMessage(message: String, duration: Int) {
        // Messages are anchored to binding.container; duration takes a Snackbar LENGTH constant.
        Snackbar.make(binding.container, message, duration).show()
    }

    override fun onBackToFirstFragment() {
        bottomNavigationViewExtension.backToFirstFragment()
    }

    override fun onQuitActivity() {
        finish()
    }

    override fun showLoading(loading: Boolean) {
        // This is the same indicator that the amcon loading observer toggles.
        binding.loading.isVisible = loading
    }

    override fun showNavigationNotFoundError() {
        // get() creates the presenter on first use. bind runs on every call, so the error reaches
        // this activity's Snackbar before handleError formats it.
        errorPresenter.get().run {
            bind { showMessage(it, Snackbar.LENGTH_LONG) }
            handleError(getString(R.string.error_navigation_not_found))
        }
    }

    override fun showSearchRouteView() {
        appNavigator.showSearchRoute()
    }

    @Suppress("DEPRECATION")
    override fun showTicket(sku: String) {
        // For amcon the ticket screen opens without the sku. For taf the product is looked up by
        // sku and its detail screen started with BUY_REQUEST, so the purchase result comes back
        // through onActivityResult.
        ticketingAction(
            amconAction = { appNavigator.showTicket() },
            tafAction = {
                productRepository.findProductBySku(sku)
                    .subscribe({ product ->
                        startActivityForResult(
                            Intent(this, TicketDetailActivity::class.java).putExtra(TicketDetailActivity.PRODUCT, product),
                            TicketingActivity.BUY_REQUEST
                        )
                    }, Throwable::printStackTrace)
                    .addTo(disposables)
            }
        )
    }

    override fun showVersionInvalidError() {
        // Indefinite duration keeps the message until it is dismissed or replaced.
        showMessage(getString(R.string.error_version_error), Snackbar.LENGTH_INDEFINITE)
    }

    override fun showMessaging() {
        startActivity(Intent(this, MessagingActivity::class.java))
    }

    /**
     * Nothing needs doing when notifications are already enabled.
     */
    override fun onNotificationEnabled(type: NotificationType) {}

    /**
     * Asks whether to open the system settings; the channel is checked again when the user agrees.
     */
    override fun onNotificationDisabled(type: NotificationType) {
        // Choosing no only closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_notice)
            .setMessage(channelInfo())
            .setPositiveButton(R.string.dialog_button_yes) { _, _ ->
                pushNotificationSettingPresenter.handleNotificationSettingsWithCallback(
                    true,
                    this,
                    MainActivityOnNotificationDisabledClosure1x1(this)
                )
            }
            .setNegativeButton(R.string.dialog_button_no, null)
            .show()
    }

    override fun showAppSettings(type: NotificationType, intent: Intent) {
        // The presenter supplies the ready-made settings intent; type is not used here.
        startActivity(intent)
    }
}
