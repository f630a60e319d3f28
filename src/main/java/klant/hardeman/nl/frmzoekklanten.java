/*
 * Lets the user type a search term, fetches matching customers from the server and lists each one
 * as a row showing code, name and place. Tapping a row stores that customer's code and a search
 * mode in frmzoektransporten and starts it. The activity plumbing matches the other screens:
 * processBA is created once, WaitForLayout waits for a measured layout, and afterFirstLayout
 * raises globals, activity_create and activity_resume in that order. The search runs as a
 * resumable sub that builds a cobjecten query, disables the button and waits for the complete
 * event. It then shows the errors or adds one row per result through _additem.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Searches customers by name or code; a tapped customer's orders open in frmzoektransporten.
 */
public class frmzoekklanten extends Activity implements B4AActivity{
	/**
	 * Current instance, used unchecked by all static handlers including the search coroutine when
	 * it resumes; onPause clears it unless dontPause is set.
	 */
	public static frmzoekklanten mostCurrent;
	/**
	 * Static flag shared with WaitForLayout so setup runs once per create.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context created by the first onCreate; the search coroutine and _xui also use
	 * it.
	 */
	public static BA processBA;
	/**
	 * Built after the first layout pass; null means creation is still pending.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Instance that paused without finishing; finished by the next onCreate.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, a pause raises activity_pause without clearing mostCurrent.
     */
    public static boolean dontPause;
	    /**
	     * Cached once per instance; null means not yet looked up.
	     */
	    private Boolean onKeySubExist = null;
	    private Boolean onKeyUpSubExist = null;
    /**
     * Created in _process_globals; _additem creates every row panel through it, so process globals
     * must have run before a search fills the list.
     */
    public static B4XViewWrapper.XUI _xui = null;
public Common __c = null;
public utitlebar _usrtitle = null;
public ubuttons _usrbuttons = null;
public ButtonWrapper _cmdzoeken = null;
public EditTextWrapper _txtzoek = null;
public customlistview _customlistview1 = null;
/**
 * _additem loads lvKlant into each new row and then sets these labels, so after each load they
 * refer to that row's views.
 */
public LabelWrapper _lblklantcode = null;
public LabelWrapper _lblnaam = null;
public LabelWrapper _lblplaats = null;
public main _main = null;
public frmregistreer _frmregistreer = null;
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
		mostCurrent = this;
        // First instance in the process: create processBA, bind this class's handlers and record
        // the display density.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "klant.hardeman.nl", "klant.hardeman.nl.frmzoekklanten");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmzoekklanten).");
				p.finish();
			}
		}
        // Paused until resume is raised from afterFirstLayout.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Has to come before setContentView, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Posts the 5 ms layout poll only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root width is non-zero, then fixes the params to the
	 * measured size and runs setup once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured pixel size replaces the params' original size, for example 1080 by
			// 1920.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: _globals creates the wrappers, activity_create loads the layout into them and
	 * draws the controls, then resume is raised.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "klant.hardeman.nl", "klant.hardeman.nl.frmzoekklanten");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "klant.hardeman.nl.frmzoekklanten", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Reflective call to main.initializeProcessGlobals; this is where _xui must get created,
        // and a failure is rethrown as a RuntimeException.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmzoekklanten) Create " + (isFirst ? "(first time)" : "") + " **");
        // Handled by _activity_create, with isFirst as firstTime.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is skipped if activity_create replaced this instance as current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmzoekklanten) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu on API 11 and above, via reflection, so items added during
        // create are shown.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Menu items are collected here and become real entries in onCreateOptionsMenu.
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
            // The home button is enabled only if a home-click handler exists; reflection errors
            // are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
		// A true hook result means the hook built the menu; with no items, false hides the menu.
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
			// Event names are lower-cased with the framework's culture, so an item with event
			// Filter raises filter_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
			// The menu item's title is sent as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return frmzoekklanten.class;
	}
	/**
	 * Applies the activity_keypress answer: null or true consumes, false on Back finishes, other
	 * false values go to Android.
	 */
	private class HandleKeyDelayed implements Runnable {
        int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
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
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and above is posted and consumed immediately, so its handler runs
			// after this callback; other keys are decided inline.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {

				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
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
    /**
     * Like onKeyDown but for activity_keyup and never deferred; null counts as consumed.
     */
    @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No pause work before setup has built _activity, nor for an instance that is no longer
        // current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Message boxes are dismissed before activity_pause is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmzoekklanten) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmzoekklanten) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered for a later onCreate to finish.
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
        	// Resume is posted so it runs after this callback; it is dropped if another instance
        	// has become current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * The weak reference keeps a queued resume from holding on to a closed screen.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmzoekklanten) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA handles the result; hooks get only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises activity_permissionresult once per permission, flagging whether each grant result
        // is 0.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
	}
