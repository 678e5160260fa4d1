/*
 * Connects Voice_Navigation_Activity's view fields and click handler to the views of its layout
 * and later detaches them. The constructor looks up each view by id, stores it in the activity's
 * field, and keeps each clickable view so its listener can be removed later. unbind() reverses
 * every step and leaves target null.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

/**
 * Binds the mic button, the destination field and the navigate button of
 * Voice_Navigation_Activity; both buttons call onViewClicked. unbind() may run only once.
 */
public class Voice_Navigation_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); unbind() checks this to detect a second call.
   */
  private Voice_Navigation_Activity target;

  /**
   * Kept only so unbind() can remove the listener set on this view; the activity's own field is
   * nulled separately.
   */
  private View voiceInputIvView;

  private View navigateBtnView;

  @UiThread
  public Voice_Navigation_Activity_ViewBinding(Voice_Navigation_Activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window is
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Voice_Navigation_Activity_ViewBinding(final Voice_Navigation_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a renamed id shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.voice_input_iv, "field 'voiceInputIv' and method 'onViewClicked'");
    // castView checks that the view really is an ImageView before it is assigned to the typed
    // field.
    target.voiceInputIv = Utils.castView(view, R.id.voice_input_iv, "field 'voiceInputIv'", ImageView.class);
    voiceInputIvView = view;
    // The debouncing listener drops further clicks until its re-enable post runs, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field has no click handler, so no extra reference is kept and unbind() only nulls the
    // activity field.
    target.destinationEt = Utils.findRequiredViewAsType(source, R.id.destination_et, "field 'destinationEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.navigate_btn, "field 'navigateBtn' and method 'onViewClicked'");
    target.navigateBtn = Utils.castView(view, R.id.navigate_btn, "field 'navigateBtn'", Button.class);
    navigateBtnView = view;
    // Both buttons route to the same onViewClicked, which receives the clicked view and can tell
    // them apart by its id.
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
    Voice_Navigation_Activity target = this.target;
    // A second unbind() throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call fails the check above even if the steps below
    // throw.
    this.target = null;

    target.voiceInputIv = null;
    target.destinationEt = null;
    target.navigateBtn = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    voiceInputIvView.setOnClickListener(null);
    voiceInputIvView = null;
    navigateBtnView.setOnClickListener(null);
    navigateBtnView = null;
  }
}
