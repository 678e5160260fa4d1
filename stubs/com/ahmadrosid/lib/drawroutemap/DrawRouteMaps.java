// Stand-in for com.ahmadrosid.lib.drawroutemap.DrawRouteMaps (DrawRouteMaps library by Ahmad
// Rosid), which no registry here serves. The library asks Google's Directions web API for the
// route; this replacement makes no network call and draws a straight (geodesic) line between the
// two points instead.
package com.ahmadrosid.lib.drawroutemap;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Draws a route line on a GoogleMap.
 */
public class DrawRouteMaps {

    /** Line width in dp. */
    private static final float LINE_WIDTH_DP = 5f;
    private static final int LINE_COLOR = Color.rgb(0x21, 0x96, 0xF3);

    private final float density;

    private DrawRouteMaps(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static DrawRouteMaps getInstance(Context context) {
        return new DrawRouteMaps(context);
    }

    /**
     * Draws a line from origin to destination on googleMap. mode ("driving", "walking",
     * "bicycling", "transit") chose the route of the web API; a straight line is the same for
     * every mode. Nothing is drawn when googleMap or a point is null.
     */
    public DrawRouteMaps draw(LatLng origin, LatLng destination, GoogleMap googleMap, String mode) {
        if (googleMap == null || origin == null || destination == null) {
            return this;
        }
        googleMap.addPolyline(new PolylineOptions()
                .add(origin, destination)
                .width(LINE_WIDTH_DP * density)
                .color(LINE_COLOR)
                .geodesic(true));
        return this;
    }
}
