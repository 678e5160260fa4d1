// Stand-in for com.toptoche.searchablespinnerlibrary.SearchableSpinner (the SearchableSpinner
// library, com.toptoche.searchablespinner:searchablespinnerlibrary), which no registry here serves.
// A plain Spinner: it lists its entries (android:entries or an adapter) in the usual spinner popup,
// without the search box.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner used in layouts as {@code <com.toptoche.searchablespinnerlibrary.SearchableSpinner>}.
 */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
