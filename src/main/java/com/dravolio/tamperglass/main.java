/*
 * Implements a phone-model lookup screen on top of the B4A activity runtime. onCreate builds a
 * BALayout and WaitForLayout polls until it has a width. afterFirstLayout then creates the
 * activity BA, runs process globals and then globals, and raises activity_create and
 * activity_resume. Activity_Create reads a JSON text asset that _loadmodels turns into a
 * group-title map and a flat list of model names feeding an autocomplete box. Picking a suggestion
 * shows the title of the group holding that name and one chip per model in it. Multi-step flows
 * are resumable subs: state machines whose resume is re-entered with event arguments after WaitFor
 * or Sleep.
 */
package com.dravolio.tamperglass;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * event handlers below reach every view through it, so they must run while an instance is
	 * current.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout, so afterFirstLayout runs at most
	 * once per created instance even if several polls are queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised in this process; it is passed as the
	 * first-time flag and also gates the one-off SHELL event.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run its body once per process, however many activity
     * instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created by the first onCreate and reused by later instances; lifecycle
	 * hooks and sub events are raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes that
     * instance so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
    public static B4XViewWrapper.XUI xui;
    /**
     * Holds the raw JSON text read from the assets in Activity_Create and parsed by _loadmodels;
     * _globals resets it on every creation.
     */
    public static String dataText = "";
    /**
     * Every model name from every group in file order, duplicates kept; it supplies the
     * autocomplete items and the count shown in the hint.
     */
    public static List allModels;
    /**
     * Group title mapped to that group's comma-terminated names; the item-click search walks it by
     * index, and a repeated title replaces the earlier group's value.
     */
    public static Map modelGroups;
    public static String bannerAdUnitId = "";
    public static String appVersion = "";
    /**
     * Key material cache for xorDecode: slots 0 to 2 are filled once per process, slot 3 is
     * overwritten on every call.
     */
    private static byte[][] keyParts;
    public Common __c = null;
    /**
     * These view wrappers are replaced by fresh, uninitialized instances in _globals on each
     * creation, then initialized and added to the activity in Activity_Create.
     */
    public AutoCompleteEditTextWrapper searchBox = null;
    public LabelWrapper hintLabel = null;
    public CSBuilder contentBuilder = null;
    public LabelWrapper resultLabel = null;
    public LabelWrapper clearButton = null;
    public LabelWrapper sameModelsLabel = null;
    public ScrollViewWrapper scrollView = null;
    /**
     * Chip view configured in Activity_Create right after the scroll panel loads its layout; the
     * item-click and clear handlers fill and empty it.
     */
    public as_chips _as_chips1 = null;
    public AdViewWrapper adView = null;
    public IME ime = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The first creation in the process builds processBA and its sub table and records the
		// display density; any later creation only has to finish a leftover previous instance.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.dravolio.tamperglass", "com.dravolio.tamperglass.main");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity BA reference until afterFirstLayout installs the one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so the layout poll below runs for this instance and not for a finished one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted, 5 ms out, only when this call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a nonzero width, pins the layout params
	 * to the measured size, then triggers afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A zero width means the first layout pass has not happened yet, so views sized with
			// percentages would get nothing to measure against.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Raises the B4A creation sequence in a fixed order: activity BA, globals, activity_create,
	 * then activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was waiting; only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dravolio.tamperglass", "com.dravolio.tamperglass.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts generated view ids for the new view tree.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dravolio.tamperglass.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and Activity_Create, which use allModels,
        // modelGroups and the decoded strings.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // Activity_Create is resumable and returns at its first WaitFor, so control comes back
        // here and resume is raised before the banner is added.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another instance; in that case this one must not raise
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called reflectively so the menu items added during create, such as About, are
				// shown without a compile-time dependency on the newer API.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // About is added with the action-bar flag true, so it is placed in the bar
                    // when there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased and suffixed, e.g. btnAbout becomes btnabout_click,
            // which reaches _btnabout_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            
		}
        
		
		return true;
	}	
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises its own event instead of normal item handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
     }
     @Override
     public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
     }
     protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event from the UI thread with the item title as sender and consumes
	 * the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself; httpjob uses it as the event target and JavaObject uses it to call
     * the static GetAdvertisingId.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached sub lookups, null until the first key event, so the sub table is searched once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On newer platforms back is handled in a posted runnable, so the keypress sub runs
            // after this call has already returned true.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * The sub returning null or true consumes the key; an explicit false on back finishes the
		 * activity, and any other key falls through to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
         processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any message box still open before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when the activity is not finishing, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the activity it was created for is still the current one when
     * the message runs, so a quickly replaced instance is skipped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime delivers the result to whichever caller started the activity; the hook
		// receives only the codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which reaches _globals.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode, String permissions[], 
    int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * True exactly when an instance is current, since this is the only activity checked.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

