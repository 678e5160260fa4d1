/*
 * Holds the name of a custom C2D_MESSAGE permission as a string constant.
 */
package weldevel.bigbyte.com.weldevel_application;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.callerid.locationtracker.gpsnavigation.permission.C2D_MESSAGE";
    }
}
