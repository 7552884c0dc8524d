/*
 * Chooses the first screen and starts the main screen. The config selection screen opens only when
 * the package-name check passes, nothing is already set, and no tutorial flag is stored. In every
 * other case the caller's lambda runs.
 */
package de.belsanex.busguide.utils

import android.content.Context
import android.content.Intent

import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.muelheim.SelectConfigActivity

/**
 * A first install means the preference file lacks the SHOW_TUTORIAL key.
 */
fun isFirstInstall(context: Context): Boolean {
  return !context
      .getSharedPreferences("PersistedMapTagLastSeenMap", Context.MODE_PRIVATE)
      .contains("SHOW_TUTORIAL")
}

fun startFirstActivity(context: Context, alreadySet: Boolean, startMainActivity: () -> Unit) {
  if ("com.example.app.city".startsWith("com.example.app.operator") &&
      !alreadySet &&
      isFirstInstall(context)
  ) {
    context.startActivity(Intent(context, SelectConfigActivity::class.java))
  } else {
    startMainActivity()
  }
}

fun startMainActivity(context: Context) {
  context.startActivity(
      Intent(context, MainActivity::class.java).apply {
        // If MainActivity is already in the task, the activities above it are cleared instead of a
        // new copy being stacked.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      }
  )
}
