// Replacement for the B4A runtime's ServiceHelper: the Starter module here is no service, so the activity goes on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter, boolean fromService) {
			return true;
		}
	}
}
