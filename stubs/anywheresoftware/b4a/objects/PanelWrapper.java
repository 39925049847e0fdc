// Replacement for the B4A runtime's Panel. A layout file is the asset <name>.bal, plain text with one line
// "<view name> <module>" for each custom view: LoadLayout creates the module, gives it a base panel that fills
// this one and sets the activity's field _<view name>.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.streams.File;

public class PanelWrapper extends ViewWrapper<BALayout> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new BALayout(ba.context));
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		// Reads a plain-text list, unlike B4A, whose .bal layouts are binary designer files.
		for (String line : File.ReadString(File.getDirAssets(), layoutFile.toLowerCase(BA.cul) + ".bal").split("\n")) {
			String[] view = line.trim().split(" +");
			BALayout base = new BALayout(ba.context);
			getObject().addView(base, new BALayout.LayoutParams(0, 0, -1, -1));
			Object module = Class.forName(BA.packageName + "." + view[1]).getDeclaredConstructor().newInstance();
			module.getClass().getMethod("_initialize", BA.class, String.class).invoke(module, ba, view[0]);
			module.getClass().getMethod("_designercreateview", Object.class).invoke(module, base);
			ba.activity.getClass().getField("_" + view[0]).set(ba.activity, module);
		}
	}
}
