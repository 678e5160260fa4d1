/*
 * Binds the enable button and progress bar into Permission_Activityy and sends clicks on the
 * button to onViewClicked. The one-argument constructor binds against the window's decor view, so
 * the content view must be set first.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

public class Permission_Activityy_ViewBinding implements Unbinder {
  private Permission_Activityy target;

  /**
   * Kept only so that unbind can remove the button's click listener.
   */
  private View view2131296406;

  @UiThread
  public Permission_Activityy_ViewBinding(Permission_Activityy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Permission_Activityy_ViewBinding(final Permission_Activityy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enable_btn, "field 'enableBtn' and method 'onViewClicked'");
    target.enableBtn = Utils.castView(view, R.id.enable_btn, "field 'enableBtn'", ImageView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
    // Throws if the progress bar id is missing, or if the view found is not a ProgressBar.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Permission_Activityy target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableBtn = null;
    target.progressbar = null;

    // Removing the listener drops the anonymous class that holds a reference to the activity.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
