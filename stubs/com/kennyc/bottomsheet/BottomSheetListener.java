// Stand-in for com.kennyc.bottomsheet.BottomSheetListener (BottomSheet library by Kenny
// Campagna), which no registry here serves. Callbacks of a BottomSheet.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

/**
 * Told when the sheet shows, when an item is picked, and when the sheet goes away.
 */
public interface BottomSheetListener {

    /**
     * The sheet is on screen.
     *
     * @param object the sheet's tag; always null in this stand-in
     */
    void onSheetShown(BottomSheet bottomSheet, Object object);

    /**
     * An item of the sheet's menu was tapped; the sheet is dismissed right after.
     *
     * @param object the sheet's tag; always null in this stand-in
     */
    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item, Object object);

    /**
     * The sheet is gone.
     *
     * @param object       the sheet's tag; always null in this stand-in
     * @param dismissEvent why: BottomSheet.DISMISS_EVENT_ITEM_SELECTED after a pick, otherwise
     *                     BottomSheet.DISMISS_EVENT_MANUAL (back, outside touch)
     */
    void onSheetDismissed(BottomSheet bottomSheet, Object object, int dismissEvent);
}