/**
 * Forces every chip label onto a single line; the return value is unused.
 */
public static String _as_chips1_customdrawchip(as_chips._aschips_customdraw _tc) throws Exception{
LabelWrapper _lbl = null;
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_tc.Views.TextLabel.getObject()));
_lbl.setSingleLine(true);
return "";
}
/**
 * Keeps the scroll panel 20dip taller than the chips, e.g. chips 300px high on a density-2 screen
 * give 300 + 40 = 340px.
 */
public static String  _as_chips1_heightchanged(float _h) throws Exception{
mostCurrent.scrollView.getPanel().setHeight((int) (_h+Common.DipToCurrent((int) (20))));
return "";
}
public static String  _banner_failedtoreceivead(String _error) throws Exception{
// Only logs the ad error; no retry is made.
Common.LogImpl("",_error,0);
return "";
}
/**
 * Starts the About dialog flow; the parent passed is null, and parent.mostCurrent still works
 * because mostCurrent is static.
 */
public static void  _btnabout_click() throws Exception{
ResumableSub_btnAbout_Click rsub = new ResumableSub_btnAbout_Click(null);
rsub.resume(processBA, null);
}
/**
 * States: 0 builds the styled text and shows the dialog, 5 stores the pressed button, 1 and 3 test
 * for the positive button, 4 ends.
 */
public static class ResumableSub_btnAbout_Click extends BA.ResumableSub {
public ResumableSub_btnAbout_Click(com.dravolio.tamperglass.main parent) {
this.parent = parent;
}
com.dravolio.tamperglass.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent.contentBuilder.Initialize();
// Text size 12 stays in effect for the whole message until PopAll closes every open span.
parent.mostCurrent.contentBuilder.Size(12);
// The two Pops close the color and bold spans, so only the heading is bold and gray.
parent.mostCurrent.contentBuilder.Bold().Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("Glass Finder - Version : 6\n\n")).Pop().Pop();
parent.mostCurrent.contentBuilder.Append(BA.ObjectToCharSequence("\u101a\u1001\u102f App \u1010\u103d\u1004\u103a\u1015\u102b\u101d\u1004\u103a\u101e\u1031\u102c \u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u101e\u100a\u103a\nGadgetMax \u1019\u103e\u1011\u102f\u1010\u103a\u1011\u102c\u1038\u101e\u1031\u102c Tempered Glass \u1019\u103b\u102c\u1038\u1014\u103e\u1004\u1037\u103a\u101e\u102c \u1019\u103e\u1014\u103a\u1000\u1014\u103a\u1019\u100a\u103a\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a\u104b"));
// Only the link text is red; the Pop ends that color before the next append.
parent.mostCurrent.contentBuilder.Append(BA.ObjectToCharSequence("\n\n- \u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1000\u102d\u102f ")).Color(Colors.Red).Append(BA.ObjectToCharSequence("http://www.gadgetmax.cn/")).Pop();
parent.mostCurrent.contentBuilder.Append(BA.ObjectToCharSequence(" \u1000\u1014\u1031\u101b\u101a\u1030\u1011\u102c\u1038\u1015\u103c\u102e\u1038 offline \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1014\u102d\u102f\u1004\u103a\u101b\u1014\u103a\u1021\u1010\u103d\u1000\u103a \u1016\u1014\u103a\u1010\u102e\u1038\u1011\u102c\u1038\u1001\u103c\u1004\u103a\u1038\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a\u104b"));
parent.mostCurrent.contentBuilder.Append(BA.ObjectToCharSequence("\n\n- \u1021\u1011\u1000\u103a\u1015\u102b\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1000\u102d\u102f App \u1016\u1014\u103a\u1010\u102e\u1038\u101e\u1030\u1019\u103e \u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1011\u102c\u1038\u1001\u103c\u1004\u103a\u1038\u1019\u103b\u102d\u102f\u1038\u1019\u101b\u103e\u102d\u1015\u102b\u104b"));
parent.mostCurrent.contentBuilder.Append(BA.ObjectToCharSequence("\n\n"));
parent.mostCurrent.contentBuilder.Append(BA.ObjectToCharSequence(""));
parent.mostCurrent.contentBuilder.Append(BA.ObjectToCharSequence("\n"));
parent.mostCurrent.contentBuilder.Append(BA.ObjectToCharSequence("\n")).PopAll();
Common.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent.contentBuilder.getObject()),BA.ObjectToCharSequence("About"),"","","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap)(Common.Null))),processBA,true);
// Parks this sub until msgbox_result fires; the runtime then calls resume with the pressed button
// code in result[0].
Common.WaitFor("msgbox_result",processBA,this,null);
this.state = 5;
return;

