/*
 * Shows saved address strings as cards and hands taps back to the favourites activity that hosts
 * the list. The constructor casts the given context to that activity, so the adapter works only
 * when created from it. Each bound card routes a tap on its body to the activity's navigation
 * method and a tap on its delete icon to its delete method, and both pass the row position. The
 * adapter reads the caller's list directly, so the row count and texts follow whatever that list
 * holds when rows are bound.
 */
package weldevel.bigbyte.com.weldevel_application.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.Favrourite_Location_Activity;
import weldevel.bigbyte.com.weldevel_application.R;

import java.util.ArrayList;

public class Favourite_Location_Adapter extends RecyclerView.Adapter {

    ArrayList<String> addressList;
    Context mContext;
    Favrourite_Location_Activity activity;

    public Favourite_Location_Adapter(Context mContext, ArrayList<String> addressList) {
        this.mContext = mContext;
        this.addressList = addressList;
        // Throws ClassCastException if the context is any other activity or not an activity at
        // all.
        activity = (Favrourite_Location_Activity) mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourite_location_card, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's own
        // viewHolder type.
        viewHolder itemholder = (viewHolder) holder;
        itemholder.card_main_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position as it was when this row was bound, not a re-read of the
                // holder's current position.
                activity.startNavigationThroughGoogle(position);
            }
        });
        itemholder.address_tv.setText(addressList.get(position));

        itemholder.del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity receives only the index; removing the entry from the list is left
                // to it.
                activity.delAdress(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    /**
     * Caches the card's views once per inflated layout, so rebinding a recycled card needs no
     * further lookups.
     */
    private static class viewHolder extends RecyclerView.ViewHolder {

        TextView address_tv;
        ImageView del_iv;
        RelativeLayout card_main_rl;


        public viewHolder(View view) {
            super(view);
            address_tv = view.findViewById(R.id.address_tv);
            del_iv = view.findViewById(R.id.del_iv);
            card_main_rl = view.findViewById(R.id.card_mainlayout_rl);

        }
    }
}
