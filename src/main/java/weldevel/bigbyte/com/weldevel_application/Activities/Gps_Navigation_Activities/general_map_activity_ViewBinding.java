/*
 * Connects a map screen's layout to its activity. The constructor fills twenty-three activity
 * fields with required views and gives eight views a debounced click listener that forwards to the
 * activity's onViewClicked. Seven of those listeners pass the clicked View, so that one handler
 * must branch on it. The share button instead calls a no-argument onViewClicked. The source label
 * icon gets a listener but no field. unbind clears every field and listener in one pass and may
 * run only once.
 */
package weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

import com.google.android.gms.ads.AdView;

import me.grantland.widget.AutofitTextView;

public class general_map_activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; while it is null, a further unbind throws.
   */
  private general_map_activity target;

  /**
   * These eight View fields exist only so unbind can remove each listener. They mirror the
   * clickable views, including the one that has no activity field.
   */
  private View shareLocationFabView;

  private View drivingModeLlView;

  private View walkingModeLlView;

  private View bicycleModeLlView;

  private View directionIvView;

  private View sourceVoiceInputIvView;

  private View destinationVoiceInputIvView;

  private View labelIvSrcView;

  @UiThread
  public general_map_activity_ViewBinding(general_map_activity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public general_map_activity_ViewBinding(final general_map_activity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: if an id is absent from source, binding stops with an error
    // that names the quoted field.
    target.upperLayout = Utils.findRequiredViewAsType(source, R.id.upper_layout, "field 'upperLayout'", LinearLayout.class);
    target.drivingTimeTv = Utils.findRequiredViewAsType(source, R.id.driving_time_tv, "field 'drivingTimeTv'", AutofitTextView.class);
    target.drivingDistanceTv = Utils.findRequiredViewAsType(source, R.id.driving_distance_tv, "field 'drivingDistanceTv'", AutofitTextView.class);
    target.bicyclingTimeTv = Utils.findRequiredViewAsType(source, R.id.bicycling_time_tv, "field 'bicyclingTimeTv'", AutofitTextView.class);
    target.bicyclingDistanceTv = Utils.findRequiredViewAsType(source, R.id.bicycling_distance_tv, "field 'bicyclingDistanceTv'", AutofitTextView.class);
    target.walkingTimeTv = Utils.findRequiredViewAsType(source, R.id.walking_time_tv, "field 'walkingTimeTv'", AutofitTextView.class);
    target.walkingDistanceTv = Utils.findRequiredViewAsType(source, R.id.walking_distance_tv, "field 'walkingDistanceTv'", AutofitTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // Clickable views are found untyped and then cast, so one reference serves the field, the
    // unbind bookkeeping and the listener.
    view = Utils.findRequiredView(source, R.id.share_location_fab, "field 'shareLocationFab' and method 'onViewClicked'");
    target.shareLocationFab = Utils.castView(view, R.id.share_location_fab, "field 'shareLocationFab'", FloatingActionButton.class);
    shareLocationFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debounced, so a rapid repeat tap is dropped instead of reaching the activity twice.
      @Override
      public void doClick(View p0) {
        // Unlike the other seven listeners, this one calls the no-argument overload, so the share
        // button is handled apart from the View-based handler.
        target.onViewClicked();
      }
    });
    target.overlayDriving = Utils.findRequiredViewAsType(source, R.id.overlay_driving, "field 'overlayDriving'", RelativeLayout.class);
    // A click on this row reaches onViewClicked(View) with the row itself as the argument. Its id
    // is what separates driving from the walking and bicycling rows.
    view = Utils.findRequiredView(source, R.id.driving_mode_ll, "field 'drivingModeLl' and method 'onViewClicked'");
    target.drivingModeLl = Utils.castView(view, R.id.driving_mode_ll, "field 'drivingModeLl'", RelativeLayout.class);
    drivingModeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walkingIv = Utils.findRequiredViewAsType(source, R.id.walking_iv, "field 'walkingIv'", ImageView.class);
    target.overlayWalking = Utils.findRequiredViewAsType(source, R.id.overlay_walking, "field 'overlayWalking'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.walking_mode_ll, "field 'walkingModeLl' and method 'onViewClicked'");
    target.walkingModeLl = Utils.castView(view, R.id.walking_mode_ll, "field 'walkingModeLl'", RelativeLayout.class);
    walkingModeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.overlayBicycle = Utils.findRequiredViewAsType(source, R.id.overlay_bicycle, "field 'overlayBicycle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bicycle_mode_ll, "field 'bicycleModeLl' and method 'onViewClicked'");
    target.bicycleModeLl = Utils.castView(view, R.id.bicycle_mode_ll, "field 'bicycleModeLl'", RelativeLayout.class);
    bicycleModeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", AdView.class);
    target.drivingIv = Utils.findRequiredViewAsType(source, R.id.driving_iv, "field 'drivingIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.direction_iv, "field 'directionIv' and method 'onViewClicked'");
    target.directionIv = Utils.castView(view, R.id.direction_iv, "field 'directionIv'", ImageView.class);
    directionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both text fields are bound without listeners; only their voice-input icons below are
    // clickable here.
    target.sourceAutoCompleteTv = Utils.findRequiredViewAsType(source, R.id.source_autoComplete_tv, "field 'sourceAutoCompleteTv'", AutoCompleteTextView.class);
    target.destinationAutoCompleteTv = Utils.findRequiredViewAsType(source, R.id.destination_autoComplete_tv, "field 'destinationAutoCompleteTv'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.source_voice_input_iv, "field 'sourceVoiceInputIv' and method 'onViewClicked'");
    target.sourceVoiceInputIv = Utils.castView(view, R.id.source_voice_input_iv, "field 'sourceVoiceInputIv'", ImageView.class);
    sourceVoiceInputIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_voice_input_iv, "field 'destinationVoiceInputIv' and method 'onViewClicked'");
    target.destinationVoiceInputIv = Utils.castView(view, R.id.destination_voice_input_iv, "field 'destinationVoiceInputIv'", ImageView.class);
    destinationVoiceInputIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this view has no activity field. Its reference
    // lives solely in labelIvSrcView.
    view = Utils.findRequiredView(source, R.id.label_iv_src, "method 'onViewClicked'");
    labelIvSrcView = view;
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
    general_map_activity target = this.target;
    // Fails fast on a second call instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, because this.target was nulled just above.
    target.upperLayout = null;
    target.drivingTimeTv = null;
    target.drivingDistanceTv = null;
    target.bicyclingTimeTv = null;
    target.bicyclingDistanceTv = null;
    target.walkingTimeTv = null;
    target.walkingDistanceTv = null;
    target.progressbar = null;
    target.shareLocationFab = null;
    target.overlayDriving = null;
    target.drivingModeLl = null;
    target.walkingIv = null;
    target.overlayWalking = null;
    target.walkingModeLl = null;
    target.overlayBicycle = null;
    target.bicycleModeLl = null;
    target.bannerAd = null;
    target.drivingIv = null;
    target.directionIv = null;
    target.sourceAutoCompleteTv = null;
    target.destinationAutoCompleteTv = null;
    target.sourceVoiceInputIv = null;
    target.destinationVoiceInputIv = null;

    // Detaching each listener drops the anonymous class that captures the activity, so these views
    // no longer reach it after unbind.
    shareLocationFabView.setOnClickListener(null);
    shareLocationFabView = null;
    drivingModeLlView.setOnClickListener(null);
    drivingModeLlView = null;
    walkingModeLlView.setOnClickListener(null);
    walkingModeLlView = null;
    bicycleModeLlView.setOnClickListener(null);
    bicycleModeLlView = null;
    directionIvView.setOnClickListener(null);
    directionIvView = null;
    sourceVoiceInputIvView.setOnClickListener(null);
    sourceVoiceInputIvView = null;
    destinationVoiceInputIvView.setOnClickListener(null);
    destinationVoiceInputIvView = null;
    // Still detached even though the activity has no field for it, since its listener also refers
    // to target.
    labelIvSrcView.setOnClickListener(null);
    labelIvSrcView = null;
  }
}
