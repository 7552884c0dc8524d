/*
 * Stateless helpers for Android screen measurements in pixels, taken from theme attributes and
 * framework dimension resources. It also offers lookups in maps and lists, formatting of minute
 * offsets, and queries about running processes and installed packages. The methods share no state
 * and can be called in any order.
 */
package de.belsanex.busguide.utils

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import java.util.Locale

import kotlin.math.abs

object Utils {

    /**
     * True for large and extra-large screen layouts; the infix and binds before >=, so only the
     * size bits are compared.
     */
    private fun isTablet(c: Context): Boolean {
        return c.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Resolves the theme's actionBarSize to pixels for the current display density, or 0 when the
     * theme does not define it.
     */
    fun getActionBarHeight(context: Context): Int {
        val tv = TypedValue()

        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        } else 0

    }

    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableRes)
    }

    /**
     * Scans entries in the map's iteration order and returns the first key whose value equals the
     * argument; null means no match, which cannot be told apart from a matching null key.
     */
    fun <T, U> getFirstKeyToValue(map: Map<T, U>, value: U): T? {
        var key: T
        for ((key1, value1) in map) {
            key = key1
            if (value == value1) {
                return key
            }
        }
        return null
    }

    /**
     * For example, 45 gives "+45 min", 120 gives "+2 Std.", and 135 gives "+2 Std." with "15 min"
     * on a second line. Any negative value takes the first branch, so -90 gives "+90 min".
     */
    fun getFormattedTimeString(time: Long): String = when {
        time < 60 -> String.format(Locale.GERMANY, "+%d min", abs(time))
        time % 60L == 0L -> String.format(Locale.GERMANY, "+%d Std.", abs(time / 60))
        else -> String.format(Locale.GERMANY, "+%d Std.\n%d min", abs(time / 60), abs(time % 60))
    }

    /**
     * Returns the list's own element that equals the reference, the first one if several do, so
     * callers get the stored instance; returns null when none equals it.
     */
    fun <T> getFromList(reference: T, list: List<T>): T? {
        return list.indexOf(reference).let {
            if (it >= 0) list[it] else null
        }
    }

    /**
     * Measures only when the device lacks a permanent menu key or a back key, and returns 0
     * otherwise. Looks up framework dimensions by name, using the width on phones in landscape,
     * and returns 0 when the name is not found.
     */
    fun getNavBarHeight(context: Context): Int {
        var result = 0
        val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)

        if (!hasMenuKey || !hasBackKey) {
            val resources = context.resources

            val orientation = context.resources.configuration.orientation
            val resourceId: Int
            resourceId = if (isTablet(context)) {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    resources.getIdentifier("navigation_bar_height", "dimen", "android")
                } else {
                    resources.getIdentifier("navigation_bar_height_landscape", "dimen", "android")
                }
            } else {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    resources.getIdentifier("navigation_bar_height", "dimen", "android")
                } else {
                    resources.getIdentifier("navigation_bar_width", "dimen", "android")
                }
            }
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    /**
     * Returns 0 when the framework has no status_bar_height dimension.
     */
    fun getStatusBarHeight(resources: Resources): Int {
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (statusBarHeightId > 0) {
            resources.getDimensionPixelSize(statusBarHeightId)
        } else 0
    }

    /**
     * True only if a process named exactly like the package has foreground importance; processes
     * with other names, and a null process list, give false.
     */
    fun isAppOnForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context.packageName
        appProcesses.forEach {
            if (it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * An installed but disabled app also yields false, as does a name the package manager does not
     * know.
     */
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
