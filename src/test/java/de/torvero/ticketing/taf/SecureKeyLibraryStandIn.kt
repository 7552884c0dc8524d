/*
 * A Robolectric shadow of DeprecatedPreferencesRepositoryImpl that replaces its two native key
 * getters and its static initializer. The getters return empty strings without calling native
 * code. The empty initializer keeps the static block's library load from running.
 */
package de.torvero.ticketing.taf

import de.torvero.ticketing.taf.migration.DeprecatedPreferencesRepositoryImpl
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the native library secure-key, which this build lacks: the library load in
 * DeprecatedPreferencesRepositoryImpl's static block does nothing, and its two native keys are
 * empty placeholders. It lies outside the instrumented package, as Robolectric would
 * otherwise rename its own static initializer to the same name.
 */
@Implements(DeprecatedPreferencesRepositoryImpl::class)
class SecureKeyLibraryStandIn {

    @Implementation
    fun getSecureKey(): String = ""

    @Implementation
    fun getInsecureKey(): String = ""

    /**
     * Robolectric runs a shadow's __staticInitializer__ in place of the class's static block. This
     * one does nothing.
     */
    companion object {
        @Implementation
        @JvmStatic
        fun __staticInitializer__() {
        }
    }
}