/**
 * Loads frmZoekKlanten into the wrappers from _globals, then styles the buttons and the list.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
mostCurrent._activity.LoadLayout("frmZoekKlanten",mostCurrent.activityBA);
_initialisecontrols();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds one row: a panel as wide as the list and 55 dip tall, filled from the lvKlant layout and
 * coloured with the disabled colour. The row is added with the customer object as its value, so an
 * item click gets that object back.
 */
public static String  _additem(cobject _oklant) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = _xui.CreatePanel(processBA,"");
// Example: on a 1080-pixel-wide list at density 2 the row is 1080 by 110 pixels.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (mostCurrent._customlistview1._asview().getWidth()),Common.DipToCurrent((int) (55)));
_p.LoadLayout("lvKlant",mostCurrent.activityBA);
_p.setColor(mostCurrent._moduisupport._kleurdisabledc);
// Setting text right after LoadLayout relies on the label fields now pointing at this row's views.
mostCurrent._lblklantcode.setText(BA.ObjectToCharSequence(_oklant._getpropwaarde("klantcode")));
mostCurrent._lblnaam.setText(BA.ObjectToCharSequence(_oklant._getpropwaarde("naam")));
mostCurrent._lblplaats.setText(BA.ObjectToCharSequence(_oklant._getpropwaarde("plaats")));
mostCurrent._customlistview1._add(_p,(Object)(_oklant));
return "";
}
/**
 * Starts the search coroutine; this method returns to the UI at the first wait, before any results
 * arrive.
 */
public static void  _cmdzoeken_click() throws Exception{
ResumableSub_cmdZoeken_Click rsub = new ResumableSub_cmdZoeken_Click(null);
rsub.resume(processBA, null);
}
/**
 * The search as a state machine: resume is called once to start and again when the complete event
 * fires. state selects the next step and -1 ends it, while the fields carry the query, the loop
 * position and the current customer across those calls.
 */
