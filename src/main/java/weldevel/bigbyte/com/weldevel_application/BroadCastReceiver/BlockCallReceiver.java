/*
 * Ends incoming calls whose number appears in the stored blacklist. On a phone-state broadcast
 * that reports ringing, it reads the caller's number and loads the blacklist from preferences. On
 * the first exact string match, it reaches the telephony manager's internal interface by
 * reflection to silence the ringer and end the call. Any failure along the way, reflection errors
 * included, is caught and only logged.
 */
package weldevel.bigbyte.com.weldevel_application.BroadCastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import weldevel.bigbyte.com.weldevel_application.Classes.Preference_Class;
import weldevel.bigbyte.com.weldevel_application.Model.BlackList;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class BlockCallReceiver extends BroadcastReceiver {
    Preference_Class preference_class;
    ArrayList<BlackList> blackListArrayList;
    @Override
    public void onReceive(Context context, Intent intent)
    {

        preference_class = new Preference_Class(context);
        // Broadcasts without extras are ignored, since both the state and the number come from
        // extras.
        if (intent.getExtras() != null)
        {
            String incomingNumber;
            try {
                String state = intent.getAction();

                // Only the RINGING state is acted on; OFFHOOK and IDLE broadcasts pass through
                // untouched.
                if (state.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)&&
                        intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_RINGING) )
                {
                    incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    blackListArrayList = preference_class.retrieveBlacklist();
                    for (BlackList blackList:blackListArrayList)
                    {
                        // Matching is exact string equality, so the same line written with and
                        // without a country prefix counts as two different numbers.
                        if (blackList.getNumber().equals(incomingNumber))
                        {
                            // End the call through the hidden ITelephony interface
                            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            // Looks up the method on the manager's runtime class; setAccessible
                            // lets a non-public method be invoked.
                            Method getITelephony = Class.forName(tm.getClass().getName()).getDeclaredMethod("getITelephony");
                            getITelephony.setAccessible(true);
                            Object iTelephony = getITelephony.invoke(tm);

                            Method endCall = Class.forName(iTelephony.getClass().getName()).getDeclaredMethod("endCall");
                            Method silenceRinger = Class.forName(iTelephony.getClass().getName()).getDeclaredMethod("silenceRinger");
                            // The ringer is silenced first, then the call is ended.
                            silenceRinger.invoke(iTelephony);
                            endCall.invoke(iTelephony);
                            // Stops at the first match, so duplicate entries for one number end
                            // the call only once.
                            break;
                        }
                    }
                }
            } catch (Exception e)
            {
                // Errors are printed only; the broadcast completes either way.
                e.printStackTrace();
            }
        }
    }
}
