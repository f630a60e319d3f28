/*
 * Runs an Android article search screen on the BA event runtime. The Activity lifecycle methods
 * turn Android callbacks into named events such as activity_create, activity_resume, key and menu
 * events, and the static handler methods near the end receive them. On create the screen loads its
 * layout, sets up the buttons and combos, and fills the group spinner from a server query. The
 * zoek and meer buttons run a resumable search that builds a where clause and fetches articles in
 * batches of 20 into _mobjecten and the list view. Scrolling loads thumbnails into the visible
 * rows, and tapping a photo fetches and opens the large image. Static fields (mostCurrent,
 * processBA, _mode, _mbzoekmeer) carry shared state, so resumable subs reach the live instance
 * after each await.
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
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class frmzoekartikelen extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. Every static handler reads it, so after an await the
	 * handler acts on whichever instance is live.
	 */
	public static frmzoekartikelen mostCurrent;
	/**
	 * Makes sure WaitForLayout calls afterFirstLayout only once per onCreate; onCreate resets it
	 * to false before the layout poll starts.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised; it is passed to
	 * that event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * A process-wide runtime that onCreate creates only once and every later instance reuses. It
	 * raises all events and drives the resumable subs.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Points to an instance that paused without finishing. When a later instance is created,
     * onCreate finishes that older one, so only one live copy of the screen remains.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but it leaves the runtime unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * The screen mode, which the caller sets before it starts this activity. It is compared with
     * modmain constants: the monteurs mode hides the storage-location combos, and the select mode
     * makes a row click hand the article to frmpickitem.
     */
    public static  int _mode;
    /**
     * True when the meer button asks for the next batch to be appended to the current results.
     * False for a fresh search that clears the list.
     */
    public static  boolean _mbzoekmeer;
    public static B4XViewWrapper.XUI _xui;
    /**
     * Caches whether an activity_keypress or activity_keyup handler exists. It stays null until
     * the first key event triggers the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
/**
 * Holds the accumulated search results, in the same order as the list rows, so a row click can
 * take the result at the clicked position.
 */
public cobjecten _mobjecten = null;
public ubuttons _usrbuttonszoeken = null;
public customlistview _customlistview1 = null;
public EditTextWrapper _txtoms = null;
public ubuttons _usrbuttons = null;
public SpinnerWrapper _cmbruimte = null;
public SpinnerWrapper _cmbstelling = null;
public SpinnerWrapper _cmbgroep = null;
/**
 * Holds the group rows (code, omschrijving) loaded at create. The search uses them to map the
 * selected spinner text back to a group code.
 */
public cobjecten _mgroepen = null;
public LabelWrapper _lblstelling = null;
public LabelWrapper _lblomschrijving = null;
public LabelWrapper _lblcode = null;
public ImageViewWrapper _picfoto = null;
public LabelWrapper _lblzoekomschrijving = null;
public utitlebar _usrtitle = null;
public main _main = null;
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

/**
 * Looks up main's initializeProcessGlobals by reflection, using the package name, and calls it.
 * Any reflective failure is rethrown as an unchecked exception.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return frmzoekartikelen.class;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in a process builds processBA and sets the device scale. Later
        // instances reuse processBA and instead finish the older paused instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "klant.hardeman.nl", "klant.hardeman.nl.frmzoekartikelen");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmzoekartikelen).");
				p.finish();
			}
		}
        // The runtime stays marked as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Clears the old activity-level runtime reference, so nothing reaches the previous
        // instance's views while the new one is being built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll starts 5 ms later. wl is also
        // passed to the call itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then fixes the measured width and
	 * height into the layout params and calls afterFirstLayout once. It stops early if that step
	 * already ran or no instance is current.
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
	 * Builds the activity runtime and wrapper, runs the process and activity globals, raises
	 * activity_create with isFirst, and then raises activity_resume and refreshes the options
	 * menu. It checks mostCurrent again after create because the create handler may let another
	 * instance take over.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "klant.hardeman.nl", "klant.hardeman.nl.frmzoekartikelen");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views that this instance is about to load.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "klant.hardeman.nl.frmzoekartikelen", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run first, then _globals creates fresh view wrappers. Both run before
        // activity_create, so the create handler finds every field initialized.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmzoekartikelen) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmzoekartikelen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or later, so older
        // devices skip it; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items before the menu exists; onCreateOptionsMenu later turns each one into a
	 * real MenuItem.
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
            // Enables the action bar home button only when a handler for
            // activity_actionbarhomeclick exists; any reflective failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely, and the collected items
        // are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which places the item in
				        // the action bar when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click" in the
			// form the runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	} 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the key first. When a keypress handler exists, Back on API 18 or later is
        // posted to run later and consumed at once, while other keys are handled on the spot.
        // Without a handler, normal key processing applies.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
	/**
	 * Raises activity_keypress. A null or true result consumes the key; a false result on Back
	 * finishes the screen, and on other keys it passes the key on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res ==true) {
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
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: a null or true result from activity_keyup consumes the key;
			// otherwise the default handling runs.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res ==true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it instead of the one that
		// started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Ignored before create has finished (_activity is still null) and for an instance that is
        // no longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (frmzoekartikelen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            // UserClosed is isFinishing(): true when the screen is closing for good, false when it
            // is only going to the background.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        }
        else {
            BA.LogInfo("** Activity (frmzoekartikelen) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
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
        	// ResumeMessage drops it if another instance has become current in the meantime.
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
			// Compares against the instance captured when the message was posted; a stale or
			// cleared instance gets no resume event.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmzoekartikelen) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first so that a waiting caller receives it, and the hook
		// runs after that.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * A grantResults value of 0 is PERMISSION_GRANTED. One activity_permissionresult event is
     * raised per permission, carrying the name and a granted flag.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * Starts the create state machine, which runs synchronously up to its first WaitFor. parent is
 * null, but parent.mostCurrent still works because mostCurrent is static.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State 0 loads the layout, sets the title, controls and UI settings, and then waits on
 * _fillcombogroepen. State 7 takes the Boolean result, state 1 branches to clear the status (3) or
 * show the groups error (5), and state 6 ends.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(frmzoekartikelen parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
frmzoekartikelen parent;
boolean _firsttime;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call to resume re-enters the loop at the stored state. A return right after WaitFor
    // suspends the sub until the runtime calls resume again with the result; state -1 ends it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The layout must be loaded before anything else here, because the title bar, combos and list used
// below are views of this layout.
parent.mostCurrent._activity.LoadLayout("frmZoekArtikelen",parent.mostCurrent.activityBA);
parent.mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Zoek artikelen"));
parent.mostCurrent._usrtitle._settitle(BA.ObjectToString(parent.mostCurrent._activity.getTitle()));
_initialisecontrols();
parent.mostCurrent._moduisupport._pasuiinstellingentoe(parent.mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent.mostCurrent._activity.getObject()))));
parent.mostCurrent._moduisupport._pasuiinstellingtoeopcustomlistview(parent.mostCurrent.activityBA,parent.mostCurrent._customlistview1);
_refreshform();
parent.mostCurrent._usrbuttons._showstatus("Bezig met vullen van groepen");
// Suspends until FillComboGroepen hands back its Boolean through ReturnFromResumableSub; state 7
// then reads that value from result[0].
Common.WaitFor("complete", processBA, this, _fillcombogroepen());
this.state = 7;
return;

case 7:
this.state = 1;
_bready = (Boolean) result[0];
break;

case 1:
this.state = 6;
if (_bready) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
parent.mostCurrent._usrbuttons._showstatus("");
break;

case 5:
this.state = 6;
// When the group query fails, the error text from _mgroepen is shown in place of the status
// message.
parent.mostCurrent._usrbuttons._showerror(parent.mostCurrent._mgroepen._errorstring());
break;

case 6:
this.state = -1;
break;
}
}
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

public static String  _activity_resume() throws Exception{
return "";
}

/**
 * Builds one row at the current list width, starting 100 high, and adds it with the article itself
 * as the item value. The click and visible-range handlers later read the cobject back by index.
 */
