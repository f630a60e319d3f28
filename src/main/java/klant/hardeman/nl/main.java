/*
 * Runs the start screen of the app and relays each Android lifecycle, key, menu and permission
 * callback to named event subs through the process-wide BA object. onCreate installs a layout and
 * polls until it has a size, then afterFirstLayout creates the globals and raises activity_create
 * and activity_resume in that order. activity_create runs a resumable state machine that loads
 * settings, checks the service, the app version, the device registration and the user's rights,
 * and stops with a message screen if any of these fails. On success it builds a button menu
 * filtered by rights, and each button click is routed through _executeitem, which starts the
 * matching activity. The static fields mostCurrent, processBA, isFirst and afterFirstLayout are
 * shared by all instances and by the static subs, which always act on mostCurrent.
 */
package klant.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. Every static sub below dereferences it, so they need a
	 * live, resumed instance.
	 */
	public static main mostCurrent;
	/**
	 * Ensures WaitForLayout calls afterFirstLayout only once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised, and is passed to
	 * that sub as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the module initializers only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance, so state
	 * held in it outlives activity recreation.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu returns false and no
	 * menu is shown.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it so that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Created in _process_globals and passed to the non-market-apps check in
     * CheckInstallationRequirements.
     */
    public static Phone _phone = null;
public Common __c = null;
public ubuttons _usrbuttons = null;
public utitlebar _usrtitle = null;
public frmregistreer _frmregistreer = null;
public frmzoekklanten _frmzoekklanten = null;
public frmzoekinkopen _frmzoekinkopen = null;
public frmzoektransporten _frmzoektransporten = null;
public modsupport _modsupport = null;
public frmartikel _frmartikel = null;
public frmhandtekening _frmhandtekening = null;
public frmhelp _frmhelp = null;
public frminstellingen _frminstellingen = null;
public frmpickitem _frmpickitem = null;
public frmscanbarcode _frmscanbarcode = null;
public frmverkoop _frmverkoop = null;
public frmzoekartikelen _frmzoekartikelen = null;
public modcamera _modcamera = null;
public moddate _moddate = null;
public moderrors _moderrors = null;
public modhardeman _modhardeman = null;
public modimage _modimage = null;
public modklant _modklant = null;
public modmagazijn _modmagazijn = null;
public modmain _modmain = null;
public modnet _modnet = null;
public moduisupport _moduisupport = null;
public signaturecapture _signaturecapture = null;
public sizetofit _sizetofit = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

 @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and the static subs reach this new
        // instance.
        mostCurrent = this;
		// First creation in this process: build the shared BA and record the display density.
		// Later creations skip this and reuse both.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "klant.hardeman.nl", "klant.hardeman.nl.main");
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
        // Stays paused until afterFirstLayout has raised activity_create and activity_resume.
        processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        // requestFeature must be called before setContentView, otherwise Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Drops the old activity BA link. afterFirstLayout sets a new weak reference once the
		// layout exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the new WaitForLayout is allowed to run afterFirstLayout for this
		// instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. Only when startFromActivity returns true does this
        // method post the layout poll itself, after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
	 * to the measured height and width and calls afterFirstLayout once. Example: the first run
	 * sees width 0 and reposts; a later run sees a width of 1080 and proceeds.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Another poll has already completed, so this one does nothing.
			if (afterFirstLayout)
				return;
			// mostCurrent is null after onPause, so there is no instance to lay out.
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Replaces the match-parent style params with fixed pixel sizes, so later
			// percentage-based placement uses a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and ActivityWrapper, runs the globals, then raises
	 * activity_create and, if this is still the current instance, activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "klant.hardeman.nl", "klant.hardeman.nl.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: the events are raised to the shell, and the activity wrapper is
        // reinitialised afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "klant.hardeman.nl.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals create _phone, and _globals creates _usrbuttons and
        // _usrtitle, which activity_create uses right away.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity and finish this one, in which case
		// mostCurrent no longer points here and resume must be skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is invalidated through reflection, so that it is
        // rebuilt with any items added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items before onCreateOptionsMenu turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler sub exists. Reflection
            // errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }        
        // A hook returning true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which places the item in the
				        // action bar when it fits.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA's culture, and a click raises "<name>_click"
			// with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home button arrives as android.R.id.home and is turned into
    // activity_actionbarhomeclick.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
       // Raised only when the sub exists, so focus changes cost nothing otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cache of subExists lookups. null means not checked yet; the first key event fills them in.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and the keypress sub runs later from
			// the handler. If that sub returns false, HandleKeyDelayed finishes the activity
			// itself.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run synchronously. A false result falls through to the default key
				// handling.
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
		 * A null or true result from activity_keypress means the key was handled. A false result
		 * for Back finishes the activity, and a false result for any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same rule as keypress: a null or true result consumes the key-up.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null while the layout poll is pending, so activity_pause is never
        // raised before activity_create.
        if (_activity == null)
            return;
		// A pause from an instance that is no longer current raises no events.
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the process paused and clears mostCurrent, and static subs then
        // lose their target.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
            
        }

        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	
        	// Posted rather than raised directly, so activity_resume runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume for the instance it captured, but only if that instance is still
     * mostCurrent when the message runs. The weak reference does not keep a destroyed activity
     * alive.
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
		    // setActivityPaused and the log call may run code that changes mostCurrent, so it is
		    // checked again.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// BA dispatches the result to its own waiting callers. The hook receives only the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with its name and whether its grant
     * result was 0 (PERMISSION_GRANTED). grantResults is indexed in step with permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }


