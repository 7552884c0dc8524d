/*
 * Timber tree that sends warning-and-above log calls to Crashlytics: the message as a log line and
 * any throwable as a recorded exception.
 */
package de.belsanex.busguide.fabric

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.belsanex.busguide.BuildConfig

import timber.log.Timber

class CrashReportingTree(
    private val fabricPresenter: FabricPresenter
) : Timber.Tree() {

    /**
     * If getInstance throws, the field is null and every later Crashlytics call is skipped.
     */
    private val crashlytics = try {
        FirebaseCrashlytics.getInstance()
    } catch (e: Throwable) {
        null
    }

    /**
     * Both gates are read on each call, so changing the presenter's flag takes effect without
     * replanting the tree.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (BuildConfig.FLAVOR == "northtown") return
        if (!fabricPresenter.isFabricEnable) return

        // Only WARN, ERROR and ASSERT get past this check.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }
        crashlytics?.log(message)
        t?.let {
            crashlytics?.recordException(t)
        }
    }
}
