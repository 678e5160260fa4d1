// Stand-in for me.everything.providers.android.calllog.CallsProvider (android-providers library
// by EverythingMe), which no registry here serves. Reads the device's call log
// (android.provider.CallLog.Calls) through the ContentResolver; needs READ_CALL_LOG.
package me.everything.providers.android.calllog;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.List;

import me.everything.providers.core.Data;

/**
 * Reads the call log, in the provider's default order (newest first on Android's provider).
 */
public class CallsProvider {

    private static final String[] PROJECTION = {
            CallLog.Calls.NUMBER,
            CallLog.Calls.DATE,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.TYPE
    };

    private final ContentResolver contentResolver;

    public CallsProvider(Context context) {
        contentResolver = context.getContentResolver();
    }

    /** Every call log row; an empty list when the provider gives no cursor. */
    public Data<Call> getCalls() {
        List<Call> calls = new ArrayList<>();
        Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, PROJECTION, null, null, null);
        if (cursor != null) {
            try {
                int numberColumn = cursor.getColumnIndex(CallLog.Calls.NUMBER);
                int dateColumn = cursor.getColumnIndex(CallLog.Calls.DATE);
                int nameColumn = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
                int typeColumn = cursor.getColumnIndex(CallLog.Calls.TYPE);
                while (cursor.moveToNext()) {
                    Call call = new Call();
                    String number = readString(cursor, numberColumn);
                    call.number = number == null ? "" : number;
                    call.callDate = dateColumn < 0 || cursor.isNull(dateColumn) ? 0L : cursor.getLong(dateColumn);
                    call.name = readString(cursor, nameColumn);
                    call.type = typeColumn < 0 || cursor.isNull(typeColumn)
                            ? Call.CallType.NULL : toCallType(cursor.getInt(typeColumn));
                    calls.add(call);
                }
            } finally {
                cursor.close();
            }
        }
        return new Data<>(calls);
    }

    private static String readString(Cursor cursor, int column) {
        return column < 0 || cursor.isNull(column) ? null : cursor.getString(column);
    }

    private static Call.CallType toCallType(int type) {
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                return Call.CallType.INCOMING;
            case CallLog.Calls.OUTGOING_TYPE:
                return Call.CallType.OUTGOING;
            case CallLog.Calls.MISSED_TYPE:
                return Call.CallType.MISSED;
            default:
                return Call.CallType.NULL;
        }
    }
}