/**
 * True when main or any listed form has a non-null mostCurrent. The non-short-circuit | still
 * evaluates every term.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (frmregistreer.mostCurrent != null);
vis = vis | (frmzoekklanten.mostCurrent != null);
vis = vis | (frmzoekinkopen.mostCurrent != null);
vis = vis | (frmzoektransporten.mostCurrent != null);
vis = vis | (frmartikel.mostCurrent != null);
vis = vis | (frmhandtekening.mostCurrent != null);
vis = vis | (frmhelp.mostCurrent != null);
vis = vis | (frminstellingen.mostCurrent != null);
vis = vis | (frmpickitem.mostCurrent != null);
vis = vis | (frmscanbarcode.mostCurrent != null);
vis = vis | (frmverkoop.mostCurrent != null);
vis = vis | (frmzoekartikelen.mostCurrent != null);
return vis;}
/**
 * Runs the startup state machine synchronously up to its first WaitFor. Later steps continue when
 * the awaited sub completes.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state and breaks, and the loop continues. A WaitFor sets a resume state
 * (66 to 71) and returns, and that state copies result[0] into a local and jumps back to where the
 * flow continues.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(klant.hardeman.nl.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
klant.hardeman.nl.main parent;
boolean _firsttime;
boolean _bsaveinstellingen = false;
boolean _bready = false;
klant.hardeman.nl.cservice _oserv = null;
boolean _result = false;
boolean _bcheckandroidid = false;
String _smelding = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Exceptions are caught per step: catchState 0 rethrows, otherwise control jumps to catchState
    // with the exception stored. Only states 11 to 21, the last-order-number block, run with
    // catchState 23.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_bsaveinstellingen = false;
mostCurrent._modsupport._gapp._showinstellingenviatoolbar = true;
mostCurrent._modsupport._gapp._darktheme = mostCurrent._moduisupport._isnightmode(mostCurrent.activityBA);
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._usrtitle._settitle("Handel");
mostCurrent._usrbuttons._initialiseer(false);
break;

// Only on the first creation in the process (state 3) is the database opened, checked, read and
// closed again. Otherwise the flow goes straight to state 8.
case 1:
this.state = 8;
if (_firsttime) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._modsupport._gapp._databasenaam = "klant.db";
mostCurrent._modsupport._gapp._checkdatabaseversie();
mostCurrent._modsupport._gapp._opendatabase();
mostCurrent._modsupport._gapp._retrieveinstellingen();
break;

case 4:
this.state = 7;
// In development mode the SERVICE setting is overwritten before the database is closed.
if (mostCurrent._modsupport._gapp._ontwikkeling) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
mostCurrent._modsupport._gapp._setinstellingbylabel("SERVICE","http://192.168.2.11:9000");
break;

case 7:
this.state = 8;
mostCurrent._modsupport._gapp._closedatabase();
break;

case 8:
this.state = 9;
// Ensures the rights setting exists with "" and the theme setting with "D". The dark theme is then
// on exactly when the theme setting is "D".
mostCurrent._modsupport._gapp._createinstellingifnotexists(mostCurrent._modsupport._instellingrechtenc,"");
mostCurrent._modsupport._gapp._createinstellingifnotexists(mostCurrent._modsupport._instellingthemec,"D");
mostCurrent._modsupport._gapp._darktheme = mostCurrent._modsupport._gapp._getinstelling(mostCurrent._modsupport._instellingthemec).equals("D");
_bsaveinstellingen = false;
mostCurrent._modmain._gappklant._initialize(processBA);
break;

// Opens the protected region: any exception in states 11 to 21 goes to state 23.
case 9:
this.state = 24;
this.catchState = 23;
this.state = 11;
break;

case 11:
this.state = 12;
this.catchState = 23;
break;

case 12:
this.state = 21;
// An empty LAATSTEORDERNR is created. A numeric one is parsed as a double and truncated, e.g.
// "1234" gives 1234 and "12.9" gives 12. A non-numeric value leaves _laatsteordernr unchanged.
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,mostCurrent._modsupport._gapp._getinstelling("LAATSTEORDERNR"))) { 
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
this.state = 21;
mostCurrent._modsupport._gapp._createinstellingifnotexists("LAATSTEORDERNR","");
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 20;
if (Common.IsNumber(mostCurrent._modsupport._gapp._getinstelling("LAATSTEORDERNR"))) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
mostCurrent._modmain._gappklant._laatsteordernr = (long) (Double.parseDouble(mostCurrent._modsupport._gapp._getinstelling("LAATSTEORDERNR")));
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 24;
break;

// Logs only the exception message and goes on to the service check, so a bad order number does not
// stop startup.
case 23:
this.state = 24;
this.catchState = 0;
Common.LogImpl("1131107",Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 24:
this.state = 25;
this.catchState = 0;
_bready = false;
// A 20000 timeout is set before the availability check, and its Boolean result arrives in state
// 66.
_oserv = new klant.hardeman.nl.cservice();
_oserv._initialize(processBA);
_oserv._timeoutcheckavailable = 20000;
Common.WaitFor("complete", processBA, this, _oserv._checkserviceavailabe());
this.state = 66;
return;

case 25:
this.state = 62;
// When the service is unavailable, the status text is shown and the sub ends at state 27 without
// building the menu.
if (Common.Not(_bready)) { 
this.state = 27;
}else {
this.state = 29;
}
break;

case 27:
this.state = 62;
mostCurrent._usrbuttons._showstatus("Geen verbinding");
return;

case 29:
this.state = 30;
mostCurrent._usrbuttons._showstatus("Zoek nieuwe versie");
break;

case 30:
this.state = 47;
// Both branches run the version check, and its result overwrites _bready. The store or development
// branch only shows a blocking message. The other branch checks the install requirements and then
// sends the install intent.
if (mostCurrent._modsupport._gapp._isappfromgoogleplay("") || mostCurrent._modsupport._gapp._ontwikkeling) { 
this.state = 32;
}else {
this.state = 38;
}
break;

case 32:
this.state = 33;
_oserv._installeernieuweversie = false;
Common.WaitFor("complete", processBA, this, _oserv._checkversionapk());
this.state = 67;
return;

case 33:
this.state = 36;
if (_bready && _oserv._installeernieuweversie) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
// Shows the outdated-version message in place of the menu and ends the sub.
_initializecontrolsgeenrechten("U gebruikt een verouderde versie van de App; update de App of verwijder deze en installeer opnieuw. Dat is mogelijk via klik op https://play.google.com/store/apps/details?id=magazijn.hardeman.nl");
return;

case 36:
this.state = 47;
break;

case 38:
this.state = 39;
_oserv._installeernieuweversie = false;
Common.WaitFor("complete", processBA, this, _oserv._checkversionapk());
this.state = 68;
return;

case 39:
this.state = 46;
if (_bready && _oserv._installeernieuweversie) { 
this.state = 41;
}
break;

case 41:
this.state = 42;
// Waits on CheckInstallationRequirements. Its Boolean arrives in state 69 and decides whether the
// install intent is sent.
Common.WaitFor("complete", processBA, this, _checkinstallationrequirements());
this.state = 69;
return;

case 42:
this.state = 45;
if (_result) { 
this.state = 44;
}
break;

case 44:
this.state = 45;
mostCurrent._modsupport._sendinstallintent(mostCurrent.activityBA);
break;

case 45:
this.state = 46;
break;

case 46:
this.state = 47;
break;

case 47:
this.state = 48;
// Always set to true here, so state 48 always goes on to the android id lookup.
_bcheckandroidid = true;
break;

case 48:
this.state = 57;
if (_bcheckandroidid) { 
this.state = 50;
}
break;

case 50:
this.state = 51;
Common.WaitFor("complete", processBA, this, _oserv._getinstellingenbyandroidid());
this.state = 70;
return;

case 51:
this.state = 56;
// An empty message counts as a registered device, and settings are saved at the end. Otherwise the
// message is handed to frmregistreer, that activity is started, this one is finished and the sub
// ends.
if ((_smelding).equals("")) { 
this.state = 53;
}else {
this.state = 55;
}
break;

case 53:
this.state = 56;
_bsaveinstellingen = true;
break;

case 55:
this.state = 56;
mostCurrent._frmregistreer._melding = _smelding;
Common.StartActivity(processBA,frmregistreer.getObject());
mostCurrent._activity.Finish();
return;

case 56:
this.state = 57;
break;

case 57:
this.state = 58;
// Loads the user's rights. When this fails, the no-rights screen is shown and the sub ends before
// the menu is built.
Common.WaitFor("complete", processBA, this, _oserv._retrieverechten());
this.state = 71;
return;

case 58:
this.state = 61;
if (Common.Not(_bready)) { 
this.state = 60;
}
break;

case 60:
this.state = 61;
_initializecontrolsgeenrechten("Geen verbinding met server, probeer het later nog eens");
return;

case 61:
this.state = 62;
break;

case 62:
this.state = 65;
// _bsaveinstellingen is set only in state 53, so settings are saved only after a successful
// android id check.
if (_bsaveinstellingen) { 
this.state = 64;
}
break;

case 64:
this.state = 65;
mostCurrent._modsupport._gapp._saveinstellingen();
break;

case 65:
// State -1 makes the next loop pass return. The menu is built and the UI settings are applied
// again so the new buttons get the theme.
this.state = -1;
_initialisecontrols();
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
mostCurrent._usrbuttons._showstatus("");
break;

case 66:
this.state = 25;
// Each of these resume states casts result[0] from the awaited sub. A non-Boolean result would
// throw and, with catchState 0, propagate.
_bready = (Boolean) result[0];
break;

case 67:
this.state = 33;
_bready = (Boolean) result[0];
break;

case 68:
this.state = 39;
_bready = (Boolean) result[0];
break;

case 69:
this.state = 42;
_result = (Boolean) result[0];
break;

case 70:
this.state = 51;
_smelding = (String) result[0];
break;

case 71:
this.state = 58;
_bready = (Boolean) result[0];
break;

default:
break;
}
} 
catch (Exception e0) {

	// Outside the protected region the exception goes to the caller.
	if (catchState == 0)
		throw e0;

	state = catchState;
	processBA.setLastException(e0);
}
}
}
}
/**
 * Nothing is done on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every return to main. It clears the item selection mode and the last sale and customer,
 * so each flow started from the menu begins empty.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._modmain._gappklant._artikelselectiemode = "";
mostCurrent._modmain._gappklant._laatsteverkoop._clear();
mostCurrent._modmain._gappklant._laatsteklant._clear();
return "";
}
/**
 * Starts the requirements check and returns a wrapper the caller can wait on with "complete". The
 * Boolean is delivered by ReturnFromResumableSub.
 */
