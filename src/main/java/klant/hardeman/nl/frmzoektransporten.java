/*
 * Runs an Android screen that asks a server for transports or orders matching an order number or a
 * customer code, and shows them in a scrolling list. Every lifecycle callback is forwarded to a
 * process-wide BA object, which dispatches to the underscore-prefixed event methods. Static fields
 * keep state across instances, and mostCurrent points at the live one. A search runs from the
 * cmdZoeken click through the Zoeken resumable sub and a cobjecten request, then calls additem for
 * each result; later batches are appended through cmdZoekMeer. The form must have passed
 * activity_create and initialisecontrols before any search, since those bind the views that
 * searching writes to.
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
 * Searches transports (or orders, _mode from main) by order number or customer code, _klantcode.
 */
public class frmzoektransporten extends Activity implements B4AActivity{
	/**
	 * Points at the instance now shown. It is set in onCreate and onResume and cleared in onPause,
	 * and every static event method reads it, so those methods only work while an instance is
	 * live.
	 */
	public static frmzoektransporten mostCurrent;
	/**
	 * Stays false until WaitForLayout has seen a non-zero layout width. Each onCreate resets it,
	 * so a new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process; it is passed to that event as
	 * firstTime.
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
     * Set in onPause when the activity is not finishing, so the next onCreate can finish that
     * older instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
	    /**
	     * Caches whether an activity_keypress sub exists; null means it has not been looked up
	     * yet.
	     */
	    private Boolean onKeySubExist = null;
	    private Boolean onKeyUpSubExist = null;
/**
 * Customer code set before the screen opens. initialisecontrols copies it into the text field,
 * then clears it before starting a search.
 */
public static String _klantcode = "";
/**
 * Compared as a string with modmain._schermmodezoekordersc to choose orders mode.
 */
public static String _mode = "";
    public static B4XViewWrapper.XUI _xui = null;
public Common __c = null;
public utitlebar _usrtitle = null;
public ubuttons _usrbuttons = null;
public ButtonWrapper _cmdzoeken = null;
public ButtonWrapper _cmdzoekmeer = null;
public customlistview _customlistview1 = null;
public LabelWrapper _lblordernr = null;
public LabelWrapper _lblordersoort = null;
public LabelWrapper _lbldatum = null;
public LabelWrapper _lblbetreft = null;
public EditTextWrapper _txtordernr = null;
public EditTextWrapper _txtklantcode = null;
/**
 * Holds every result of the current search across batches. Its size supplies NrRetrieved for the
 * next batch.
 */
public cobjecten _mobjecten = null;
/**
 * True while the search is a follow-up batch, so Zoeken appends rows instead of clearing the list.
 */
public static boolean _mbzoekmeer = false;
public main _main = null;
public frmregistreer _frmregistreer = null;
public frmzoekklanten _frmzoekklanten = null;
public frmzoekinkopen _frmzoekinkopen = null;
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
        // processBA is created only once per process. Later onCreate calls reuse it and instead
        // close any older instance still recorded.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "klant.hardeman.nl", "klant.hardeman.nl.frmzoektransporten");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmzoektransporten).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView below, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Clears the shared weak reference until afterFirstLayout builds a fresh activityBA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is scheduled here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
	 * size and runs afterFirstLayout once.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA, runs process and form globals, then raises activity_create and
	 * activity_resume. It returns early if a newer instance has replaced this one, and checks
	 * again after create so that resume is raised only for the instance still current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "klant.hardeman.nl", "klant.hardeman.nl.frmzoektransporten");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, the CREATE event hands the BA objects and the activity to the shell, and
        // the wrapper is rebuilt against it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "klant.hardeman.nl.frmzoektransporten", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through main before form globals and activity_create run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmzoektransporten) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmzoektransporten) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt by reflection, so items added during create
        // show up. Failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items in order; onCreateOptionsMenu adds them to the Android menu in that same
	 * order.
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
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
		// A hook that returns true takes over menu creation entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false means no menu is shown when no items were added.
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
			// Event names are lower-cased with BA.cul, so an item with event name "mnuSave" raises
			// "mnusave_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The id tested here is the one routed to activity_actionbarhomeclick; any other item gets the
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
	 * Raises "<eventName>_click" with the item title as sender, and always consumes the click.
	 */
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
		return frmzoektransporten.class;
	}
	/**
	 * Runs activity_keypress. A null or true result consumes the key. A false result for the back
	 * key finishes the activity, and any other false result lets Android handle the key.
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
			// On API 18 and up, the back key is handled on a later handler turn and reported as
			// consumed now; other keys are handled at once.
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
    @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes the new intent the one that later getIntent calls return.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pause work runs only for the current instance with a created _activity. Open message
        // boxes are dismissed, and activity_pause is told whether the activity is finishing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmzoektransporten) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmzoektransporten) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is raised but the activity stays current and
        // unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only leaving the screen is kept as previousOne, so a later onCreate
        // can finish it.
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler turn, and only if the activity it was made for is
     * still mostCurrent.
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
            BA.LogInfo("** Activity (frmzoektransporten) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results go to processBA first. Hooks get the request and result codes but not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult event, and a grant result of 0
        // is sent as true. grantResults must be at least as long as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls main.initializeProcessGlobals by reflection. Any failure, including a missing class, is
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
	}
public static String  _activity_create(boolean _firstTime) throws Exception{
// The layout binds the view fields before initialisecontrols configures them.
mostCurrent._activity.LoadLayout("frmZoekTransporten",mostCurrent.activityBA);
_initialisecontrols();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _additem(cobject _oobject) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = _xui.CreatePanel(processBA,"");
// Each row is as wide as the list is now and 55 dip high, placed at 0,0 with no animation time.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (mostCurrent._customlistview1._asview().getWidth()),Common.DipToCurrent((int) (55)));
_p.LoadLayout("lvTransport",mostCurrent.activityBA);
_p.setColor(mostCurrent._moduisupport._kleurdisabledc);
// The label fields are set after LoadLayout, which binds them to this row's labels. ordernr is
// parsed as a double and then truncated, so "1234.0" becomes 1234; a non-numeric value throws
// NumberFormatException.
mostCurrent._lblordernr.setText(BA.ObjectToCharSequence(mostCurrent._modhardeman._formatordernr(mostCurrent.activityBA,_oobject._getpropwaarde("ordersoort"),(int)(Double.parseDouble(_oobject._getpropwaarde("ordernr"))))));
mostCurrent._lblordersoort.setText(BA.ObjectToCharSequence(mostCurrent._modhardeman._getomsordersoort(mostCurrent.activityBA,_oobject._getpropwaarde("ordersoort"))));
mostCurrent._lbldatum.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._convertparametertodatestring(mostCurrent.activityBA,_oobject._getpropwaarde("ritdatum"))));
mostCurrent._lblbetreft.setText(BA.ObjectToCharSequence(_oobject._getpropwaarde("betreft")));
// The cobject is stored as the row's value alongside its panel.
mostCurrent._customlistview1._add(_p,(Object)(_oobject));
return "";
}
public static void  _cmdzoeken_click() throws Exception{
// The coroutine returns at its first wait, so this handler ends before the server answers.
ResumableSub_cmdZoeken_Click rsub = new ResumableSub_cmdZoeken_Click(null);
rsub.resume(processBA, null);
}
/**
 * Each case is one step. Returning after WaitFor suspends the sub until Zoeken completes, and
 * resume then runs again with its result. catchState 5 sends an exception from these steps to
 * state 5 instead of letting it propagate.
 */
