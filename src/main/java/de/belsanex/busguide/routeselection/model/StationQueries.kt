/*
 * Declares the database operations on stored stations, extending Transacter so callers can group
 * several of these calls in one transaction. Each select comes in two forms: one returns rows as a
 * row type, and a generic one passes the eleven columns to a caller-supplied mapper and returns
 * its result type instead. Updates address rows by the integer usedId, while lookups accept the
 * string id, a coordinate pair or usedId.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

import java.util.Date

public interface StationQueries : Transacter {
  public fun selectById(id: String): Query<StationDao>

  /**
   * The mapper receives the columns in this fixed order, with nullable parameters matching
   * nullable columns, and T must be a non-null type.
   */
  public fun <T : Any> selectById(id: String, mapper: (
    usedId: Int,
    id: String,
    name: String?,
    locality: String?,
    latitude: Double,
    longitude: Double,
    lastUse: Date?,
    favoriteName: String?,
    isFavorite: Boolean,
    type: String,
    accessible: Boolean
  ) -> T): Query<T>

  /**
   * Unlike the other selects, rows come back as SelectAllUsedStations rather than StationDao.
   */
  public fun selectAllUsedStations(): Query<SelectAllUsedStations>

  public fun <T : Any> selectAllUsedStations(mapper: (
    usedId: Int,
    id: String,
    name: String?,
    locality: String?,
    latitude: Double,
    longitude: Double,
    lastUse: Date?,
    favoriteName: String?,
    isFavorite: Boolean,
    type: String,
    accessible: Boolean
  ) -> T): Query<T>

  public fun selectAllFavoriteStations(): Query<StationDao>

  public fun <T : Any> selectAllFavoriteStations(mapper: (
    usedId: Int,
    id: String,
    name: String?,
    locality: String?,
    latitude: Double,
    longitude: Double,
    lastUse: Date?,
    favoriteName: String?,
    isFavorite: Boolean,
    type: String,
    accessible: Boolean
  ) -> T): Query<T>

  public fun selectByCoordinate(latitude: Double, longitude: Double): Query<StationDao>

  public fun <T : Any> selectByCoordinate(
    latitude: Double,
    longitude: Double,
    mapper: (usedId: Int, id: String, name: String?, locality: String?, latitude: Double,
        longitude: Double, lastUse: Date?, favoriteName: String?, isFavorite: Boolean, type: String,
        accessible: Boolean) -> T
  ): Query<T>

  public fun selectByUsedId(usedId: Int): Query<StationDao>

  public fun <T : Any> selectByUsedId(usedId: Int, mapper: (
    usedId: Int,
    id: String,
    name: String?,
    locality: String?,
    latitude: Double,
    longitude: Double,
    lastUse: Date?,
    favoriteName: String?,
    isFavorite: Boolean,
    type: String,
    accessible: Boolean
  ) -> T): Query<T>

  /**
   * Takes every column except usedId, which the select rows then carry; the flag is named favorite
   * here but isFavorite in the mappers.
   */
  public fun insertStation(
    id: String,
    name: String?,
    locality: String?,
    latitude: Double,
    longitude: Double,
    lastUse: Date?,
    favoriteName: String?,
    favorite: Boolean,
    type: String,
    accessible: Boolean
  )

  public fun updateFavorite(usedId: Int, favorite: Boolean)

  public fun updateUse(usedId: Int, lastUse: Date?)

  public fun updateFavoriteName(usedId: Int, favoriteName: String?)

  /**
   * Sets the favorite flag, favorite name and last use for one usedId in one call, covering what
   * updateFavorite, updateFavoriteName and updateUse each set separately.
   */
  public fun updateStation(
    usedId: Int,
    favorite: Boolean,
    favoriteName: String?,
    lastUse: Date?
  )

  public fun cleanUp()
}