public static String  _additem(cobject _oartikel) throws Exception{
int _iwidth = 0;
B4XViewWrapper _p = null;
_iwidth = 0;
_iwidth = (int) (mostCurrent._customlistview1._asview().getWidth());
_p = new B4XViewWrapper();
_p = _createlistitem(_oartikel,_iwidth,(int) (100));
mostCurrent._customlistview1._add(_p,(Object)(_oartikel));
return "";
}

/**
 * Refills the stelling combo with the entries for the chosen ruimte value.
 */
public static String  _cmbruimte_itemclick(int _position,Object _value) throws Exception{
mostCurrent._modmagazijn._fillcombostellingen(mostCurrent.activityBA,mostCurrent._cmbstelling,BA.ObjectToString(_value),Common.True);
return "";
}

/**
 * Loads lvArtikelItem into a new panel. This rebinds _lblomschrijving, _lblcode and _picfoto to
 * that row's views, so those fields always point at the most recently created row, and the code
 * below fills and sizes that row through them.
 */
public static B4XViewWrapper  _createlistitem(cobject _oartikel,int _iwidth,int _iheight) throws Exception{
B4XViewWrapper _p = null;
cproperty _oimgdatum = null;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_iwidth,_iheight);
_p.LoadLayout("lvArtikelItem",mostCurrent.activityBA);
_p.setColor(mostCurrent._moduisupport._kleurdisabledc);
mostCurrent._lblomschrijving.setText(BA.ObjectToCharSequence(_oartikel._getprop("Omschrijving")._formattedwaarde()));
mostCurrent._lblcode.setText(BA.ObjectToCharSequence(_oartikel._getprop("Code")._waarde));
// categorieid is optional. Only articles that have it, and whose value matches the modmain
// constant, get the red code.
if (_oartikel._propexists("categorieid")) { 
// expiring articles get a red code
if (_oartikel._getprop("categorieid")._waarde.equals(BA.NumberToString(mostCurrent._modmain._categorieiduitlopendc))) { 
mostCurrent._lblcode.setTextColor(Colors.Red);
 };
 };
_oimgdatum = new cproperty();
_oimgdatum = _oartikel._getprop("Picture1Datum");
// The photo stays hidden when Picture1Datum is missing or empty; only rows with a date get a
// tappable image.
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,_oimgdatum)) { 
mostCurrent._picfoto.setVisible(Common.False);
 }else {
if ((_oimgdatum._waarde).equals("")) { 
mostCurrent._picfoto.setVisible(Common.False);
 }else {
// Example: Id "42" with a Picture1Datum starting "ABCDEFGH" gives the tag "42_ABCDEFGH1.jpg".
// Prefixed with "small" or "large", the same name is used for the cached thumbnail and the large
// photo.
mostCurrent._picfoto.setVisible(Common.True);
// the tag holds the base file name of the article photo
mostCurrent._picfoto.setTag((Object)(_oartikel._getprop("Id")._waarde+"_"+_oartikel._getprop("Picture1Datum")._waarde.substring((int) (0),(int) (8))+"1.jpg"));
 };
 };
// The description label is resized to fit its text, and the row height becomes the label's bottom
// plus 2dip. For example, top 10 px and height 40 px at density 1 give 52. A visible photo raises
// the height to at least 70dip.
mostCurrent._sizetofit._sizetofitwidth(mostCurrent.activityBA,mostCurrent._lblomschrijving,(float) (0));
_p.setHeight((int) (mostCurrent._lblomschrijving.getTop()+mostCurrent._lblomschrijving.getHeight()+Common.DipToCurrent((int) (2))));
if (mostCurrent._picfoto.getVisible()) { 
_p.setHeight((int) (Common.Max(_p.getHeight(),Common.DipToCurrent((int) (70)))));
 };