public static class ResumableSub_cmdZoeken_Click extends BA.ResumableSub {
public ResumableSub_cmdZoeken_Click(frmzoektransporten parent) {
this.parent = parent;
}
frmzoektransporten parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
                return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 6;
this.catchState = 5;
// A click always starts a fresh search, and the button stays disabled until Zoeken finishes or
// fails.
_mbzoekmeer = false;
mostCurrent._cmdzoeken.setEnabled(false);
Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 7;
return;

case 7:
//C
this.state = 6;
// Zoeken returns false after a rejected order number and true otherwise.
_bready = (Boolean) result[0];
mostCurrent._moduisupport._verbergkeyboard(mostCurrent.activityBA);
mostCurrent._cmdzoeken.setEnabled(true);
if (true) break;

case 5:
//C
// an error while searching still re-enables the button
this.state = 6;
this.catchState = 0;
mostCurrent._cmdzoeken.setEnabled(true);
if (true) break;

case 6:
//C
this.state = -1;
this.catchState = 0;
if (true) break;
}
} catch (Exception e) {
// With catchState 0 the exception leaves the sub. Otherwise it is recorded with setLastException,
// and the loop carries on at catchState.
if (catchState == 0)
    throw e;
else {
    state = catchState;
    processBA.setLastException(e);
}
}
}
}
}
public static String  _cmdzoekmeer_click() throws Exception{
// Fetches the next batch; the flag tells Zoeken to append. Zoeken is started without waiting for
// it.
_mbzoekmeer = true;
_zoeken();
return "";
}
/**
 * Creates fresh view and data wrappers for each new instance; LoadLayout in activity_create later
 * binds the view wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._usrtitle = new utitlebar();
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._cmdzoeken = new ButtonWrapper();
mostCurrent._cmdzoekmeer = new ButtonWrapper();
mostCurrent._customlistview1 = new customlistview();
mostCurrent._lblordernr = new LabelWrapper();
mostCurrent._lblordersoort = new LabelWrapper();
mostCurrent._lbldatum = new LabelWrapper();
mostCurrent._lblbetreft = new LabelWrapper();
mostCurrent._txtordernr = new EditTextWrapper();
mostCurrent._txtklantcode = new EditTextWrapper();
mostCurrent._mobjecten = new cobjecten();
_mbzoekmeer = false;
return "";
}
public static String  _initialisecontrols() throws Exception{
// Only the sluiten button is added, and cmdZoekMeer stays hidden until a search reports more
// results.
mostCurrent._usrbuttons._initialiseer(Common.True);
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
mostCurrent._cmdzoekmeer.setVisible(Common.False);
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrbuttons._geeficoon("sluiten","");
mostCurrent._usrbuttons._buttondraw(mostCurrent._usrbuttons._getbase(),mostCurrent._cmdzoeken,mostCurrent._cmdzoeken.getText(),mostCurrent._cmdzoeken.getTextColor(),"zoek");
// orders mode (from main, or a customer tapped in frmzoekklanten) has its own title
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
mostCurrent._usrtitle._settitle("Zoek orders");
 }else {
mostCurrent._usrtitle._settitle("Zoek transporten");
 };
mostCurrent._txtklantcode.setText(BA.ObjectToCharSequence(_klantcode));
mostCurrent._moduisupport._pasuiinstellingtoeopcustomlistview(mostCurrent.activityBA,mostCurrent._customlistview1);
// opened for a customer: its orders are searched at once
if ((_klantcode).equals("") == false) { 
// Clearing the code before the search means reopening the form without a new code does not search
// again; the text field keeps the value.
_klantcode = "";
_cmdzoeken_click();
 };
return "";
}
/**
 * Resets the process-wide statics.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_klantcode = "";
_mode = "";
return "";
}
public static String  _usrbuttons_click() throws Exception{
// Only the sluiten button closes the screen.
if (mostCurrent._usrbuttons._selecteditem().equals("sluiten")) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Starts ResumableSub_Zoeken and wraps it, so callers can WaitFor its complete event. That event's
 * single result is the Boolean passed to ReturnFromResumableSub.
 */
