// Replacement for the B4A runtime's BA: finds a module's subs by name, raises events, resumes Wait For.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static String packageName;
	public static Context applicationContext;
	public static BA process;
	public final Context context;
	public final BALayout vg;
	public final Activity activity;
	public final SharedProcessBA sharedProcessBA;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> subs = new HashMap<String, Method>();
		final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
		boolean paused;
		Exception lastException;
	}

	public abstract static class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.activity = context instanceof Activity ? (Activity) context : null;
		if (processBA == null) {
			BA.packageName = packageName;
			applicationContext = context;
			process = this;
			sharedProcessBA = new SharedProcessBA();
		} else
			sharedProcessBA = processBA.sharedProcessBA;
	}

	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	/**
	 * The result is dropped in this stub, whereas the B4A runtime hands it to the object that
	 * started the activity for a result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// nothing here starts an activity for a result
	}

	// A hook is a sub named after the lifecycle call; it returns True when it handled the call.
	public boolean runHook(String hook, Object target, Object[] args) {
		return Boolean.TRUE.equals(invoke(sharedProcessBA.subs.get(hook), target, args));
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		for (Object[] w : sharedProcessBA.waiting) {
			Object filter = w[2] instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) w[2]).getObject() : w[2];
			if (w[0].equals(event) && (filter == null || filter == sender)) {
				sharedProcessBA.waiting.remove(w);
				((BA) w[3]).resumeSub((ResumableSub) w[1], params);
				return null;
			}
		}
		if (!allowDuringPause && sharedProcessBA.paused)
			return null;
		Method m = sharedProcessBA.subs.get(event);
		if (m == null && throwErrorIfMissingSub)
			throw new RuntimeException("Sub " + event + " was not found.");
		return m == null ? null : invoke(m, null, params);
	}

	public void raiseEventFromUI(Object sender, String event, Object... params) {
		handler.post(() -> raiseEvent2(sender, false, event, false, params));
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	public void waitFor(String event, ResumableSub rs, Object senderFilter) {
		sharedProcessBA.waiting.add(new Object[] {event.toLowerCase(cul), rs, senderFilter, this});
	}

	public void resumeSub(ResumableSub rs, Object[] params) {
		try {
			rs.resume(this, params);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// The visible activity, for what a module does through the process BA.
	public Activity currentActivity() {
		BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return activity != null ? activity : a == null ? null : a.activity;
	}

	private static Object invoke(Method m, Object target, Object[] params) {
		if (m == null)
			return null;
		try {
			return m.invoke(target, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public static void runAsync(BA ba, Object sender, String event, Object[] errorResult, Callable<Object[]> task) {
		new Thread(() -> {
			Object[] result;
			try {
				result = task.call();
			} catch (Exception e) {
				ba.setLastException(e);
				result = errorResult;
			}
			ba.raiseEventFromDifferentThread(sender, null, 0, event, false, result);
		}).start();
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(int n) {
		return String.valueOf(n);
	}
}
