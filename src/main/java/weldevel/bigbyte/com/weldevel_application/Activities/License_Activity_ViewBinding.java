/*
 * Binds License_Activity's licenseTv field to the license_tv TextView, looked up under the given
 * root, which defaults to the window's decor view. unbind clears the field. The lookup throws if
 * the view is missing or is not a TextView.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

public class License_Activity_ViewBinding implements Unbinder {
  private License_Activity target;

  @UiThread
  public License_Activity_ViewBinding(License_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public License_Activity_ViewBinding(License_Activity target, View source) {
    this.target = target;

    target.licenseTv = Utils.findRequiredViewAsType(source, R.id.license_tv, "field 'licenseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    License_Activity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licenseTv = null;
  }
}
