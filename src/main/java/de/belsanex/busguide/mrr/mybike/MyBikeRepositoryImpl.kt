/*
 * Fetches bookings from MyBikeApi with the current session's login key. myBikes shares one stream
 * that fetches on first subscription and after each reload. getMyBikes runs a separate one-shot
 * fetch that emits loading, then idle with the list or an error.
 */
package de.belsanex.busguide.mrr.mybike

import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository
import app.state.EmptyKind
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class MyBikeRepositoryImpl(
  private val api: MyBikeApi,
  private val userSessionRepository: MrrUserSessionRepository,
  private val schedulerProvider: SchedulerProvider,
) : MyBikeRepository {

  private val reloadTrigger = PublishRelay.create<EmptyKind>()

  /**
   * The seeded EMPTY starts a fetch on subscription, each reload adds another, and share lets
   * every subscriber reuse one upstream.
   */
  private val state = reloadTrigger.toFlowable(BackpressureStrategy.LATEST)
    .startWith(Flowable.just(EmptyKind.EMPTY))
    .flatMapSingle {
      // The token is read anew for each trigger; when absent, filter empties the chain and
      // switchIfEmpty emits an empty list.
      val sessionToken = userSessionRepository.sessionTokenOptional
      Single.just(sessionToken)
        .filter { it.isPresent }
        .map { MyBikeRequest(token = sessionToken.get()) }
        .flatMapSingle { api.getMyBikes(it) }
        .switchIfEmpty(Single.just(ArrayList()))
        .compose(schedulerProvider.applySchedulers())
    }
    .share()

  override fun myBikes(): Flowable<List<MyBike>> {
    return state
  }

  override fun getMyBikes(): Flowable<State<List<MyBike>>> {
    val sessionToken = userSessionRepository.sessionTokenOptional
    return Single.just(sessionToken)
      .map { it.get() }
      .flatMap { api.getMyBikes(MyBikeRequest(it)) }
      .toFlowable()
      .map { State.idle(it) }
      .onErrorReturn { State.error(it) }
      .compose(schedulerProvider.applySchedulers())
      .startWith(Flowable.just(State.loading()))
  }

  override fun reload() {
    reloadTrigger.accept(EmptyKind.EMPTY)
  }
}
