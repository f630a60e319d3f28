/*
 * Runs a purchase-order search screen: the Android activity lifecycle is forwarded to a BA event
 * runtime, which raises named events such as activity_create, activity_resume and button clicks
 * into the static underscore methods. A search sets _mbzoekmeer and runs the Zoeken resumable sub.
 * Zoeken builds two where-clauses from the order-number or supplier fields, asks the server for a
 * batch of 50 records through a cobjecten, and adds one panel per record to customlistview1 via
 * _additem and _createlistitem. The "more" button repeats this with the count already held in
 * _mobjecten as offset. Tapping a file label downloads that file through OpenPDF and opens it as a
 * PDF. All handlers reach their views through the static mostCurrent, so they depend on
 * activity_create having loaded the layout first.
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
import android.widget.TextView;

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
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class frmzoekinkopen extends Activity implements B4AActivity{
	/**
	 * The instance currently in front; set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. Every static event method reaches its views through it.
	 */
	public static frmzoekinkopen mostCurrent;
	/**
	 * Reset by each onCreate and set by WaitForLayout once the layout has a real width, so the
	 * create sequence runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; passed to it as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide and built only by the first onCreate, so it outlives recreated activities,
	 * while activityBA is rebuilt per instance.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so at most one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
	    /**
	     * Cached result of subExists, looked up on the first key press only; null means not yet
	     * checked.
	     */
	    private Boolean onKeySubExist = null;
	    private Boolean onKeyUpSubExist = null;
    public static B4XViewWrapper.XUI _xui = null;
public Common __c = null;
public ubuttons _usrbuttons = null;
public ButtonWrapper _cmdzoeken = null;
public ButtonWrapper _cmdzoekmeer = null;
public customlistview _customlistview1 = null;
public LabelWrapper _lblordernr = null;
public LabelWrapper _lblleverancier = null;
public LabelWrapper _lbldatum = null;
public LabelWrapper _lbloms = null;
public LabelWrapper _lblbestand = null;
public EditTextWrapper _txtordernr = null;
public cobjecten _mobjecten = null;
/**
 * Selects in Zoeken between a new search (false) and fetching the next batch (true); each click
 * handler sets it before calling _zoeken.
 */
public static boolean _mbzoekmeer = false;
public LabelWrapper _lblresultaten = null;
public utitlebar _usrtitle = null;
public SpinnerWrapper _cmbordersoort = null;
public EditTextWrapper _txtleveranciercode = null;
public EditTextWrapper _txtvolgnr = null;
/**
 * Only reset in _process_globals; nothing shown here reads it.
 */
public static boolean _alleeneigentransporten = false;
/**
 * Compared in Zoeken with modmain's schermmodezoekordersc as text; on a match the request also
 * gets xInclusiefTransporten=N.
 */
public static String _mode = "";
/**
 * Copied into the supplier field by _initialisecontrols whenever development mode is off.
 */