public static Common.ResumableSubWrapper  _checkinstallationrequirements() throws Exception{
ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Checks, in order, that external storage is writable, that on API 26 and above package installs
 * may be requested, and that non-market apps are enabled. The first failing check shows a message
 * and returns false. If all pass, the sub returns true.
 */
public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
public ResumableSub_CheckInstallationRequirements(klant.hardeman.nl.main parent) {
this.parent = parent;
}
klant.hardeman.nl.main parent;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
if (!File.getExternalWritable()) { 
this.state = 3;
}else if (Phone.getSdkVersion()>=26 && !mostCurrent._modsupport._canrequestpackageinstalls(mostCurrent.activityBA)) {
this.state = 5;
}else if (!mostCurrent._modsupport._checknonmarketappsenabled(mostCurrent.activityBA,_phone)) {
this.state = 7;
}else {
this.state = 9;
}
break;

case 3:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Storage card not available. Make sure that your device is not connected in USB storage mode."),BA.ObjectToCharSequence(""),processBA);
Common.ReturnFromResumableSub(this, false);
return;

// Opens the unknown-app-sources settings for this package and waits for activity_resume. State 11
// then returns whether the permission is now granted.
case 5:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Geef toestemming om apps te installeren."),BA.ObjectToCharSequence(""),processBA);
_in = new IntentWrapper();
_in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+B4AApplication.getPackageName());
Common.StartActivity(processBA,_in.getObject());
Common.WaitFor("activity_resume", processBA, this, null);
this.state = 11;
return;

