/*
 * Drives the booking detail screen from repository streams: attaching a view subscribes to the
 * current booked bike and to a reload pipeline, while user actions to open the lock or park run
 * repository calls whose loading, idle and error states switch the view's loading indicator. Every
 * subscription goes into one CompositeDisposable that destroy clears. All view calls use view?, so
 * they are skipped while no view is set.
 */
package de.belsanex.busguide.mrr.booking

import android.annotation.SuppressLint
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.mrr.mybike.MyBike
import de.belsanex.busguide.mrr.mybike.MyBikeRepository
import app.presenter.Presenter
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class BookingDetailPresenter(private val bookingRepository: BookingRepository,
                             private val myBikeRepository: MyBikeRepository
)
    : Presenter<BookingDetailPresenter.View>() {

    interface View : Presenter.View2 {
        fun showMyBike(bike: MyBike)
        fun showLoading(loading: Boolean)
        fun bikeReturned()
    }

    /**
     * Holds every subscription made by init, openLock and parkBike; nothing here is disposed until
     * destroy.
     */
    private val disposables = CompositeDisposable()


    /**
     * Emits once per reload call; a relay never terminates, so the reload pipeline below keeps
     * running between requests.
     */
    private val reloadAction = PublishRelay.create<Unit>()
    private val loadAction = PublishRelay.create<Unit>()

    @SuppressLint("CheckResult")
    private fun init() {
        bookingRepository
                .myBike()
                .subscribe({
                    view?.showMyBike(it.get() as MyBike)
                }, Throwable::printStackTrace).addTo(disposables)

        // LATEST keeps only the newest pending reload if requests arrive faster than they are
        // handled. take(1) ends each inner fetch after its first bike. A failed fetch hides the
        // loader and is replaced by an empty stream, so the error never reaches the outer
        // subscription.
        reloadAction
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap {
                    bookingRepository.returnedBike().take(1)
                            .onErrorResumeNext { it.printStackTrace(); view?.showLoading(false); Flowable.empty<MyBike>() }
                }
                .subscribe({
                    // A non-null end means the rental is over, so the returned bike is stored and
                    // the view is told; otherwise the still-active bike is shown again.
                    if (it.end != null) {
                        bookingRepository.setMyBike(it)
                        view?.bikeReturned()
                    } else {
                        view?.showMyBike(it)
                    }
                    view?.showLoading(false)
                }, Throwable::printStackTrace).addTo(disposables)

        loadAction
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap {
                    val myBikes = myBikeRepository.getMyBikes()
                            .filter {
                                it.isIdle && it.data.isPresent
                            }
                            .map{
                                it.data.get() as List<MyBike>
                            }
                    val myBike = bookingRepository.myBike()
                            .filter {
                                it.isPresent
                            }
                            .map{
                                it.get() as MyBike
                            }

                    // reload when the booked bike is no longer among the user's bikes
                    Flowable.combineLatest(myBikes, myBike, { bikes: List<MyBike>, bike: MyBike ->
                        if (bikes.firstOrNull { it.id == bike.id } == null) {
                            reload()
                        }
                    })
                }
    }

    override fun attachView(view: View) {
        super.attachView(view)

        // init runs on every attach, so each attach adds a new set of subscriptions to
        // disposables.
        init()
    }

    fun clear() {
        bookingRepository.clear()
    }

    fun isParking(): Boolean {
        return bookingRepository.isParking()
    }

    fun isElectricLock(): Boolean {
        return bookingRepository.isElectricLock()
    }

    fun openLock() {
        bookingRepository.openLock()
                .subscribe{
                    when {
                        it.isLoading -> {
                            view?.showLoading(true)
                        }
                        it.isIdle -> {
                            view?.showLoading(false)
                            // Once the lock reports idle, the bike list is reloaded from its
                            // repository so anything derived from it is refreshed.
                            myBikeRepository.reload()
                        }
                        it.isError -> {
                            view?.showLoading(false)
                        }
                    }
                }.addTo(disposables)
    }

    fun parkBike() {
        bookingRepository.parkBike()
            .subscribe{
                when {
                    it.isLoading -> {
                        view?.showLoading(true)
                    }
                    it.isIdle -> {
                        view?.showLoading(false)
                    }
                    it.isError -> {
                        view?.showLoading(false)
                    }
                }
            }.addTo(disposables)
    }

    fun reload() {
        reloadAction.accept(Unit)
    }

    override fun destroy() {
        // clear disposes every tracked subscription but leaves the container usable; this happens
        // before the base presenter tears down.
        disposables.clear()

        super.destroy()
    }

}
