/*
 * Attaches Splash_Activity's progressbar field to the ProgressBar with id progressbar and clears
 * it on unbind. The one-argument form reads the activity's decor view, so it only works after the
 * layout has been set. No click handling is wired.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

/**
 * Binds progressbar of Splash_Activity to its progressbar field.
 */
public class Splash_Activity_ViewBinding implements Unbinder {
  /**
   * A null here means the bindings were already cleared, and unbind reports that by throwing.
   */
  private Splash_Activity target;

  @UiThread
  public Splash_Activity_ViewBinding(Splash_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Splash_Activity_ViewBinding(Splash_Activity target, View source) {
    this.target = target;

    // Throws at bind time if progressbar is missing or is not a ProgressBar.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Splash_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
  }
}