case 7:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Please enable installation of non-market applications.\nUnder Settings - Security - Unknown sources\nOr Settings - Applications - Unknown sources"),BA.ObjectToCharSequence(""),processBA);
Common.ReturnFromResumableSub(this, false);
return;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, true);
return;

case 10:
this.state = -1;
break;

case 11:
this.state = 10;
Common.ReturnFromResumableSub(this, mostCurrent._modsupport._canrequestpackageinstalls(mostCurrent.activityBA));
return;

default:
break;
}
}
}
}
/**
 * Maps a label to its position in the list, so "terug" gives 0 and "Help" gives 2. A label that is
 * not in the list gives no match and falls to default, which does nothing.
 */
public static String  _executeitem(String _s) throws Exception{
switch (BA.switchObjectToInt(_s,"terug","Tekenen pakbon","Help","Orders","Zoeken","Klanten","Artikelen","Zoek artikelen","Instellingen","Transporten","Zoek transporten","Inkopen")) {
case 0:
_maakhoofdmenu();
 break;
case 1:
// Both ids are zeroed before the signature screen opens, so it does not start on a previous sale
// or lock.
mostCurrent._frmhandtekening._lastverkoopid = 0;
mostCurrent._frmhandtekening._lastlockid = 0;
Common.StartActivity(processBA,frmhandtekening.getObject());
 break;
case 2:
mostCurrent._frmhelp._afdeling = "Magazijn";
Common.StartActivity(processBA,frmhelp.getObject());
 break;
case 3:
mostCurrent._frmzoektransporten._klantcode = "";
mostCurrent._frmzoektransporten._mode = BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc);
Common.StartActivity(processBA,frmzoektransporten.getObject());
 break;
case 4:
_maakzoekmenu();
 break;
case 5:
Common.StartActivity(processBA,frmzoekklanten.getObject());
 break;
case 6:
// Users with the article edit right get the selection mode, and all others get the read-only mode.
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtartikelmuterenc)) { 
mostCurrent._frmzoekartikelen._mode = mostCurrent._modmain._schermmodezoekartikelenselectc;
 }else {
mostCurrent._frmzoekartikelen._mode = mostCurrent._modmain._schermmodezoekartikelenmonteursc;
 };
