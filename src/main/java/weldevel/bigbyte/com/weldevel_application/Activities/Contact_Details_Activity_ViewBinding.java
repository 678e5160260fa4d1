/*
 * Ties Contact_Details_Activity's recyclerView field to the view whose id is recyclerView, and
 * undoes that in unbind. The constructor taking only the activity looks through its window's decor
 * view, which holds the layout only after setContentView has run.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

/**
 * Binds recyclerView of Contact_Details_Activity to its recyclerView field.
 */
public class Contact_Details_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which therefore refuses to run twice.
   */
  private Contact_Details_Activity target;

  @UiThread
  public Contact_Details_Activity_ViewBinding(Contact_Details_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Contact_Details_Activity_ViewBinding(Contact_Details_Activity target, View source) {
    this.target = target;

    // Throws at bind time if recyclerView is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Contact_Details_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's recyclerView stays null until the activity is bound again.
    target.recyclerView = null;
  }
}
