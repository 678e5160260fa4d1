/*
 * Finds five required image buttons in the given view tree, stores each one in the activity's
 * matching field, and sends every click to the activity's single onViewClicked handler along with
 * the clicked view. Each button is also kept in a private field so that unbind can remove its
 * listener later. Binding happens once, in the constructor. Unbind may be called only once, and
 * afterwards the activity's button fields are null.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

public class Mobile_Number_Locator_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the bindings as cleared, which is how a second
   * unbind call is detected.
   */
  private Mobile_Number_Locator_Activity target;

  private View view2131296560;

  private View view2131296341;

  private View view2131296339;

  private View view2131296365;

  private View view2131296572;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set. If
   * an id is missing, findRequiredView throws.
   */
  @UiThread
  public Mobile_Number_Locator_Activity_ViewBinding(Mobile_Number_Locator_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mobile_Number_Locator_Activity_ViewBinding(final Mobile_Number_Locator_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the source tree, and the description string is
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    // Kept only so that unbind can detach this button's click listener.
    view2131296560 = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view to the same handler, so the activity tells the
        // buttons apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_logs_btn, "field 'callLogsBtn' and method 'onViewClicked'");
    target.callLogsBtn = Utils.castView(view, R.id.call_logs_btn, "field 'callLogsBtn'", ImageView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_block_btn, "field 'callBlockBtn' and method 'onViewClicked'");
    target.callBlockBtn = Utils.castView(view, R.id.call_block_btn, "field 'callBlockBtn'", ImageView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contacts_btn, "field 'contactsBtn' and method 'onViewClicked'");
    target.contactsBtn = Utils.castView(view, R.id.contacts_btn, "field 'contactsBtn'", ImageView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_btn, "field 'settingsBtn' and method 'onViewClicked'");
    target.settingsBtn = Utils.castView(view, R.id.settings_btn, "field 'settingsBtn'", ImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled before any field is cleared, so a second unbind throws
    // IllegalStateException instead of a NullPointerException.
    Mobile_Number_Locator_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBtn = null;
    target.callLogsBtn = null;
    target.callBlockBtn = null;
    target.contactsBtn = null;
    target.settingsBtn = null;

    // Clearing the listeners drops the anonymous classes, which hold a reference to the activity.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