mostCurrent._modmain._gappklant._artikelselectiemode = mostCurrent._modmain._scanmodeunknownitemc;
Common.StartActivity(processBA,frmzoekartikelen.getObject());
 break;
case 7:
mostCurrent._frmzoekartikelen._mode = mostCurrent._modmain._schermmodezoekartikelenmonteursc;
Common.StartActivity(processBA,frmzoekartikelen.getObject());
 break;
// Builds a map of only the rights and theme properties, labelled for display, and gives the theme
// a domain string before opening the settings screen.
case 8: {
Map _instellingen = new Map();
_instellingen.Initialize();
cproperty _property = new cproperty();
_property = (cproperty) mostCurrent._modsupport._gapp._instellingen.Get(mostCurrent._modsupport._instellingrechtenc);
_property._omschrijving = "Rechten";
_instellingen.Put(_property._naam,_property);
_property = new cproperty();
_property = (cproperty) mostCurrent._modsupport._gapp._instellingen.Get(mostCurrent._modsupport._instellingthemec);
_property._omschrijving = "Thema";
_property._domein = "D|Donker;L|Licht";
_instellingen.Put(_property._naam,_property);
mostCurrent._frminstellingen._instellingen = _instellingen;
Common.StartActivity(processBA,frminstellingen.getObject());
 break;
}
// Both transport labels open the same search screen in transport mode.
case 9:
case 10:
mostCurrent._frmzoektransporten._mode = BA.NumberToString(mostCurrent._modmain._schermmodezoektransportenc);
Common.StartActivity(processBA,frmzoektransporten.getObject());
 break;
