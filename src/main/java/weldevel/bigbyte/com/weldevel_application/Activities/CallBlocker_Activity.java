/*
 * Shows and edits a blacklist of phone numbers stored through Preference_Class. onCreate loads the
 * stored list and shows either the list or an empty-state label. The floating button opens an
 * action sheet that leads either to the system contact picker or to a manual-entry dialog. Both
 * paths strip spaces from the number, reject it if isNumberExist finds it in the stored list,
 * otherwise append a BlackList entry, save the whole list back and rebuild the RecyclerView. The
 * shared blackListArrayList field is overwritten with the stored copy on every duplicate check, so
 * storage rather than memory decides what gets saved.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.Adapters.BlackListAdapter;
import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.Classes.Preference_Class;
import weldevel.bigbyte.com.weldevel_application.Model.BlackList;
import weldevel.bigbyte.com.weldevel_application.R;

import com.aromajoin.actionsheet.ActionSheet;
import com.aromajoin.actionsheet.OnActionListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class CallBlocker_Activity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BlackListAdapter adapter;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the contact-picker result.
     */
    static final int PICK_CONTACT_REQUEST = 1;
    /**
     * In-memory blacklist; isNumberExist replaces it with the stored list, which can be null, so
     * each add path starts a new list when it finds null.
     */
    ArrayList<BlackList> blackListArrayList;
    Preference_Class prefrences;
    /**
     * Assigned each time the manual-entry dialog is built and read by that dialog's add button.
     */
    TextInputEditText inputEditText;

    @BindView(R.id.addnumber_fab)
    FloatingActionButton addnumberFab;
    @BindView(R.id.emptyblacklist_tv)
    TextView emptyblacklistTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_blocker);
        ButterKnife.bind(this);

        // The instance is fetched only for its side effect; the reference is not kept.
        FirebaseAnalytics.getInstance(this);

        AdView mAdView = findViewById(R.id.banner_ad);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        prefrences = new Preference_Class(this);
        blackListArrayList = prefrences.retrieveBlacklist();
        // A null from storage means nothing has been saved yet; an empty list is put in its place
        // so later adds have a target.
        if (blackListArrayList == null) {
            blackListArrayList = new ArrayList<BlackList>();
            emptyblacklistTv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyblacklistTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        loadRecyclerView();

    }

    /**
     * Reaches the platform telephony service through reflection on hidden classes and invokes its
     * endCall method to hang up the current call. Any exception along the way is caught and logged
     * here, so callers get no signal of failure despite the throws clause.
     */
    private void declinePhone(Context context) throws Exception {
        try {

            String serviceManagerName = "android.os.ServiceManager";
            String serviceManagerNativeName = "android.os.ServiceManagerNative";
            String telephonyName = "com.android.internal.telephony.ITelephony";
            Class<?> telephonyClass;
            Class<?> telephonyStubClass;
            Class<?> serviceManagerClass;
            Class<?> serviceManagerNativeClass;
            Method telephonyEndCall;
            Object telephonyObject;
            Object serviceManagerObject;
            telephonyClass = Class.forName(telephonyName);
            // The first nested class of ITelephony is taken as its Stub, whose static asInterface
            // turns a binder into an ITelephony object.
            telephonyStubClass = telephonyClass.getClasses()[0];
            serviceManagerClass = Class.forName(serviceManagerName);
            serviceManagerNativeClass = Class.forName(serviceManagerNativeName);
            Method getService =
                    serviceManagerClass.getMethod("getService", String.class);
            Method tempInterfaceMethod = serviceManagerNativeClass.getMethod("asInterface", IBinder.class);
            Binder tmpBinder = new Binder();
            tmpBinder.attachInterface(null, "fake");
            serviceManagerObject = tempInterfaceMethod.invoke(null, tmpBinder);
            // Looks up the binder registered under the service name "phone".
            IBinder retbinder = (IBinder) getService.invoke(serviceManagerObject, "phone");
            Method serviceMethod = telephonyStubClass.getMethod("asInterface", IBinder.class);
            telephonyObject = serviceMethod.invoke(null, retbinder);
            telephonyEndCall = telephonyClass.getMethod("endCall");
            // endCall takes no arguments and is invoked on the telephony object built from that
            // binder.
            telephonyEndCall.invoke(telephonyObject);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("unable", "msg cant dissconect call....");
        }
    }

    @OnClick(R.id.addnumber_fab)
    public void onViewClicked(View v) {
        showActionSheet(v);
    }

    /**
     * Builds a two-option sheet anchored to the tapped view; each option starts its add path and
     * then dismisses the sheet.
     */
    private void showActionSheet(View v) {
        final ActionSheet actionSheet = new ActionSheet(this);
        actionSheet.setTitle(getResources().getString(R.string.from));
        actionSheet.setSourceView(v);
        actionSheet.addAction(getResources().getString(R.string.contacts), ActionSheet.Style.DEFAULT, new OnActionListener() {
            @Override
            public void onSelected(ActionSheet actionSheet, String title) {
                pickContact();
                actionSheet.dismiss();
            }
        });
        actionSheet.addAction(getResources().getString(R.string.addmanually), ActionSheet.Style.DEFAULT, new OnActionListener() {
            @Override
            public void onSelected(ActionSheet actionSheet, String title) {
                takeInput();
                actionSheet.dismiss();
            }
        });
        actionSheet.show();
    }

    /**
     * Limiting the pick to the phone content type makes the returned URI point to a row that has
     * NUMBER and DISPLAY_NAME columns, which onActivityResult reads.
     */
    private void pickContact() {
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK,
                Uri.parse("content://contacts"));
        pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE); // Show user only contacts w/ phone numbers
        startActivityForResult(pickContactIntent, PICK_CONTACT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact-picker result is handled; a cancelled pick fails the RESULT_OK check
        // below and changes nothing.
        if (requestCode == PICK_CONTACT_REQUEST) {

            if (resultCode == RESULT_OK) {
                // Get the URI that points to the selected contact
                Uri contactUri = data.getData();
                // Number and display name of the selected contact
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER
                        , ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                // The returned URI names a single picked row, so only the first row is read.
                cursor.moveToFirst();
                // Retrieve the phone number from the NUMBER column
                int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int nameCol = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                String number = cursor.getString(column);
                // Only spaces are removed: "+1 202 555 0100" becomes "+12025550100", but
                // "555-0100" and "5550100" still count as different numbers.
                if (number.contains(" ")){
                    number = number.replace(" ","");
                }
                String name = cursor.getString(nameCol);
                cursor.close();
                //add number in the black list
                boolean isExist = isNumberExist(number);
                if (isExist) {
                    MyToast.showToast("Already Blacklisted",getApplicationContext());
                } else {
                    if (blackListArrayList != null) {
                        blackListArrayList.add(new BlackList(name, number));
                        prefrences.saveBlackList(blackListArrayList);
                    } else {
                        blackListArrayList = new ArrayList<BlackList>();
                        blackListArrayList.add(new BlackList(name, number));
                        prefrences.saveBlackList(blackListArrayList);
                    }
                }
                // Runs even when the number was rejected as a duplicate, redrawing from the
                // current list.
                loadRecyclerView();
            }
        }
    }

    /**
     * Builds a new adapter over the current list on every call instead of updating the old one;
     * when the list is null the views are left as they are.
     */
    public void loadRecyclerView() {


        if (blackListArrayList != null) {
            if (blackListArrayList.size() > 0) {
                emptyblacklistTv.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                adapter = new BlackListAdapter(this, blackListArrayList);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
            } else {
                emptyblacklistTv.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }


        }
    }

    private void takeInput() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.blacklist_input_dialog, null);
        final Dialog dialog = new Dialog(this);
        inputEditText = view.findViewById(R.id.number_et);
        Button add_btn = view.findViewById(R.id.add_btn);
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed first, so leading and trailing spaces never reach the
                // check below.
                String number = inputEditText.getText().toString().trim();
                // Reloads the stored list so an add here extends what is saved, even if the
                // in-memory list changed since.
                blackListArrayList = prefrences.retrieveBlacklist();
                // The input is trimmed first, so only inner spaces count. For example, "555 123 4567"
                // becomes "5551234567".
                if (inputEditText.getText().toString().trim().contains(" ")){
                    number = number.replace(" ","");
                }
                boolean isExist = isNumberExist(number);
                if (isExist) {
                    MyToast.showToast("Already Blacklisted",getApplicationContext());
                } else {
                    if (blackListArrayList != null) {
                        // Manual entries have no contact name, so they are stored under the
                        // literal name "Unknown".
                        blackListArrayList.add(new BlackList("Unknown", number));
                        prefrences.saveBlackList(blackListArrayList);
                    } else {
                        blackListArrayList = new ArrayList<BlackList>();
                        blackListArrayList.add(new BlackList("Unknown", number));
                        prefrences.saveBlackList(blackListArrayList);
                    }
                }
                loadRecyclerView();
                // The dialog closes after every tap on add, including when the number was rejected
                // as a duplicate.
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();


    }

    /**
     * Reloads the stored list into blackListArrayList as a side effect and compares numbers with
     * exact string equality, so formatting differences make numbers distinct. Returns false when
     * nothing is stored.
     */
    private boolean isNumberExist(String num) {
        blackListArrayList = prefrences.retrieveBlacklist();
        if (blackListArrayList != null) {
            for (BlackList bl : blackListArrayList) {
                if (bl.getNumber().equals(num)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }


}
