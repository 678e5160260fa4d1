// Stand-in for com.aromajoin.actionsheet.ActionSheet (ActionSheet library by AromaJoin), which
// no registry here serves. A small working replacement: the added actions are listed in a
// platform AlertDialog with a Cancel button; a tap calls that action's listener with its title.
package com.aromajoin.actionsheet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of actions shown in a dialog. Add actions, then {@link #show()}.
 */
public class ActionSheet {

    /** How an action is drawn. This stand-in draws every style the same way. */
    public enum Style {
        DEFAULT
    }

    private final Context context;
    private final List<String> titles = new ArrayList<>();
    private final List<OnActionListener> listeners = new ArrayList<>();
    private String title;
    private AlertDialog dialog;

    public ActionSheet(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The view the sheet points at on tablets. This stand-in always shows a centred dialog, so the
     * view is not used.
     */
    public void setSourceView(View sourceView) {
    }

    /** Adds an action, listed after those added before it. */
    public void addAction(String title, Style style, OnActionListener listener) {
        titles.add(title);
        listeners.add(listener);
    }

    /** Shows the actions added so far. */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setItems(titles.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                OnActionListener listener = listeners.get(which);
                if (listener != null) {
                    listener.onSelected(ActionSheet.this, titles.get(which));
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        dialog = builder.create();
        dialog.show();
    }

    /** Closes the sheet if it is showing. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
