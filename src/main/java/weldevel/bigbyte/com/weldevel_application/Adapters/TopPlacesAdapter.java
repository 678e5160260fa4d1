/*
 * Lists top places as cards, pairing each place's name with a drawable taken from a fixed image
 * array at the same position. The order of the place list and the order of the array must
 * therefore match. The constructor casts the context to the top-places activity. Tapping a card
 * sets that activity's result to RESULT_OK, puts the tapped position in the data URI, and finishes
 * the activity, which returns the choice to the caller that started it for a result.
 */
package weldevel.bigbyte.com.weldevel_application.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.Activities.TopPlaces_Activity;
import weldevel.bigbyte.com.weldevel_application.Model.TopPlaces;
import weldevel.bigbyte.com.weldevel_application.R;

import java.util.ArrayList;

public class TopPlacesAdapter extends RecyclerView.Adapter {

    ArrayList<TopPlaces> placesName;
    Context mContext;
    /**
     * Drawables in display order, where entry i is the picture for the place at position i. The
     * place list must hold no more than these 14 entries.
     */
    int[] Images = new int[]{R.drawable.eiffel_tower,R.drawable.fish_hook_buy,
    R.drawable.horse_shoe_bay,R.drawable.youshan_north_peakl,R.drawable.statue_of_liberty,R.drawable.taj_mahal,R.drawable.tower_of_london,R.drawable.rome_colosseum,R.drawable.buckinghampalace,R.drawable.tower_bridge,R.drawable.great_pyramid,R.drawable.hanging_garden_babylon,R.drawable.mausolem,R.drawable.tempel_of_artemis};
    TopPlaces_Activity activity;

    public TopPlacesAdapter(Context mContext, ArrayList<TopPlaces> placesName) {
        this.mContext = mContext;
        this.placesName = placesName;
        activity = (TopPlaces_Activity) mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topplaces_card, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        viewHolder itemholder = (viewHolder)holder;
        itemholder.placename_tv.setText(placesName.get(position).getName());
        // Uses the same index as the name above it, so the list and the array must stay in step.
        itemholder.icon_iv.setImageResource(Images[position]);
        itemholder.topplaces_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                // Encodes the index as the URI text, so the fourth card yields "3". The caller
                // reads it back from the intent's data string.
                returnIntent.setData(Uri.parse(position+""));
                activity.setResult(Activity.RESULT_OK,returnIntent);     //setting the Result for the Intent
                // setResult is called before finish, so the result is already set when the
                // activity closes and is delivered to the caller.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return placesName.size();
    }

    /**
     * Holds the name, image and clickable row views, looked up once per card.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {

        TextView placename_tv;
        RelativeLayout topplaces_rl;
        ImageView icon_iv;

        public viewHolder(View view) {
            super(view);
            placename_tv = view.findViewById(R.id.placename_tv);
            topplaces_rl = view.findViewById(R.id.topplaces_rl);
            icon_iv = view.findViewById(R.id.icon_iv);
        }
    }
}
