/*
 * Wraps the asynchronous Firebase Messaging token lookup in a single-value Rx stream. The token is
 * emitted on success, and failures are logged and emitted as errors.
 */
package de.belsanex.busguide.setting.app.push

import com.google.firebase.messaging.FirebaseMessaging
import de.belsanex.busguide.core.errorhandling.FirebaseError
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class FcmTokenGenerator {

    fun token(): Single<String> = Single.create { emitter ->
        try {
            val task = FirebaseMessaging.getInstance().token
            task.addOnFailureListener { throwable ->
                Timber.e(throwable)
                // Listener failures are wrapped in FirebaseError, but exceptions thrown while
                // starting the lookup reach the catch block unwrapped.
                emitter.onError(FirebaseError(throwable))
            }
            task.addOnSuccessListener { token ->
                emitter.onSuccess(token)
            }
        } catch (e: Throwable) {
            Timber.e(e)
            emitter.onError(e)
        }
    }
}