return _p;
}

/**
 * Handles a tap on a result row; position is the row index and value is the article that _additem
 * stored with that row.
 */
public static void  _customlistview1_itemclick(int _position,Object _value) throws Exception{
ResumableSub_CustomListView1_ItemClick rsub = new ResumableSub_CustomListView1_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Copies the tapped result into a cartikel. In select mode it sets that article and the
 * after-select mode on frmpickitem, finishes this screen and starts frmpickitem. Any exception
 * goes to state 9, which shows the message under the title "Fout" and waits for the box to close.
 */
public static class ResumableSub_CustomListView1_ItemClick extends BA.ResumableSub {
public ResumableSub_CustomListView1_ItemClick(frmzoekartikelen parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
frmzoekartikelen parent;
int _position;
Object _value;
cartikel _oartikel = null;
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_oartikel = new cartikel();
break;

case 1:
// State 10 is the exit after the try block, and catchState 9 is active while the steps inside the
// try run.
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
_oartikel._initialize(processBA);
// Relies on _mobjecten holding the results in the same order as the list rows, so the position
// taken from the list indexes the right article.
_oartikel._copyfromobject(((cobject)(parent.mostCurrent._mobjecten._objecten.Get(_position))));
break;

case 4:
this.state = 7;
if (_mode==parent.mostCurrent._modmain._schermmodezoekartikelenselectc) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// The frmpickitem fields are set before StartActivity, so the new screen reads the chosen article
// and its mode when it starts.
parent.mostCurrent._frmpickitem._artikel = _oartikel;
parent.mostCurrent._frmpickitem._mode = parent.mostCurrent._modmain._schermmodepickitemnaselartikelc;
parent.mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmpickitem.getObject()));
break;

case 7:
this.state = 10;
break;

case 9:
this.state = 10;
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(parent.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Fout"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;

case 11:
this.state = 10;
_iresult = (Integer) result[0];
break;

case 10:
this.state = -1;
this.catchState = 0;
break;
}
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception is rethrown. Otherwise
            // the sub jumps to the handler state and records the exception for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

public static void  _customlistview1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
// Called whenever the visible rows change, with the indexes of the first and last visible rows.
ResumableSub_CustomListView1_VisibleRangeChanged rsub = new ResumableSub_CustomListView1_VisibleRangeChanged(null,_firstindex,_lastindex);
rsub.resume(processBA, null);
}
// Loads thumbnails for the visible rows (plus a margin), from the internal cache or else from the server.
public static class ResumableSub_CustomListView1_VisibleRangeChanged extends BA.ResumableSub {
public ResumableSub_CustomListView1_VisibleRangeChanged(frmzoekartikelen parent,int _firstindex,int _lastindex) {
this.parent = parent;
this._firstindex = _firstindex;
this._lastindex = _lastindex;
}
frmzoekartikelen parent;
int _firstindex;
int _lastindex;
/**
 * The number of extra rows before and after the visible range whose thumbnails are also loaded, so
 * nearby rows are ready when the user scrolls.
 */
int _iextra = 0;
int _i = 0;
B4XViewWrapper _p = null;
ImageViewWrapper _oimageview = null;
int _j = 0;
cobject _oobject = null;
CanvasWrapper.BitmapWrapper _oimage = null;
String _sfilename = "";
String[] _oprops = null;
cobject _oartikel = null;
boolean _bready = false;
int step3;
int limit3;
int step6;
int limit6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_iextra = (int) (10);
break;

case 1:
this.state = 35;
this.catchState = 34;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 34;
break;

case 4:
this.state = 32;
step3 = 1;
// Example: first 5, last 12 and 15 rows give i from max(0,-5)=0 to min(22,14)=14. An empty list
// gives a limit of -1, so the loop does not run.
limit3 = (int) (Common.Min(_lastindex+_iextra,parent.mostCurrent._customlistview1._getsize()-1));
_i = (int) (Common.Max(0,_firstindex-_iextra));
this.state = 36;
break;

case 6:
this.state = 7;
_p = new B4XViewWrapper();
_p = parent.mostCurrent._customlistview1._getpanel(_i);
_oimageview = new ImageViewWrapper();
break;

case 7:
this.state = 14;
step6 = 1;
// Scans every child of the row panel; _oimageview keeps the last ImageView it finds.
limit6 = (int) (_p.getNumberOfViews()-1);
_j = (int) (0);
this.state = 38;
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
if (_p.GetView(_j).getObjectOrNull() instanceof ImageView) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_oimageview = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView(_j).getObject()));
break;

case 13:
this.state = 39;
break;

case 14:
this.state = 31;
// Only rows whose photo view createlistitem made visible, meaning rows with a non-empty
// Picture1Datum, get a thumbnail.
if (_oimageview.getVisible()) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
_oobject = new cobject();
_oobject = (cobject)(parent.mostCurrent._customlistview1._getvalue(_i));
break;

case 17:
this.state = 30;
if (_oobject._propexists("Picture1Datum")) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
_oimage = new CanvasWrapper.BitmapWrapper();
_sfilename = "";
// The thumbnail file name is "small" plus the tag name, for example "small42_ABCDEFGH1.jpg" for Id
// 42.
_sfilename = "small"+_oobject._getprop("Id")._waarde+"_"+_oobject._getprop("Picture1Datum")._waarde.substring((int) (0),(int) (8))+"1.jpg";
break;

