/*
 * The number field is found before the button's listener is set, since onViewClicked() reads
 * numberEt. The listener is debounced and passes no view on, because the handler takes no
 * argument. unbind clears both fields and the listener, and throws on a second call.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weldevel.bigbyte.com.weldevel_application.R;

/**
 * Binds the number field and the search button of SearchUser_Activity; a tap on the button calls
 * onViewClicked().
 */
public class SearchUser_Activity_ViewBinding implements Unbinder {
  private SearchUser_Activity target;

  /**
   * Only the button is kept, since it is the only view with a listener that unbind must remove.
   */
  private View searchBtnView;

  @UiThread
  public SearchUser_Activity_ViewBinding(SearchUser_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUser_Activity_ViewBinding(final SearchUser_Activity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if number_et is absent or is not an EditText.
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'numberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUser_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberEt = null;
    target.searchBtn = null;

    // The listener is removed through the kept view, because target.searchBtn is already null at
    // this point.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