case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Resets the screen to its empty state: search text, group title, the Same Models label and every
 * chip.
 */
public static String  _btnclear_click() throws Exception{
mostCurrent.searchBox.setText(BA.ObjectToCharSequence(""));
mostCurrent.resultLabel.setText(BA.ObjectToCharSequence(""));
mostCurrent.sameModelsLabel.setVisible(Common.False);
mostCurrent._as_chips1._clear();
return "";
}
/**
 * Checks a remote descriptor and offers a download when the version differs.
 */
public static void  _checkupdate() throws Exception{
ResumableSub_checkUpdate rsub = new ResumableSub_checkUpdate(null);
rsub.resume(processBA, null);
}
/**
 * States: 0 downloads, 19 receives the job, 1 splits success from failure, 6 parses the JSON, 7
 * compares versions, 9 and 20 show and read the dialog, 12 opens the browser, 17 logs the error.
 */
public static class ResumableSub_checkUpdate extends BA.ResumableSub {
public ResumableSub_checkUpdate(com.dravolio.tamperglass.main parent) {
this.parent = parent;
}
com.dravolio.tamperglass.main parent;
httpjob _j = null;
JSONParser _parser = null;
Map _jroot = null;
String _ver = "";
String _d = "";
int _result = 0;
Phone.PhoneIntents _ph = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
_j._download("https://updates.example/app/glass/update");
// Resumes on the jobdone event raised for this job only; result[0] is the finished job.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 19;
return;

case 19:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 18;
if (_j._success) { 
this.state = 3;
}else {
this.state = 17;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 15;
if (_j._getstring().contains("")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_jroot = new Map();
_jroot = _parser.NextObject();
_ver = BA.ObjectToString(_jroot.Get((Object)("")));
_d = BA.ObjectToString(_jroot.Get((Object)("")));
break;

case 7:
this.state = 14;
// A plain string comparison, so any mismatch, older or newer, leads to the prompt.
if (_ver.equals(appVersion) == false) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.Msgbox2Async(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("New version update"),"Download APK","","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap)(Common.Null))),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 20;
return;

case 20:
this.state = 10;
_result = (Integer) result[0];
break;

case 10:
this.state = 13;
if (_result==DialogResponse.POSITIVE) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_ph = new Phone.PhoneIntents();
// Opens the downloaded URL in a browser, then finishes this activity.
Common.StartActivity(processBA,(Object)(_ph.OpenBrowser(_d)));
mostCurrent._activity.Finish();
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// On a failed download only the error message is logged.
Common.LogImpl("",_j._errormessage,0);
break;

case 18:
this.state = -1;
break;
        }
    }
}
}
/**
 * Asks the ads SDK, through reflection, for an anchored adaptive banner as wide as the screen in
 * dp, and returns a map with the native size object plus its width and height in pixels.
 */
