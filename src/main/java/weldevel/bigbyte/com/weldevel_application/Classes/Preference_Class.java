/*
 * Stores app data in the default shared preferences: plain strings under keys the caller chooses,
 * plus a blacklist and a favourites list, each kept as a Gson JSON array under a fixed key. Saving
 * a list replaces the whole stored array, and reading parses it back into a new ArrayList. A
 * missing or unreadable favourites list comes back empty, while a missing or unreadable blacklist
 * comes back as null, so callers of the blacklist read must handle null.
 */
package weldevel.bigbyte.com.weldevel_application.Classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import weldevel.bigbyte.com.weldevel_application.Model.BlackList;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class Preference_Class {
    SharedPreferences preferences;
    /**
     * Replaced on every save, so it only ever refers to the latest edit.
     */
    SharedPreferences.Editor editor;
    public Preference_Class(Context context)
    {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    public void saveDate(String key, String value)
    {
        editor = preferences.edit();
        editor.putString(key, value);
        // apply writes to memory at once, queues the disk write in the background and returns
        // without a result.
        editor.apply();
    }
    public String retrieveDate(String key)
    {
        // A missing key yields the empty-string default rather than null.
        String Value = preferences.getString(key, "");
        return Value;
    }

    public void saveBlackList(ArrayList<BlackList> blackListArrayList)
    {
        Gson gson = new Gson();
        String json = gson.toJson(blackListArrayList);
        editor = preferences.edit();
        // Overwrites the previously stored list as a whole rather than merging into it.
        editor.putString("blacklist",json);
        editor.apply();
    }

    public void saveFavouriteList(ArrayList<String > arrayList)
    {
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);
        editor = preferences.edit();
        editor.putString("favouriteList",json);
        // commit writes synchronously and returns a success flag, which is not checked here.
        editor.commit();
    }

    public ArrayList<String> retrieveFavouriteList()
    {
        ArrayList<String> arrayList;
        if (preferences.contains("favouriteList"))
        {
            try
            {
                Gson gson = new Gson();
                String json = preferences.getString("favouriteList","");
                String[] arrString =gson.fromJson(json,String[].class);
                // Arrays.asList alone returns a fixed-size view; wrapping it in an ArrayList lets
                // callers add and remove entries.
                arrayList = new ArrayList<>(Arrays.asList(arrString));
                return  arrayList;
            } catch (Exception e)
            {
                e.printStackTrace();
                // Malformed JSON degrades to an empty list rather than failing.
                return new ArrayList<>();
            }
        }
        else
        {
            return  new ArrayList<>();
        }

    }

    public ArrayList<BlackList> retrieveBlacklist()
    {
        ArrayList<BlackList> blackListArrayList;
        if (preferences.contains("blacklist"))
        {
            try
            {
                String json = preferences.getString("blacklist","");
                Gson gson = new Gson();
                BlackList[] blackLists = gson.fromJson(json,BlackList[].class);
                blackListArrayList =new ArrayList<>(Arrays.asList(blackLists));
                return  blackListArrayList;
            } catch (Exception e)
            {
                e.printStackTrace();
                // Returns null on a parse failure as well as when the key is absent.
                return  null;
            }

        }
        else
        {
            return  null;
        }
    }
}
