/*
 * Defines keyed string get, put and remove operations, each taking an isAnonymous flag that
 * defaults to false.
 */
package de.torvero.ticketing.core.domain

interface SharedPreferencesProvider {
    fun getString(key: String, isAnonymous: Boolean = false): String?
    fun putString(key: String, value: String?, isAnonymous: Boolean = false)
    fun remove(key: String, isAnonymous: Boolean = false)
}