public static Map  _getadaptivebannersize() throws Exception{
JavaObject _ctx = null;
JavaObject _adsizeclass = null;
JavaObject _adsize = null;
Map _r = null;
_ctx = new JavaObject();
_ctx.InitializeContext(processBA);
_adsizeclass = new JavaObject();
_adsize = new JavaObject();
// The width passed is in dp: 100%x divided by the scale, e.g. 1080px / 2.625 gives 411.
_adsize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_adsize, _adsizeclass.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{(Object)(_ctx.getObject()),(int) (Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale)}));
_r = Common.createMap(new Object[]{"native",(_adsize.getObject()),"width",_adsize.RunMethod("getWidthInPixels",new Object[]{(Object)(_ctx.getObject())}),"height",_adsize.RunMethod("getHeightInPixels",new Object[]{(Object)(_ctx.getObject())})});
return _r;
}
/**
 * Creation event; it starts the resumable layout builder below with the first-time flag.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State 0 builds the whole screen and waits for the ads SDK; state 1 adds the banner at the bottom
 * and starts keyboard-height tracking.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.dravolio.tamperglass.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.dravolio.tamperglass.main parent;
boolean _firsttime;
anywheresoftware.b4a.objects.collections.Map _adaptivesize = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlone = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _s1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _s2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsearch = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _lblc = null;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_adaptivesize = new Map();
// Computed first because the scroll view height and the banner position both depend on the banner
// height.
_adaptivesize = _getadaptivebannersize();
parent.mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("About"),"btnAbout",(Bitmap)(Common.Null),Common.True);
main.dataText = File.ReadString(File.getDirAssets(),"tamglass22-4.txt");
parent.mostCurrent.contentBuilder.Initialize();
parent.mostCurrent.contentBuilder.Bold().Append(BA.ObjectToCharSequence("Glass Finder")).PopAll();
parent.mostCurrent._activity.setTitle(BA.ObjectToCharSequence(parent.mostCurrent.contentBuilder.getObject()));
_pnlone = new PanelWrapper();
_pnlone.Initialize(parent.mostCurrent.activityBA,"");
_pnlone.setColor(((int)0xdd0e0e0e));
// A dark strip 110dip tall behind the hint row (0 to 30dip) and the search row (40 to 90dip).
parent.mostCurrent._activity.AddView((android.view.View)(_pnlone.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (110)));
parent.mostCurrent.hintLabel.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent.hintLabel.setGravity(Gravity.BOTTOM);
parent.mostCurrent.hintLabel.setTextSize((float) (13));
parent.mostCurrent.hintLabel.setTextColor(Colors.White);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent.hintLabel.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (0)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (30)));
_sd = new StateListDrawable();
_sd.Initialize();
_s1 = new ColorDrawable();
_s2 = new ColorDrawable();
_s1.Initialize(Colors.White,Common.DipToCurrent((int) (0)));
_s2.Initialize(Colors.ARGB((int) (20),(int) (0),(int) (0),(int) (0)),Common.DipToCurrent((int) (0)));
_sd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_s1.getObject()));
_sd.AddCatchAllState((android.graphics.drawable.Drawable)(_s2.getObject()));
_c = new ColorDrawable();
_c.Initialize(Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),Common.DipToCurrent((int) (10)));
// The inpOne event prefix routes suggestion picks to _inpone_itemclick.
parent.mostCurrent.searchBox.Initialize(parent.processBA,"inpOne");
parent.mostCurrent.searchBox.setTextSize((float) (17));
parent.mostCurrent.searchBox.setBackground((android.graphics.drawable.Drawable)(_c.getObject()));
// The 60dip left padding keeps typed text clear of the 50dip search icon placed over the box at x
// 10dip.
parent.mostCurrent.searchBox.setPadding(new int[]{Common.DipToCurrent((int) (60)),(int) (0),(int) (0),(int) (0)});
parent.mostCurrent.searchBox.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent.searchBox.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (40)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (50)));
parent.mostCurrent.clearButton.Initialize(parent.mostCurrent.activityBA,"btnClear");
parent.mostCurrent.clearButton.setTypeface(TypefaceWrapper.getMATERIALICONS());
// The clear button shows a single glyph from the Material Icons typeface; its clicks go to
// _btnclear_click.
parent.mostCurrent.clearButton.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xe14c)))));
parent.mostCurrent.clearButton.setTextSize((float) (25));
parent.mostCurrent.clearButton.setGravity(Gravity.CENTER);
// Placed at 100%x - 60dip so its right edge meets the box's 10dip right margin.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent.clearButton.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
_lblsearch = new LabelWrapper();
_lblsearch.Initialize(parent.mostCurrent.activityBA,"");
_lblsearch.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lblsearch.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xe8b6)))));
_lblsearch.setTextSize((float) (25));
_lblsearch.setGravity(Gravity.CENTER);
_lblc = new ColorDrawable();
_lblc.Initialize(Colors.ARGB((int) (20),(int) (0),(int) (0),(int) (0)),Common.DipToCurrent((int) (10)));
_lblsearch.setBackground((android.graphics.drawable.Drawable)(_lblc.getObject()));
parent.mostCurrent._activity.AddView((android.view.View)(_lblsearch.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
// The collections must be initialized and the search box and hint label already set up before
// _loadmodels, which clears, fills and shows them.
main.allModels.Initialize();
main.modelGroups.Initialize();
_loadmodels();
parent.mostCurrent.resultLabel.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent.resultLabel.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent.resultLabel.setTextSize((float) (50));
parent.mostCurrent.resultLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
parent.mostCurrent.resultLabel.setTextColor(Colors.Red);
parent.mostCurrent.resultLabel.setGravity(Gravity.CENTER);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent.resultLabel.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (110)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (80)));
parent.mostCurrent.sameModelsLabel.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent.sameModelsLabel.setTextColor(Colors.DarkGray);
parent.mostCurrent.sameModelsLabel.setTextSize((float) (12));
parent.mostCurrent.sameModelsLabel.setGravity(Gravity.CENTER);
parent.mostCurrent.sameModelsLabel.setText(BA.ObjectToCharSequence("Same Models"));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent.sameModelsLabel.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (185)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (30)));
parent.mostCurrent.sameModelsLabel.setVisible(Common.False);
parent.mostCurrent.scrollView.Initialize(parent.mostCurrent.activityBA,Common.DipToCurrent((int) (200)));
parent.mostCurrent.scrollView.getPanel().setColor(Colors.Transparent);
// Fills the space between the 220dip header and the banner, e.g. 1920px tall at density 2 with a
// 100px banner gives 1920 - 440 - 100 = 1380px.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent.scrollView.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (220)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (220))-(double)(BA.ObjectToNumber(_adaptivesize.Get((Object)("height"))))));
// Loading the layout into the scroll panel happens before the chip settings below are applied.
parent.mostCurrent.scrollView.getPanel().LoadLayout("Layout",parent.mostCurrent.activityBA);
parent.mostCurrent._as_chips1._setchipsspacing(Common.DipToCurrent((int) (1)));
parent.mostCurrent._as_chips1._getchipproperties().TextColor = Colors.White;
parent.mostCurrent._as_chips1._setenableripple(Common.True);
parent.mostCurrent._as_chips1._getchipproperties().BackgroundColor = Colors.DarkGray;
parent.mostCurrent._as_chips1._getchipproperties().xFont = B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.DEFAULT,(float) (13));
_m = new AdViewWrapper.MobileAdsWrapper();
// The object returned by Initialize is used as the sender filter, so only this initialization's
// ready event resumes the sub.
Common.WaitFor("mobileads_ready", processBA, this, (Object)(_m.Initialize(processBA)));
this.state = 1;
return;
case 1:
this.state = -1;
parent.mostCurrent.adView.Initialize2(parent.mostCurrent.activityBA,"banner",main.bannerAdUnitId,_adaptivesize.Get((Object)("native")));
// The banner sits flush with the bottom edge at its own pixel width and height.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent.adView.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(double)(BA.ObjectToNumber(_adaptivesize.Get((Object)("height"))))),(int) (BA.ObjectToNumber(_adaptivesize.Get((Object)("width")))),(int) (BA.ObjectToNumber(_adaptivesize.Get((Object)("height")))));
parent.mostCurrent.adView.LoadAd();
parent.mostCurrent.ime.Initialize("ime");
// Keyboard height changes reach _ime_heightchanged, which moves the banner.
parent.mostCurrent.ime.AddHeightChangedEvent(mostCurrent.activityBA);
break;

            }
        }
    }
}
/**
 * Runs on every creation through the globals event and replaces each view wrapper with a new one;
 * the process-level list and map are untouched.
 */
