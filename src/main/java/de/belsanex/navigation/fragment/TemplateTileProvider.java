/*
 * Supplies 512-pixel map tiles whose URLs come from a format template filled with zoom, x and y in
 * that order; for example, "%d/%d/%d" gives "3/4/2" for zoom 3, x 4, y 2.
 */
package de.belsanex.navigation.fragment;

import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

public class TemplateTileProvider extends UrlTileProvider {
	private final String urlTemplate;

	public TemplateTileProvider(String urlTemplate) {
		super(512, 512);
		this.urlTemplate = urlTemplate;
	}

	@Override
	public URL getTileUrl(int x, int y, int zoom) {
		try {
			return new URL(String.format(urlTemplate, zoom, x, y));
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}
}
