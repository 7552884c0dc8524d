/*
 * Turns the system's once-a-minute time tick broadcast into a Flowable that views subscribe to for
 * redrawing.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.state.EmptyKind
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class CurrentTimeRepository(val context: Context) {

    val status: Flowable<EmptyKind> = Flowable.create<EmptyKind>({
        val br = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (Intent.ACTION_TIME_TICK == intent.action)
                    it.onNext(EmptyKind.EMPTY)
            }
        }
        context.registerReceiver(br, IntentFilter(Intent.ACTION_TIME_TICK))

        it.setCancellable {
            context.unregisterReceiver(br)
        }
    }, BackpressureStrategy.LATEST)
        .share()
        .startWith(Flowable.just(EmptyKind.EMPTY))
        .onErrorReturn { EmptyKind.EMPTY }
}
