/*
 * Connects a favourite-location screen's layout to its activity. The binding constructor looks up
 * four required views, stores them in the activity's fields, and sends clicks on the voice-input
 * icon and the add button to onViewClicked(View). unbind undoes all of this and may run only once.
 * The binding must be built after the activity's content view exists.
 */
package weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

public class Favrourite_Location_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private Favrourite_Location_Activity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View voiceInputIvView;

  private View addBtnView;

  @UiThread
  public Favrourite_Location_Activity_ViewBinding(Favrourite_Location_Activity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Favrourite_Location_Activity_ViewBinding(final Favrourite_Location_Activity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Found as a plain View first, because the same reference is cast into the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.voice_input_iv, "field 'voiceInputIv' and method 'onViewClicked'");
    target.voiceInputIv = Utils.castView(view, R.id.voice_input_iv, "field 'voiceInputIv'", ImageView.class);
    voiceInputIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views reach the same handler, so the activity must tell them apart by the
        // View passed in.
        target.onViewClicked(p0);
      }
    });
    target.autoCompleteTv = Utils.findRequiredViewAsType(source, R.id.autoComplete_tv, "field 'autoCompleteTv'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", FloatingActionButton.class);
    addBtnView = view;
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
    Favrourite_Location_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.voiceInputIv = null;
    target.autoCompleteTv = null;
    target.addBtn = null;

    // Removing the listener drops the anonymous class that captures the activity.
    voiceInputIvView.setOnClickListener(null);
    voiceInputIvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
