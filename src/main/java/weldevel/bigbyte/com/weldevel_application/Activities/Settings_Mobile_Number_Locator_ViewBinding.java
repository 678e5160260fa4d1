/*
 * Finds the licences text view of Settings_Mobile_Number_Locator, stores it in licensesTv, and
 * attaches a debounced click listener that calls the activity's no-argument onViewClicked().
 * unbind clears the field, removes the listener and refuses a second call.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

/**
 * Binds the licences entry of Settings_Mobile_Number_Locator; a tap calls onViewClicked().
 */
public class Settings_Mobile_Number_Locator_ViewBinding implements Unbinder {
  private Settings_Mobile_Number_Locator target;

  /**
   * A separate reference to the same view, kept so that unbind can still reach it after licensesTv
   * has been nulled.
   */
  private View licensesTvView;

  @UiThread
  public Settings_Mobile_Number_Locator_ViewBinding(Settings_Mobile_Number_Locator target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Settings_Mobile_Number_Locator_ViewBinding(final Settings_Mobile_Number_Locator target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.licenses_tv, "field 'licensesTv' and method 'onViewClicked'");
    target.licensesTv = Utils.castView(view, R.id.licenses_tv, "field 'licensesTv'", TextView.class);
    licensesTvView = view;
    // The debouncing listener filters out a fast double tap, so one tap starts one
    // License_Activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Settings_Mobile_Number_Locator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licensesTv = null;

    licensesTvView.setOnClickListener(null);
    licensesTvView = null;
  }
}