public static String _leveranciercode = "";
public main _main = null;
public frmregistreer _frmregistreer = null;
public frmzoekklanten _frmzoekklanten = null;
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
		// Set before anything else so that WaitForLayout and the hooks below see this instance.
		mostCurrent = this;
        // Only the first onCreate of the process builds processBA and loads its subs; later ones
        // instead finish a leftover previous instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "klant.hardeman.nl", "klant.hardeman.nl.frmzoekinkopen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmzoekinkopen).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must come before setContentView, so this precedes installing the
        	// layout.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the old activity BA reference while the new one cannot exist until the layout has
		// been measured.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // startFromActivity receives the runnable too; the 5 ms polling is scheduled here only
        // when it returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the check is posted again
			// every 5 ms until it is.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the first measured size before the screen's layout is
			// loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "klant.hardeman.nl", "klant.hardeman.nl.frmzoekinkopen");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering before the layout files are loaded.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "klant.hardeman.nl.frmzoekinkopen", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals (through main, by reflection) and then this screen's globals must exist
        // before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmzoekinkopen) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or been replaced, so resume is raised
		// only if this is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmzoekinkopen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the options menu is rebuilt with items added during
				// activity_create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items gathered here become real menu entries in onCreateOptionsMenu; with none gathered that
	 * method returns false and no menu is shown.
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
            // The action bar home button is enabled only when the program defines
            // activity_actionbarhomeclick.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
		// A hook that returns true takes over menu creation completely.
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
			// The event name is lower-cased with BA.cul, and a click raises "<name>_click" with
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only this one item id is handled here; it raises activity_actionbarhomeclick and consumes
    // the selection.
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
       // Raised only when the program defines the sub, so the lookup cost is paid only on focus
       // changes.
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
		return frmzoekinkopen.class;
	}
	/**
	 * Raises activity_keypress. A null or true reply counts as handled; a false reply to the back
	 * key finishes the activity; any other false reply lets the key through.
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
			// From SDK 18 on, the back key is consumed at once and the event is posted to run
			// afterwards, so finishing happens later inside runDirectly.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {

				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, so the sub's reply decides whether the
				// default handling still runs.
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
			// Same rule as key press: null or true consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the activity pauses before afterFirstLayout ran, so there
        // is nothing to notify.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before pausing.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmzoekinkopen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmzoekinkopen) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a non-finishing instance is remembered, so the next onCreate can finish it.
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
        	// The resume event is posted, not raised directly, so it runs after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skipped if the activity paused or another instance became current before the posted
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmzoekinkopen) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook gets only the request and result codes; the Intent goes to processBA alone.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with a granted flag that is true
        // when the grant result is 0 (PackageManager.PERMISSION_GRANTED).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // main's initializeProcessGlobals is found by reflection through the package name;
                // any failure is rethrown unchecked and aborts the create sequence.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
	}
public static String  _activity_create(boolean _firstTime) throws Exception{
// Runs on every create: loading the layout fills the wrapper fields prepared by _globals, and
// _initialisecontrols then sizes and fills them.
mostCurrent._activity.LoadLayout("frmZoekInkopen",mostCurrent.activityBA);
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
int _w = 0;
_w = 0;
// Uses the list view's current width; the height of 150 is only for loading the item layout,
// because _createlistitem sets the final height from its content.
_w = (int) (mostCurrent._customlistview1._asview().getWidth());
mostCurrent._customlistview1._add(_createlistitem(_oobject,_w,(int) (150)),(Object)(_oobject));
return "";
}
public static void  _cmdzoeken_click() throws Exception{
// Started with a null parent; all state it needs lives in static fields and mostCurrent.
ResumableSub_cmdZoeken_Click rsub = new ResumableSub_cmdZoeken_Click(null);
rsub.resume(processBA, null);
}
/**
 * Path: states 0, 1 and 3 disable the button and start Zoeken, then suspend; state 7 resumes with
 * the result, hides the keyboard and re-enables the button; an exception while catchState is 5
 * jumps to state 5; state 6 ends.
 */
public static class ResumableSub_cmdZoeken_Click extends BA.ResumableSub {
public ResumableSub_cmdZoeken_Click(frmzoekinkopen parent) {
this.parent = parent;
}
frmzoekinkopen parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each break out of the switch re-enters the loop with the new state; only return leaves
        // it, either to suspend or to finish.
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
_mbzoekmeer = false;
mostCurrent._cmdzoeken.setEnabled(false);
// Suspends this sub; resume is called again with the value Zoeken returned in result[0],
// continuing at state 7.
Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 7;
return;

case 7:
//C
this.state = 6;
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
// With catchState 0 the exception propagates; otherwise the handler state runs next and the
// exception is kept in processBA.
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
public static void  _cmdzoekmeer_click() throws Exception{
// This sub has no error state and leaves the button enabled, so an exception during the search
// propagates to the caller.
ResumableSub_cmdZoekMeer_Click rsub = new ResumableSub_cmdZoekMeer_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_cmdZoekMeer_Click extends BA.ResumableSub {
public ResumableSub_cmdZoekMeer_Click(frmzoekinkopen parent) {
this.parent = parent;
}
frmzoekinkopen parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                return;

case 0:
//C
this.state = -1;
// Must be set before _zoeken runs so that Zoeken takes the next-batch branch.
_mbzoekmeer = true;
Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 1;
return;
case 1:
//C
this.state = -1;
_bready = (Boolean) result[0];
if (true) break;

            }
        }
    }
}
/**
 * Builds one list row: loads the "lvInkoopOrder" layout into a new panel, fills its labels from
 * the record's properties, adds a link label per attached file, and sets the panel height to fit.
 * Loading the layout rebinds the static label fields, so after each call they point at the newest
 * row's labels.
 */
