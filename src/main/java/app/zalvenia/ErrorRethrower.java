/*
 * Used as the error mapper for onErrorResumeNext, so apply never returns a fallback flowable and
 * always throws. This means the stream always ends with an error. It keeps no state, so one shared
 * INSTANCE serves every call.
 */
package app.zalvenia;

import app.bus.fault.ScanFailure;
import app.bus.fault.ScanFault;

import com.polidea.rxandroidble2.exceptions.BleScanException;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns {@link BleScanException} errors with code 1 or 2 into own exceptions
 * and rethrows all other errors.
 */
public final class ErrorRethrower implements Function {

    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    private ErrorRethrower() {}

    @Override
    public final Object apply(Object p0) throws Throwable {
        Throwable throwable = ((Throwable)p0);
        if (throwable instanceof BleScanException) {
            int errorCode = ((BleScanException)throwable).getReason();
            if (errorCode == 1) {
                throw new ScanFault();
            } else if (errorCode == 2) {
                throw new ScanFailure();
            }
        }
        // Exceptions.propagate rethrows RuntimeExceptions and Errors unchanged and wraps checked
        // exceptions in a RuntimeException.
        throw Exceptions.propagate(throwable);
    }
}
