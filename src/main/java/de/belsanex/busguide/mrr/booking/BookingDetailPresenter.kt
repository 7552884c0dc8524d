package de.belsanex.busguide.mrr.booking

import android.annotation.SuppressLint
import d.g.b.c_2
import de.belsanex.busguide.mrr.mybike.MyBike
import de.belsanex.busguide.mrr.mybike.MyBikeRepository
import app.presenter.a
import i.b.e0.b.BackpressureStrategy
import i.b.e0.b.Flowable
import i.b.e0.c.CompositeDisposable
import i.b.e0.h.addTo

class BookingDetailPresenter(private val bookingRepository: BookingRepository,
                             private val myBikeRepository: MyBikeRepository
)
    : a<BookingDetailPresenter.View>() {

    interface View : a.a_2 {
        fun showMyBike(bike: MyBike)
        fun showLoading(loading: Boolean)
        fun bikeReturned()
    }

    private val disposables = CompositeDisposable()


    private val reloadAction = c_2.c0<Unit>()
    private val loadAction = c_2.c0<Unit>()

    @SuppressLint("CheckResult")
    private fun init() {
        bookingRepository
                .myBike()
                .M0({
                    view?.showMyBike(it.b() as MyBike)
                }, Throwable::printStackTrace).addTo(disposables)

        reloadAction
                .Z(BackpressureStrategy.LATEST)
                .U {
                    bookingRepository.returnedBike()
                }
                .L0 {
                    // A non-null end means the booked bike has been returned, so it is stored and
                    // the view told to leave; otherwise the still-active booking is shown again.
                    if (it.end != null) {
                        bookingRepository.setMyBike(it)
                        view?.bikeReturned()
                    } else {
                        view?.showMyBike(it)
                    }
                    // Runs on both branches so the loading indicator always clears after a reload
                    // result.
                    view?.showLoading(false)
                }

        loadAction
                .Z(BackpressureStrategy.LATEST)
                .U {
                    val myBikes = myBikeRepository.getMyBikes()
                            .Q {
                                it.isIdle && it.data.d()
                            }
                            .l0{
                                it.data.b() as List<MyBike>
                            }
                    val myBike = bookingRepository.myBike()
                            .Q {
                                it.d()
                            }
                            .l0{
                                it.b() as MyBike
                            }

                    // reload when the booked bike is no longer among the user's bikes
                    Flowable.k(myBikes, myBike, { bikes: List<MyBike>, bike: MyBike ->
                        if (bikes.firstOrNull { it.id == bike.id } == null) {
                            reload()
                        }
                    })
                }
    }

    override fun attachView(view: View) {
        super.attachView(view)

        // Subscriptions are created on every attach and only disposed in destroy, so attaching
        // twice subscribes twice.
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
                .L0{
                    when {
                        it.isLoading -> {
                            view?.showLoading(true)
                        }
                        // After the lock opens, the bike list is refreshed so the shown bike state
                        // matches.
                        it.isIdle -> {
                            view?.showLoading(false)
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
            .L0{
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
        reloadAction.c(Unit)
    }

    override fun destroy() {
        // Disposes every subscription added here, including those from openLock and parkBike.
        disposables.d()

        super.destroy()
    }

}
