/*
 * Declares a login check method that takes one login string and returns nothing.
 */
package weldevel.bigbyte.com.weldevel_application.Classes;

public class DatabaseActions {

    public void checkLogin(String login)
    {
    }
}
