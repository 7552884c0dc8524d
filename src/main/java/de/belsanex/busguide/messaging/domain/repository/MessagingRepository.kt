/*
 * Turns a stream of user states into a per-user request. Only idle user states pass; a present
 * user has its id hashed before it reaches the mapping, and an absent user yields a single idle
 * state.
 */
package de.belsanex.busguide.messaging.domain.repository

import de.belsanex.busguide.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.model.User
import io.reactivex.rxjava3.core.Flowable
import java.security.MessageDigest

fun <T> Flowable<State<out User>>.checkLogin(
    schedulerProvider: SchedulerProvider,
    mapping: (String) -> Flowable<State<T>>
): Flowable<State<T>> {
    return this.filter { it.isIdle }.flatMap {
        // Errors from the mapping become error states, the work is moved onto the provider's
        // schedulers, and a loading state is emitted before any result.
        if (it.data.isPresent) mapping(hashString(it.data.get().id()))
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers()).startWith(Flowable.just(State.loading()))
        else Flowable.just(State.idle())
    }
}

// Upper-case hex string of the SHA-1 digest of the UTF-8 bytes
private fun hashString(str: String): String {
    val digest = MessageDigest.getInstance("SHA-1")
    val bytes = digest.digest(str.toByteArray())
    val hexString = StringBuilder(2 * bytes.size)
    for (i in bytes.indices) {
        hexString.append("0123456789ABCDEF"[bytes[i].toInt() and 240 shr 4])
            .append("0123456789ABCDEF"[bytes[i].toInt() and 15])
    }
    return hexString.toString()
}