public static String _globals() throws Exception{
dataText = "";
mostCurrent.searchBox = new AutoCompleteEditTextWrapper();
mostCurrent.hintLabel = new LabelWrapper();
mostCurrent.contentBuilder = new CSBuilder();
mostCurrent.resultLabel = new LabelWrapper();
mostCurrent.contentBuilder = new CSBuilder();
mostCurrent.clearButton = new LabelWrapper();
mostCurrent.sameModelsLabel = new LabelWrapper();
mostCurrent.scrollView = new ScrollViewWrapper();
mostCurrent._as_chips1 = new as_chips();
mostCurrent.adView = new AdViewWrapper();
mostCurrent.ime = new IME();
return "";
}
/**
 * Suggestion-picked event of the search box; the chosen text drives the group search.
 */
public static void  _inpone_itemclick(String _value) throws Exception{
ResumableSub_inpOne_ItemClick rsub = new ResumableSub_inpOne_ItemClick(null,_value);
rsub.resume(processBA, null);
}
/**
 * Three nested counting loops written as states: groups (1, 27, 28), names in a group (4, 29, 30)
 * and chips for the matching group (10, 31, 32). An empty map gives limit -1, so the group loop is
 * skipped and state 26 ends the sub.
 */
public static class ResumableSub_inpOne_ItemClick extends BA.ResumableSub {
public ResumableSub_inpOne_ItemClick(com.dravolio.tamperglass.main parent,String _value) {
this.parent = parent;
this._value = _value;
}
com.dravolio.tamperglass.main parent;
String _value;
String _srhtext = "";
int _groupidx = 0;
String _str = "";
String[] _chstr = null;
int _chipidx = 0;
String[] _st = null;
int _nameidx = 0;
String _stt = "";
int step52;
int limit52;
int step65;
int limit65;
int step70;
int limit70;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_srhtext = _value;
break;

case 1:
// for each group
this.state = 26;
this.step52 = 1;
this.limit52 = (int) (main.modelGroups.getSize()-1);
_groupidx = (int) (0) ;
this.state = 27;
break;

case 27:
this.state = 26;
if ((step52 > 0 && _groupidx <= limit52) || (step52 < 0 && _groupidx >= limit52)) this.state = 3;
break;

case 28:
this.state = 27;
_groupidx = ((int)(0 + _groupidx + step52)) ;
break;

case 3:
this.state = 4;
_str = BA.ObjectToString(main.modelGroups.GetValueAt(_groupidx));
_chstr = Regex.Split(",",_str);
break;

case 4:
// for each model name in the group
this.state = 25;
this.step65 = 1;
this.limit65 = (int) (_chstr.length-1);
_chipidx = (int) (0) ;
this.state = 29;
break;

case 29:
this.state = 25;
if ((step65 > 0 && _chipidx <= limit65) || (step65 < 0 && _chipidx >= limit65)) this.state = 6;
break;

case 30:
this.state = 29;
_chipidx = ((int)(0 + _chipidx + step65)) ;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 24;
// The match ignores case and surrounding spaces, e.g. a stored X2 matches a picked x2 followed by
// a space.
if (_chstr[_chipidx].toLowerCase().trim().equals(_srhtext.toLowerCase().trim())) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_st = Regex.Split(",",_str);
// The group title becomes the big red result.
parent.mostCurrent.resultLabel.setText(BA.ObjectToCharSequence(BA.ObjectToString(main.modelGroups.GetKeyAt(_groupidx)).replace("","")));
parent.mostCurrent.sameModelsLabel.setVisible(Common.True);
parent.mostCurrent._as_chips1._clear();
break;

case 10:
// one chip per model of the matching group
this.state = 23;
this.step70 = 1;
this.limit70 = (int) (_st.length-1);
_nameidx = (int) (0) ;
this.state = 31;
break;

case 31:
this.state = 23;
if ((step70 > 0 && _nameidx <= limit70) || (step70 < 0 && _nameidx >= limit70)) this.state = 12;
break;

case 32:
this.state = 31;
_nameidx = ((int)(0 + _nameidx + step70)) ;
break;

case 12:
this.state = 13;
// Newlines are removed and spaces trimmed so each chip shows the bare name; empty entries are
// skipped.
_stt = _st[_nameidx].replace("\n","").trim();
break;

case 13:
this.state = 22;
if ((_stt).equals("") == false) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 21;
// This comparison is exact and case-sensitive against the box text, so only an identical name gets
// the red chip.
if ((_stt).equals(parent.mostCurrent.searchBox.getText().trim())) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 21;
// The highlighted chip is padded with one space on each side, the plain ones below with two.
parent.mostCurrent._as_chips1._addcoloredchip(" "+_stt+" ",(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),(Bitmap)(Common.Null))),Colors.Red,Common.Null);
break;

