/*
 * Shows a blocked-contacts list as rows of name and number, each with a delete icon. A tap on the
 * icon removes that entry, saves the whole remaining list through Preference_Class and refreshes
 * every row. When the list becomes empty, it asks the owning call-blocker activity to reload its
 * list. The list reference is the caller's own, not a copy, so removals are visible to the caller
 * as well.
 */
package weldevel.bigbyte.com.weldevel_application.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.Activities.CallBlocker_Activity;
import weldevel.bigbyte.com.weldevel_application.Classes.Preference_Class;
import weldevel.bigbyte.com.weldevel_application.Model.BlackList;
import weldevel.bigbyte.com.weldevel_application.R;

import java.util.ArrayList;

/**
 * Declared with the untyped adapter, so onBindViewHolder must cast each holder back to viewHolder.
 */
public class BlackListAdapter extends RecyclerView.Adapter {
    Context mContext;
    ArrayList<BlackList> blackListArrayList;
    Preference_Class preference_class;
    CallBlocker_Activity activity;

    public BlackListAdapter(Context context, ArrayList<BlackList> blackListArrayList){
        mContext = context;
        this.blackListArrayList = blackListArrayList;
        preference_class = new Preference_Class(context);
        // The context must be a CallBlocker_Activity; any other context throws ClassCastException
        // here.
        activity = (CallBlocker_Activity) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView can attach the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.blacklist_cardlayout,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final viewHolder myHolder=(viewHolder)holder;

        myHolder.name_tv.setText(blackListArrayList.get(position).getName());
        myHolder.contactno_tv.setText(blackListArrayList.get(position).getNumber());
        myHolder.del_contact_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current position, not the one it was bound at: after a removal the
                // rows are not yet rebound, and a second tap is ignored until they are.
                int current = myHolder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) return;
                blackListArrayList.remove(current);
                // Saves the full list after each removal: deleting one of three entries writes the
                // two that remain.
                preference_class.saveBlackList(blackListArrayList);
                // A full refresh rather than a single-item notice, so every row rebinds with its
                // shifted position.
                notifyDataSetChanged();
                // Reaching zero, as when the last remaining entry is deleted, hands control back
                // to the activity.
                if(blackListArrayList.size()==0){
                    activity.loadRecyclerView();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return blackListArrayList.size();
    }

    public static class viewHolder extends RecyclerView.ViewHolder{
        TextView name_tv,contactno_tv;
        ImageView del_contact_iv;
        public viewHolder(View itemView) {
            super(itemView);
            name_tv=itemView.findViewById(R.id.name_tv);
            contactno_tv=itemView.findViewById(R.id.number_tv);
            del_contact_iv=itemView.findViewById(R.id.del_contact_iv);
        }
    }
}
