/*
 * Stores one page title and HTML body, and streams the current pair.
 */
package de.belsanex.busguide.core.web

import io.reactivex.rxjava3.core.Flowable

interface HtmlViewRepository {

  fun save(title: String, html: String?)

  fun state(): Flowable<Pair<String,String>>
}