case 20:
this.state = 29;
// A thumbnail already cached in the internal folder is loaded from disk; otherwise it is requested
// from the server.
if (File.Exists(File.getDirInternal(),_sfilename)) { 
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
this.state = 29;
_oimage = Common.LoadBitmap(File.getDirInternal(),_sfilename);
break;

case 24:
this.state = 25;
_oprops = new String[(int) (0)];
Arrays.fill(_oprops,"");
// Asks only for the small base64 picture, with the article id as xId, so the request stays light.
_oprops = new String[]{"Picture1Base64EncodedSmall"};
_oartikel = new cobject();
_oartikel._initialize(processBA,"artikelhardeman");
_oartikel._initialiseprops(_oprops);
_oartikel._addparameter("xId",_oobject._getprop("Id")._waarde);
Common.WaitFor("complete", processBA, this, _oartikel._executeget("retrieve"));
this.state = 40;
return;

case 40:
this.state = 25;
_bready = (Boolean) result[0];
break;

case 25:
this.state = 28;
// On success the image is decoded and saved under the cache name, so later scrolls read it from
// the file instead of the server.
if (_oartikel._errors.getSize()==0) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
_oimage = parent.mostCurrent._modimage._base64stringtoimage(parent.mostCurrent.activityBA,_oartikel._getprop("Picture1Base64EncodedSmall")._waarde);
parent.mostCurrent._modimage._savebitmap(parent.mostCurrent.activityBA,_oimage,File.getDirInternal(),_sfilename);
break;

case 28:
this.state = 29;
_oartikel._clear();
break;

case 29:
this.state = 30;
// The bitmap is applied only when it was initialized, so a failed server fetch leaves the image
// view as it was.
if (_oimage.IsInitialized()) { 
_oimageview.setBitmap(_oimage.getObject());};
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 37;
break;

case 32:
this.state = 35;
break;

// An exception anywhere stops the whole loop; the handler clears _servicecallbezig and logs the
// message.
case 34:
this.state = 35;
this.catchState = 0;
parent.mostCurrent._modsupport._gapp._servicecallbezig = Common.False;
Common.LogImpl("127721769",Common.LastException(parent.mostCurrent.activityBA).getMessage(),0);
break;

case 35:
this.state = -1;
this.catchState = 0;
break;

case 36:
this.state = 32;
// The for-loop test written as a state: with step 1 it continues while i is at most limit3;
// otherwise it goes to state 32 and ends.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 6;
break;

case 37:
this.state = 36;
_i = ((int)(0 + _i + step3));
break;

case 38:
this.state = 14;
if ((step6 > 0 && _j <= limit6) || (step6 < 0 && _j >= limit6)) this.state = 9;
break;

case 39:
this.state = 38;
_j = ((int)(0 + _j + step6));
break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

/**
 * Routes a button id to its action: sluiten finishes the screen, zoek starts a fresh search, and
 * meer fetches the next batch. The search buttons are disabled while a search runs, and the
 * keyboard is hidden afterwards.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(frmzoekartikelen parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
frmzoekartikelen parent;
String _xid;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_bready = false;
break;

case 1:
this.state = 8;
// switchObjectToInt gives the index of the matching string. Any other id leaves state 8, so the
// sub ends without doing anything.
switch (BA.switchObjectToInt(_xid,"sluiten","zoek","meer")) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 5;
break;
}
case 2: {
this.state = 7;
break;
}
}
break;

case 3:
this.state = 8;
parent.mostCurrent._activity.Finish();
break;

case 5:
this.state = 8;
// zoek clears the more flag, so _zoeken rebuilds _mobjecten and the list from scratch.
_mbzoekmeer = Common.False;
parent.mostCurrent._usrbuttonszoeken._setenabled(Common.False);
Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 9;
return;

case 9:
this.state = 8;
_bready = (Boolean) result[0];
parent.mostCurrent._usrbuttonszoeken._setenabled(Common.True);
parent.mostCurrent._moduisupport._verbergkeyboard(parent.mostCurrent.activityBA);
break;

case 7:
this.state = 8;
// meer sets the more flag, so _zoeken asks for the batch that follows the rows already loaded and
// appends it.
_mbzoekmeer = Common.True;
parent.mostCurrent._usrbuttonszoeken._setenabled(Common.False);
Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 10;
return;

case 10:
this.state = 8;
_bready = (Boolean) result[0];
parent.mostCurrent._usrbuttonszoeken._setenabled(Common.True);
parent.mostCurrent._moduisupport._verbergkeyboard(parent.mostCurrent.activityBA);
break;

case 8:
this.state = -1;
break;
}
}
}
}

/**
 * Returns a wrapper around the running sub, so that callers can WaitFor its "complete" result.
 */
public static Common.ResumableSubWrapper  _fillcombogroepen() throws Exception{
ResumableSub_FillComboGroepen rsub = new ResumableSub_FillComboGroepen(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Adds "ALLE" first, fills _mgroepen from the group query, and then adds each description in query
 * order. The HOUT group is added only for users with the wood-ordering right. The sub returns the
 * query's ready flag.
 */
public static class ResumableSub_FillComboGroepen extends BA.ResumableSub {
public ResumableSub_FillComboGroepen(frmzoekartikelen parent) {
this.parent = parent;
}
frmzoekartikelen parent;
cservice _oservice = null;
boolean _bready = false;
cobject _oobject = null;
BA.IterableList group5;
int index5;
int groupLen5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oservice = new cservice();
_oservice._initialize(processBA);
// first entry means: no group filter
parent.mostCurrent._cmbgroep.Add("ALLE");
// The rows come back sorted by omschrijving, so the spinner entries after "ALLE" keep the same
// order as _mgroepen.
Common.WaitFor("complete", processBA, this, _oservice._fillobjectenwithquery(parent.mostCurrent._mgroepen,"select code, omschrijving from artikelgroepen where sorteervolgnr is not null order by omschrijving","handel"));
this.state = 15;
return;

case 15:
this.state = 1;
_bready = (Boolean) result[0];
break;

case 1:
this.state = 14;
group5 = parent.mostCurrent._mgroepen._objecten;
index5 = 0;
groupLen5 = group5.getSize();
this.state = 16;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 13;
// The group code is compared exactly and case-sensitively; only the code "HOUT" takes the rights
// check.
if (_oobject._getprop("code")._waarde.equals("HOUT")) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
// the wood group is only offered to users allowed to order wood
if (parent.mostCurrent._modsupport._gapp._gebruikerheeftrecht(parent.mostCurrent._modmain._rechthoutbestellenc)) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent.mostCurrent._cmbgroep.Add(_oobject._getprop("omschrijving")._waarde);
break;

case 10:
this.state = 13;
break;

case 12:
this.state = 13;
parent.mostCurrent._cmbgroep.Add(_oobject._getprop("omschrijving")._waarde);
break;

case 13:
this.state = 17;
break;

case 14:
this.state = -1;
// Returns the flag from the query itself, not from filling the spinner.
Common.ReturnFromResumableSub(this,_bready);
return;

case 16:
this.state = 14;
if (index5 < groupLen5) {
this.state = 3;
_oobject = (cobject)(group5.Get(index5));
}
break;

case 17:
this.state = 16;
index5++;
break;
}
}
}
}

