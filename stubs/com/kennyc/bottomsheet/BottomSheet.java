// Stand-in for com.kennyc.bottomsheet.BottomSheet (BottomSheet library by Kenny Campagna), which
// no registry here serves. A small working replacement: the sheet's menu resource is inflated
// and its visible items are listed in a platform AlertDialog; a tap reports the MenuItem to the
// listener.
package com.kennyc.bottomsheet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A shown sheet of menu items. Made and shown by {@link Builder#show()}.
 */
public class BottomSheet {

    /** Dismiss reason given to onSheetDismissed after an item was picked. */
    static final int DISMISS_EVENT_ITEM_SELECTED = 1;
    /** Dismiss reason given to onSheetDismissed otherwise (back key, touch outside). */
    static final int DISMISS_EVENT_MANUAL = 2;

    private final AlertDialog dialog;
    private final List<MenuItem> items;
    private final BottomSheetListener listener;
    private int dismissEvent = DISMISS_EVENT_MANUAL;

    private BottomSheet(Context context, int menuRes, CharSequence title, BottomSheetListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
        if (menuRes != 0) {
            // PopupMenu is only used to get a platform Menu to inflate the resource into.
            Menu menu = new PopupMenu(context, new View(context)).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible()) {
                    items.add(item);
                }
            }
        }
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
                if (BottomSheet.this.listener != null) {
                    BottomSheet.this.listener.onSheetItemSelected(BottomSheet.this, items.get(which), null);
                }
                // The platform list dialog dismisses itself after this click.
            }
        });
        dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (BottomSheet.this.listener != null) {
                    BottomSheet.this.listener.onSheetShown(BottomSheet.this, null);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (BottomSheet.this.listener != null) {
                    BottomSheet.this.listener.onSheetDismissed(BottomSheet.this, null, dismissEvent);
                }
            }
        });
    }

    /**
     * Collects the sheet's menu, title and listener; {@link #show()} builds and shows it.
     */
    public static class Builder {

        private final Context context;
        private int menuRes;
        private CharSequence title;
        private BottomSheetListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** The menu resource whose items the sheet lists. */
        public Builder setSheet(int menuRes) {
            this.menuRes = menuRes;
            return this;
        }

        /** The sheet's title, a string resource. */
        public Builder setTitle(int titleRes) {
            this.title = context.getString(titleRes);
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the sheet and shows it. */
        public BottomSheet show() {
            BottomSheet sheet = new BottomSheet(context, menuRes, title, listener);
            sheet.dialog.show();
            return sheet;
        }
    }
}