public static class ResumableSub_cmdZoeken_Click extends BA.ResumableSub {
public ResumableSub_cmdZoeken_Click(frmzoekklanten parent) {
this.parent = parent;
}
frmzoekklanten parent;
cobjecten _oklanten = null;
boolean _bready = false;
BA.IterableList group9;
int index9;
int groupLen9;
cobject _oklant = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each case sets the next state and breaks to loop again; only the wait returns out of the
        // loop, and the framework later calls resume with the event's arguments in result.
        while (true) {
            switch (state) {
                case -1:
                return;

case 0:
//C
// by name (a part of it) or by the exact customer code
this.state = 10;
// Old rows are cleared first, so a failed or empty search leaves an empty list.
mostCurrent._customlistview1._clear();
_oklanten = new cobjecten();
_oklanten._initialize(processBA,"klanten","klant");
// Only these four properties are requested; rows read klantcode, naam and plaats, and the item
// click reads klantcode.
_oklanten._initialiseprops(new String[]{"id","klantcode","naam","plaats"});
_oklanten._addparameter("xWhereClause"," where naam like ? or klantcode = ?");
// Example: for the input Jan, xParam1 is %Jan% and xParam2 is Jan, so a customer named Jansen or
// one with code Jan matches, while code Jan1 alone does not.
_oklanten._addparameter("xParam1","%"+mostCurrent._txtzoek.getText()+"%");
_oklanten._addparameter("xParam2",mostCurrent._txtzoek.getText());
// The button stays disabled until the reply arrives, so a second search cannot start while one is
// pending.
mostCurrent._cmdzoeken.setEnabled(false);
mostCurrent._usrbuttons._showstatus("Bezig met ophalen van server");
// Returns to the UI here; the complete event resumes at state 10.
Common.WaitFor("complete", processBA, this, _oklanten._executeget("retrievebywhere"));
return;

case 10:
//C
this.state = 1;
_bready = (Boolean) result[0];
// Runs whether the request succeeded or not, so the button is always usable again and the keyboard
// is hidden.
mostCurrent._cmdzoeken.setEnabled(true);
mostCurrent._moduisupport._verbergkeyboard(mostCurrent.activityBA);
if (true) break;

case 1:
//if
this.state = 5;
// Any error ends the search after showing the combined error text, with the list left empty.
if (_oklanten._errors.getSize() > 0) {
this.state = 3;
}if (true) break;

case 3:
//C
this.state = -1;
mostCurrent._usrbuttons._showmelding(_oklanten._errorstring());
if (true) break;

case 5:
//for
this.state = 6;
// The loop's index and length live in fields so the loop survives across states 6 and 7.
group9 = _oklanten._objecten;
index9 = 0;
groupLen9 = group9.getSize();
if (true) break;

case 6:
//for
this.state = 8;
// State 6 checks the bound, state 7 adds one row and returns to 6, and state 8 reports the
// outcome; with 3 customers, rows 0, 1 and 2 are added before 6 moves on to 8.
if (index9 < groupLen9) {
this.state = 7;
_oklant = (cobject) group9.Get(index9);
}if (true) break;

case 7:
//C
this.state = 6;
_additem(_oklant);
index9++;
if (true) break;

case 8:
//C
this.state = -1;
// With no results the user sees Niets gevonden; otherwise the fetch status text is cleared.
if (groupLen9 == 0) {
mostCurrent._usrbuttons._showmelding("Niets gevonden");
}else {
mostCurrent._usrbuttons._showstatus("");
}
if (true) break;
            }
        }
    }
}
/**
 * Receives the customer object stored with the row in _additem and sets frmzoektransporten's
 * static _klantcode and _mode before StartActivity, so they are in place when that screen starts.
 */
public static String  _customlistview1_itemclick(int _index,Object _value) throws Exception{
cobject _oklant = null;
// the tapped customer's orders
_oklant = (cobject) (_value);
mostCurrent._frmzoektransporten._klantcode = _oklant._getpropwaarde("klantcode");
// The mode is stored as the string form of modmain's search-orders mode number.
mostCurrent._frmzoektransporten._mode = BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc);
Common.StartActivity(processBA,frmzoektransporten.getObject());
return "";
}
/**
 * Creates fresh, unbound wrappers for each instance; must run before the layout load.
 */
public static String  _globals() throws Exception{
mostCurrent._usrtitle = new utitlebar();
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._cmdzoeken = new ButtonWrapper();
mostCurrent._txtzoek = new EditTextWrapper();
mostCurrent._customlistview1 = new customlistview();
mostCurrent._lblklantcode = new LabelWrapper();
mostCurrent._lblnaam = new LabelWrapper();
mostCurrent._lblplaats = new LabelWrapper();
return "";
}
/**
 * Sets up the close button, applies the shared UI settings to the root panel and the list, and
 * draws the search button in the button bar's style.
 */
public static String  _initialisecontrols() throws Exception{
mostCurrent._usrbuttons._initialiseer(Common.True);
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrbuttons._geeficoon("sluiten","");
// Redraws cmdZoeken with the button bar's base style, keeping its own text and text colour and
// adding the zoek icon.
mostCurrent._usrbuttons._buttondraw(mostCurrent._usrbuttons._getbase(),mostCurrent._cmdzoeken,mostCurrent._cmdzoeken.getText(),mostCurrent._cmdzoeken.getTextColor(),"zoek");
mostCurrent._usrtitle._settitle("Zoek klanten");
mostCurrent._moduisupport._pasuiinstellingtoeopcustomlistview(mostCurrent.activityBA,mostCurrent._customlistview1);
return "";
}
/**
 * Creates _xui once per process; _additem depends on it.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * Only sluiten is handled; it finishes this screen, and other buttons do nothing here.
 */
public static String  _usrbuttons_click() throws Exception{
if (mostCurrent._usrbuttons._selecteditem().equals("sluiten")) { 
mostCurrent._activity.Finish();
 };
return "";
}
}
