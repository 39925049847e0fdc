// Replacement for the B4A runtime's IME library: raises <event>_HeightChanged(new, old) when the activity's
// visible height changes (the window resizes for the keyboard).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void AddHeightChangedEvent(BA ba) {
		ba.activity.findViewById(android.R.id.content).addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
			if (b - t != oldB - oldT)
				ba.raiseEventFromUI(null, eventName + "_heightchanged", b - t, oldB - oldT);
		});
	}
}