case 11:
// Purchases reuse the transport screen mode constant.
mostCurrent._frmzoekinkopen._mode = BA.NumberToString(mostCurrent._modmain._schermmodezoektransportenc);
Common.StartActivity(processBA,frmzoekinkopen.getObject());
 break;
default:
 break;
}
;
return "";
}
/**
 * Runs per activity creation, so every instance gets new button and title objects.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new klant.hardeman.nl.ubuttons();
mostCurrent._usrtitle = new klant.hardeman.nl.utitlebar();
return "";
}
public static String  _initialisecontrols() throws Exception{
_maakhoofdmenu();
return "";
}
/**
 * Hides the button bar and shows the reason in a black label at 10% from the left and top, 80%
 * wide and 50% high.
 */
public static String  _initializecontrolsgeenrechten(String _s) throws Exception{
LabelWrapper _lbl = null;
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"x");
_lbl.setText(BA.ObjectToCharSequence("De app is niet te gebruiken vanwege: "+_s));
_lbl.setColor(Colors.Black);
mostCurrent._usrbuttons._asview().setVisible(false);
mostCurrent._activity.AddView(_lbl.getObject(),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
return "";
}
/**
 * Builds the main menu from the user's rights. With no rights the list is only "Help", which is
 * run directly and main finishes. With only the order entry right the list is "Tekenen pakbon" and
 * "Help", and buttons are shown.
 */
public static String  _maakhoofdmenu() throws Exception{
List _lst = null;
LabelWrapper _lbl = null;
int _index = 0;
String _entry = "";
_lst = new List();
mostCurrent._usrtitle._settitle("Handel");
if (mostCurrent._modsupport._gapp._darktheme) { 
mostCurrent._usrbuttons._zetachtergrondkleur(Colors.Black);};
_lst.Initialize();
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtartikelraadplegenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechttransportraadplegenc)) { 
_lst.Add("Zoeken");
 }else {
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtklantraadplegenc)) {
_lst.Add("Zoeken");
 };
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtmuterenorderinvoerc)) {
_lst.Add("Tekenen pakbon");
 };
// "Instellingen" needs the system management right or at least two entries already in the list.
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechthandelsysteembeheerc) || _lst.getSize()>1) {
_lst.Add("Instellingen");
 };
