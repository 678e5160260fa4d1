/*
 * Looks up PromotionActivity's two buttons and stores them in its fields. Each button's click goes
 * to the activity's onViewClicked with the tapped view, and that method switches on the view's id.
 * The views are also kept here, so unbind can remove the listeners after the fields have been
 * cleared.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

/**
 * Binds the two buttons of PromotionActivity and sends both clicks to onViewClicked(View).
 */
public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  /**
   * Kept apart from the target's field, because unbind nulls that field before it detaches this
   * view's listener.
   */
  private View weatherAppBtnView;

  private View closeBtnView;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.weather_app_btn, "field 'weatherAppBtn' and method 'onViewClicked'");
    target.weatherAppBtn = Utils.castView(view, R.id.weather_app_btn, "field 'weatherAppBtn'", Button.class);
    weatherAppBtnView = view;
    // The debouncing listener ignores a second click that comes right after the first, so a quick
    // double tap opens the store page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", Button.class);
    closeBtnView = view;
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
    PromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherAppBtn = null;
    target.closeBtn = null;

    // Detaching the listeners stops the anonymous classes, which hold the activity, from calling
    // into it after unbind.
    weatherAppBtnView.setOnClickListener(null);
    weatherAppBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
