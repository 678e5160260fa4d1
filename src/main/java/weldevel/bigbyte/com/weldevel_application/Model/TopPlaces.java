/*
 * Immutable pair of a place name and its LatLng, both fixed at construction, with a getter for
 * each.
 */
package weldevel.bigbyte.com.weldevel_application.Model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A landmark name with its coordinates.
 */
public class TopPlaces {
    private String name;
    private LatLng latLng;

    public TopPlaces(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
