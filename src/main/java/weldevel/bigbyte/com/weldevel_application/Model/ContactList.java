/*
 * Immutable holder for one contact row: name, number and a Uri, set once by the constructor and
 * read back only through getters.
 */
package weldevel.bigbyte.com.weldevel_application.Model;

import android.net.Uri;

/**
 * One row of the contact list.
 */
public class ContactList {
    private String name;
    private String number;
    private Uri uri;

    public ContactList(String name, String number, Uri uri) {
        this.name = name;
        this.number = number;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Uri getUri() {
        return uri;
    }
}
