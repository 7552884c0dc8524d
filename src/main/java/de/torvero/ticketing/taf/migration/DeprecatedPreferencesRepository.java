/*
 * Declares a key-value store with two tiers: plain typed values read with caller defaults, and
 * string values in secured stores chosen by an anonymous flag.
 */
package de.torvero.ticketing.taf.migration;

import java.util.Set;

public interface DeprecatedPreferencesRepository {
  boolean getBoolean(String key, boolean defValue);

  void saveBoolean(String key, boolean value);

  void saveString(String key, String value);

  String getString(String key, String defValue);

  int getInt(String key, int defValue);

  void saveInt(String key, int value);

  Set<String> getStringSet(String key, Set<String> defValue);

  void saveStringSet(String key, Set<String> value);

  // secured stuff
  void securedSave(String key, String value, boolean anonymous);

  /**
   * anonymous picks which of two separate secured stores the call uses.
   */
  String getSecured(String key, boolean anonymous);

  boolean containsSecured(String key, boolean anonymous);

  void removeSecured(String key, boolean anonymous);

  // clearing of stored user data
  void clearUserData();

  /**
   * Affects only the anonymous secured store; clearUserData empties the other one.
   */
  void clearAnonymousUserData();
}
