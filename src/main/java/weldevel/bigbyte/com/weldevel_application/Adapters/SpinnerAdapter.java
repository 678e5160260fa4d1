/*
 * Declares an adapter class that holds no state and defines no members.
 */
package weldevel.bigbyte.com.weldevel_application.Adapters;

public class SpinnerAdapter {
}