public static B4XViewWrapper  _createlistitem(cobject _oobject,int _w,int _h) throws Exception{
B4XViewWrapper _p = null;
int _y = 0;
int _hoogteitem = 0;
cobjecten _oobjectebestanden = null;
BA.IterableList _bestanden = null;
cobject _obestand = null;
int _i = 0;
LabelWrapper _lblbestanden = null;
_p = new B4XViewWrapper();
_y = 0;
_hoogteitem = 0;
mostCurrent._lblbestand = new LabelWrapper();
_p = _xui.CreatePanel(processBA,"");
// The panel gets its size before the layout is loaded so the layout is laid out at that size.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_w,_h);
_p.LoadLayout("lvInkoopOrder",mostCurrent.activityBA);
_p.setColor(mostCurrent._moduisupport._kleurdisabledc);
// _y starts just under the first file label; extra labels stack from there. Example: top 100 and
// height 30 give y = 130; a second and third file go at 130 and 160, and y ends at 190.
_y = (int) (mostCurrent._lblbestand.getTop()+mostCurrent._lblbestand.getHeight());
mostCurrent._lblleverancier.setText(BA.ObjectToCharSequence(_oobject._getpropwaarde("leveranciercode")+" "+_oobject._getpropwaarde("leveranciernaam")));
mostCurrent._lblordernr.setText(BA.ObjectToCharSequence(_oobject._getpropwaarde("ordernromsinkoop")));
mostCurrent._lbldatum.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._convertparametertodatestring(mostCurrent.activityBA,_oobject._getpropwaarde("inkoopdatum"))));
mostCurrent._lbloms.setText(BA.ObjectToCharSequence(_oobject._getpropwaarde("inkopernaam")+" EUR: "+_oobject._getpropwaarde("bedragoms")));
// Only records with a non-empty bestandenxml show files; its value is parsed with
// _retrievefromjson.
if ((_oobject._getpropwaarde("bestandenxml")).equals("") == false) { 
_oobjectebestanden = new cobjecten();
// With "inkooporderbestanden" anywhere after the first character the order-file names are used;
// otherwise the bestelbestanden names are used.
if ((_oobject._getpropwaarde("bestandenxml").indexOf("inkooporderbestanden")>0)) { 
_oobjectebestanden._initialize(processBA,"inkooporderbestanden","inkooporderbestand");
 }else {
_oobjectebestanden._initialize(processBA,"bestelbestanden","bestelbestand");
 };
_oobjectebestanden._retrievefromjson(_oobject._getpropwaarde("bestandenxml"));
_bestanden = _oobjectebestanden._objecten;
_i = 0;
{
final BA.IterableList group14 = _bestanden;
final int groupLen14 = group14.getSize()
;int index14 = 0;
;
for (; index14 < groupLen14;index14++){
_obestand = (cobject) (group14.Get(index14));
_i = _i + 1;
// the first file uses the label from the layout, further files get their own label below it
if (_i == 1) { 
mostCurrent._lblbestand.setText(BA.ObjectToCharSequence(_obestand._getpropwaarde("bestandsnaamkort")));
mostCurrent._lblbestand.setTag((_obestand));
// The label keeps its record in the tag; _lblbestand_click reads it back from there.
mostCurrent._moduisupport._maaklink2(mostCurrent.activityBA,mostCurrent._lblbestand,mostCurrent._lblbestand.getText());
 }else {
_lblbestanden = new LabelWrapper();
// Uses the same event name as the layout label, so every file label raises _lblbestand_click.
_lblbestanden.Initialize(mostCurrent.activityBA,"lblBestand");
_lblbestanden.setText(BA.ObjectToCharSequence(_obestand._getpropwaarde("bestandsnaamkort")));
_lblbestanden.setTag((_obestand));
mostCurrent._moduisupport._maaklink2(mostCurrent.activityBA,_lblbestanden,_lblbestanden.getText());
// Each extra label copies lblBestand's left, width and height and is placed at the running _y.
_p.AddView(_lblbestanden.getObject(),mostCurrent._lblbestand.getLeft(),_y,mostCurrent._lblbestand.getWidth(),mostCurrent._lblbestand.getHeight());
_y = (int) (_y+mostCurrent._lblbestand.getHeight());
 };
 }
};
 };
