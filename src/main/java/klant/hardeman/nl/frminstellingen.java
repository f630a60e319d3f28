/*
 * Runs a settings screen inside the BA event runtime: Android lifecycle, key, menu and permission
 * callbacks are forwarded as named events such as activity_create and activity_pause to the static
 * underscore methods further down. onCreate sets up one process-wide BA and polls with
 * WaitForLayout until the layout has a width. afterFirstLayout then builds the activity BA, runs
 * the globals and raises create and resume. _initialisecontrols builds one label-and-input row per
 * entry of the static _instellingen map and stores each input in _velden under the setting's name,
 * which _opslaan uses to read the values back. The static mostCurrent points at the live instance,
 * and deferred runnables check it so a replaced instance does nothing.
 */
package klant.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frminstellingen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared on a real pause; the static event methods reach
	 * views only through it, so they need it non-null while the screen is shown.
	 */
	public static frminstellingen mostCurrent;
	/**
	 * Reset in onCreate; once true, WaitForLayout stops polling and afterFirstLayout is not run
	 * again for that layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as firstTime to activity_create and cleared right after, so only the first creation
	 * in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Held weakly when an instance pauses without finishing, so a later onCreate can finish it;
     * cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime marked active and
     * mostCurrent set.
     */
    public static boolean dontPause;
	    /**
	     * Null until the first key press, then caches whether an activity_keypress handler exists.
	     */
	    private Boolean onKeySubExist = null;
	    private Boolean onKeyUpSubExist = null;
/**
 * Static so it outlives instances; its values are cproperty objects whose _naam, _omschrijving,
 * _domein and _waarde drive one row each.
 */
public static Map _instellingen = null;
public Common __c = null;
public utitlebar _usrtitle = null;
public ubuttons _usrbuttons = null;
/**
 * Maps each setting's _naam to the spinner or edit text built for it; a second setting with the
 * same name would replace the first one's entry.
 */
