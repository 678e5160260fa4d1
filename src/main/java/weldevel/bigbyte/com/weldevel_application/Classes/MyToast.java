/*
 * Shows a short toast with the given message through a static helper, so callers need no instance.
 */
package weldevel.bigbyte.com.weldevel_application.Classes;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

    public static  void showToast(String Message, Context context)
    {
        Toast.makeText(context, Message, Toast.LENGTH_SHORT).show();
    }
}
