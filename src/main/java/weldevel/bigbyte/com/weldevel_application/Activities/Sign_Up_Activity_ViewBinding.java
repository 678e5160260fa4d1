/*
 * Binds Sign_Up_Activity's view fields to views found in a layout, and routes taps on the register
 * view to onViewClicked. The constructor looks up each required id in the source view, casts it
 * into the matching activity field, and keeps the register view so its listener can be removed
 * later. unbind then clears every field and that listener, after which the same binder cannot be
 * unbound again.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class Sign_Up_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  private Sign_Up_Activity target;

  /**
   * Holds the register view so unbind can detach its click listener.
   */
  private View view2131296542;

  @UiThread
  public Sign_Up_Activity_ViewBinding(Sign_Up_Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, as it is in onCreate after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Sign_Up_Activity_ViewBinding(final Sign_Up_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent from the layout
    // or the view has a different type. A renamed layout id therefore fails here rather than
    // later.
    target.firstNameEt = Utils.findRequiredViewAsType(source, R.id.first_name_et, "field 'firstNameEt'", EditText.class);
    target.lastNameEt = Utils.findRequiredViewAsType(source, R.id.last_name_et, "field 'lastNameEt'", EditText.class);
    target.emailAddressEt = Utils.findRequiredViewAsType(source, R.id.email_address_et, "field 'emailAddressEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirmPassword_et, "field 'confirmPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    view2131296542 = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.emailAdressTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_adress_text_input_layout, "field 'emailAdressTextInputLayout'", TextInputLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_text_input_layout, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.confirmPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.confirmPassword_text_input_layout, "field 'confirmPasswordTextInputLayout'", TextInputLayout.class);
    target.countryCodeSpinnner = Utils.findRequiredViewAsType(source, R.id.country_code_spinnner, "field 'countryCodeSpinnner'", SearchableSpinner.class);
    target.contactNoEt = Utils.findRequiredViewAsType(source, R.id.contactNo_et, "field 'contactNoEt'", EditText.class);
    target.contactNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.contactNo_text_input_layout, "field 'contactNoTextInputLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Sign_Up_Activity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameEt = null;
    target.lastNameEt = null;
    target.emailAddressEt = null;
    target.passwordEt = null;
    target.confirmPasswordEt = null;
    target.registerTv = null;
    target.emailAdressTextInputLayout = null;
    target.progressbar = null;
    target.passwordTextInputLayout = null;
    target.confirmPasswordTextInputLayout = null;
    target.countryCodeSpinnner = null;
    target.contactNoEt = null;
    target.contactNoTextInputLayout = null;

    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
