/*
 * Collects a new user's name, email, password, confirmation and phone number, checks them when the
 * register view is tapped, and posts them to a server URL kept in a string resource. onCreate
 * binds the views and adds text watchers that show or clear inline errors. onViewClicked validates
 * the input and passes the trimmed values to SignUp, which sends a Volley POST through the shared
 * AppController queue. On the exact success reply, the submitted phone number is saved in
 * preferences and MainActivity opens. Any other reply, or a network error, is shown in a toast and
 * the register view comes back.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.Classes.AppController;
import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.Classes.Preference_Class;
import weldevel.bigbyte.com.weldevel_application.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.HashMap;
import java.util.Map;

public class Sign_Up_Activity extends AppCompatActivity {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate, so they are null before that
     * call and can't be used in field initializers.
     */
    @BindView(R.id.first_name_et)
    EditText firstNameEt;
    @BindView(R.id.last_name_et)
    EditText lastNameEt;
    @BindView(R.id.email_address_et)
    EditText emailAddressEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.confirmPassword_et)
    EditText confirmPasswordEt;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.email_adress_text_input_layout)
    TextInputLayout emailAdressTextInputLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.password_text_input_layout)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.confirmPassword_text_input_layout)
    TextInputLayout confirmPasswordTextInputLayout;
    /**
     * Its selected item is the country-code prefix that is joined to the contact number before
     * SignUp receives it.
     */
    @BindView(R.id.country_code_spinnner)
    SearchableSpinner countryCodeSpinnner;
    @BindView(R.id.contactNo_et)
    EditText contactNoEt;
    @BindView(R.id.contactNo_text_input_layout)
    TextInputLayout contactNoTextInputLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign__up);
        // This must follow setContentView, because binding looks the views up in the layout just
        // inflated, and the watchers below use the bound fields.
        ButterKnife.bind(this);
        FirebaseAnalytics.getInstance(this);

        emailAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the presence of '@' is tested: 'a@b' clears the error and 'ab.com' shows
                // it. The error is only displayed; onViewClicked does not read it.
                if (!s.toString().contains("@")) {
                    emailAdressTextInputLayout.setErrorEnabled(true);
                    emailAdressTextInputLayout.setError("Please enter valid email address");
                } else {
                    emailAdressTextInputLayout.setErrorEnabled(false);
                }
            }
        });
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the password removes the 'Password not matching' error that
                // onViewClicked sets, so the error reappears only after the next failed tap.
                passwordTextInputLayout.setErrorEnabled(false);

            }
        });
    }

    @OnClick(R.id.register_tv)
    public void onViewClicked() {
        MyToast.showToast("signup...",getApplicationContext());
        // Passwords are compared after trimming, so ' abc' and 'abc ' match. Two empty passwords
        // are equal, so they reach the emptiness check below rather than the mismatch branch.
        if (passwordEt.getText().toString().trim().equals(confirmPasswordEt.getText().toString().trim())) {

            if (passwordEt.getText().toString().trim().equals("") || confirmPasswordEt.getText().toString().trim().equals("") || firstNameEt.getText().toString().trim().equals("") || lastNameEt.getText().toString().trim().equals("") ||
                    emailAddressEt.getText().toString().trim().equals("") || contactNoEt.getText().toString().trim().equals(""))

            {
                // The chain stops at the first empty field in this order: password, confirmation,
                // first name, last name, email, contact number. For example, with only the last
                // name and contact empty, focus and the toast go to the last name.
                if (passwordEt.getText().toString().trim().equals("")) {
                    passwordEt.requestFocus();
                    MyToast.showToast("Enter Password",getApplicationContext());
                } else if (confirmPasswordEt.getText().toString().trim().equals("")) {
                    confirmPasswordEt.requestFocus();
                    MyToast.showToast("Enter Confirm Pasword",getApplicationContext());
                } else if (firstNameEt.getText().toString().trim().equals("")) {
                    firstNameEt.requestFocus();
                    MyToast.showToast("Enter FirstName",getApplicationContext());
                } else if (lastNameEt.getText().toString().trim().equals("")) {
                    lastNameEt.requestFocus();
                    MyToast.showToast("Enter LastName",getApplicationContext());
                } else if (emailAddressEt.getText().toString().trim().equals("")) {
                    emailAddressEt.requestFocus();
                    MyToast.showToast("Enter Email address",getApplicationContext());
                } else if (contactNoEt.getText().toString().trim().equals("")) {
                    contactNoEt.requestFocus();
                    MyToast.showToast("Enter contactNo",getApplicationContext());
                }
            } else {

                // The fifth argument joins the spinner's trimmed selection and the trimmed number
                // with no separator, so '+1' and '5550100' give '+15550100'. That joined string is
                // what gets posted and later saved.
                SignUp(firstNameEt.getText().toString().trim(), lastNameEt.getText().toString().trim(), emailAddressEt.getText().toString().trim(),
                        passwordEt.getText().toString().trim(), countryCodeSpinnner.getSelectedItem().toString().trim() + contactNoEt.getText().toString().trim());
            }

        } else {


            passwordEt.requestFocus();
            passwordTextInputLayout.setErrorEnabled(true);
            passwordTextInputLayout.setError("Password not matching");
        }
    }

    /**
     * Called only after onViewClicked's checks pass. The register view is hidden and disabled
     * while the request is in flight so repeated taps can't send duplicates. Both the response
     * path and the error path below restore it and hide the progress bar.
     */
    private void SignUp(String fName, String lName, String email, String password, String contactNo) {

        progressbar.setVisibility(View.VISIBLE);
        registerTv.setEnabled(false);
        registerTv.setVisibility(View.INVISIBLE);
        String url = getResources().getString(R.string.insert_details);

        StringRequest insert_obj_req = new StringRequest(Request.Method.POST,

                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // Success is recognised only by this exact text after lowercasing and trimming.
                // Any other body, including differently worded success text, goes to the else
                // branch and is shown verbatim in a toast.
                if (response.toLowerCase().trim().equals("data insert successfully")) {
                    registerTv.setEnabled(true);
                    registerTv.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    // The number that was sent is stored under "number", a key name Splash_Activity
                    // also reads.
                    new Preference_Class(getApplicationContext()).saveDate("number", contactNo);
                    // The sign-up screen is not finished, so it stays below MainActivity in the
                    // back stack.
                    startActivity(new Intent(Sign_Up_Activity.this, MainActivity.class));
                } else {
                    registerTv.setEnabled(true);
                    registerTv.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    Toast.makeText(Sign_Up_Activity.this, response.toString().trim(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                registerTv.setEnabled(true);
                registerTv.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                Toast.makeText(Sign_Up_Activity.this, error.toString(), Toast.LENGTH_LONG).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // These are sent as form fields in the POST body, so the server must expect
                // exactly these key names, including the lowercase 'contactNo'. 'Login' is the
                // constant string '1'.
                Map<String, String> params = new HashMap<String, String>();
                params.put("FirstName", fName);
                params.put("LastName", lName);
                params.put("Email", email);
                params.put("Password", password);
                params.put("contactNo", contactNo);
                params.put("Login", 1 + "");

                return params;
            }
        };
        // The request is queued on the app-wide AppController queue under the tag
        // 'insert_obj_req'. Volley delivers the callbacks on the main thread, which is why they
        // can touch views directly.
        AppController.getInstance().addToRequestQueue(insert_obj_req, "insert_obj_req");
    }

}
