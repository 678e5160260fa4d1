/*
 * Checks under Robolectric that the manifest's receiver for phone-state broadcasts begins ending a
 * call only when a stored blacklisted number is ringing. A test saves a blacklist through
 * Preference_Class, builds a broadcast with phoneState and passes it to deliver. deliver runs each
 * manifest receiver for that action against a Device context and reports how often the telephony
 * service was requested. A blacklist must be saved before deliver is called for it to count.
 */
package weldevel.bigbyte.com.weldevel_application.BroadCastReceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weldevel.bigbyte.com.weldevel_application.Classes.Preference_Class;
import weldevel.bigbyte.com.weldevel_application.Model.BlackList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlockCallReceiverTest {

    /** The receiver's context; counts the asks for the telephony service, the first act of ending a call. */
    private static final class Device extends ContextWrapper {
        /**
         * Starts at 0 because deliver makes a new Device for each broadcast, so each count belongs
         * to one broadcast.
         */
        int telephonyAsked;

        Device(Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(String name) {
            if (Context.TELEPHONY_SERVICE.equals(name)) {
                telephonyAsked++;
            }
            // The real service is still returned, so the receiver behaves as it would on a device;
            // the wrapper only counts.
            return super.getSystemService(name);
        }
    }

    /**
     * The number may be null, which puts a null incoming-number extra on the intent; the second
     * test sends that case.
     */
    private static Intent phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        return intent;
    }

    /** Delivers the broadcast to the manifest's receivers for it; returns how often ending a call began. */
    private static int deliver(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Device device = new Device(app);
        // Receivers come from the manifest rather than being registered here, so a change to the
        // manifest entry also changes what this test sees.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
            receiver.onReceive(device, intent);
        }
        return device.telephonyAsked;
    }

    /**
     * Every number gets the name "Unknown", and the whole list is saved in one call.
     */
    private static void blacklist(String... numbers) {
        ArrayList<BlackList> list = new ArrayList<>();
        for (String number : numbers) {
            list.add(new BlackList("Unknown", number));
        }
        new Preference_Class(RuntimeEnvironment.getApplication()).saveBlackList(list);
    }

    @Test
    public void ringingFromBlacklistedNumberGoesToEndTheCall() {
        // Exactly one receiver must answer the action, and it must be BlockCallReceiver, so any
        // count from deliver comes from that receiver alone.
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED), 0);
        assertEquals(1, receivers.size());
        assertEquals(BlockCallReceiver.class.getName(), receivers.get(0).activityInfo.name);
        blacklist("03001234567", "+971501234567");

        // The second stored number, in international form, is ringing, so exactly one telephony
        // request is expected.
        assertEquals(1, deliver(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+971501234567")));
    }

    @Test
    public void otherNumbersStatesAndNoBlacklistLeaveTheCallAlone() {
        // This runs before any blacklist is saved, and Robolectric gives each test a fresh
        // application, so the other test's list is not seen here.
        assertEquals("no blacklist stored", 0, deliver(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "03001234567")));
        blacklist("03001234567");
        // The cases are one digit off, a space inside the number, the same number with a country
        // code, and no number. Each must give 0, so none of these variants counts as the stored
        // number.
        for (String number : Arrays.asList("03001234568", "0300 1234567", "+923001234567", null)) {
            assertEquals(number, 0, deliver(phoneState(TelephonyManager.EXTRA_STATE_RINGING, number)));
        }
        // The stored number in the off-hook and idle states also gives 0, so only the ringing
        // state starts ending a call.
        for (String state : Arrays.asList(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)) {
            assertEquals(state, 0, deliver(phoneState(state, "03001234567")));
        }
    }
}
