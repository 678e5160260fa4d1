/*
 * Binds views from the street-view layout into fields of Live_Street_View_Activity and routes
 * clicks on four image views to its onViewClicked method. The one-argument constructor uses the
 * activity's window decor view as the root. The two-argument constructor then looks up each view
 * by id and fails if a required one is absent or of the wrong type. The views that get click
 * listeners are also kept in this object's own fields, so unbind can later detach those listeners
 * and clear every bound field; a second unbind throws.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

public class Live_Street_View_Activity_ViewBinding implements Unbinder {
  private Live_Street_View_Activity target;

  /**
   * Raw views whose click listeners this object set. They are kept here so unbind can still remove
   * those listeners after the activity's fields have been nulled.
   */
  private View maxmizeIvView;

  private View voiceInputIvView;

  private View topPlacesIvView;

  private View mylocIvView;

  @UiThread
  public Live_Street_View_Activity_ViewBinding(Live_Street_View_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Live_Street_View_Activity_ViewBinding(final Live_Street_View_Activity target,
      View source) {
    this.target = target;

    View view;
    target.upperLayout = Utils.findRequiredViewAsType(source, R.id.upper_layout, "field 'upperLayout'", RelativeLayout.class);
    // Views that also get a click listener are looked up with findRequiredView and then castView.
    // The listener needs the plain View, while the activity field needs the cast type.
    view = Utils.findRequiredView(source, R.id.maxmize_iv, "field 'maxmizeIv' and method 'onViewClicked'");
    target.maxmizeIv = Utils.castView(view, R.id.maxmize_iv, "field 'maxmizeIv'", ImageView.class);
    maxmizeIvView = view;
    // All four listeners forward to the same onViewClicked, which tells the buttons apart by the
    // clicked view. The debouncing base class drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_input_iv, "field 'voiceInputIv' and method 'onViewClicked'");
    target.voiceInputIv = Utils.castView(view, R.id.voice_input_iv, "field 'voiceInputIv'", ImageView.class);
    voiceInputIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only fill fields and get no listener, so no raw reference to them is kept here.
    target.autoCompleteTv = Utils.findRequiredViewAsType(source, R.id.autoComplete_tv, "field 'autoCompleteTv'", AutoCompleteTextView.class);
    target.nopreviewTv = Utils.findRequiredViewAsType(source, R.id.nopreview_tv, "field 'nopreviewTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myloc_iv, "field 'mylocIv' and method 'onViewClicked'");
    target.mylocIv = Utils.castView(view, R.id.myloc_iv, "field 'mylocIv'", ImageView.class);
    mylocIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.topPlaces_iv, "field 'topPlacesIv' and method 'onViewClicked'");
    target.topPlacesIv = Utils.castView(view, R.id.topPlaces_iv, "field 'topPlacesIv'", ImageView.class);
    topPlacesIvView = view;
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
    Live_Street_View_Activity target = this.target;
    // target doubles as the bound flag. Nulling it before anything else makes a repeated unbind
    // fail at this check instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upperLayout = null;
    target.maxmizeIv = null;
    target.voiceInputIv = null;
    target.autoCompleteTv = null;
    target.nopreviewTv = null;
    target.mylocIv = null;
    target.progressbar = null;
    target.topPlacesIv = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture the
    // activity.
    maxmizeIvView.setOnClickListener(null);
    maxmizeIvView = null;
    voiceInputIvView.setOnClickListener(null);
    voiceInputIvView = null;
    mylocIvView.setOnClickListener(null);
    mylocIvView = null;
    topPlacesIvView.setOnClickListener(null);
    topPlacesIvView = null;
  }
}
