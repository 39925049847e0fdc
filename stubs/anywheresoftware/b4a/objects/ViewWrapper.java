// Replacement for the B4A runtime's View type: the view members that the project calls.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	// Keeps the view and hooks its click to <event>_click when the module has that sub.
	protected void innerInitialize(BA ba, String eventName, T view) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		view.setId(++lastId);
		setObject(view);
		if (ba.subExists(this.eventName + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(v, this.eventName + "_click"));
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		((BALayout.LayoutParams) getObject().getLayoutParams()).top = top;
		getObject().requestLayout();
	}
}
