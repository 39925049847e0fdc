// Replacement for the B4A runtime's Msgbox: keeps the open dialog so that a pause closes it.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog visible;

	public static void dismiss(boolean onPause) {
		if (visible != null && visible.isShowing())
			visible.dismiss();
		visible = null;
	}
}
