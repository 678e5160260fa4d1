/*
 * Feeds an ExpandableListView of nearby-place categories: headers come from a list of group
 * titles, and each group's children come from a map keyed by that title. A child row takes its
 * icon from one of seven fixed drawable arrays, chosen by group position and indexed by child
 * position, so header order and child counts must line up with those arrays. Tapping a child's
 * label calls searchNearby on the Near_By_Places_Activity the adapter was built with, passing both
 * positions. Both row kinds reuse convertView when one is given and inflate their layout
 * otherwise.
 */
package weldevel.bigbyte.com.weldevel_application.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.Activities.Near_By_Places_Activity;
import weldevel.bigbyte.com.weldevel_application.R;

import java.util.HashMap;
import java.util.List;

public class Expanadable_List_Adapter extends BaseExpandableListAdapter {
    private Context _context;
    private List<String> _listDataHeader;
    /**
     * Keyed by header title; every title in _listDataHeader needs an entry, because getChild and
     * getChildrenCount use the looked-up list directly.
     */
    private HashMap<String, List<String>> _listDataChild;

    /**
     * Icon arrays for groups 0 to 6 in getChildView, indexed by child position; their lengths (4,
     * 6, 7, 22, 5, 8 and 2) bound each group's child count, e.g. group 6 allows only children 0
     * and 1.
     */
    int[] food = {R.drawable.bakery,R.drawable.bars,R.drawable.cafe, R.drawable.fastfood};
    int[] health = {R.drawable.doctor, R.drawable.dentist, R.drawable.hospital, R.drawable.pharmacy, R.drawable.beautysaloon, R.drawable.haircare};
    int[] transport = {R.drawable.taxi, R.drawable.train, R.drawable.airport, R.drawable.busstation, R.drawable.carrentals, R.drawable.parking, R.drawable.gasstation};
    int[] services = {R.drawable.atm,R.drawable.banks,R.drawable.carwash,R.drawable.electrician,R.drawable.finance,R.drawable.firestation,R.drawable.laundary,R.drawable.lawer,R.drawable.painter,R.drawable.plumber,R.drawable.police,R.drawable.post,R.drawable.travel,R.drawable.real_estate,R.drawable.grocerry,R.drawable.hardware,R.drawable.jewelary,R.drawable.pet,R.drawable.shoe,R.drawable.shoppingmall,R.drawable.florist,R.drawable.cardealer};
    int[] shopping = {R.drawable.bicycle, R.drawable.book, R.drawable.clothing, R.drawable.departmental, R.drawable.furniture};
    int[] publicplaces = {R.drawable.school,R.drawable.uniiversity,R.drawable.mosque,R.drawable.church,R.drawable.hinduworship,R.drawable.govt_offices,R.drawable.court_house,R.drawable.cemetry};
    int[] lodging = {R.drawable.campground,R.drawable.lodging};

    Near_By_Places_Activity nearbyActivity;

    public Expanadable_List_Adapter(Context context, List<String> listDataHeader,
                                    HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;

        // The cast throws ClassCastException unless the context is a Near_By_Places_Activity,
        // which the click listener needs for searchNearby.
        nearbyActivity = (Near_By_Places_Activity) context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Finds the group's title first, then indexes that title's child list.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled row already holds the nearby_cardview layout, so only the icon, text and
        // listener are reset below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.nearby_cardview, null);
        }

        ImageView logo = convertView.findViewById(R.id.icon_iv);
        // The group position alone picks the icon array, so reordering the headers would show
        // another group's icons.
        switch (groupPosition){
            case 0:
                logo.setImageResource(food[childPosition]);
                break;
            case 1:
                logo.setImageResource(health[childPosition]);
                break;
            case 2:
                logo.setImageResource(transport[childPosition]);
                break;
            case 3:
                logo.setImageResource(services[childPosition]);
                break;
            case 4:
                logo.setImageResource(shopping[childPosition]);
                break;
            case 5:
                logo.setImageResource(publicplaces[childPosition]);
                break;
            case 6:
                logo.setImageResource(lodging[childPosition]);
                break;
        }

        TextView textView = convertView.findViewById(R.id.label_tv);
        textView.setText(childText);

        // Each bind attaches a new listener, so a recycled row reports its current group and child
        // positions.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nearbyActivity.searchNearby(groupPosition, childPosition);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the map entry, not from the icon arrays.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group_header, null);
        }

        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        // Bold is applied on every bind, whether or not the view was recycled.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, though taps are handled by the label's own listener.
        return true;
    }
}
