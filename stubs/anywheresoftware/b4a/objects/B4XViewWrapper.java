// Replacement for the B4A runtime's B4XView, XUI, B4XBitmap and B4XFont types.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public static class XUI {
		public static B4XFont CreateFont(Typeface typeface, float size) {
			B4XFont font = new B4XFont();
			font.setObject(typeface);
			font.size = size;
			return font;
		}
	}

	public static class B4XFont extends AbsObjectWrapper<Typeface> {
		private float size;

		public float getSize() {
			return size;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
