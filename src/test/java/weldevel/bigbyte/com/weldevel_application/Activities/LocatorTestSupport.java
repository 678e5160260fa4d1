package weldevel.bigbyte.com.weldevel_application.Activities;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.Calendar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

/** Shared by the number locator tests: reaching a screen from the menu, and the host's call log and contacts. */
final class LocatorTestSupport {

    private LocatorTestSupport() {
    }

    /** The number locator menu, opened from home's button. */
    static Mobile_Number_Locator_Activity openMenu() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.mobile_number_locator_btn).performClick();
        return Robolectric.buildActivity(Mobile_Number_Locator_Activity.class, AppTestSupport.nextStarted()).setup().get();
    }

    /** Taps one of the menu's buttons; returns the intent it sends. */
    static Intent fromMenu(int buttonId) {
        openMenu().findViewById(buttonId).performClick();
        return AppTestSupport.nextStarted();
    }

    /** Registers the host's providers for Android's CallLog and ContactsContract authorities. */
    static void installProviders() {
        ProviderInfo info = new ProviderInfo();
        info.authority = android.provider.CallLog.AUTHORITY + ";" + ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(HostProvider.class).create(info);
    }

    static void addCall(String name, String number, int hour, int minute, int type) {
        Calendar when = Calendar.getInstance();
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, minute);
        ContentValues v = new ContentValues();
        v.put(Calls.CACHED_NAME, name);
        v.put(Calls.NUMBER, number);
        v.put(Calls.DATE, when.getTimeInMillis());
        v.put(Calls.TYPE, type);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Calls.CONTENT_URI, v);
    }

    /** Adds a contact's phone row; returns its data URI. */
    static Uri addContact(String name, String number) {
        ContentValues v = new ContentValues();
        v.put(Phone.DISPLAY_NAME, name);
        v.put(Phone.NUMBER, number);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, v);
    }

    /**
     * The device's call log and contacts, filled through ContentResolver as a phone's own data would
     * be. Like Android's providers, the call log answers newest first when no order is asked, and a
     * contact's data row is reached as content://com.android.contacts/data/ID (what the picker returns).
     */
    public static final class HostProvider extends ContentProvider {

        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, name TEXT, type INTEGER)");
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, display_name TEXT, data1 TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getAuthority().equals(android.provider.CallLog.AUTHORITY)) {
                return db.query("calls", projection, selection, args, null, null, sortOrder == null ? "date DESC" : sortOrder);
            }
            if (!"phones".equals(uri.getLastPathSegment())) {
                selection = "_id = ?";
                args = new String[]{uri.getLastPathSegment()};
            }
            return db.query("data", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            boolean calls = uri.getAuthority().equals(android.provider.CallLog.AUTHORITY);
            long id = db.insert(calls ? "calls" : "data", null, values);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

