package weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.Adapters.Favourite_Location_Adapter;
import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.Classes.Preference_Class;
import weldevel.bigbyte.com.weldevel_application.R;

import java.util.ArrayList;

/**
 * Saved favourite addresses. A typed or spoken address is added with the button; a tap on a row
 * navigates there through Google Maps and its delete icon removes it. Every change is saved at once.
 */
public class Favrourite_Location_Activity extends AppCompatActivity {

    /**
     * Request code for the speech recognizer that fills the address field.
     */
    public static int SPEECH_RESULT = 117;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.voice_input_iv)
    ImageView voiceInputIv;
    @BindView(R.id.autoComplete_tv)
    AutoCompleteTextView autoCompleteTv;
    @BindView(R.id.add_btn)
    FloatingActionButton addBtn;

    Preference_Class preference;
    /**
     * The adapter holds this same list, so changes show after notifyDataSetChanged.
     */
    ArrayList<String> addressList;
    Favourite_Location_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favrourite__location);
        ButterKnife.bind(this);

        preference = new Preference_Class(this);
        addressList = preference.retrieveFavouriteList();
        adapter = new Favourite_Location_Adapter(this, addressList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.voice_input_iv, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_input_iv:
                showVoiceInputDialog();
                break;
            case R.id.add_btn:
                String address = autoCompleteTv.getText().toString().trim();
                if (!address.equals("")) {
                    addressList.add(address);
                    preference.saveFavouriteList(addressList);
                    autoCompleteTv.setText("");
                    adapter.notifyDataSetChanged();
                } else {
                    MyToast.showToast("Enter Some address", getApplicationContext());
                }
                break;
        }
    }

    private void showVoiceInputDialog() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");

        if (intent.resolveActivity(getPackageManager()) == null) {
            MyToast.showToast("Opps! Your device doesn\u2019t support Speech to Text", getApplicationContext());
            return;
        }
        try {
            startActivityForResult(intent, SPEECH_RESULT);
        } catch (ActivityNotFoundException a) {
            MyToast.showToast("Opps! Your device doesn\u2019t support Speech to Text", getApplicationContext());
        }
    }

    /**
     * Called by the adapter with the tapped row. Opens Google Maps navigation to that address, as
     * general_map_activity does, or toasts when Maps is missing.
     */
    public void startNavigationThroughGoogle(int position) {
        if (position < 0 || position >= addressList.size()) {
            return;
        }
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + addressList.get(position).replaceAll("\\s", "\\+"));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        } else {
            MyToast.showToast("oops! Maps not availble", getApplicationContext());
        }
    }

    /**
     * Called by the adapter's delete icon. The bounds check ignores a second tap on a row that is
     * already gone.
     */
    public void delAdress(int position) {
        if (position < 0 || position >= addressList.size()) {
            return;
        }
        addressList.remove(position);
        preference.saveFavouriteList(addressList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The first recognized phrase fills the address field; it is added only by the add button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SPEECH_RESULT && resultCode == RESULT_OK && null != data) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (result != null && !result.isEmpty()) {
                autoCompleteTv.setText(result.get(0));
            }
        }
    }
}