case 20:
this.state = 21;
parent.mostCurrent._as_chips1._addchip("  "+_stt+"  ",(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),(Bitmap)(Common.Null))),Common.Null);
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 32;
break;

case 23:
this.state = 24;
// Sleep(0) yields once so the queued chip views are processed before the refresh.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 33;
return;
case 33:
// stops after the first matching group
this.state = 24;
parent.mostCurrent._as_chips1._refresh();
return;

case 24:
this.state = 30;
break;

case 25:
this.state = 28;
break;

case 26:
this.state = -1;
break;
}
        }
    }
}
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Expects a root object whose Obj array holds groups with title and mobiles fields; each group's
 * names go into modelGroups, joined, and into allModels, one by one.
 */
public static String  _loadmodels() throws Exception{
JSONParser _parser = null;
Map _root = null;
List _mobiles = null;
Map _group = null;
int _i = 0;
Map _groupmap = null;
String _title = "";
String _mobilearray = "";
List _mobilenames = null;
int _j = 0;
// Cleared first so a repeated call rebuilds the data instead of appending to it.
modelGroups.Clear();
allModels.Clear();
_parser = new JSONParser();
_parser.Initialize(dataText);
_root = new Map();
_root = _parser.NextObject();
_mobiles = new List();
_mobiles.setObject((java.util.List)(_root.Get((Object)("Obj"))));
_group = new Map();
{
final int limit13 = _mobiles.getSize();
_i = (int) (0) ;
for (;_i < limit13 ;_i = _i + 1 ) {
_groupmap = new Map();
_groupmap.setObject((java.util.Map)(_mobiles.Get(_i)));
_title = BA.ObjectToString(_groupmap.Get((Object)("title")));
// The mobiles value is turned into text and parsed again, so it is handled as a string holding a
// JSON array of objects with mobile_name; for two entries A1 and A2 the map gets A1,A2, and
// allModels gets A1 and A2.
_mobilearray = BA.ObjectToString(_groupmap.Get((Object)("mobiles")));
modelGroups.Put((Object)(_title),(Object)(_joinmobilenames(_mobilearray)));
_mobilenames = new List();
_mobilenames = _parsemobilenames(_mobilearray);
{
final int step19 = 1;
final int limit19 = (int) (_mobilenames.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit19 ;_j = _j + step19 ) {
allModels.Add(_mobilenames.Get(_j));
 }
};
}
};
mostCurrent.searchBox.SetItems(processBA,allModels);
// The hint shows the total name count, e.g. 250 names give (250).
mostCurrent.hintLabel.setText(BA.ObjectToCharSequence("Type phone model here : ("+BA.NumberToString(allModels.getSize())+")"));
return "";
}
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
// Moves the banner so its bottom meets the new visible height, e.g. a new height of 1000px and a
// 150px banner give top 850.
mostCurrent.adView.setTop((int) (_newheight-mostCurrent.adView.getHeight()));
return "";
}
/**
 * Parses the array text and appends each mobile_name followed by a comma, so a non-empty result
 * always ends with a comma.
 */
