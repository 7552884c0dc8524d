/*
 * Android view extensions: a ViewPager2 setup where neighbouring pages peek in from the sides,
 * plus Flowable wrappers for date-picker and EditText changes. Each wrapper registers a listener
 * per subscription and removes it again on cancellation.
 */
package de.torvero.ticketing.core.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import de.torvero.ticketing.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import java.util.Date
import java.util.concurrent.TimeUnit

fun ViewPager2.initPager() {
  orientation = ViewPager2.ORIENTATION_HORIZONTAL
  // Keeps three pages on each side of the current one attached, so neighbours are already laid out
  // before they are swiped into view.
  offscreenPageLimit = 3
  val margin = resources.getDimensionPixelOffset(R.dimen.pageMargin)
  val offset = resources.getDimensionPixelOffset(R.dimen.offset)
  // Each page shifts against its position by twice the offset plus the margin. For example, with
  // an offset of 20 px and a margin of 10 px, the page at position 1 moves 50 px back, so its edge
  // shows beside the current page.
  setPageTransformer { page, position ->
    val transformation = position * -(2 * offset + margin)
    // In right-to-left layouts mirror the horizontal translation
    if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
      if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL)
        page.translationX = -transformation
      else
        page.translationX = transformation
    } else {
      // Swap horizontal and vertical
      page.translationY = transformation
    }
  }
}

fun SingleDateAndTimePicker.onDateChanged(): Flowable<Date> {
  return Flowable.create(
    { emitter ->
      val listener = SingleDateAndTimePicker.OnDateChangedListener { _, date ->
        emitter.onNext(date)
      }
      // addOnDateChangedListener adds rather than replaces listeners, so several subscriptions can
      // run side by side.
      this.addOnDateChangedListener(listener)
      emitter.setCancellable { this.removeOnDateChangedListener(listener) }
    },
    BackpressureStrategy.LATEST
  )
}

/**
 * Each text change is emitted only after 500 ms without further edits, and it is delivered on the
 * main thread.
 */
fun EditText.onTextChanged(): Flowable<String> {
  return Flowable.create(
    { emitter ->
      val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
          // A null Editable is emitted as an empty string, so subscribers never receive null.
          emitter.onNext(s?.toString() ?: "")
        }
      }
      this.addTextChangedListener(textWatcher)
      emitter.setCancellable { this.removeTextChangedListener(textWatcher) }
    },
    BackpressureStrategy.LATEST
  ).debounce(500, TimeUnit.MILLISECONDS)
    .observeOn(AndroidSchedulers.mainThread())
}