/**
 * Creates fresh wrapper objects for this instance and resets the more flag. afterFirstLayout calls
 * it before activity_create, and loading the layouts then ties these wrappers to views.
 */
public static String  _globals() throws Exception{
mostCurrent._mobjecten = new cobjecten();
mostCurrent._usrbuttonszoeken = new ubuttons();
mostCurrent._customlistview1 = new customlistview();
mostCurrent._txtoms = new EditTextWrapper();
mostCurrent._usrbuttons = new ubuttons();
_mbzoekmeer = Common.False;
mostCurrent._cmbruimte = new SpinnerWrapper();
mostCurrent._cmbstelling = new SpinnerWrapper();
mostCurrent._cmbgroep = new SpinnerWrapper();
mostCurrent._mgroepen = new cobjecten();
mostCurrent._lblstelling = new LabelWrapper();
mostCurrent._lblomschrijving = new LabelWrapper();
mostCurrent._lblcode = new LabelWrapper();
mostCurrent._picfoto = new ImageViewWrapper();
mostCurrent._lblzoekomschrijving = new LabelWrapper();
mostCurrent._usrtitle = new utitlebar();
return "";
}
/**
 * Fetches the large picture for a tag file name, saves it as "large" plus that name in the given
 * folder, and returns whether that file now exists.
 */
