/*
 * Looks up the compass image and heading text views of Compass_Activity by id, stores them in its
 * fields, and nulls both on unbind. If either view is missing or of the wrong type, construction
 * throws and names the field.
 */
package weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

/**
 * Binds the compass image and the heading text of Compass_Activity. There are no click handlers.
 */
public class Compass_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a second call finds null and throws.
   */
  private Compass_Activity target;

  @UiThread
  public Compass_Activity_ViewBinding(Compass_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Compass_Activity_ViewBinding(Compass_Activity target, View source) {
    this.target = target;

    target.compassImageIv = Utils.findRequiredViewAsType(source, R.id.compass_image_iv, "field 'compassImageIv'", ImageView.class);
    // showHeading writes to both views, so both must be bound before sensor updates arrive.
    target.headingTv = Utils.findRequiredViewAsType(source, R.id.heading_tv, "field 'headingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Compass_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compassImageIv = null;
    target.headingTv = null;
  }
}
