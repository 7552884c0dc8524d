/*
 * Holds one process-wide list of accessibility platforms that anyone may read; only put replaces
 * it, and passing null clears it.
 */
package app.cache

import de.belsanex.busguide.accessibility.AccessibilityPlatform

/**
 * Keeps the accessibility platforms of the station the user tapped last.
 */
object AccessibilityPlatformCache {

    var platforms: List<AccessibilityPlatform>? = null
        private set

    fun put(platforms: List<AccessibilityPlatform>?) {
        this.platforms = platforms
    }
}
