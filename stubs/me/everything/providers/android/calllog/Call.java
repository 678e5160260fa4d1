// Stand-in for me.everything.providers.android.calllog.Call (android-providers library by
// EverythingMe), which no registry here serves. One row of the device's call log
// (android.provider.CallLog.Calls).
package me.everything.providers.android.calllog;

/**
 * A call log entry, filled by CallsProvider.
 */
public class Call {

    /** CallLog.Calls.NUMBER; "" when the row has none. */
    public String number;

    /** CallLog.Calls.DATE: when the call started, in epoch milliseconds. */
    public long callDate;

    /** CallLog.Calls.CACHED_NAME: the contact name stored with the call, or null. */
    public String name;

    /** CallLog.Calls.TYPE as an enum. */
    public CallType type;

    /**
     * Kind of call. INCOMING, OUTGOING and MISSED are the CallLog.Calls types of the same name;
     * NULL stands for every other type (voicemail, rejected, blocked, answered elsewhere) and for
     * a missing type.
     */
    public enum CallType {
        INCOMING, OUTGOING, MISSED, NULL
    }
}
