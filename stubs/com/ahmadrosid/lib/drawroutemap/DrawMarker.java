// Stand-in for com.ahmadrosid.lib.drawroutemap.DrawMarker (DrawRouteMaps library by Ahmad
// Rosid), which no registry here serves. A small working replacement: puts a marker with a
// drawable icon and a title on a GoogleMap and remembers it.
package com.ahmadrosid.lib.drawroutemap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Draws markers. getInstance always gives the same object, so getMarker returns the marker of the
 * latest draw, whoever made it.
 */
public class DrawMarker {

    private static DrawMarker instance;

    private Context context;
    private Marker marker;

    private DrawMarker(Context context) {
        this.context = context;
    }

    public static synchronized DrawMarker getInstance(Context context) {
        // The application context is kept, so no activity is held after it ends.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null) {
            instance = new DrawMarker(appContext);
        } else {
            instance.context = appContext;
        }
        return instance;
    }

    /**
     * Adds a marker at location, with the drawable resource as its icon and title as its info
     * window title. Nothing is drawn when map or location is null.
     */
    public void draw(GoogleMap map, LatLng location, int resDrawable, String title) {
        if (map == null || location == null) {
            return;
        }
        MarkerOptions options = new MarkerOptions().position(location).title(title);
        BitmapDescriptor icon = iconOf(resDrawable);
        if (icon != null) {
            options.icon(icon);
        }
        marker = map.addMarker(options);
    }

    /** The marker added by the latest draw, or null before the first. */
    public Marker getMarker() {
        return marker;
    }

    /** The drawable as a bitmap icon (works for vector drawables too), or null if it has no size. */
    private BitmapDescriptor iconOf(int resDrawable) {
        Drawable drawable = ContextCompat.getDrawable(context, resDrawable);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
