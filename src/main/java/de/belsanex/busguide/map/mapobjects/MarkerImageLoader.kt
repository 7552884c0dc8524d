/*
 * Fetches marker images for map objects through Glide, from a files endpoint under the app's base
 * URL. buildUrl adds the file name plus the app's bundle identifier and version as query
 * parameters. load delivers the image as a Bitmap through a Listener, while loadImage returns a
 * Drawable request that the caller must finish.
 */
package de.belsanex.busguide.map.mapobjects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import de.belsanex.busguide.core.config.UrlConfig
import de.belsanex.busguide.core.domain.ConfigRepository
import timber.log.Timber

class MarkerImageLoader constructor(
  context: Context,
  private val configRepository: ConfigRepository
) {

  /**
   * Bound to the application context, so requests follow the app's lifecycle rather than that of
   * one screen.
   */
  private val requestManager: RequestManager = Glide.with(context.applicationContext)

  fun buildUrl(filename: String?): String {
    return Uri.parse(UrlConfig.BASE_URL_RETROFIT + "files")
        .buildUpon()
        .appendQueryParameter("filename", filename)
        .appendQueryParameter("bundleIdentifier", configRepository.bundleIdentifier())
        .appendQueryParameter("appVersion", configRepository.appVersion()).build().toString()
  }

  fun load(mapObject: MapObject, listener: Listener) {
    // An object without an image name gets no request and no listener callback at all.
    if (mapObject.imageName == null) {
      Timber.d("%s has null filename", mapObject.name)
      return
    }

    val url = buildUrl(mapObject.imageName)
    requestManager
        .asBitmap()
        .load(buildUrl(mapObject.imageName))
        .into(object : CustomTarget<Bitmap>() {
          override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The listener receives the same mapObject that was passed in, so the caller can tell
            // which marker the bitmap belongs to.
            listener.onLoaded(mapObject, resource)
          }

          override fun onLoadCleared(placeholder: Drawable?) {
          }

          override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)

            Timber.d("onLoadFailed %s", url)
            // The error message carries the requested URL.
            listener.onError(Throwable("onLoadFailed $url"))
          }
        })
  }

  fun loadImage(name: String?): RequestBuilder<Drawable> {
    return requestManager.load(buildUrl(name))
  }

  interface Listener {

    fun onLoaded(
      mapObject: MapObject,
      bitmap: Bitmap
    )

    fun onError(
      throwable: Throwable
    )
  }
}