// The final height is the bottom of the last file label, or the bottom of lblBestand when there
// are no files; the height of 150 passed in is replaced.
_hoogteitem = _y;
_p.setHeight(_hoogteitem);
return _p;
}
public static String  _executeitem(String _ibutton) throws Exception{
if (_ibutton.equals("sluiten")) {
// Only "sluiten" is handled; any other button name does nothing.
mostCurrent._activity.Finish();
}
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers for each activity instance; loading the layout then binds them to views.
// _mbzoekmeer is also reset here.
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._cmdzoeken = new ButtonWrapper();
mostCurrent._cmdzoekmeer = new ButtonWrapper();
mostCurrent._customlistview1 = new customlistview();
mostCurrent._lblordernr = new LabelWrapper();
mostCurrent._lblleverancier = new LabelWrapper();
mostCurrent._lbldatum = new LabelWrapper();
mostCurrent._lbloms = new LabelWrapper();
mostCurrent._lblbestand = new LabelWrapper();
mostCurrent._txtordernr = new EditTextWrapper();
mostCurrent._mobjecten = new cobjecten();
_mbzoekmeer = false;
mostCurrent._lblresultaten = new LabelWrapper();
mostCurrent._usrtitle = new utitlebar();
mostCurrent._cmbordersoort = new SpinnerWrapper();
mostCurrent._txtleveranciercode = new EditTextWrapper();
mostCurrent._txtvolgnr = new EditTextWrapper();
return "";
}
public static String  _initialisecontrols() throws Exception{
mostCurrent._cmdzoeken.setLeft(mostCurrent._txtleveranciercode.getLeft());
// Both buttons are 30% of the screen width, with "more" placed 5 dip to the right of search.
// Example: 400 px wide and left 20 gives 120 px each, with "more" at 140 px plus 5 dip.
mostCurrent._cmdzoeken.setWidth(Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._cmdzoekmeer.setWidth(Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._cmdzoekmeer.setLeft((int) (mostCurrent._cmdzoeken.getLeft()+mostCurrent._cmdzoeken.getWidth()+Common.DipToCurrent((int) (5))));
mostCurrent._usrbuttons._initialiseer(Common.True);
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
// Hidden until a search reports that not all results were retrieved.
mostCurrent._cmdzoekmeer.setVisible(Common.False);
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrbuttons._buttondraw(mostCurrent._usrbuttons._getbase(),mostCurrent._cmdzoeken,mostCurrent._cmdzoeken.getText(),mostCurrent._cmdzoeken.getTextColor(),"zoek");
// development mode starts with a test supplier filled in
if (mostCurrent._modsupport._gapp._ontwikkeling) { 
mostCurrent._txtordernr.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtleveranciercode.setText(BA.ObjectToCharSequence("DEMO01"));
 }else {
mostCurrent._txtleveranciercode.setText(BA.ObjectToCharSequence(_leveranciercode));
 };
mostCurrent._usrtitle._settitle("Zoek inkopen");
mostCurrent._lblresultaten.setText(BA.ObjectToCharSequence("Ordernummer, leverancier"));
mostCurrent._txtvolgnr.setVisible(Common.True);
mostCurrent._moduisupport._fillcombowithdomein(mostCurrent.activityBA,mostCurrent._cmbordersoort,mostCurrent._modhardeman._getdomeinordersoorten(mostCurrent.activityBA),Common.False);
// An empty entry is appended and selected, so the order-type combo starts empty.
mostCurrent._cmbordersoort.Add("");
mostCurrent._cmbordersoort.setSelectedIndex(mostCurrent._cmbordersoort.IndexOf(""));
mostCurrent._moduisupport._pasuiinstellingtoeopcustomlistview(mostCurrent.activityBA,mostCurrent._customlistview1);
return "";
}
public static String  _lblbestand_click() throws Exception{
LabelWrapper _lbl = null;
cobject _obestand = null;
_lbl = new LabelWrapper();
_obestand = new cobject();
// Sender is the label that was tapped, whether it came from the layout or was added in
// _createlistitem.
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
if (_lbl.getTag() instanceof cobject) { 
_obestand = (cobject) (_lbl.getTag());
// The archive name is the object name with "en" appended, e.g. "bestelbestand" gives
// "bestelbestanden". The id is parsed as a double and truncated, so "123" gives 123; a non-numeric
// id throws.
_openpdf(_obestand._getobjectnaam()+"en",(long)(Double.parseDouble(_obestand._getpropwaarde("id"))));
 }else {
// A label without a record in its tag gets this toast instead.
Common.ToastMessageShow(BA.ObjectToCharSequence("Geen geldig bestand."),Common.False);
 };
return "";
}
public static Common.ResumableSubWrapper  _openpdf(String _xarchiefnaam,long _xbestandsid) throws Exception{
// Returns a wrapper so a caller could Wait For the result; _lblbestand_click ignores it.
ResumableSub_OpenPDF rsub = new ResumableSub_OpenPDF(null,_xarchiefnaam,_xbestandsid);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Path: state 0 starts the download and suspends; 11 resumes with the job; 1 and 3 write the file
 * when the job succeeded; 4 releases the job either way; 5 chooses 7 (open the file, return true)
 * or 9 (message, return false).
 */
public static class ResumableSub_OpenPDF extends BA.ResumableSub {
public ResumableSub_OpenPDF(frmzoekinkopen parent,String _xarchiefnaam,long _xbestandsid) {
this.parent = parent;
this._xarchiefnaam = _xarchiefnaam;
this._xbestandsid = _xbestandsid;
}
frmzoekinkopen parent;
String _xarchiefnaam;
long _xbestandsid;
httpjob _j = null;
boolean _bfound = false;
File.OutputStreamWrapper _out = null;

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
_j = new httpjob();
_bfound = false;
mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,frmzoekinkopen.getObject());
mostCurrent._modnet._downloadfilefromarchief(mostCurrent.activityBA,_j,_xarchiefnaam,BA.NumberToString(_xbestandsid));
// Suspends until the jobdone event for this job; result[0] is the finished job.
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
//C
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_out = new File.OutputStreamWrapper();
// The file is named after the id, e.g. 123 gives "123.pdf" in the shared folder, and an existing
// file is overwritten because append is false.
_out = File.OpenOutput(mostCurrent._starter._provider._sharedfolder,BA.NumberToString(_xbestandsid)+".pdf",false);
File.Copy2(_j._getinputstream().getObject(),_out.getObject());
_out.Close();
_bfound = true;
if (true) break;

case 4:
//C
this.state = 5;
// The job is released on both success and failure before the outcome is chosen.
_j._release();
if (true) break;

case 5:
//if
this.state = 10;
if (_bfound) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
//C
this.state = 10;
mostCurrent._moduisupport._openpdf(mostCurrent.activityBA,mostCurrent._starter._provider._sharedfolder,BA.NumberToString(_xbestandsid)+".pdf");
Common.ReturnFromResumableSub(this,true);
return;

case 9:
//C
this.state = 10;
// A failed download shows this message and returns false.
Common.MsgboxAsync(BA.ObjectToCharSequence("bestand kon niet worden gevonden."),BA.ObjectToCharSequence(""),processBA);
Common.ReturnFromResumableSub(this,false);
return;

case 10:
//C
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
// Runs once per process, so these values survive recreating the activity.
_xui = new B4XViewWrapper.XUI();
_alleeneigentransporten = false;
_mode = "";
_leveranciercode = "";
return "";
}
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
public static Common.ResumableSubWrapper  _zoeken() throws Exception{
ResumableSub_Zoeken rsub = new ResumableSub_Zoeken(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Path: states 0 to 10 build the where-clauses and property list; 11 picks the next batch (13 to
 * 17) or a new search (19 to 27); 28 sends the request and suspends; 29 onward reports errors or
 * fills the list, appends the batch and sets the "more" button.
 */
public static class ResumableSub_Zoeken extends BA.ResumableSub {
public ResumableSub_Zoeken(frmzoekinkopen parent) {
this.parent = parent;
}
frmzoekinkopen parent;
String[] _oprops = null;
String _ssqlbouw = "";
String _ssqlhandel = "";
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
// The empty array is only a placeholder; state 10 always sets the real property list.
_oprops = new String[(int) (0)];
Arrays.fill(_oprops,"");
_ssqlbouw = "";
_ssqlhandel = "";
_ogetobjecten = new cobjecten();
if (true) break;

case 1:
//if
this.state = 10;
// Order number wins over supplier code; if both are empty both clauses stay empty and the request
// is sent with no filter.
if ((mostCurrent._txtordernr.getText()).equals("") == false) { 
this.state = 3;
}else if ((mostCurrent._txtleveranciercode.getText()).equals("") == false) {
this.state = 9;
}if (true) break;

case 3:
//C
this.state = 4;
// The order-type key comes from the selected combo entry, and every value goes through
// _tovalidsqlstring before it is joined into the clause.
_ssqlbouw = " where ordersoort="+mostCurrent._modsupport._tovalidsqlstring(mostCurrent.activityBA,mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbordersoort))+" and ordernr="+mostCurrent._modsupport._tovalidsqlstring(mostCurrent.activityBA,mostCurrent._txtordernr.getText());
if (true) break;

case 4:
//if
this.state = 7;
if ((mostCurrent._txtvolgnr.getText()).equals("") == false) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_ssqlbouw = _ssqlbouw+" and ordervolgnr="+mostCurrent._modsupport._tovalidsqlstring(mostCurrent.activityBA,mostCurrent._txtvolgnr.getText());
if (true) break;

case 7:
//C
this.state = 10;
// On the order-number path the same clause serves both xWhereHandel and xWhereBouw.
_ssqlhandel = _ssqlbouw;
if (true) break;

case 9:
//C
this.state = 10;
// On the supplier path Handel filters on the supplier code directly, while Bouw matches supplier
// ids through a subquery on leveranciers.
_ssqlhandel = " where leveranciercode="+mostCurrent._modsupport._tovalidsqlstring(mostCurrent.activityBA,mostCurrent._txtleveranciercode.getText());
_ssqlbouw = " where leverancierid in (select id from leveranciers where leveranciercode="+mostCurrent._modsupport._tovalidsqlstring(mostCurrent.activityBA,mostCurrent._txtleveranciercode.getText())+")";
if (true) break;

case 10:
//C
this.state = 11;
_oprops = new String[]{"id","leveranciernaam","inkoopdatum","bedragoms","ordernromsinkoop","leveranciercode","inkopernaam","bestandenoms","bestandenxml"};
if (true) break;

case 11:
//if
this.state = 28;
if (_mbzoekmeer) {
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
//C
// next batch, continuing after the results already retrieved
this.state = 14;
// Uses a separate collection so that _mobjecten keeps the earlier results; this batch is appended
// to it at state 42.
_omeerobjecten = new cobjecten();
_omeerobjecten._initialize(processBA,"inkopengeneriek","inkoopgeneriek");
_omeerobjecten._initialiseprops(_oprops);
_omeerobjecten._addparameter("xOpnieuw","N");
_omeerobjecten._addparameter("Batchsize","50");
// The offset is the number of results held so far: after two batches of 50 the third request sends
// 100.
_omeerobjecten._addparameter("NrRetrieved",BA.NumberToString(mostCurrent._mobjecten._objecten.getSize()));
if (true) break;

case 14:
//if
this.state = 17;
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 17;
_omeerobjecten._addparameter("xInclusiefTransporten","N");
if (true) break;

case 17:
//C
this.state = 28;
_ogetobjecten = _omeerobjecten;
if (true) break;

case 19:
//C
this.state = 20;
if (true) break;

case 20:
//if
this.state = 23;
// An uninitialized collection is not cleared, only initialized below.
if (mostCurrent._mobjecten.IsInitialized()) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
mostCurrent._mobjecten._clear();
if (true) break;

case 23:
//C
// new search, starting from the first batch
this.state = 24;
mostCurrent._mobjecten._initialize(processBA,"inkopengeneriek","inkoopgeneriek");
mostCurrent._mobjecten._initialiseprops(_oprops);
// xOpnieuw is J for a new search and N for a follow-up batch.
mostCurrent._mobjecten._addparameter("xOpnieuw","J");
mostCurrent._mobjecten._addparameter("Batchsize","50");
mostCurrent._mobjecten._addparameter("NrRetrieved","0");
if (true) break;

case 24:
//if
this.state = 27;
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
mostCurrent._mobjecten._addparameter("xInclusiefTransporten","N");
if (true) break;

case 27:
//C
this.state = 28;
_ogetobjecten = mostCurrent._mobjecten;
// The list is cleared only for a new search; follow-up batches add to it.
mostCurrent._customlistview1._clear();
if (true) break;

case 28:
//C
this.state = 29;
_ogetobjecten._addparameter("xWhereHandel",_ssqlhandel);
_ogetobjecten._addparameter("xWhereBouw",_ssqlbouw);
mostCurrent._usrbuttons._showstatus("Bezig met ophalen van server");
// _executeget runs asynchronously; the sub resumes at state 50 when it raises complete.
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
// On errors the error text is shown and the list and the "more" button are left as they were.
if (_ogetobjecten._errors.getSize() > 0) {
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
//C
this.state = 49;
mostCurrent._usrbuttons._showstatus(_ogetobjecten._errorstring());
if (true) break;

case 33:
//C
this.state = 34;
// The list is hidden while rows are added and shown again only if it holds any rows.
mostCurrent._customlistview1._asview().setVisible(false);
if (true) break;

case 34:
//for
this.state = 37;
// Loop states: 51 checks the index and fetches the record, 36 adds its row, 52 increments, and
// when done it exits to 37.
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
//if
this.state = 40;
if (mostCurrent._customlistview1._getsize() > 0) {
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 40;
mostCurrent._customlistview1._asview().setVisible(true);
if (true) break;

case 40:
//if
this.state = 43;
if (_mbzoekmeer) {
this.state = 42;
}if (true) break;

case 42:
//C
this.state = 43;
// Only a follow-up batch is appended; for a new search _ogetobjecten is _mobjecten itself, so
// appending would duplicate it.
mostCurrent._mobjecten._addrange(_ogetobjecten);
if (true) break;

case 43:
//if
this.state = 48;
// While the server reports more results, the "more" button stays visible for the next batch.
if (_ogetobjecten._allretrieved) {
this.state = 45;
}else {
this.state = 47;
}if (true) break;

case 45:
//C
this.state = 48;
mostCurrent._cmdzoekmeer.setVisible(false);
if (true) break;

case 47:
//C
this.state = 48;
mostCurrent._cmdzoekmeer.setVisible(true);
if (true) break;

case 48:
//C
this.state = 49;
mostCurrent._usrbuttons._showstatus("");
if (true) break;

case 49:
//C
this.state = -1;
// Returns true whether or not errors occurred, so callers cannot tell them apart from this value.
Common.ReturnFromResumableSub(this,true);
return;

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
public static void  _complete(boolean _bready) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
}
