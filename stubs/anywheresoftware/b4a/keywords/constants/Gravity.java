// Replacement for the B4A runtime's Gravity constants.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int BOTTOM = android.view.Gravity.BOTTOM, CENTER = android.view.Gravity.CENTER;
}
