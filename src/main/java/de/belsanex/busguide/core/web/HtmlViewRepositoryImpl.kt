package de.belsanex.busguide.core.web

import d.g.b.b_2
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import timber.log.Timber

class HtmlViewRepositoryImpl : HtmlViewRepository {

  private val state = b_2.c0<Pair<String,String>>()

  /**
   * A null html is stored as an empty string, so subscribers never get null.
   */
  override fun save(title: String, html: String?) {
    state.c(Pair(title, html ?: ""))
  }

  /**
   * LATEST keeps only the newest pair for a slow subscriber; on error one empty pair is sent and
   * the stream ends.
   */
  override fun state(): Flowable<Pair<String,String>> = state.Z(BackpressureStrategy.LATEST)
    .onErrorReturn {
      Timber.e(it)
     Pair("","")
    }
}
