/*
 * Connects MainActivity's annotated fields to views in its layout and routes the clicks of seven
 * views to its onViewClicked. The constructor looks up each view by id, casts it into the matching
 * field, keeps a private reference to it and installs a debouncing click listener. unbind reverses
 * this by clearing the activity's fields and detaching every listener, and it may be called only
 * once.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which also marks the
   * binding as cleared.
   */
  private MainActivity target;

  /**
   * Each of the seven View fields below keeps one clickable view. This lets unbind remove its
   * listener after the activity's own fields have been cleared.
   */
  private View view2131296501;

  private View view2131296659;

  private View view2131296435;

  private View view2131296484;

  private View view2131296534;

  private View view2131296309;

  private View view2131296485;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The GIF view is bound as a field only and gets no click listener.
    target.gifIv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gifIv'", GifImageView.class);
    // The description string names both the field and the method, so a missing view yields a
    // message naming what needed it. castView likewise reports a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.mobile_number_locator_btn, "field 'mobileNumberLocatorBtn' and method 'onViewClicked'");
    target.mobileNumberLocatorBtn = Utils.castView(view, R.id.mobile_number_locator_btn, "field 'mobileNumberLocatorBtn'", ImageView.class);
    view2131296501 = view;
    // The debouncing listener drops clicks that arrive in quick succession, which keeps a double
    // tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_navigation_btn, "field 'voiceNavigationBtn' and method 'onViewClicked'");
    target.voiceNavigationBtn = Utils.castView(view, R.id.voice_navigation_btn, "field 'voiceNavigationBtn'", ImageView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_navigation_btn, "field 'gpsNavigationBtn' and method 'onViewClicked'");
    target.gpsNavigationBtn = Utils.castView(view, R.id.gps_navigation_btn, "field 'gpsNavigationBtn'", ImageView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_streetview_btn, "field 'liveStreetviewBtn' and method 'onViewClicked'");
    target.liveStreetviewBtn = Utils.castView(view, R.id.live_streetview_btn, "field 'liveStreetviewBtn'", ImageView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.places_around_me_btn, "field 'placesAroundMeBtn' and method 'onViewClicked'");
    target.placesAroundMeBtn = Utils.castView(view, R.id.places_around_me_btn, "field 'placesAroundMeBtn'", ImageView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_hub_btn, "field 'appHubBtn' and method 'onViewClicked'");
    target.appHubBtn = Utils.castView(view, R.id.app_hub_btn, "field 'appHubBtn'", ImageView.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.locate_your_friend_tv, "field 'locateYourFriendTv' and method 'onViewClicked'");
    target.locateYourFriendTv = Utils.castView(view, R.id.locate_your_friend_tv, "field 'locateYourFriendTv'", TextView.class);
    view2131296485 = view;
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
    MainActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifIv = null;
    target.mobileNumberLocatorBtn = null;
    target.voiceNavigationBtn = null;
    target.gpsNavigationBtn = null;
    target.liveStreetviewBtn = null;
    target.placesAroundMeBtn = null;
    target.appHubBtn = null;
    target.locateYourFriendTv = null;

    // Listeners are removed so the views no longer hold anonymous listener objects that reference
    // the activity.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
