/*
 * Shows one details card for a single contact picked by index from the device's contacts. The
 * constructor loads every contact through ContactsProvider, casts the context to
 * Contact_Details_Activity and calls its refreshAd(true), so the adapter can only be built from
 * that activity. Binding trims the contact's phone text and derives a country and carrier from its
 * prefix with the same rules as the call-log adapter. It also makes the location row start
 * general_map_activity with the shown country. getItemCount is fixed at 1, so position plays no
 * part in which contact is shown.
 */
package weldevel.bigbyte.com.weldevel_application.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.Activities.Contact_Details_Activity;
import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.general_map_activity;
import weldevel.bigbyte.com.weldevel_application.R;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.List;

import me.everything.providers.android.contacts.Contact;
import me.everything.providers.android.contacts.ContactsProvider;

public class ContactDetailsAdapter extends RecyclerView.Adapter {
    ContactsProvider contactsProvider;
    /**
     * Filled once in the constructor; only the entry at index is ever read.
     */
    List<Contact> contacts;
    String[] countyCodes, code;

    Context mContext;
    /**
     * Index into contacts of the contact whose card is shown.
     */
    int index;
    Contact_Details_Activity activity;

    public ContactDetailsAdapter(Context context, int index) {
        mContext = context;
        this.index = index;

        contactsProvider = new ContactsProvider(context);
        // The cast throws ClassCastException unless context is a Contact_Details_Activity; the
        // reference is used to start the map activity.
        activity = (Contact_Details_Activity) context;

        contacts = contactsProvider.getContacts().getList();
        activity.refreshAd(true);

        countyCodes = context.getResources().getStringArray(R.array.CountryCodes);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_details_card,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Reads index rather than position, since the single item always binds at position 0.
        String number = contacts.get(index).phone.toString().trim();

        // The views are not preset here, so when no rule matches or parsing fails they keep the
        // text the card already had.
        checkNumber(number,
                ((viewHolder) holder).country_tv,
                ((viewHolder) holder).carrier_tv);

        ((viewHolder) holder).location_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, general_map_activity.class);
                intent.putExtra("sender", "location");
                // The country is read back from the view at click time, so the map receives
                // whatever checkNumber displayed, trimmed.
                intent.putExtra("country", ((viewHolder) holder).country_tv.getText().toString().trim());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one card, for the contact at index.
        return 1;
    }

    private void checkNumber(String number, TextView countryTV, TextView carrierTV) {
        if (number.startsWith("+") || number.startsWith("00")) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                // Worked example: "+971501234567" gives country code 971 and national number
                // 501234567, so the key is "97150" and the carrier is Etisalat.
                Phonenumber.PhoneNumber my_number_proto = phoneUtil.parse(number, "CH");

                String countryCode = my_number_proto.getCountryCode() + "";
                String contactNumber = my_number_proto.getNationalNumber() + "";
                String twoDigit = contactNumber.substring(0, 2);

                int countries = countyCodes.length;
                for (int i = 0; i < countries; i++) {
                    // The first entry whose code[0] equals the dialling code sets the country from
                    // code[1]; later duplicates are never reached.
                    code = countyCodes[i].split(",");
                    if (countryCode.equals(code[0])) {
                        countryTV.setText("" + code[1]);
                        break;
                    }
                }

                // Keyed on the country code and the first two national digits.
                switch (countryCode + twoDigit) {
                    case "9230":
                        carrierTV.setText(Html.fromHtml("Mobilink"));
                        break;

                    case "9231":
                        carrierTV.setText(Html.fromHtml("Zong"));
                        break;

                    case "9232":
                        carrierTV.setText(Html.fromHtml("Warid Jazz"));
                        break;

                    case "9233":
                        carrierTV.setText(Html.fromHtml("Ufone"));
                        break;

                    case "9234":
                        carrierTV.setText(Html.fromHtml("Telenor"));
                        break;

                    case "97150":
                        carrierTV.setText(Html.fromHtml("Etisalat"));
                        break;

                    case "97155":
                        carrierTV.setText(Html.fromHtml("Du"));
                        break;

                    case "97156":
                        carrierTV.setText(Html.fromHtml("Etisalat"));
                        break;
                }

            } catch (NumberParseException e) {
                System.err.println("NumberParseException was thrown: " + e.toString());
            }
        } else
        if (number.startsWith("031")) {
            // Non-international numbers match on their first three characters, a leading 0 plus
            // the two operator digits.
            countryTV.setText(Html.fromHtml("PAKISTAN"));
            carrierTV.setText(Html.fromHtml("Zong"));
        } else if (number.startsWith("030")) {
            countryTV.setText(Html.fromHtml("PAKISTAN"));
            carrierTV.setText(Html.fromHtml("Mobilink"));
        } else if (number.startsWith("032")) {
            countryTV.setText(Html.fromHtml("PAKISTAN"));
            carrierTV.setText(Html.fromHtml("Jazz Warid"));
        } else if (number.startsWith("033")) {
            countryTV.setText(Html.fromHtml("PAKISTAN"));
            carrierTV.setText(Html.fromHtml("Ufone"));
        } else if (number.startsWith("034")) {
            countryTV.setText(Html.fromHtml("PAKISTAN"));
            carrierTV.setText(Html.fromHtml("Telenor"));
        } else if (number.startsWith("050")) {
            countryTV.setText(Html.fromHtml("United Arab Emirates"));
            carrierTV.setText(Html.fromHtml("Etisalat"));
        } else if (number.startsWith("055")) {
            countryTV.setText(Html.fromHtml("United Arab Emirates"));
            carrierTV.setText(Html.fromHtml("Du"));
        } else if (number.startsWith("056")) {
            countryTV.setText(Html.fromHtml("United Arab Emirates"));
            carrierTV.setText(Html.fromHtml("Etisalat"));
        }
    }

    /**
     * Holds the three views of contact_details_card, looked up once per inflated card.
     */
    private static class viewHolder extends RecyclerView.ViewHolder {
        TextView country_tv, carrier_tv;
        RelativeLayout location_rl;

        public viewHolder(View itemView) {
            super(itemView);

            country_tv = itemView.findViewById(R.id.country_tv);
            carrier_tv = itemView.findViewById(R.id.carrier_tv);
            location_rl = itemView.findViewById(R.id.location_rl);
        }
    }
}
