// Replacement for the B4A runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int White = Color.WHITE, Red = Color.RED, DarkGray = Color.DKGRAY, Transparent = Color.TRANSPARENT;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return Color.argb(alpha, red, green, blue);
	}
}
