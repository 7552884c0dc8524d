/*
 * Static helper with no state that logs a handled Throwable through Timber at error level.
 */
package app.core.util.reporting;

import timber.log.Timber;

/**
 * Reports errors that are handled, not thrown: they are logged as errors, which the app's crash
 * reporting tree passes on.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        Timber.e(throwable);
    }
}
