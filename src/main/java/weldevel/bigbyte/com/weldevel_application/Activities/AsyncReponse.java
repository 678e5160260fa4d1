/*
 * Callback through which an asynchronous task delivers one resolved map coordinate.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import com.google.android.gms.maps.model.LatLng;

public interface AsyncReponse {



    void processFinish(LatLng latLng);
}