_lst.Add("Help");
if (_lst.getSize()==0) { 
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"menuItem");
_lbl.setText(BA.ObjectToCharSequence("U heeft geen rechten om deze app te gebruiken"));
mostCurrent._activity.AddView(_lbl.getObject(),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 }else {
// With a single entry there is no menu to choose from: the entry is run and main finishes.
if (_lst.getSize()==1) { 
_executeitem(BA.ObjectToString(_lst.Get((int) (0))));
mostCurrent._activity.Finish();
 }else {
mostCurrent._usrbuttons._clear();
mostCurrent._usrbuttons._initialiseer(false);
mostCurrent._usrbuttons._fontgrootte = (float) (20);
{
// One button is added per list entry, in list order.
final int step29 = 1;
final int limit29 = (int) (_lst.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit29 ;_index = _index + step29 ) {
_entry = "";
_entry = BA.ObjectToString(_lst.Get(_index));
mostCurrent._usrbuttons._addbutton(_entry,_entry);
 }
};
mostCurrent._usrbuttons._postinitialiseer();
// Icons are assigned by label after the buttons have been finalised.
mostCurrent._usrbuttons._geeficoon("Zoeken","zoek");
mostCurrent._usrbuttons._geeficoon("Tekenen pakbon","wijzig");
mostCurrent._usrbuttons._geeficoon("Instellingen","instellingen");
 };
 };
return "";
}
/**
 * Replaces the buttons with the search submenu. Transporten and Orders both need the transport
 * view right, and Inkopen needs any one of four purchase rights. "terug" is always added and
 * rebuilds the main menu through _executeitem.
 */
public static String  _maakzoekmenu() throws Exception{
mostCurrent._usrtitle._settitle("Zoeken");
mostCurrent._usrbuttons._clear();
mostCurrent._usrbuttons._initialiseer(false);
mostCurrent._usrbuttons._fontgrootte = (float) (20);
if (mostCurrent._modsupport._gapp._darktheme) { 
mostCurrent._usrbuttons._zetachtergrondkleur(Colors.Black);};
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Zoeken"));
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechttransportraadplegenc)) { 
mostCurrent._usrbuttons._addbutton("Transporten","Transporten");
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechttransportraadplegenc)) { 
mostCurrent._usrbuttons._addbutton("Orders","Orders");
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtklantraadplegenc)) {
mostCurrent._usrbuttons._addbutton("Klanten","Klanten");
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtartikelraadplegenc)) {
mostCurrent._usrbuttons._addbutton("Artikelen","Artikelen");
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtbouwbestellingenmuteren) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtbouwbestellingenraadplegen) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechthandelsinkopenmuteren) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechthandelsinkopenraadplegen)) {
mostCurrent._usrbuttons._addbutton("Inkopen","Inkopen");
 };
mostCurrent._usrbuttons._addbutton("terug","terug");
mostCurrent._usrbuttons._postinitialiseer();
mostCurrent._usrbuttons._geeficoon("terug","");
mostCurrent._usrbuttons._geeficoon("Transporten","vrachtwagen");
return "";
}
/**
 * The flag is set before the initializers run, so a failure is not retried. Checked exceptions are
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            frmregistreer._process_globals();
            frmzoekklanten._process_globals();
            frmzoekinkopen._process_globals();
            frmzoektransporten._process_globals();
            modsupport._process_globals();
            frmartikel._process_globals();
            frmhandtekening._process_globals();
            frmhelp._process_globals();
            frminstellingen._process_globals();
            frmpickitem._process_globals();
            frmscanbarcode._process_globals();
            frmverkoop._process_globals();
            frmzoekartikelen._process_globals();
            modcamera._process_globals();
            moddate._process_globals();
            moderrors._process_globals();
            modhardeman._process_globals();
            modimage._process_globals();
            modklant._process_globals();
            modmagazijn._process_globals();
            modmain._process_globals();
            modnet._process_globals();
            moduisupport._process_globals();
            signaturecapture._process_globals();
            sizetofit._process_globals();
            starter._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Process-wide state for main: the Phone object used by the install checks.
 */
public static String  _process_globals() throws Exception{
_phone = new Phone();
return "";
}
/**
 * Every button click goes through _executeitem with the selected item's label.
 */
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
/**
 * Takes the completion value and does nothing with it.
 */
public static void _complete(boolean _value) throws Exception{
}
}