public static Common.ResumableSubWrapper  _haalfoto(String _ximagefolder,String _xbestandsnaam) throws Exception{
ResumableSub_HaalFoto rsub = new ResumableSub_HaalFoto(null,_ximagefolder,_xbestandsnaam);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_HaalFoto extends BA.ResumableSub {
public ResumableSub_HaalFoto(frmzoekartikelen parent,String _ximagefolder,String _xbestandsnaam) {
this.parent = parent;
this._ximagefolder = _ximagefolder;
this._xbestandsnaam = _xbestandsnaam;
}
frmzoekartikelen parent;
String _ximagefolder;
String _xbestandsnaam;
String[] _oprops = null;
long _iid = 0L;
cobject _oobject = null;
boolean _bready = false;
CanvasWrapper.BitmapWrapper _oimage = null;
String _spic = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 25;
_oprops = new String[(int) (0)];
Arrays.fill(_oprops,"");
_iid = 0L;
_oprops = new String[]{"Picture1Base64EncodedLarge"};
break;

case 4:
this.state = 9;
// An underscore that is missing (-1) or at index 0 leaves no id to parse, so the sub returns false
// at once. For "42_ABCDEFGH1.jpg" the id becomes 42, parsed as a double and then cast to long.
if (_xbestandsnaam.indexOf("_")<=0) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.ReturnFromResumableSub(this,false);
return;

case 8:
this.state = 9;
// the article id is the part of the file name before the underscore
_iid = (long) (Double.parseDouble(_xbestandsnaam.substring((int) (0),_xbestandsnaam.indexOf("_"))));
break;

case 9:
this.state = 10;
_oobject = new cobject();
_oobject._initialize(processBA,"artikelhardeman");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xId",BA.NumberToString(_iid));
parent.mostCurrent._usrbuttons._showstatus("bezig met foto");
Common.WaitFor("complete", processBA, this, _oobject._executeget("retrieve"));
this.state = 27;
return;

case 27:
this.state = 10;
_bready = (Boolean) result[0];
break;

case 10:
this.state = 23;
// A server error skips decoding and returns false after clearing the status.
if (_oobject._errors.getSize()==0) { 
this.state = 12;
}else {
this.state = 22;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 20;
if (_oobject._propexists("Picture1Base64EncodedLarge")) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_oimage = new CanvasWrapper.BitmapWrapper();
_spic = "";
_spic = _oobject._getprop("Picture1Base64EncodedLarge")._waarde;
break;

case 16:
this.state = 19;
// An empty picture string skips decoding. The result below then depends only on whether the large
// file already exists.
if (Common.Not(parent.mostCurrent._modsupport._isniets(parent.mostCurrent.activityBA,_spic))) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_oimage = new CanvasWrapper.BitmapWrapper();
_oimage = parent.mostCurrent._modimage._base64stringtoimage(parent.mostCurrent.activityBA,_spic);
parent.mostCurrent._modimage._savebitmap(parent.mostCurrent.activityBA,_oimage,_ximagefolder,"large"+_xbestandsnaam);
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 23;
parent.mostCurrent._usrbuttons._showstatus("");
// The result is whether the file exists, so an earlier saved copy also counts as success.
Common.ReturnFromResumableSub(this,File.Exists(_ximagefolder,"large"+_xbestandsnaam));
return;

case 22:
this.state = 23;
parent.mostCurrent._usrbuttons._showstatus("");
Common.ReturnFromResumableSub(this,false);
return;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
// Any exception, such as a non-numeric id prefix, is logged and the sub returns false.
this.catchState = 0;
Common.LogImpl("127590692",Common.LastException(parent.mostCurrent.activityBA).getMessage(),0);
Common.ReturnFromResumableSub(this,false);
return;

case 26:
this.state = -1;
this.catchState = 0;
break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

/**
 * Sets each button to 30% of the screen width. winkelwagen appears only for users with the
 * internal ordering right, and sluiten always appears. The search bar has zoek plus meer, which
 * starts hidden until a search finds more batches. The monteurs mode hides the storage-location
 * controls; other modes fill the ruimte combo.
 */
public static String  _initialisecontrols() throws Exception{
mostCurrent._usrbuttons._initialiseer(Common.True);
mostCurrent._usrbuttons._buttonbreedte = (int) (Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtinternbestellenartikelenc)) { 
mostCurrent._usrbuttons._addbutton("winkelwagen","winkelwagen");
 };
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
mostCurrent._usrbuttons._geeficoon("sluiten","");
mostCurrent._usrbuttonszoeken._initialiseer(Common.True);
mostCurrent._usrbuttonszoeken._buttonbreedte = (int) (Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._usrbuttonszoeken._addbutton("zoek","zoek");
mostCurrent._usrbuttonszoeken._addbutton("meer","meer");
mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(Common.False);
mostCurrent._usrbuttonszoeken._geeficoon("zoek","");
if (_mode==mostCurrent._modmain._schermmodezoekartikelenmonteursc) { 
mostCurrent._lblstelling.setVisible(Common.False);
mostCurrent._cmbstelling.setVisible(Common.False);
mostCurrent._cmbruimte.setVisible(Common.False);
 }else {
mostCurrent._modmagazijn._fillcomboruimtes(mostCurrent.activityBA,mostCurrent._cmbruimte,Common.True);
 };
return "";
}

/**
 * Handles a tap on a row's photo; the tapped view's tag holds the base file name that
 * _createlistitem set.
 */
public static void  _picfoto_click() throws Exception{
ResumableSub_picFoto_Click rsub = new ResumableSub_picFoto_Click(null);
rsub.resume(processBA, null);
}
/**
 * Takes the tapped ImageView from Sender and works in the starter provider's shared folder. It
 * opens the large photo from that folder when it is there; otherwise it shows a toast, waits on
 * _haalfoto, and opens the photo only if that returns true.
 */
public static class ResumableSub_picFoto_Click extends BA.ResumableSub {
public ResumableSub_picFoto_Click(frmzoekartikelen parent) {
this.parent = parent;
}
frmzoekartikelen parent;
String _imagefolder = "";
ImageViewWrapper _opic = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_imagefolder = "";
_opic = new ImageViewWrapper();
// Sender is the ImageView of whichever row was tapped, because several rows share this handler.
_opic = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Sender(mostCurrent.activityBA)));
_imagefolder = parent.mostCurrent._starter._provider._sharedfolder;
break;

case 1:
this.state = 10;
// open the large photo directly when it is already cached
if (File.Exists(_imagefolder,"large"+BA.ObjectToString(_opic.getTag()))) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 10;
parent.mostCurrent._moduisupport._openfotobestand(parent.mostCurrent.activityBA,_imagefolder,"large"+BA.ObjectToString(_opic.getTag()));
break;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("Even geduld a.u.b. foto wordt opgehaald"),Common.False);
Common.WaitFor("complete", processBA, this, _haalfoto(_imagefolder,BA.ObjectToString(_opic.getTag())));
this.state = 11;
return;

case 11:
this.state = 6;
_bready = (Boolean) result[0];
break;

case 6:
this.state = 9;
if (_bready) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
parent.mostCurrent._moduisupport._openfotobestand(parent.mostCurrent.activityBA,_imagefolder,"large"+BA.ObjectToString(_opic.getTag()));
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
break;
}
}
}
}

/**
 * Runs once per process: the mode starts at 0 until a caller sets it.
 */
public static String  _process_globals() throws Exception{
_mode = 0;
_xui = new B4XViewWrapper.XUI();
return "";
}

public static String  _refreshform() throws Exception{
return "";
}

/**
 * Starts the search and returns a wrapper, so that _executeitem can WaitFor its "complete" result.
 */
