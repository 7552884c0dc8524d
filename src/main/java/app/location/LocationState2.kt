/*
 * Location states: services disabled, permission denied, or idle with an optional last fix.
 */
package app.location

import android.location.Location

sealed class LocationState2 {
  object Disabled : LocationState2()
  object PermissionDenied : LocationState2()
  data class Idle(val data: Location?) : LocationState2()
}