public Map _velden = null;
public main _main = null;
public frmregistreer _frmregistreer = null;
public frmzoekklanten _frmzoekklanten = null;
public frmzoekinkopen _frmzoekinkopen = null;
public frmzoektransporten _frmzoektransporten = null;
public modsupport _modsupport = null;
public frmartikel _frmartikel = null;
public frmhandtekening _frmhandtekening = null;
public frmhelp _frmhelp = null;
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
		mostCurrent = this;
        // processBA is null only on the first creation in this process; the device density is also
        // set once then for all later layouts.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "klant.hardeman.nl", "klant.hardeman.nl.frminstellingen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frminstellingen).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout or a ResumeMessage marks it active again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is false, so the title bar is always removed; Android requires
		// requestFeature before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the shared link to the previous activity BA; afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins the layout params to the
	 * measured size and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A pause in between clears mostCurrent, which ends the polling.
			if (mostCurrent == null)
				return;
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
	private void afterFirstLayout() {
        // An instance replaced before its layout finished does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "klant.hardeman.nl", "klant.hardeman.nl.frminstellingen");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before this screen's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "klant.hardeman.nl.frminstellingen", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, through main, then this screen's globals; activity_create
        // needs _usrbuttons and _velden, so this order must hold.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frminstellingen) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced this instance, and in that case resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frminstellingen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and called only on API 11+, so the menu
        // is rebuilt with the items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The list is created lazily; while it is null, onCreateOptionsMenu returns false and no menu
	 * is shown.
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
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // reflection errors are printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
		// A hook returning true takes over the whole menu, and no items are added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null) {
				mi.setIcon(bmi.drawable);
			}
            if (Build.VERSION.SDK_INT >= 11) {
			try {
                    if (bmi.addToBar) {
				MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul; a click raises "<name>_click" with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only this item id is turned into activity_actionbarhomeclick; every other item gets the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown whatever the hook does.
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
		return frminstellingen.class;
	}
	private class HandleKeyDelayed implements Runnable {
        int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
        public boolean runDirectly(int keyCode) {
			// A null or true result from activity_keypress consumes the key. On false, Back
			// finishes the activity and any other key is left to the system.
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
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18+, Back is reported as consumed at once and the handler runs later from the
			// posted runnable. For example, if it then returns false, finish() runs in that
			// deferred call.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {

				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once; a false result falls through to the default
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true result consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frminstellingen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frminstellingen) Pause event (activity is not paused). **");
        // isFinishing is passed as userClosed; _activity_pause clears _instellingen only when it
        // is true.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered for the next onCreate to finish.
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
        	// Resume is raised later, and only if this instance is still mostCurrent when the
        	// message runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * A weak reference, so a queued message does not keep a closed activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frminstellingen) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to BA first; the hook then receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with a grant result of 0 reported
        // as true; it indexes both arrays with the same i.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls main's initializeProcessGlobals by reflection; any failure is rethrown unchecked and stops
 * creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
	}
public static String  _activity_create(boolean _firstTime) throws Exception{
// The rows are added after the layout file's views, on the same activity.
mostCurrent._activity.LoadLayout("frmInstellingen",mostCurrent.activityBA);
_initialisecontrols();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// the settings to edit are handed per opening; closed, the next opening without them edits all
if (_userclosed) { 
_instellingen = new Map();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs on every creation, before activity_create, so each instance gets fresh title, button and
 * field objects.
 */
public static String  _globals() throws Exception{
mostCurrent._usrtitle = new utitlebar();
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._velden = new Map();
return "";
}
/**
 * A row per setting: its omschrijving (else its name), then a combo filled from its domain, or a
 * text field when it has none. Opened without _instellingen (the pincode path): all settings.
 */
public static String  _initialisecontrols() throws Exception{
int _i = 0;
int _top = 0;
cproperty _prop = null;
LabelWrapper _lbl = null;
SpinnerWrapper _cmb = null;
EditTextWrapper _txt = null;
View _v = null;
// The button bar is set up with both buttons before any settings rows are built.
mostCurrent._usrbuttons._initialiseer(Common.True);
mostCurrent._usrbuttons._addbutton("opslaan","opslaan");
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
if (Common.Not(_instellingen.IsInitialized())) { 
// Falls back to the app's own settings map object, so _opslaan then walks exactly those settings.
_instellingen = mostCurrent._modsupport._gapp._instellingen;};
// Cleared for each build, so names point only to this instance's views.
mostCurrent._velden.Initialize();
// Rows start 50dip down and step 50dip for 45dip-high views: row 0 at 50, row 1 at 100, row 2 at
// 150dip.
_top = Common.DipToCurrent((int) (50));
for (_i = 0; _i < _instellingen.getSize(); _i++) {
_prop = (cproperty)(_instellingen.GetValueAt(_i));
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setGravity(Common.Gravity.CENTER_VERTICAL);
if ((_prop._omschrijving).equals("")) { 
_lbl.setText(BA.ObjectToCharSequence(_prop._naam));}
else {
_lbl.setText(BA.ObjectToCharSequence(_prop._omschrijving));};
// Label at 5dip, 35% wide; the input starts at 40% and is 60% minus 5dip wide. For example, on a
// 400px width with a density of 1, the label spans 5 to 145 and the input spans 160 to 395.
mostCurrent._activity.AddView((View)(_lbl.getObject()),Common.DipToCurrent((int) (5)),_top,Common.PerXToCurrent((float) (35),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
// A non-empty _domein gives a spinner filled from that domain and preselected by the key in
// _waarde; otherwise an edit text shows _waarde.
if ((_prop._domein).equals("") == false) { 
_cmb = new SpinnerWrapper();
_cmb.Initialize(mostCurrent.activityBA,"cmbInstelling");
mostCurrent._moduisupport._fillcombowithdomein(mostCurrent.activityBA,_cmb,_prop._domein,Common.False);
mostCurrent._moduisupport._zetcombobykey(mostCurrent.activityBA,_cmb,_prop._waarde);
_v = (View)(_cmb.getObject());
 }else {
_txt = new EditTextWrapper();
_txt.Initialize(mostCurrent.activityBA,"txtInstelling");
_txt.setText(BA.ObjectToCharSequence(_prop._waarde));
_v = (View)(_txt.getObject());
 };
mostCurrent._activity.AddView(_v,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),_top,(int) (Common.PerXToCurrent((float) (60),mostCurrent.activityBA)-Common.DipToCurrent((int) (5))),Common.DipToCurrent((int) (45)));
// Keyed by _naam, the same key _opslaan uses to find the view again.
mostCurrent._velden.Put((Object)(_prop._naam),(Object)(_v));
_top = (int) (_top+Common.DipToCurrent((int) (50)));
}
;
// Applied once all rows exist, so the UI settings also reach the new views.
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrbuttons._geeficoon("opslaan","");
mostCurrent._usrbuttons._geeficoon("sluiten","");
mostCurrent._usrtitle._settitle("Instellingen");
return "";
}
/**
 * Stores the values in the app's settings and in klant.db, then applies the theme to this screen.
 */
public static String  _opslaan() throws Exception{
int _i = 0;
cproperty _prop = null;
Object _v = null;
SpinnerWrapper _cmb = null;
EditTextWrapper _txt = null;
String _waarde = "";
// Walks the same _instellingen that built the rows, so every _naam should have a view in _velden.
for (_i = 0; _i < _instellingen.getSize(); _i++) {
_prop = (cproperty)(_instellingen.GetValueAt(_i));
_v = mostCurrent._velden.Get((Object)(_prop._naam));
// The view type decides how the value is read: a spinner gives its selected key, and anything else
// is read as an edit text.
if (_v instanceof SpinnerWrapper.B4ASpinner) { 
_cmb = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_v));
_waarde = mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,_cmb);
 }else {
_txt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (android.widget.EditText)(_v));
_waarde = _txt.getText();
 };
// Each value is set under the setting's name in memory; persisting happens once, after the loop.
mostCurrent._modsupport._gapp._setinstellingbylabel(_prop._naam,_waarde);
}
;
mostCurrent._modsupport._gapp._saveinstellingen();
// The dark-theme flag is recomputed from the stored theme setting: "D" means dark, with black
// buttons, and any other value gives white.
mostCurrent._modsupport._gapp._darktheme = mostCurrent._modsupport._gapp._getinstelling(mostCurrent._modsupport._instellingthemec).equals("D");
if (mostCurrent._modsupport._gapp._darktheme) { 
mostCurrent._usrbuttons._zetachtergrondkleur(Common.Colors.Black);}
else {
mostCurrent._usrbuttons._zetachtergrondkleur(Common.Colors.White);};
mostCurrent._usrtitle._pasthematoe();
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrbuttons._showmelding("Opgeslagen");
return "";
}
public static String  _process_globals() throws Exception{
// Starts as an uninitialized Map, so the first opening in a process edits all settings.
_instellingen = new Map();
return "";
}
public static String  _usrbuttons_click() throws Exception{
// Dispatches on the id of the selected button: "opslaan" saves and "sluiten" closes the screen.
if (mostCurrent._usrbuttons._selecteditem().equals("opslaan")) { 
_opslaan();
 }else if (mostCurrent._usrbuttons._selecteditem().equals("sluiten")) { 
mostCurrent._activity.Finish();
 };
return "";
}
}