public static Common.ResumableSubWrapper  _zoeken() throws Exception{
ResumableSub_Zoeken rsub = new ResumableSub_Zoeken(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Builds the where clause from the search text and group, then retrieves the articles in batches of 20.
public static class ResumableSub_Zoeken extends BA.ResumableSub {
public ResumableSub_Zoeken(frmzoekartikelen parent) {
this.parent = parent;
}
frmzoekartikelen parent;
/**
 * Points either to _mobjecten for a fresh search or to a new batch collection for meer; the
 * retrieve call and the row loop both act on whichever it points to.
 */
cobjecten _ogetobjecten = null;
String[] _oprops = null;
String _ssqlgroep = "";
String _stekst = "";
String _sgroep = "";
cobject _oobj = null;
BA.IterableList group9;
int index9;
int groupLen9;
String _singroepen = "";
cobjecten _omeerobjecten = null;
boolean _bready = false;
cservice _oserv = null;
cobject _oobject = null;
BA.IterableList group19;
int index19;
int groupLen19;
BA.IterableList group82;
int index82;
int groupLen82;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_ogetobjecten = new cobjecten();
_oprops = new String[(int) (0)];
Arrays.fill(_oprops,"");
_ssqlgroep = "";
// _bezig stays true for the whole search; state 80 clears it on every path.
parent.mostCurrent._modsupport._gapp._bezig = Common.True;
// The base filter every search starts from; each further condition is appended with "and".
_ssqlgroep = "where status=0 and isnull(categorieid,0)<> 5 and ( voorraadtypeid=1 or isnull(categorieid,0) = 4 ) ";
break;

case 1:
this.state = 16;
// An empty search text adds no text condition, so only the group and department filters apply.
if ((parent.mostCurrent._txtoms.getText()).equals("")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 16;
break;

case 5:
this.state = 6;
break;

case 6:
this.state = 15;
// A space after the first character splits the text into words, and each word must appear in
// omschrijving. For "bout m8" two like-conditions on %bout% and %m8% are appended, each passed
// through _tovalidsqlstring.
if (parent.mostCurrent._txtoms.getText().indexOf(" ")>0) { 
this.state = 8;
}else {
this.state = 14;
}
break;

case 8:
this.state = 9;
break;

case 9:
this.state = 12;
group9 = parent.mostCurrent._modsupport._stringsplit(parent.mostCurrent.activityBA,parent.mostCurrent._txtoms.getText()," ");
index9 = 0;
groupLen9 = group9.getSize();
this.state = 81;
break;

case 11:
this.state = 82;
_ssqlgroep = _ssqlgroep+" and omschrijving like "+parent.mostCurrent._modsupport._tovalidsqlstring(parent.mostCurrent.activityBA,"%"+_stekst+"%");
break;

case 12:
this.state = 15;
break;

case 14:
this.state = 15;
// A single term matches a substring of omschrijving, or exactly matches code or scancode1.
_ssqlgroep = _ssqlgroep+" and ( omschrijving like "+parent.mostCurrent._modsupport._tovalidsqlstring(parent.mostCurrent.activityBA,"%"+parent.mostCurrent._txtoms.getText()+"%")+" or code="+parent.mostCurrent._modsupport._tovalidsqlstring(parent.mostCurrent.activityBA,parent.mostCurrent._txtoms.getText())+" or scancode1="+parent.mostCurrent._modsupport._tovalidsqlstring(parent.mostCurrent.activityBA,parent.mostCurrent._txtoms.getText())+") ";
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 35;
// "ALLE" skips the group filter. Any other choice is mapped back to its code by scanning _mgroepen
// for the same description, and the last match wins.
if (parent.mostCurrent._cmbgroep.getSelectedItem().equals("ALLE")) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 35;
break;

case 20:
this.state = 21;
_sgroep = "";
break;

case 21:
this.state = 28;
group19 = parent.mostCurrent._mgroepen._objecten;
index19 = 0;
groupLen19 = group19.getSize();
this.state = 83;
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 27;
if (_oobj._getprop("omschrijving")._waarde.equals(parent.mostCurrent._cmbgroep.getSelectedItem())) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
_sgroep = _oobj._getprop("code")._waarde;
break;

case 27:
this.state = 84;
break;

case 28:
this.state = 29;
_singroepen = "";
break;

case 29:
this.state = 34;
// HOUT widens to two group codes. Any other code becomes a single quoted value inside the exists
// subquery, which links an article to its group rows.
if ((_sgroep).equals("HOUT")) { 
this.state = 31;
}else {
this.state = 33;
}
break;

case 31:
this.state = 34;
_singroepen = "'KEURHOUT','HOUT'";
break;

case 33:
this.state = 34;
_singroepen = parent.mostCurrent._modsupport._tovalidsqlstring(parent.mostCurrent.activityBA,_sgroep);
break;

case 34:
this.state = 35;
_ssqlgroep = _ssqlgroep+" and exists (select 1 from hardemanhandel.dbo.artikelen as a where a.artikelhardemanid=artikelenhardeman.id and a.groep in ("+_singroepen+"))";
break;

case 35:
this.state = 36;
// Opens the afdelingid list with six department constants; the wood department may be added next,
// and the closing bracket follows after that.
_ssqlgroep = _ssqlgroep+" and afdelingid in ("+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidboutenc)+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidpeterc)+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidpeter1c)+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidpeter2c)+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidpeter3c)+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidpeter4c);
break;

case 36:
this.state = 39;
if (parent.mostCurrent._modsupport._gapp._gebruikerheeftrecht(parent.mostCurrent._modmain._rechthoutbestellenc)) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
_ssqlgroep = _ssqlgroep+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidhoutc);
break;

case 39:
this.state = 40;
// closes the afdelingid list
_ssqlgroep = _ssqlgroep+") ";
_ssqlgroep = _ssqlgroep+" order by omschrijving asc";
// Requests only the properties that _createlistitem and the thumbnail loader read.
_oprops = new String[]{"Id","Code","Omschrijving","categorieid","AfdelingId","Picture1Datum","ToelichtingOpEenheidAantal","voorraadactueel"};
break;

case 40:
this.state = 51;
// For meer, a new collection asks the server with NrRetrieved set to the current result count.
// After two batches that is "40", so the next 20 follow. A fresh search reuses _mobjecten with
// NrRetrieved "0" and xOpnieuw "J", and clears the list.
if (_mbzoekmeer) { 
this.state = 42;
}else {
this.state = 44;
}
break;

case 42:
this.state = 51;
_omeerobjecten = new cobjecten();
_omeerobjecten._initialize(processBA,"artikelenhardeman","artikelhardeman");
_omeerobjecten._initialiseprops(_oprops);
_omeerobjecten._addparameter("xWhereClause",_ssqlgroep);
_omeerobjecten._addparameter("xOpnieuw","N");
_omeerobjecten._addparameter("xDbName","explorer");
_omeerobjecten._addparameter("Batchsize","20");
_omeerobjecten._addparameter("NrRetrieved",BA.NumberToString(parent.mostCurrent._mobjecten._objecten.getSize()));
_ogetobjecten = _omeerobjecten;
break;

case 44:
this.state = 45;
break;

case 45:
this.state = 50;
if (parent.mostCurrent._mobjecten.IsInitialized()) { 
this.state = 47;
}else {
this.state = 49;
}
break;

case 47:
this.state = 50;
parent.mostCurrent._mobjecten._clear();
break;

