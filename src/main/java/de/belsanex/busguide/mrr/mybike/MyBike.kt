/*
 * Holds one bike booking read from JSON and renders its code zero-padded.
 */
package de.belsanex.busguide.mrr.mybike

import com.squareup.moshi.JsonClass
import timber.log.Timber
import java.util.Date

@JsonClass(generateAdapter = true)
data class MyBike(
  val id: Int,
  val bike: String,
  val code: Int,
  val price: Double?,
  val bikeTypeGroupName: String?,
  val start: Date,
  val end: Date?,
  val onBreak: Boolean,
  val electricLock: Boolean
) {
  /**
   * Pads to at least four digits, so 7 gives "0007" while 12345 stays whole; on error it logs and
   * falls back to the plain number.
   */
  fun formattedCode(): String {
    return try {
      String.format("%04d", code)
    } catch (e: Throwable) {
      Timber.e(e)
      code.toString()
    }
  }
}
