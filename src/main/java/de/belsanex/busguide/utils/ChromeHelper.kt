package de.belsanex.busguide.utils

import android.content.Context
import android.net.Uri

import androidx.core.content.ContextCompat

import b.c.b.a
import b.c.b.b_2

import de.belsanex.busguide.R

fun openUrl(context: Context?, url: String?) {
  // A null context or url opens nothing.
  if (context != null && url != null) {
    val customTabBuilder =
        a.a_2()
            .b(ContextCompat.getColor(context, R.color.toolbar_background))
            .a()
    b_2.a()
        .d(true)
        .b(1, customTabBuilder)
        .a()
        .a(context, Uri.parse(url))
  }
}
