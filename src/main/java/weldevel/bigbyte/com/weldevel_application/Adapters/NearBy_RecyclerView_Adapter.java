/*
 * Gives a RecyclerView one nearby card per entry in a list of place names. The item count follows
 * the list size, and each card's label view is looked up once in its holder.
 */
package weldevel.bigbyte.com.weldevel_application.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.R;

import java.util.ArrayList;

public class NearBy_RecyclerView_Adapter extends  RecyclerView.Adapter
{
    ArrayList<String> placesNameList;
    Context mContext;
    public NearBy_RecyclerView_Adapter(ArrayList<String> placesNameList, Context mContext) {
        this.placesNameList = placesNameList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_cardview, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size sets how many cards
        // are laid out.
        return placesNameList.size();
    }

    /**
     * Looks up the label view once per inflated card.
     */
    private static class viewHolder extends  RecyclerView.ViewHolder{
        TextView label_tv;

        public viewHolder(View view) {
            super(view);
            label_tv = view.findViewById(R.id.label_tv);
        }
    }
}