public static String  _joinmobilenames(String _mobilearray) throws Exception{
JSONParser _arrayparser = null;
List _arraylist = null;
Map _item = null;
StringBuilderWrapper _sb = null;
int _k = 0;
_arrayparser = new JSONParser();
_arrayparser.Initialize(_mobilearray);
_sb = new StringBuilderWrapper();
_sb.Initialize();
_arraylist = new List();
_arraylist = _arrayparser.NextArray();
_item = new Map();
{
final int limit10 = _arraylist.getSize();
_k = (int) (0) ;
for (;_k < limit10 ;_k = _k + 1 ) {
// One Map wrapper is reused, pointed at each array element in turn.
_item.setObject((java.util.Map)(_arraylist.Get(_k)));
_sb.Append(BA.ObjectToString(_item.Get((Object)("mobile_name")))+",");
 }
};
return _sb.ToString();
}
/**
 * Same parsing as _joinmobilenames, but returns the names as a list in array order.
 */
public static List  _parsemobilenames(String _mobilearray) throws Exception{
JSONParser _arrayparser = null;
List _list = null;
List _arraylist = null;
Map _item = null;
int _m = 0;
_arrayparser = new JSONParser();
_arrayparser.Initialize(_mobilearray);
_list = new List();
_list.Initialize();
_arraylist = new List();
_arraylist = _arrayparser.NextArray();
_item = new Map();
{
final int limit9 = _arraylist.getSize();
_m = (int) (0) ;
for (;_m < limit9 ;_m = _m + 1 ) {
_item.setObject((java.util.Map)(_arraylist.Get(_m)));
_list.Add(BA.ObjectToString(_item.Get((Object)("mobile_name"))));
 }
};
return _list;
}
public static void  _mobileads_ready() throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _openfacebookprofile() throws Exception{
IntentWrapper _intent = null;
// Tries a VIEW intent for an app URI; if starting it throws, the exception is recorded and a
// second VIEW intent is started instead.
try {
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","fb://profile/123456789012345");
Common.StartActivity(processBA,(Object)(_intent.getObject()));
 }
catch (Exception e11) {
processBA.setLastException(e11);
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","");
Common.StartActivity(processBA,(Object)(_intent.getObject()));
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Returns a wrapper the caller can wait on; its completion value is the advertising id string.
 */
public static Common.ResumableSubWrapper  _startgetadvertisingid() throws Exception{
ResumableSub_GetAdvertisingId rsub = new ResumableSub_GetAdvertisingId(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State 0 calls GetAdvertisingId by name and waits for advertisingid_ready; state 1 reads the flag
 * and id from the event and returns the id.
 */
public static class ResumableSub_GetAdvertisingId extends BA.ResumableSub {
public ResumableSub_GetAdvertisingId(com.dravolio.tamperglass.main parent) {
this.parent = parent;
}
com.dravolio.tamperglass.main parent;
JavaObject _jo = null;
boolean _success = false;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
 Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = -1;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (main.getObject()));
_jo.RunMethod("GetAdvertisingId",(Object[])(Common.Null));
Common.WaitFor("advertisingid_ready", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// result[0] is the success flag and result[1] the id, matching the arrays built in
// GetAdvertisingId.
_success = (Boolean) result[0];
_id = (String) result[1];
Common.ReturnFromResumableSub(this,_id);
return;

            }
        }
    }
}
// Called by name through JavaObject; raises advertisingid_ready when done.
public static void GetAdvertisingId() {
    // The lookup runs off the UI thread, as the Play Services client requires; advertisingid_ready
    // carries true and the id, or the preset false and text when the call throws.
    BA.runAsync(processBA, mostCurrent, "advertisingid_ready", new Object[]{false, ""}, new Callable<Object[]>() {
        @Override
        public Object[] call() throws Exception {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(mostCurrent).getId();
            return new Object[]{true, id};
        }
    });
}
public static void  _advertisingid_ready(boolean _success,String _id) throws Exception{
}
/**
 * Runs once per process; it creates the shared collections and fills the two configuration strings
 * through xorDecode with different seeds.
 */
public static String  _process_globals() throws Exception{
xui = new B4XViewWrapper.XUI();
allModels = new List();
modelGroups = new Map();
appVersion = xorDecode(new byte[]{},752881);
bannerAdUnitId = xorDecode(new byte[]{},92418);
return "";
}
public static void initializeProcessGlobals() {
    
    // The flag is set before the calls, so a failure is not retried on a later creation; checked
    // exceptions are rethrown unchecked.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
		starter._process_globals();
		httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
// XORs the bytes in place with the package name, version name, version code and a key derived from j.
public static String xorDecode(byte[] s, int j) throws Exception{
    // The seed is rescaled first, and the result fills only the fourth key slot.
    j = j / 6 + 163619;
    // The package name, version name and low byte of the version code are read once and cached for
    // later calls.
    if (keyParts == null) {
        keyParts = new byte[4][];
        keyParts[0] = BA.packageName.getBytes("UTF8");
        keyParts[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
        if(keyParts[1].length == 0) keyParts[1] = "".getBytes("UTF8");
        keyParts[2] = new byte[] {(byte)BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
    }
    // The seed's four bytes, most significant first, form the last key.
    keyParts[3] = new byte[] {(byte)(j >>> 24), (byte)(j>>> 16), (byte)(j >>> 8), (byte)j};
    // Each key is XORed over the array in turn and repeated cyclically; XOR order does not matter,
    // and a second identical pass would restore the input.
    for (int k = 0; k < 4; k++) {
        try {
            for (int i = 0; i < s.length; i++) {
                s[i] ^= keyParts[k][i % keyParts[k].length];
            }
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // The array is changed in place and then read back as UTF-8 text.
    return (new String(s, "UTF8"));
}
}
