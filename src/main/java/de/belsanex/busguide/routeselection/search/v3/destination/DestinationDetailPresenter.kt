/*
 * Keeps the state of a destination edit screen and pushes it to the view through RxJava. The
 * repository's edited destination and edit-mode streams are combined with the selected-type relay
 * to redraw the view, and with the name relay to switch saving on or off. All subscriptions start
 * in attachView and are cleared by destroy, so view updates stop until attachView runs again and
 * the name field is bound again. save and delete each read the current values once and then close
 * the view.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.routeselection.model.DestinationDetail
import de.belsanex.busguide.routeselection.model.DestinationType
import app.presenter.Presenter
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo

class DestinationDetailPresenter(private val repository: FavoriteDestinationRepository) : Presenter<DestinationDetailPresenter.View>() {

    private val disposables = CompositeDisposable()
    /**
     * Starts at Home, so the redraw stream can emit before any type is clicked.
     */
    private val selectAction = BehaviorRelay.createDefault(DestinationType.Home)
    /**
     * Has no initial value. The save-enable stream and save() therefore wait until the name field
     * reports its first change.
     */
    private val editAction = BehaviorRelay.create<String>()

    private fun init() {
        // Emits again whenever any of the three sources changes, once all three have emitted.
        Flowables.combineLatest(
                repository.editState,
                repository.editModeState,
                selectAction.toFlowable(BackpressureStrategy.LATEST)
        )
                .subscribe { (destination, edit, selectedType) ->
                    view?.selectDetail(destination, selectedType, edit)
                }.addTo(disposables)

        Flowables.combineLatest(
                repository.editState,
                editAction.toFlowable(BackpressureStrategy.LATEST)
        )
                .subscribe { (destination, name) ->
                    view?.showSavingEnable(
                            destination.station != null && name.isNotEmpty()
                    )
                }.addTo(disposables)
    }

    override fun attachView(view: DestinationDetailPresenter.View) {
        super.attachView(view)
        init()
    }

    fun bindEditText(editText: EditText) {
        Flowable
                .create<String>({ emitter ->
                    val listener = object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // A null Editable becomes "".
                            emitter.onNext(s?.toString().orEmpty())
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }
                    }
                    editText.addTextChangedListener(listener)

                    // Runs when the subscription is disposed, for example by destroy, so the
                    // watcher never outlives the presenter's subscriptions.
                    emitter.setCancellable {
                        editText.removeTextChangedListener(listener)
                    }
                }, BackpressureStrategy.LATEST)
                .subscribe(editAction)
                .addTo(disposables)
    }

    fun delete() {
        // take(1) reads only the current destination. One without an id deletes nothing, but the
        // view still closes.
        repository.editState
                .take(1)
                .doOnNext { destination ->
                    destination.id?.let {
                        repository.delete(it)
                    }
                }
                .subscribe {
                    view?.close()
                }
                .addTo(disposables)
    }

    override fun destroy() {
        // clear rather than dispose keeps the composite usable, so a later attachView can add new
        // subscriptions.
        disposables.clear()
        super.destroy()
    }

    fun save() {
        val selectFlowable = selectAction.toFlowable(BackpressureStrategy.LATEST).take(1)
        val editFlowable = editAction.toFlowable(BackpressureStrategy.LATEST).take(1)
        // Both sources take one value, so this emits exactly once per call. If no name has been
        // typed yet, it waits for the first change and then saves and closes.
        Flowables.combineLatest(
                selectFlowable,
                editFlowable
        )
                .doOnNext { (type, name) ->
                    repository.setFavoriteDestination(name, type)
                    repository.setMode(false)
                }
                .subscribe {
                    view?.close()
                }
                .addTo(disposables)
    }

    fun selectType(type: DestinationType) {
        // Feeds the redraw stream, which calls selectDetail with the new type.
        selectAction.accept(type)
    }

    interface View : Presenter.View2 {
        fun selectDetail(destination: DestinationDetail, selectedType: DestinationType, editMode: Boolean)

        fun showSavingEnable(enable: Boolean)

        fun close()
    }
}
