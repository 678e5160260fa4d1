package weldevel.bigbyte.com.weldevel_application.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.general_map_activity;
import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.R;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Takes an international number ("+92..."), finds its country through R.array.CountryCodes and
 * shows that country on the map.
 */
public class SearchUser_Activity extends AppCompatActivity {

    @BindView(R.id.number_et)
    EditText numberEt;
    @BindView(R.id.search_btn)
    Button searchBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search_btn)
    public void onViewClicked() {
        String number = numberEt.getText().toString().trim();
        if (number.isEmpty()) {
            MyToast.showToast("Enter a number", getApplicationContext());
            return;
        }

        String country = findCountry(number);
        if (country == null) {
            MyToast.showToast("Country not found, enter the number with its country code e.g. +92...", getApplicationContext());
            return;
        }

        Intent intent = new Intent(this, general_map_activity.class);
        intent.putExtra("sender", "location");
        intent.putExtra("country", country);
        startActivity(intent);
    }

    /**
     * The country name of the number's dialing code, matched against the "code,country" entries of
     * R.array.CountryCodes as the adapters do; null when the number does not parse or no entry
     * matches. No default region is given, so only numbers written with "+" parse.
     */
    private String findCountry(String number) {
        try {
            Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(number, null);
            String countryCode = phoneNumber.getCountryCode() + "";
            for (String entry : getResources().getStringArray(R.array.CountryCodes)) {
                String[] code = entry.split(",");
                if (code.length > 1 && countryCode.equals(code[0].trim())) {
                    return code[1].trim();
                }
            }
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
        return null;
    }
}
