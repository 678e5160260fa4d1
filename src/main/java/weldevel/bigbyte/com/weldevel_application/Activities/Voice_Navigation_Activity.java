package weldevel.bigbyte.com.weldevel_application.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.R;

import java.util.ArrayList;

/**
 * Takes a destination by voice or by typing and hands it to Google Maps turn-by-turn navigation.
 */
public class Voice_Navigation_Activity extends AppCompatActivity {

    /**
     * Request code for the speech recognizer; onActivityResult uses it to pick out the spoken
     * destination.
     */
    public static int SPEECH_RESULT = 116;

    @BindView(R.id.voice_input_iv)
    ImageView voiceInputIv;
    @BindView(R.id.destination_et)
    EditText destinationEt;
    @BindView(R.id.navigate_btn)
    Button navigateBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice__navigation);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.voice_input_iv, R.id.navigate_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_input_iv:
                showVoiceInputDialog();
                break;
            case R.id.navigate_btn:
                navigateTo(destinationEt.getText().toString());
                break;
        }
    }

    /**
     * A device with no recognizer gets a toast instead of the speech prompt.
     */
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

    private void navigateTo(String dest) {
        if (!dest.trim().equals("")) {
            startNavigationThroughGoogle(dest.trim());
        } else {
            MyToast.showToast("Enter Some Destination address", getApplicationContext());
        }
    }

    /**
     * Opens turn-by-turn navigation in the Google Maps app through a google.navigation URI, and
     * only when that package can handle it (same as general_map_activity).
     */
    public void startNavigationThroughGoogle(String dest) {
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + dest.replaceAll("\\s", "\\+"));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        } else {
            MyToast.showToast("oops! Maps not availble", getApplicationContext());
        }
    }

    /**
     * The first recognized phrase fills the field and starts navigation at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SPEECH_RESULT && resultCode == RESULT_OK && null != data) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (result != null && !result.isEmpty()) {
                destinationEt.setText(result.get(0));
                navigateTo(result.get(0));
            }
        }
    }
}
