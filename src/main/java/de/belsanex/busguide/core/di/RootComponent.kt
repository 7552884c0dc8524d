/*
 * Root Dagger component that combines five modules into the application graph. Through its
 * supertypes it also carries the route-service, Firebase and departure-widget injection entry
 * points. It hands out context, Retrofit and UpdateRepository to code outside injection and
 * creates one ActivityComponent per ActivityModule. Its inject methods fill the @Inject fields of
 * the listed activities, fragments, dialog and application class.
 */
package de.belsanex.busguide.core.di

import android.content.Context

import dagger.Component

import de.belsanex.busaccess.api.update.UpdateRepository
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.ContainerFragment
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.core.StopRequestDialogActivity
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity
import de.belsanex.busguide.messaging.MessagingActivity
import de.belsanex.busguide.mrr.booking.BookingDetailActivity
import de.belsanex.busguide.mrr.booking.BookingResultActivity
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity
import de.belsanex.busguide.navigation.WalkwayNavigationActivity
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationActivity
import de.belsanex.busguide.setting.app.AppSettingsFragment
import de.belsanex.busguide.setting.app.push.FirebaseComponent
import de.belsanex.busguide.setting.app.tab.SelectTabDialog
import de.belsanex.busguide.tutorial.MaterialTutorialActivity
import de.belsanex.busguide.widget.departure.di.DepartureWidgetComponent

import retrofit2.Retrofit

@Component(modules = [(RootModule::class), (DomainModule::class), (RoomModule::class), (MoshiModule::class), (WorkerModule::class)])
interface RootComponent : RouteServiceComponent, FirebaseComponent, DepartureWidgetComponent {

    fun context(): Context

    /**
     * Retrofit is provided unscoped, so each call builds a new Retrofit with a new OkHttpClient.
     */
    fun retrofit(): Retrofit

    fun updateRepository(): UpdateRepository

    /**
     * Each call creates a separate ActivityComponent, and ActivityScope bindings are cached only
     * inside that instance.
     */
    fun activityComponent(activityModule: ActivityModule): ActivityComponent

    /**
     * Dagger injects members by the declared parameter type. A subclass passed to a base-type
     * method gets only the base type's fields, so each concrete class needs its own method here.
     */
    fun inject(containerFragment: ContainerFragment)
    fun inject(mainActivity: MainActivity)
    fun inject(stopRequestDialogActivity: StopRequestDialogActivity)
    fun inject(moreInfoFragment: MoreInfoFragment)
    fun inject(appController: AppController)
    fun inject(activity: BaseActivity)
    fun inject(messageOfTheDayActivity: MessageOfTheDayActivity)
    fun inject(activity: MessagingActivity)
    fun inject(bookingDetailActivity: BookingDetailActivity)
    fun inject(bookingResultActivity: BookingResultActivity)
    fun inject(returnBikeActivity: ReturnBikeActivity)
    fun inject(walkwayNavigationActivity: WalkwayNavigationActivity)
    fun inject(deepLinkDummyActivity: DeepLinkDummyActivity)
    fun inject(destinationActivity: DestinationActivity)
    fun inject(appSettingsFragment: AppSettingsFragment)
    fun inject(selectTabDialog: SelectTabDialog)
    fun inject(materialTutorialActivity: MaterialTutorialActivity)
}
