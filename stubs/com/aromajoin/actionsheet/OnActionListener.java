// Stand-in for com.aromajoin.actionsheet.OnActionListener (ActionSheet library by AromaJoin),
// which no registry here serves. Told when an action of an ActionSheet is tapped.
package com.aromajoin.actionsheet;

/**
 * Callback of one action of an ActionSheet.
 */
public interface OnActionListener {

    /**
     * The action was tapped.
     *
     * @param actionSheet the sheet it belongs to
     * @param title       the action's title, as given to addAction
     */
    void onSelected(ActionSheet actionSheet, String title);
}
