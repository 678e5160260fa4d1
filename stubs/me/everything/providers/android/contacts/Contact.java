// Stand-in for me.everything.providers.android.contacts.Contact (android-providers library by
// EverythingMe), which no registry here serves. One phone number of a device contact
// (android.provider.ContactsContract.CommonDataKinds.Phone).
package me.everything.providers.android.contacts;

import android.net.Uri;
import android.provider.ContactsContract;

/**
 * A contact's phone row, filled by ContactsProvider.
 */
public class Contact {

    /** The table ContactsProvider reads: ContactsContract.CommonDataKinds.Phone.CONTENT_URI. */
    public static Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    /** Phone.DISPLAY_NAME: the contact's name, or null. */
    public String displayName;

    /** Phone.NUMBER; "" when the row has none. */
    public String phone;
}