public static Common.ResumableSubWrapper  _zoeken() throws Exception{
ResumableSub_Zoeken rsub = new ResumableSub_Zoeken(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Zoeken extends BA.ResumableSub {
public ResumableSub_Zoeken(frmzoektransporten parent) {
this.parent = parent;
}
frmzoektransporten parent;
/**
 * Where clause and up to two parameters sent to the server; they stay empty when neither field is
 * filled.
 */
String _swhere = "";
String _sparam1 = "";
String _sparam2 = "";
modhardeman._byrefstring _sordersoort = null;
modhardeman._byrefint _iordernr = null;
cobjecten _ogetobjecten = null;
cobjecten _omeerobjecten = null;
boolean _bready = false;
BA.IterableList group20;
int index20;
int groupLen20;
cobject _oobject = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
				Common.ReturnFromResumableSub(this, null);
				return;

case 0:
//C
this.state = 1;
_swhere = "";
_sordersoort = new modhardeman._byrefstring();
_sordersoort.Initialize();
_iordernr = new modhardeman._byrefint();
_iordernr.Initialize();
_ogetobjecten = new cobjecten();
if (true) break;

case 1:
//if
this.state = 10;
// The order number field wins when both fields are filled. If both are empty, neither branch runs,
// and the request goes out with an empty xWhereClause and no parameters.
if ((mostCurrent._txtordernr.getText()).equals("") == false) { 
this.state = 3;
}else if ((mostCurrent._txtklantcode.getText()).equals("") == false) {
this.state = 9;
}if (true) break;

case 3:
//if
// _splitsordernr shows its own message ("Is niet numeriek", "Geen geldig ordernr") for a bad number
this.state = 7;
if (Common.Not(mostCurrent._modhardeman._splitsordernr(mostCurrent.activityBA,mostCurrent._txtordernr.getText(),_sordersoort,_iordernr))) { 
this.state = 5;
}if (true) break;

case 5:
//C
this.state = -1;
Common.ReturnFromResumableSub(this,false);
return;

case 7:
//C
this.state = 10;
// The split order kind and number fill the two placeholders; an order number of 123 becomes
// xParam2 "123".
_swhere = " where ordersoort = ? and ordernr = ?";
_sparam1 = _sordersoort.val;
_sparam2 = BA.NumberToString(_iordernr.val);
if (true) break;

case 9:
//C
this.state = 10;
_swhere = " where klantcode = ?";
_sparam1 = mostCurrent._txtklantcode.getText();
if (true) break;

case 10:
//if
this.state = 28;
if (_mbzoekmeer) {
this.state = 13;
}else {
this.state = 23;
}if (true) break;

case 13:
//C
// next batch, continuing after the results already retrieved
this.state = 28;
// A separate cobjecten receives the new batch, so mobjecten keeps the earlier results. With 50
// already held, NrRetrieved is "50".
_omeerobjecten = new cobjecten();
_omeerobjecten._initialize(processBA,"transporten","transport");
_omeerobjecten._addparameter("xOpnieuw","N");
_omeerobjecten._addparameter("NrRetrieved",BA.NumberToString(mostCurrent._mobjecten._objecten.getSize()));
_ogetobjecten = _omeerobjecten;
if (true) break;

case 23:
//C
// new search, starting from the first batch
this.state = 28;
// mobjecten is reinitialised and the list cleared, so both start empty for a new search.
mostCurrent._mobjecten._initialize(processBA,"transporten","transport");
mostCurrent._mobjecten._addparameter("xOpnieuw","J");
mostCurrent._mobjecten._addparameter("NrRetrieved","0");
_ogetobjecten = mostCurrent._mobjecten;
mostCurrent._customlistview1._clear();
if (true) break;

case 28:
//C
this.state = 29;
// Batchsize 50 is sent for new and follow-up searches alike. In orders mode, xInclusiefTransporten
// N is added as well.
_ogetobjecten._initialiseprops(mostCurrent._modhardeman._getpropstransport(mostCurrent.activityBA));
_ogetobjecten._addparameter("Batchsize","50");
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
_ogetobjecten._addparameter("xInclusiefTransporten","N");
 };
_ogetobjecten._addparameter("xWhereClause",_swhere);
// Empty parameters are left out of the request.
if (_sparam1.length()>0) {
_ogetobjecten._addparameter("xParam1",_sparam1);
 };
if (_sparam2.length()>0) {
_ogetobjecten._addparameter("xParam2",_sparam2);
 };
mostCurrent._usrbuttons._showstatus("Bezig met ophalen van server");
// Suspends until executeget signals complete. Its Boolean result is stored, but success is judged
// by the errors list.
Common.WaitFor("complete", processBA, this, _ogetobjecten._executeget("retrievebywhere"));
this.state = 50;
return;
case 50:
//C
this.state = 29;
_bready = (Boolean) result[0];
if (true) break;

case 29:
//if
this.state = 49;
// On any error the error text is shown and the sub still ends with true. The list stays as it was
// before the request, which is empty for a new search.
if (_ogetobjecten._errors.getSize() > 0) {
this.state = 31;
}else {
this.state = 34;
}if (true) break;

case 31:
//C
this.state = 49;
mostCurrent._usrbuttons._showmelding(_ogetobjecten._errorstring());
if (true) break;

case 34:
//for
this.state = 37;
// The list is hidden while rows are added.
mostCurrent._customlistview1._asview().setVisible(false);
group20 = _ogetobjecten._objecten;
index20 = 0;
groupLen20 = group20.getSize();
this.state = 51;
if (true) break;

case 36:
//C
this.state = 52;
_additem(_oobject);
if (true) break;

case 37:
//C
this.state = 49;
// Only follow-up batches are merged into mobjecten. In a new search _ogetobjecten is mobjecten
// itself, so its results are already there.
if (_mbzoekmeer) {
mostCurrent._mobjecten._addrange(_ogetobjecten);
}
// The list is shown only when mobjecten holds results, and cmdZoekMeer stays visible while the
// server reports more to retrieve.
mostCurrent._customlistview1._asview().setVisible(mostCurrent._mobjecten._objecten.getSize() > 0);
mostCurrent._cmdzoekmeer.setVisible(Common.Not(_ogetobjecten._allretrieved));
// The message appears only when the total is zero; an empty follow-up batch after earlier results
// just clears the status.
if (mostCurrent._mobjecten._objecten.getSize() == 0) {
mostCurrent._usrbuttons._showmelding("Niets gevonden");
}else {
mostCurrent._usrbuttons._showstatus("");
}
if (true) break;

case 49:
//C
this.state = -1;
Common.ReturnFromResumableSub(this,true);
return;

// Loop head: one row is added per pass through states 36 and 52 until index20 reaches the batch
// size, then state 37 finishes.
case 51:
//for
this.state = 37;
if (index20 < groupLen20) {
this.state = 36;
_oobject = (cobject) group20.Get(index20);
}if (true) break;

case 52:
//C
this.state = 51;
index20++;
if (true) break;
}
}
}
}
}
