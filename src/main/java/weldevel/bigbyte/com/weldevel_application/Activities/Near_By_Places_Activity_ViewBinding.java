/*
 * Looks up the required expandable list view in the given view tree and assigns it to the
 * activity's field, then clears that field on unbind. The one-argument constructor uses the
 * window's decor view, so the content view must be set first.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

public class Near_By_Places_Activity_ViewBinding implements Unbinder {
  private Near_By_Places_Activity target;

  @UiThread
  public Near_By_Places_Activity_ViewBinding(Near_By_Places_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Near_By_Places_Activity_ViewBinding(Near_By_Places_Activity target, View source) {
    this.target = target;

    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Near_By_Places_Activity target = this.target;
    // A second unbind finds the target null and throws, so bindings can only be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListview = null;
  }
}
