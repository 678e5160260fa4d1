/*
 * Binds the login layout's views into Login_Activity's fields and forwards clicks on the sign-up
 * and login text views to its onViewClicked. Construction walks the layout once and fails if a
 * required view is missing or has the wrong type. unbind reverses it by clearing the ten fields
 * and both listeners, and it may be called only once.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class Login_Activity_ViewBinding implements Unbinder {
  private Login_Activity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the two views whose listeners
   * it must clear.
   */
  private View signupTvView;

  private View loginTvView;

  @UiThread
  public Login_Activity_ViewBinding(Login_Activity target) {
    // Using the decor view as the root lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_Activity_ViewBinding(final Login_Activity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup tells which binding
    // needs this id.
    view = Utils.findRequiredView(source, R.id.signup_tv, "field 'signupTv' and method 'onViewClicked'");
    target.signupTv = Utils.castView(view, R.id.signup_tv, "field 'signupTv'", TextView.class);
    signupTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // Both listeners go to the same handler, which switches on the view id. The debouncing base
    // class drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only fill fields and have no listener, so nothing about them is kept in
    // this object.
    target.countryCodeSpinnner = Utils.findRequiredViewAsType(source, R.id.country_code_spinnner, "field 'countryCodeSpinnner'", SearchableSpinner.class);
    target.countryFlagIv = Utils.findRequiredViewAsType(source, R.id.country_flag_iv, "field 'countryFlagIv'", ImageView.class);
    target.countryCodeRl = Utils.findRequiredViewAsType(source, R.id.country_code_rl, "field 'countryCodeRl'", RelativeLayout.class);
    target.contactNo_et = Utils.findRequiredViewAsType(source, R.id.contactNo_et, "field 'contactNo_et'", EditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_text_input_layout, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login_Activity target = this.target;
    // target is nulled before the fields are cleared, so any repeated unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signupTv = null;
    target.loginTv = null;
    target.countryCodeSpinnner = null;
    target.countryFlagIv = null;
    target.countryCodeRl = null;
    target.contactNo_et = null;
    target.textInputLayout = null;
    target.passwordEt = null;
    target.passwordTextInputLayout = null;
    target.progressbar = null;

    signupTvView.setOnClickListener(null);
    signupTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
