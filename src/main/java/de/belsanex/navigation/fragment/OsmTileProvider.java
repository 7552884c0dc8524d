/*
 * Gives Google Maps one tile URL per request, filled in from the stored template.
 */
package de.belsanex.navigation.fragment;

import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Tiles of an OpenStreetMap-style layer: 256 by 256 pixels, the URL template names zoom, x and y
 * either as {z}/{x}/{y} or, in that order, as %d.
 */
public class OsmTileProvider extends UrlTileProvider {
	private final String urlTemplate;

	public OsmTileProvider(String urlTemplate) {
		super(256, 256);
		this.urlTemplate = urlTemplate;
	}

	@Override
	public URL getTileUrl(int x, int y, int zoom) {
		// Example for x=3, y=5, zoom=4: "{z}/{x}/{y}.png" and "%d/%d/%d.png" both become
		// "4/3/5.png".
		String url = urlTemplate.contains("{z}")
				? urlTemplate.replace("{z}", String.valueOf(zoom)).replace("{x}", String.valueOf(x)).replace("{y}", String.valueOf(y))
				: String.format(urlTemplate, zoom, x, y);
		try {
			return new URL(url);
		} catch (MalformedURLException e) {
			// A malformed URL is logged, and null is returned instead of throwing.
			e.printStackTrace();
			return null;
		}
	}
}
