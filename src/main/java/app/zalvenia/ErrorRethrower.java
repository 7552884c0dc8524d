package app.zalvenia;

import app.bus.fault.ScanFailure;
import app.bus.fault.ScanFault;

import i.b.e0.f.l_2;

/**
 * Turns {@link d.j.a.c0.b_2} errors with code 1 or 2 into own exceptions
 * and rethrows all other errors.
 */
public final class ErrorRethrower implements l_2 {

    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    private ErrorRethrower() {}

    @Override
    public final Object apply(Object p0) throws Throwable {
        Throwable throwable = ((Throwable)p0);
        if (throwable instanceof d.j.a.c0.b_2) {
            int errorCode = ((d.j.a.c0.b_2)throwable).b();
            if (errorCode == 1) {
                throw new ScanFault();
            } else if (errorCode == 2) {
                throw new ScanFailure();
            }
        }
        throw i.b.e0.d.b_2.a(throwable);
    }
}
