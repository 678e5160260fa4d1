/*
 * Shows the login screen. It asks for call-log, contacts and audio permissions, preselects a
 * country code and flag from the device locale, and on a login tap posts the full number and
 * password to the server. onCreate must run before any click, because it binds the views the
 * handlers use. A tap on the login view shows the progress bar and calls Login, whose Volley
 * callbacks hide it again and then either store the number and open MainActivity or show a failure
 * message. The sign-up view opens Sign_Up_Activity instead.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.Classes.AppController;
import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.Classes.Preference_Class;
import weldevel.bigbyte.com.weldevel_application.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.HashMap;
import java.util.Map;

public class Login_Activity extends Activity {


    /**
     * Request code sent with the permission request, so that a permission result can be matched to
     * it.
     */
    public static int PERMISSIONS = 134;
    /**
     * Filled in onCreate from the default shared preferences. Login saves through Preference_Class
     * instead.
     */
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    @BindView(R.id.signup_tv)
    TextView signupTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.country_code_spinnner)
    SearchableSpinner countryCodeSpinnner;
    @BindView(R.id.country_flag_iv)
    ImageView countryFlagIv;
    @BindView(R.id.country_code_rl)
    RelativeLayout countryCodeRl;
    @BindView(R.id.contactNo_et)
    EditText contactNo_et;
    @BindView(R.id.text_input_layout)
    TextInputLayout textInputLayout;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.password_text_input_layout)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        preference = PreferenceManager.getDefaultSharedPreferences(this);
        FirebaseAnalytics.getInstance(this);

        // If any one of the three permissions is missing, all three are requested together in a
        // single call.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {android.Manifest.permission.READ_CALL_LOG, android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.RECORD_AUDIO};
            ActivityCompat.requestPermissions(Login_Activity.this, permissions, PERMISSIONS);
        }

        // The locale's country code is lower-cased and matched by prefix. The index passed to
        // setSelection must equal that country's position in the spinner's items and the case
        // number used by the listener below. For example, a locale with country GB gives "gb",
        // which selects index 2 and shows the uk flag. A country not in the list leaves the
        // spinner's default selection and the flag untouched.
        String currentCountry = getResources().getConfiguration().locale.getCountry().toLowerCase();
        if (currentCountry.startsWith("pk")) {
            countryFlagIv.setImageResource(R.drawable.pak);
            countryCodeSpinnner.setSelection(0);

        } else if (currentCountry.startsWith("us")) {
            countryFlagIv.setImageResource(R.drawable.us);
            countryCodeSpinnner.setSelection(1);

        } else if (currentCountry.startsWith("gb")) {
            countryFlagIv.setImageResource(R.drawable.uk);
            countryCodeSpinnner.setSelection(2);

        } else if (currentCountry.startsWith("in")) {
            countryFlagIv.setImageResource(R.drawable.india);
            countryCodeSpinnner.setSelection(3);

        } else if (currentCountry.startsWith("au")) {
            countryFlagIv.setImageResource(R.drawable.australia);
            countryCodeSpinnner.setSelection(4);

        } else if (currentCountry.startsWith("sg")) {
            countryFlagIv.setImageResource(R.drawable.singapore);
            countryCodeSpinnner.setSelection(5);

        } else if (currentCountry.startsWith("za")) {
            countryFlagIv.setImageResource(R.drawable.south_africa);
            countryCodeSpinnner.setSelection(6);

        } else if (currentCountry.startsWith("ca")) {
            countryFlagIv.setImageResource(R.drawable.canada);
            countryCodeSpinnner.setSelection(7);

        } else if (currentCountry.startsWith("ru")) {
            countryFlagIv.setImageResource(R.drawable.russia);
            countryCodeSpinnner.setSelection(8);

        } else if (currentCountry.startsWith("ae")) {
            countryFlagIv.setImageResource(R.drawable.uae);
            countryCodeSpinnner.setSelection(9);

        }

        // The listener is attached after the initial setSelection and keeps the flag in step with
        // later choices, using the same index-to-flag order as above. Positions beyond 9 leave the
        // current flag.
        countryCodeSpinnner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        countryFlagIv.setImageResource(R.drawable.pak);
                        break;
                    case 1:
                        countryFlagIv.setImageResource(R.drawable.us);
                        break;
                    case 2:
                        countryFlagIv.setImageResource(R.drawable.uk);
                        break;
                    case 3:
                        countryFlagIv.setImageResource(R.drawable.india);
                        break;
                    case 4:
                        countryFlagIv.setImageResource(R.drawable.australia);
                        break;
                    case 5:
                        countryFlagIv.setImageResource(R.drawable.singapore);
                        break;
                    case 6:
                        countryFlagIv.setImageResource(R.drawable.south_africa);
                        break;
                    case 7:
                        countryFlagIv.setImageResource(R.drawable.canada);
                        break;
                    case 8:
                        countryFlagIv.setImageResource(R.drawable.russia);
                        break;
                    case 9:
                        countryFlagIv.setImageResource(R.drawable.uae);
                        break;

                }

            }

            // When nothing is selected, the flag stays as it was.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sends one POST with the combined number and password. The result arrives only through the
     * callbacks, so the caller must already have shown the progress bar, which both callbacks
     * hide.
     */
    private void Login(final String contactNo, final String password) {

        String url = getResources().getString(R.string.login_url);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // Volley delivers these callbacks on the main thread, so the view can be changed
                // here directly.
                progressbar.setVisibility(View.GONE);
                // Success is one exact reply text, compared after trimming and lower-casing. Any
                // other body, even one sent with a success status, counts as a failed login.
                if (response.trim().toLowerCase().equals("login successfully")) {

                    // This local variable named preference shadows the SharedPreferences field of
                    // the same name.
                    Preference_Class preference = new Preference_Class(getApplicationContext());
                    // The number that was sent, and that the server accepted, is stored.
                    preference.saveDate("number", contactNo);
                    startActivity(new Intent(Login_Activity.this, MainActivity.class));
                } else {
                    MyToast.showToast("Login Failed", getApplicationContext());
                }
            }
        }, new Response.ErrorListener() {

            // Network failures, timeouts and error statuses all land here and get one generic
            // message.
            @Override
            public void onErrorResponse(VolleyError error) {

                progressbar.setVisibility(View.GONE);
                Toast.makeText(Login_Activity.this, "oops! error in connecting with server", Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls this when it builds the form body. The key names, including the capital
            // P in Password, are sent exactly as written.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                params.put("Password", password);
                params.put("contactNo", contactNo);

                return params;
            }

        };

        // The timeout is 10000 ms with one retry and a backoff multiplier of 1.0. The retry's
        // timeout grows by 10000 × 1.0 to 20000 ms, so an unreachable server reports an error
        // after about 30 seconds.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq,
                "insert_obj_req");
    }

    /**
     * One handler serves both text views and tells them apart by view id.
     */
    @OnClick({R.id.signup_tv, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signup_tv:
                startActivity(new Intent(Login_Activity.this, Sign_Up_Activity.class));
                break;
            case R.id.login_tv:
                // Shown before the request so that it covers the whole round trip; Login's
                // callbacks hide it again.
                progressbar.setVisibility(View.VISIBLE);
                // The number is the trimmed spinner item followed directly by the typed text,
                // which is not trimmed. For example, the item "+44" and the input "7000" give
                // "+447000".
                Login(countryCodeSpinnner.getSelectedItem().toString().trim() + contactNo_et.getText().toString(), passwordEt.getText().toString());
                break;
        }
    }
}
