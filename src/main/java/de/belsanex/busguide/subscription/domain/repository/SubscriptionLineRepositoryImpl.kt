/*
 * Keeps the list of lines, each paired with whether the selected subscription includes it, and
 * publishes it as a State stream. Callers only push requests into relays through loadLine and
 * selectLine, and the init block wires the pipelines that fetch, toggle and save. Fetching and
 * toggling both write into one BehaviorRelay, so lines() hands any new subscriber the latest
 * state. Each toggle is also sent to the subscription repository as the subscription's new line
 * list.
 */
package de.belsanex.busguide.subscription.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.subscription.domain.webservice.SubscriptionApi
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables

internal class SubscriptionLineRepositoryImpl(private val api: SubscriptionApi,
                                              private val subscriptionRepository: SubscriptionRepository,
                                              private val schedulerProvider: SchedulerProvider) : SubscriptionLineRepository {

    /**
     * Input Section
     */
    private val loadLineAction : PublishRelay<Unit> = PublishRelay.create()
    override fun loadLine() {
        loadLineAction.accept(Unit)
    }

    private val selectLineAction = PublishRelay.create<SubscriptionLine>()
    override fun selectLine(line: SubscriptionLine) {
        selectLineAction.accept(line)
    }

    /**
     * Output Section
     */
    private val linesState =  BehaviorRelay.create<State<List<Pair<SubscriptionLine, Boolean>>>>()
    override fun lines(): Flowable<State<List<Pair<SubscriptionLine, Boolean>>>> {
        return linesState.toFlowable(BackpressureStrategy.LATEST)
    }

    private val lineChangeState = PublishRelay.create<State<List<Pair<SubscriptionLine, Boolean>>>>()

    /**
     * Processing Section
     */
    init {
        // The leading Unit starts one fetch as soon as a subscription is selected, without waiting
        // for loadLine; combineLatest emits only once both sources have emitted.
        val lines = loadLineAction.toFlowable(BackpressureStrategy.LATEST).startWith(Flowable.just(Unit))

        // switchMap drops a running api call when a newer request or subscription arrives, then
        // emits loading followed by idle data or an error. Example: api lines A and B with
        // subscription lines B give (A,false), (B,true).
        Flowables.combineLatest(lines, subscriptionRepository.selectedSubscription())
                .switchMap { pair ->
                    api.lines()
                            .toFlowable()
                            .map { lines -> lines.map {Pair<SubscriptionLine, Boolean>(it, it in pair.second.lines) } }
                            .map { State.idle(it) as State<List<Pair<SubscriptionLine, Boolean>>> }
                            .onErrorReturn { State.error(it) }
                            .compose(schedulerProvider.applySchedulers<State<List<Pair<SubscriptionLine, Boolean>>>>())
                            .startWith(Flowable.just(State.loading())) }
                .subscribe(linesState)

        // take(1) reads the state the relay currently holds, so a toggle works on the last emitted
        // list and does not refetch.
        selectLineAction.toFlowable(BackpressureStrategy.LATEST)
                .flatMap { selected ->
                    this.lines().take(1).map { currentState ->
                        currentState.mapDataIfPresent {
                            // Only entries equal to the selected line flip: selecting A in
                            // (A,false), (B,true) gives (A,true), (B,true).
                            it.map { entry ->
                                if (entry.first == selected) Pair<SubscriptionLine, Boolean>(entry.first, !entry.second) else entry
                            }
                        }
                                as State<List<Pair<SubscriptionLine, Boolean>>>
                    } }
                .doOnNext { lineChangeState.accept(it) }
                .subscribe(linesState)

        // Only idle states with data are saved, and the lines marked true replace the lines of the
        // current subscription.
        lineChangeState.toFlowable(BackpressureStrategy.LATEST)
                .filter { it.isIdle && it.data.isPresent }
                .map { state -> state.data.get().filter { it.second }.map { it.first } }
                .flatMap { selectedLine ->
                    subscriptionRepository.selectedSubscription()
                            .take(1)
                            .map { subscription -> subscription.copy(lines = selectedLine) } }
                .doOnNext {  subscriptionRepository.selectSubscription(it) }
                .subscribe()
    }
}
