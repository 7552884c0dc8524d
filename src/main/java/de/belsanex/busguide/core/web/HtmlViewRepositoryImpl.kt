/*
 * Keeps the most recent (title, html) pair in a BehaviorRelay. Each new subscriber first receives
 * the latest pair, then every later save.
 */
package de.belsanex.busguide.core.web

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import timber.log.Timber

class HtmlViewRepositoryImpl : HtmlViewRepository {

  private val state = BehaviorRelay.create<Pair<String,String>>()

  override fun save(title: String, html: String?) {
    // A null body is stored as an empty string, so subscribers always get a non-null pair.
    state.accept(Pair(title, html ?: ""))
  }

  /**
   * With LATEST, a slow subscriber receives only the newest pending pair. On an upstream error it
   * logs it and emits an empty pair.
   */
  override fun state(): Flowable<Pair<String,String>> = state.toFlowable(BackpressureStrategy.LATEST)
    .onErrorReturn {
      Timber.e(it)
     Pair("","")
    }
}
