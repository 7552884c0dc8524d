/*
 * Builds Google Maps marker options for a coordinate, with a titled icon tinted by a color
 * resource and an anchor read from dimension resources.
 */
package app.navigation.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.resources.ColorRes;
import app.resources.DimenRes;
import app.resources.DrawableRes;
import app.resources.StringRes;

public class MarkerFactory
{
    private static Bitmap tintBitmap(final Context context, final int resource) {
        final Bitmap source = BitmapFactory.decodeResource(context.getResources(), resource);
        // Decoded resource bitmaps may be immutable, so a mutable ARGB_8888 copy is made before a
        // Canvas draws into it.
        final Bitmap shadeImage = source.copy(Bitmap.Config.ARGB_8888, true);

        final Canvas canvas = new Canvas(shadeImage);
        final Paint paint = new Paint();

        // MULTIPLY scales each pixel's color and alpha by the tint, so transparent areas stay
        // transparent.
        final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(
                ContextCompat.getColor(context, ColorRes.markerTint),
                PorterDuff.Mode.MULTIPLY);
        paint.setColorFilter(colorFilter);

        // The copy is drawn onto itself through the filtered paint, so the returned bitmap carries
        // the tint.
        canvas.drawBitmap(shadeImage, 0, 0, paint);

        return shadeImage;
    }

    public static MarkerOptions createMarkerOptions(final Context context, final double latitude, final double longitude) {
        final Resources resources = context.getResources();

        final TypedValue anchorYValue = new TypedValue();
        // getValue with resolveRefs true follows resource references, and getFloat then reads the
        // anchor stored as a float value.
        resources.getValue(DimenRes.anchorY, anchorYValue, true);

        final TypedValue anchorXValue = new TypedValue();
        resources.getValue(DimenRes.anchorX, anchorXValue, true);

        final LatLng position = new LatLng(latitude, longitude);
        // A fresh tinted bitmap is decoded and copied on every call.
        final BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(MarkerFactory.tintBitmap(context, DrawableRes.markerIcon));

        return new MarkerOptions()
                .position(position)
                .title(context.getResources().getString(StringRes.markerTitle))
                .icon(icon)
                .anchor(anchorXValue.getFloat(), anchorYValue.getFloat());
    }
}
