/*
 * Lists either the device call log or the contacts, chosen by the "sender" string extra. The
 * providers library reads the data, and Caller_Adapter_recyclerview displays it. For "call_log"
 * each call becomes a CallLog with its time formatted by getDate. Any other value makes each
 * contact a ContactList, and the sender value is also passed to the adapter.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldevel.bigbyte.com.weldevel_application.Adapters.Caller_Adapter_recyclerview;
import weldevel.bigbyte.com.weldevel_application.Model.CallLog;
import weldevel.bigbyte.com.weldevel_application.Model.ContactList;
import weldevel.bigbyte.com.weldevel_application.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.everything.providers.android.calllog.Call;
import me.everything.providers.android.calllog.CallsProvider;
import me.everything.providers.android.contacts.Contact;
import me.everything.providers.android.contacts.ContactsProvider;

public class Caller_List_Activity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Caller_Adapter_recyclerview adapter;
    ArrayList<CallLog> callLogArrayList;
    ArrayList<ContactList> contactLists;
    Bundle bundle;
    Long date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller__list);
        ButterKnife.bind(this);

        FirebaseAnalytics.getInstance(this);

        AdView mAdView = findViewById(R.id.banner_ad);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        callLogArrayList = new ArrayList<>();
        contactLists = new ArrayList<>();

        // loadRecyclerView reads the "sender" string from these extras, so the launching intent
        // must supply it.
        bundle = getIntent().getExtras();



        loadRecyclerView();

    }

    private void loadRecyclerView() {
        if (bundle.getString("sender").equals("call_log")) {
            final CallsProvider provider = new CallsProvider(this);

            List<Call> calls = provider.getCalls().getList();
            // Walks the provider's list from its end, so the displayed order is the reverse of the
            // order the provider returns.
            for (int i = calls.size() - 1; i >= 0; i--) {

                // The time format "hh:mm aa" uses a 12-hour clock with an am/pm marker, so a call
                // at 14:05 shows as "02:05 PM" in an English locale, with no date.
                callLogArrayList.add(new CallLog(calls.get(i).name, calls.get(i).number
                        , getDate(calls.get(i).callDate, "hh:mm aa")
                        , calls.get(i).type + ""));
            }
            adapter = new Caller_Adapter_recyclerview(this, callLogArrayList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        } else {
            ContactsProvider contactsProvider = new ContactsProvider(this);
            List<Contact> contacts = contactsProvider.getContacts().getList();
            for (int i = 0; i < contacts.size(); i++) {
                // Only the display name varies from entry to entry; the other two arguments are
                // the same for every contact.
                contactLists.add(new ContactList(contacts.get(i).displayName, "123", Contact.uri));
            }
            // This three-argument constructor also receives the sender value, unlike the call-log
            // branch.
            adapter = new Caller_Adapter_recyclerview(this, contactLists, bundle.getString("sender"));
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Formats an epoch-millisecond time in the device's default time zone and locale, building a
     * new formatter on every call. For example, midnight UTC on the epoch (0) prints as "12:00 AM"
     * with "hh:mm aa" when the default zone is UTC.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }
}
