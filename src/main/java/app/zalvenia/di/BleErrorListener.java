/*
 * Logs each problem passed to a() as an error under the API-INIT tag. It holds no state, so one
 * shared INSTANCE serves all callers.
 */
package app.zalvenia.di;

import timber.log.Timber;

public final class BleErrorListener implements d.f.a.i_2.l_2 {

    public static final BleErrorListener INSTANCE = new BleErrorListener();

    private BleErrorListener() {}

    @Override
    public final void a(d.f.a.i_2.l_2.c_2 problem) {
        Timber.tag("API-INIT").e("BLE unrecoverable problem: " + problem.toString());
    }
}
