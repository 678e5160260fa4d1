/*
 * Binds the six icon ImageViews of GPS_Navigation_Activity from a root view into its fields, and
 * sends clicks on each icon to onViewClicked. The constructor looks up each view, checks its type,
 * stores it in the activity and keeps its own reference. unbind later uses these references to
 * clear the fields and click listeners.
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

/**
 * Holds the activity and each clicked view until unbind, which needs them to detach the listeners.
 */
public class GPS_Navigation_Activity_ViewBinding implements Unbinder {
  private GPS_Navigation_Activity target;

  private View mylocationView;
  private View findRouteView;
  private View compassView;
  private View favouriteLocationView;
  private View shareLocationView;
  private View weatherView;

  /**
   * Uses the window's decor view as the root, so the icons are found anywhere in the activity's
   * layout.
   */
  @UiThread
  public GPS_Navigation_Activity_ViewBinding(GPS_Navigation_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after the layout is set. A missing id or a view that is not an ImageView throws, and
   * the quoted field and method names appear in the error message.
   */
  @UiThread
  public GPS_Navigation_Activity_ViewBinding(final GPS_Navigation_Activity target, View source) {
    this.target = target;

    View view;
    // The view is kept in mylocationView so unbind can remove its listener; the other five icons
    // follow the same steps.
    view = Utils.findRequiredView(source, R.id.mylocation_iv, "field 'mylocationIv' and method 'onViewClicked'");
    target.mylocationIv = Utils.castView(view, R.id.mylocation_iv, "field 'mylocationIv'", ImageView.class);
    mylocationView = view;
    // Each listener forwards the clicked view, so onViewClicked can tell the icons apart by id.
    // The debouncing listener drops repeat taps that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.findRoute_iv, "field 'findRouteIv' and method 'onViewClicked'");
    target.findRouteIv = Utils.castView(view, R.id.findRoute_iv, "field 'findRouteIv'", ImageView.class);
    findRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.compass_iv, "field 'compassIv' and method 'onViewClicked'");
    target.compassIv = Utils.castView(view, R.id.compass_iv, "field 'compassIv'", ImageView.class);
    compassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.favourite_location_iv, "field 'favouriteLocationIv' and method 'onViewClicked'");
    target.favouriteLocationIv = Utils.castView(view, R.id.favourite_location_iv, "field 'favouriteLocationIv'", ImageView.class);
    favouriteLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_location_iv, "field 'shareLocationIv' and method 'onViewClicked'");
    target.shareLocationIv = Utils.castView(view, R.id.share_location_iv, "field 'shareLocationIv'", ImageView.class);
    shareLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_iv, "field 'weatherIv' and method 'onViewClicked'");
    target.weatherIv = Utils.castView(view, R.id.weather_iv, "field 'weatherIv'", ImageView.class);
    weatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GPS_Navigation_Activity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mylocationIv = null;
    target.findRouteIv = null;
    target.compassIv = null;
    target.favouriteLocationIv = null;
    target.shareLocationIv = null;
    target.weatherIv = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    mylocationView.setOnClickListener(null);
    mylocationView = null;
    findRouteView.setOnClickListener(null);
    findRouteView = null;
    compassView.setOnClickListener(null);
    compassView = null;
    favouriteLocationView.setOnClickListener(null);
    favouriteLocationView = null;
    shareLocationView.setOnClickListener(null);
    shareLocationView = null;
    weatherView.setOnClickListener(null);
    weatherView = null;
  }
}
