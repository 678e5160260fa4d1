/*
 * Connects CallBlocker_Activity's annotated fields to views found by id under a root view and
 * routes clicks on the add button to onViewClicked. unbind clears those references and the
 * listener. Binding needs the layout to be set first, which is why ButterKnife.bind is called
 * after setContentView.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

public class CallBlocker_Activity_ViewBinding implements Unbinder {
  private CallBlocker_Activity target;

  private View addnumberFabView;

  @UiThread
  public CallBlocker_Activity_ViewBinding(CallBlocker_Activity target) {
    // Uses the window's decor view as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallBlocker_Activity_ViewBinding(final CallBlocker_Activity target, View source) {
    this.target = target;

    View view;
    // The Required lookups fail with an exception that names the field when the id is absent from
    // the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addnumber_fab, "field 'addnumberFab' and method 'onViewClicked'");
    target.addnumberFab = Utils.castView(view, R.id.addnumber_fab, "field 'addnumberFab'", FloatingActionButton.class);
    // Kept so unbind can detach the click listener from this view.
    addnumberFabView = view;
    // A debounced listener, so a quick double tap does not open two action sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyblacklistTv = Utils.findRequiredViewAsType(source, R.id.emptyblacklist_tv, "field 'emptyblacklistTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallBlocker_Activity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addnumberFab = null;
    target.emptyblacklistTv = null;

    addnumberFabView.setOnClickListener(null);
    addnumberFabView = null;
  }
}
