/*
 * Binds one RecyclerView to either a list of CallLog rows or a list of ContactList rows, chosen
 * once by the sender string set at construction. onCreateViewHolder, onBindViewHolder and
 * getItemCount all test that same string, so the layout, the holder cast and the list size stay in
 * step. Call-log rows show a status icon, the name (or the raw number when there is no name) and
 * the time. They also show a country and carrier that checkNumber derives from the number's
 * prefix. Contact rows show the name and, when tapped, start Contact_Details_Activity with the row
 * position as a string extra.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.Activities.Contact_Details_Activity;
import weldevel.bigbyte.com.weldevel_application.Model.CallLog;
import weldevel.bigbyte.com.weldevel_application.Model.ContactList;
import weldevel.bigbyte.com.weldevel_application.R;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public class Caller_Adapter_recyclerview extends RecyclerView.Adapter{
    /**
     * Set only by the first constructor and read only while sender is "call_log".
     */
    ArrayList<CallLog> callLogArrayList;
    /**
     * Set only by the second constructor and read only while sender is something other than
     * "call_log".
     */
    ArrayList<ContactList> contactsArrayList;
    /**
     * countyCodes holds the CountryCodes string-array resource; code is scratch space that
     * checkNumber overwrites with each entry split on commas.
     */
    String[] countyCodes, code;

    /**
     * Defaults to "call_log", which the first constructor keeps; the second constructor replaces
     * it, and any other value selects the contact layout and list.
     */
    String sender = "call_log";
    /**
     * Kept so a contact row's click listener can start Contact_Details_Activity.
     */
    Context mContext;

    public Caller_Adapter_recyclerview(Context context, ArrayList<CallLog> callLogs) {
        mContext = context;
        callLogArrayList = callLogs;
        // Loaded in both constructors, though only call-log rows reach checkNumber, which reads
        // it.
        countyCodes = context.getResources().getStringArray(R.array.CountryCodes);
    }

    /**
     * Contact mode: the call-log list is left unset, so sender must differ from "call_log" for the
     * list sizes and binds to work.
     */
    public Caller_Adapter_recyclerview(Context context, ArrayList<ContactList> contacts, String sender) {
        mContext = context;
        contactsArrayList = contacts;
        this.sender = sender;
        countyCodes = context.getResources().getStringArray(R.array.CountryCodes);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This test must match the one in onBindViewHolder, which casts the holder to the type
        // created here.
        if (sender.equals("call_log")) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_log_card,parent,false);
            return new callLogViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_card,parent,false);
            return new contactListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (sender.equals("call_log")) {
            // Without a name, the else branch puts the number in the name slot; the icon, time and
            // country/carrier steps are the same in both branches.
            if (callLogArrayList.get(position).getName() != null) {
                // Each of the four status strings selects its own icon; any other status sets no
                // image.
                switch (callLogArrayList.get(position).getStatus()) {
                    case "INCOMING":
                        ((callLogViewHolder) holder).call_iv.setImageResource(R.drawable.incoming_call_icon);
                        break;
                    case "OUTGOING":
                        ((callLogViewHolder) holder).call_iv.setImageResource(R.drawable.outgoing_call_icon);
                        break;
                    case "MISSED":
                        ((callLogViewHolder) holder).call_iv.setImageResource(R.drawable.missed_call_icon);
                        break;
                    case "NULL":
                        ((callLogViewHolder) holder).call_iv.setImageResource(R.drawable.phone_icon);
                }

                ((callLogViewHolder) holder).name_tv.setText(callLogArrayList.get(position).getName());
                ((callLogViewHolder) holder).time_tv.setText(callLogArrayList.get(position).getTime());

                // Runs on every bind, so a recycled holder's country and carrier views are
                // rewritten for this row.
                checkNumber(callLogArrayList.get(position).getNumber(),
                        ((callLogViewHolder) holder).country_tv,
                        ((callLogViewHolder) holder).carrier_tv);
            } else {
                switch (callLogArrayList.get(position).getStatus()) {
                    case "INCOMING":
                        ((callLogViewHolder) holder).call_iv.setImageResource(R.drawable.incoming_call_icon);
                        break;
                    case "OUTGOING":
                        ((callLogViewHolder) holder).call_iv.setImageResource(R.drawable.outgoing_call_icon);
                        break;
                    case "MISSED":
                        ((callLogViewHolder) holder).call_iv.setImageResource(R.drawable.missed_call_icon);
                        break;
                    case "NULL":
                        ((callLogViewHolder) holder).call_iv.setImageResource(R.drawable.phone_icon);
                }

                ((callLogViewHolder) holder).name_tv.setText(callLogArrayList.get(position).getNumber());
                ((callLogViewHolder) holder).time_tv.setText(callLogArrayList.get(position).getTime());

                checkNumber(callLogArrayList.get(position).getNumber(),
                        ((callLogViewHolder) holder).country_tv,
                        ((callLogViewHolder) holder).carrier_tv);
            }
        } else {
            ((contactListViewHolder) holder).name_tv.setText(contactsArrayList.get(position).getName());

            ((contactListViewHolder) holder).contactCard_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the final bind parameter captured by the listener, so a row
                    // bound at position 3 sends "3" under the key "index".
                    Intent intent = new Intent(mContext, Contact_Details_Activity.class);
                    intent.putExtra("index", ""+position);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Sizes the same list that sender selects for binding, matching the holder type made in
        // onCreateViewHolder.
        if (sender.equals("call_log"))
            return callLogArrayList.size();
        return contactsArrayList.size();
    }

    /**
     * Fills country and carrier from the number's prefix. Numbers starting with "+" or "00" go
     * through libphonenumber; all others are matched against fixed local prefixes. Both views are
     * set to "Unknown" first, so a reused row shows it when nothing matches or parsing fails.
     */
    private void checkNumber(String number, TextView countryTV, TextView carrierTV) {
        countryTV.setText("Unknown");
        carrierTV.setText("Unknown");
        // A "+" number is already international; for "00" and other non-"+" forms, the region
        // given as parse's second argument decides how the digits are read.
        if (number.startsWith("+") || number.startsWith("00")) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                Phonenumber.PhoneNumber my_number_proto = phoneUtil.parse(number, "CH");

                // Worked example: "+923001234567" parses to country code 92 and national number
                // 3001234567, so twoDigit is "30", the switch key is "9230", and the carrier
                // becomes Mobilink.
                String countryCode = my_number_proto.getCountryCode() + "";
                String contactNumber = my_number_proto.getNationalNumber() + "";
                String twoDigit = contactNumber.substring(0, 2);

                int countries = countyCodes.length;
                // The first matching entry wins. If no entry matches, countryTV keeps "Unknown".
                for (int i = 0; i < countries; i++) {
                    // code[0] must equal the dialling-code digits exactly and code[1] is shown as
                    // the country, so each resource entry needs at least one comma.
                    code = countyCodes[i].split(",");
                    if (countryCode.equals(code[0])) {
                        countryTV.setText(code[1]);
                        break;
                    }
                }

                // The carrier depends on the country code and the first two national digits:
                // Pakistan (92) 30-34 and the UAE (971) 50, 55, 56. Anything else leaves
                // carrierTV "Unknown".
                switch (countryCode + twoDigit) {
                    case "9230":
                        carrierTV.setText(Html.fromHtml("Mobilink"));
                        break;

                    case "9231":
                        carrierTV.setText(Html.fromHtml("Zong"));
                        break;

                    case "9232":
                        carrierTV.setText(Html.fromHtml("Jazz Warid"));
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
                // After a parse failure both views keep "Unknown".
                System.err.println("NumberParseException was thrown: " + e.toString());
            }
        } else
        if (number.startsWith("031")) {
            // Local numbers match on a leading 0 plus the two operator digits and mirror the "+"
            // cases, so "0321..." and "+9232..." both show Jazz Warid; a number matching no prefix
            // keeps "Unknown" in both views.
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
     * Looks up the views of call_log_card once, so binds only set text and images.
     */
    public static class callLogViewHolder extends RecyclerView.ViewHolder {
        AutofitTextView name_tv, country_tv, time_tv, carrier_tv;
        ImageView call_iv;

        public callLogViewHolder(View itemView) {
            super(itemView);

            name_tv = itemView.findViewById(R.id.name_tv);
            country_tv = itemView.findViewById(R.id.country_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            carrier_tv = itemView.findViewById(R.id.carrier_tv);
            call_iv = itemView.findViewById(R.id.call_iv);
        }
    }

    /**
     * Holds the views of contact_card; a bind sets the name and the click listener on
     * contactCard_rl.
     */
    public static class contactListViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv, number;
        RelativeLayout contactCard_rl;

        public contactListViewHolder(View itemView) {
            super(itemView);

            name_tv = itemView.findViewById(R.id.name_tv);
            contactCard_rl = itemView.findViewById(R.id.contactCard_rl);
        }
    }
}