case 49:
this.state = 50;
parent.mostCurrent._mobjecten._initialize(processBA,"artikelenhardeman","artikelhardeman");
break;

case 50:
this.state = 51;
parent.mostCurrent._mobjecten._initialiseprops(_oprops);
parent.mostCurrent._mobjecten._addparameter("xWhereClause",_ssqlgroep);
parent.mostCurrent._mobjecten._addparameter("xOpnieuw","J");
parent.mostCurrent._mobjecten._addparameter("xDbName","explorer");
parent.mostCurrent._mobjecten._addparameter("Batchsize","20");
parent.mostCurrent._mobjecten._addparameter("NrRetrieved","0");
_ogetobjecten = parent.mostCurrent._mobjecten;
parent.mostCurrent._customlistview1._clear();
break;

case 51:
this.state = 52;
_bready = Common.False;
_oserv = new cservice();
_oserv._initialize(processBA);
parent.mostCurrent._usrbuttonszoeken._showstatus("Verbinden met server");
// Checks that the service is reachable first. When it is not, "Geen verbinding" is shown, the
// retrieve is skipped, and the sub still ends through state 80.
Common.WaitFor("complete", processBA, this, _oserv._checkserviceavailabe());
this.state = 85;
return;

case 85:
this.state = 52;
_bready = (Boolean) result[0];
break;

case 52:
this.state = 80;
if (Common.Not(_bready)) { 
this.state = 54;
}else {
this.state = 56;
}
break;

case 54:
this.state = 80;
parent.mostCurrent._usrbuttonszoeken._showmelding("Geen verbinding");
break;

case 56:
this.state = 57;
parent.mostCurrent._usrbuttonszoeken._showstatus("Bezig met ophalen van server");
Common.WaitFor("complete", processBA, this, _ogetobjecten._executeget("retrieve"));
this.state = 86;
return;

case 86:
this.state = 57;
_bready = (Boolean) result[0];
break;

case 57:
this.state = 79;
if (_ogetobjecten._errors.getSize()>0) { 
this.state = 59;
}else {
this.state = 61;
}
break;

case 59:
this.state = 79;
parent.mostCurrent._usrbuttonszoeken._showmelding("Server is niet bereikt "+parent.mostCurrent._moderrors._errortekst(parent.mostCurrent.activityBA,_ogetobjecten._errors));
break;

case 61:
this.state = 62;
break;

case 62:
this.state = 67;
// When the server reports that all rows are retrieved, meer is hidden; otherwise it is shown so
// the user can fetch the next batch.
if (_ogetobjecten._allretrieved) { 
this.state = 64;
}else {
this.state = 66;
}
break;

case 64:
this.state = 67;
parent.mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(Common.False);
break;

case 66:
this.state = 67;
parent.mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(Common.True);
break;

case 67:
this.state = 70;
// Adds rows only for the objects just fetched. In meer mode they are appended to _mobjecten right
// after this loop, which keeps row indexes and _mobjecten positions the same.
group82 = _ogetobjecten._objecten;
index82 = 0;
groupLen82 = group82.getSize();
this.state = 87;
break;

case 69:
this.state = 88;
_additem(_oobject);
break;

case 70:
this.state = 73;
if (_mbzoekmeer) { 
this.state = 72;
}
break;

case 72:
this.state = 73;
parent.mostCurrent._mobjecten._addrange(_ogetobjecten);
break;

case 73:
this.state = 78;
// Checks the total in _mobjecten, so a meer batch that returns nothing still clears the status
// when earlier results exist.
if (parent.mostCurrent._mobjecten._objecten.getSize()==0) { 
this.state = 75;
}else {
this.state = 77;
}
break;

case 75:
this.state = 78;
parent.mostCurrent._usrbuttonszoeken._showmelding("Niets gevonden");
break;

case 77:
this.state = 78;
parent.mostCurrent._usrbuttonszoeken._showstatus("");
break;

case 78:
this.state = 79;
break;

case 79:
this.state = 80;
break;

case 80:
this.state = -1;
parent.mostCurrent._customlistview1._defaulttextbackgroundcolor = parent.mostCurrent._moduisupport._kleurdisabledc;
parent.mostCurrent._modsupport._gapp._bezig = Common.False;
// Always returns true, even after a connection or server error; the callers only re-enable the
// button and hide the keyboard.
Common.ReturnFromResumableSub(this,true);
return;

case 81:
this.state = 12;
if (index9 < groupLen9) {
this.state = 11;
_stekst = BA.ObjectToString(group9.Get(index9));
}
break;

case 82:
this.state = 81;
index9++;
break;

case 83:
this.state = 28;
if (index19 < groupLen19) {
this.state = 23;
_oobj = (cobject)(group19.Get(index19));
}
break;

case 84:
this.state = 83;
index19++;
break;

case 87:
this.state = 70;
if (index82 < groupLen82) {
this.state = 69;
_oobject = (cobject)(group82.Get(index82));
}
break;

case 88:
this.state = 87;
index82++;
break;
}
}
}
}

public static void  _complete(boolean _bready) throws Exception{
}
public static void  _msgbox_result(int _iresult) throws Exception{
}
/**
 * Typing any text resets the group to "ALLE", so text searches cover all groups. Clearing the text
 * leaves the group selection unchanged.
 */
public static String  _txtoms_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._txtoms.getText().equals("") == false) { 
if (mostCurrent._cmbgroep.getSelectedItem().equals("ALLE")==false) { 
mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,mostCurrent._cmbgroep,"ALLE");};
 };
return "";
}

public static String  _usrbuttons_click() throws Exception{
// _selecteditem gives the id of the tapped button, here sluiten or winkelwagen, and _executeitem
// acts on it.
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}

public static String  _usrbuttonszoeken_click() throws Exception{
// Routes zoek or meer from the search bar to the same _executeitem dispatcher.
_executeitem(mostCurrent._usrbuttonszoeken._selecteditem());
return "";
}
}
