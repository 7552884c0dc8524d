/*
 * Drives a scooter screen: setView attaches the view, stores the permission helper and starts two
 * subscriptions, and destroy disposes both. One requests fine location, passes each permission
 * result into the repository's scooter stream, and maps Loading, Idle and Error states to view
 * calls; the other shows or hides the campaign.
 */
package de.belsanex.busguide.tierscooter.presenter

import android.Manifest

import app.location.LocationState2
import app.presenter.Presenter

import com.tbruyelle.rxpermissions3.RxPermissions

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.tierscooter.domain.model.TierScooter
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepository
import de.belsanex.busguide.utils.RxLocationStateUtil

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable

class TierScooterPresenter(val repository: TierScooterRepository) : Presenter<TierScooterPresenter.View>() {

    private val disposables = CompositeDisposable()
    /**
     * Assigned only in setView, before init reads it.
     */
    private lateinit var rxPermissions: RxPermissions

    interface View : Presenter.View2 {
        fun showEScooter(eScooter: List<TierScooter>, locationState: LocationState2)
        fun showLoading(show: Boolean)
        fun showEmptyView()
        fun showError(throwable: Throwable)
        fun showCampaign(description: String)
        fun hideCampaign()
    }

    override fun destroy(){
     disposables.dispose()
        super.destroy()
    }

    fun reload() {
        repository.reload()
    }

    private fun init(){
     // LATEST keeps only the newest permission result under backpressure, so the results can be
     // flatMapped into the Flowable scooter stream.
     rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
         .toFlowable(BackpressureStrategy.LATEST)
         .flatMap {
             // Combine the permission result with the scooter stream
             repository.eScooter.compose(RxLocationStateUtil.composeLocationPermission(it))
         }
         .subscribe{
             when (it) {
                 is State.Loading -> view?.showLoading(true)
                 is State.Idle -> {
                     view?.showLoading(false)
                     // Idle data is an optional pair of scooter list and location state; absent
                     // data shows the empty view.
                     if (it.data.isPresent) {
                         view?.showEScooter(it.data.get().first, it.data.get().second)
                     } else {
                         view?.showEmptyView()
                     }
                 }
                 is State.Error -> {
                     view?.showLoading(false)
                     view?.showError(it.error)
                 }
             }
     }.apply {
         disposables.add(this)
     }

     repository.tierCampaign.subscribe({
         // A null campaign hides it; otherwise its description is shown as a string.
         it?.let { view?.showCampaign(it.campaignDescription.toString()) }?: run {view?.hideCampaign()}
     }, {
         // Campaign errors are only printed; the view is not told.
         it.printStackTrace()
     }).apply { disposables.add(this) }
    }

    fun setView(view: View, rxPermissions: RxPermissions) {
        super.attachView(view)
        this.rxPermissions = rxPermissions
        init()
    }
}
