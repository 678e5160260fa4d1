// Stand-in for me.everything.providers.android.contacts.ContactsProvider (android-providers
// library by EverythingMe), which no registry here serves. Reads the device's contacts' phone
// numbers (ContactsContract.CommonDataKinds.Phone) through the ContentResolver; needs
// READ_CONTACTS.
package me.everything.providers.android.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import me.everything.providers.core.Data;

/**
 * Reads one row per contact phone number, sorted by display name, so that two reads of an
 * unchanged address book give the same order (callers pass list positions between screens).
 */
public class ContactsProvider {

    private static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };

    private final ContentResolver contentResolver;

    public ContactsProvider(Context context) {
        contentResolver = context.getContentResolver();
    }

    /** Every phone row; an empty list when the provider gives no cursor. */
    public Data<Contact> getContacts() {
        List<Contact> contacts = new ArrayList<>();
        Cursor cursor = contentResolver.query(Contact.uri, PROJECTION, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            try {
                int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                while (cursor.moveToNext()) {
                    Contact contact = new Contact();
                    contact.displayName = readString(cursor, nameColumn);
                    String number = readString(cursor, numberColumn);
                    contact.phone = number == null ? "" : number;
                    contacts.add(contact);
                }
            } finally {
                cursor.close();
            }
        }
        return new Data<>(contacts);
    }

    private static String readString(Cursor cursor, int column) {
        return column < 0 || cursor.isNull(column) ? null : cursor.getString(column);
    }
}
