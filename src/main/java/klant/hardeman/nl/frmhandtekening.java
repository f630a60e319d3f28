/*
 * Lets a customer sign for an order on the device and uploads that signature. On create the layout
 * is loaded, the signature panel is wired to signaturecapture, and LaadOrder fetches the order
 * prepared for signing; its id and lock id are kept in static process globals. Touches on the
 * panel draw through signaturecapture into _sd, and Opslaan turns that drawing into a base64 PNG
 * posted with those ids. The rest is lifecycle glue: it builds processBA once, waits for the first
 * layout before create and resume run, and passes menu, key, pause and resume events on as named
 * subs.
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

import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one live instance at a time: mostCurrent points to the current one, and static fields hold
 * state that must outlive a recreated activity.
 */
public class frmhandtekening extends Activity implements B4AActivity{
	public static frmhandtekening mostCurrent;
	/**
	 * Set once WaitForLayout has run afterFirstLayout for the current creation. onCreate resets
	 * it.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create. It is true only for the first creation in this process.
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
     * Points to a paused instance that was not finishing. The next onCreate finishes it so that
     * two copies of the screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps the activity marked as running and
     * leaves mostCurrent in place.
     */
    public static boolean dontPause;
	    /**
	     * Cached after the first key event, so subExists is asked only once per instance.
	     */
	    private Boolean onKeySubExist = null;
	    private Boolean onKeyUpSubExist = null;
/**
 * Order id and lock id from the last successful LaadOrder, sent by Opslaan. They are 0 until the
 * first success and are not cleared when a later fetch fails.
 */
public static long _lastverkoopid = 0L;
public static long _lastlockid = 0L;
public Common __c = null;
public utitlebar _usrtitle = null;
public ubuttons _usrbuttons = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblorder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblklant = null;
public PanelWrapper _pnlhandtekening = null;
/**
 * Drawing state passed to every signaturecapture call. Its panel, canvas, colour and width are
 * filled in _initialisecontrols.
 */
public signaturecapture._signaturedata _sd = null;
public main _main = null;
public frmregistreer _frmregistreer = null;
public frmzoekklanten _frmzoekklanten = null;
public frmzoekinkopen _frmzoekinkopen = null;
public frmzoektransporten _frmzoektransporten = null;
public modsupport _modsupport = null;
public frmartikel _frmartikel = null;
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
        // processBA is static, so it is built once per process. Later creations reuse it and
        // instead finish any instance left behind.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "klant.hardeman.nl", "klant.hardeman.nl.frmhandtekening");
			processBA.loadHtSubs(this.getClass());
	        // Layout scaling follows the screen density, for example 2.0 where one dip is two
	        // pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmhandtekening).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView, so it has to sit here.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Clears the shared activity BA until afterFirstLayout creates the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. Only when that returns true is wl posted here, 5 ms
        // later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet, so it tries again
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout's params to its measured size before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; in that case
        // this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "klant.hardeman.nl", "klant.hardeman.nl.frmhandtekening");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this creation will add.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "klant.hardeman.nl.frmhandtekening", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, run through main, come before this screen's globals, and those wrappers
        // exist before activity_create loads the layout.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmhandtekening) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity or started another one; if this is no
		// longer current, resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmhandtekening) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection on API 11 and up so the menu is rebuilt from menuItems.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items added from code. They become real menu entries only in onCreateOptionsMenu.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
		// A hook that handles the menu itself stops the default building.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With nothing added there is no menu, so false is returned.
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
				// Passes 1 to setShowAsAction for items marked addToBar.
				MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// A click raises <eventname>_click, with the event name lowercased using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Items with this id raise activity_actionbarhomeclick instead of getting the default
    // handling.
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
       // The event is raised only when a matching sub exists.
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
		return frmhandtekening.class;
	}
	private class HandleKeyDelayed implements Runnable {
        int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
        public boolean runDirectly(int keyCode) {
			// A null result counts as handled, the same as true. Only an explicit false lets the
			// back key finish the activity or lets other keys fall through to the default
			// handling.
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
			// From API 18 the back key is posted and consumed at once, so activity_keypress runs
			// after onKeyDown returns. If the sub answers false, HandleKeyDelayed finishes the
			// activity itself.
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
			// As with keypress, a null or true result consumes the key-up event.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout there is no _activity and nothing has been raised, so the pause
        // is skipped.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmhandtekening) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmhandtekening) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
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
        	// Resume is posted rather than raised here, so the lifecycle callback completes first.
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
			// Skips the resume if another instance became current or this one was
			// garbage-collected before the posted message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmhandtekening) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results go to processBA first, then to any hooks, which receive only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which creates fresh wrappers for this screen's views and helpers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grantResults value of 0 is PERMISSION_GRANTED, so each permission is raised with
            // true or false.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // The app's process globals run through main's initializeProcessGlobals, which is
                // looked up by name. Any failure becomes a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
	}
public static String  _activity_create(boolean _firstTime) throws Exception{
// The layout must be loaded before _initialisecontrols, which works on the views it fills.
// LaadOrder then starts fetching without being awaited.
mostCurrent._activity.LoadLayout("frmHandtekening",mostCurrent.activityBA);
_initialisecontrols();
_laadorder();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// New wrappers on every creation. LoadLayout then binds the loaded views into the label and panel
// fields.
mostCurrent._usrtitle = new utitlebar();
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._lblorder = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblklant = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlhandtekening = new PanelWrapper();
mostCurrent._sd = new signaturecapture._signaturedata();
return "";
}
/**
 * The signature panel gets a canvas, and its touches go to signaturecapture through
 * pnlHandtekening_Touch.
 */
public static String  _initialisecontrols() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// Adds the opslaan and sluiten buttons; _usrbuttons_click switches on these ids.
mostCurrent._usrbuttons._initialiseer(Common.True);
mostCurrent._usrbuttons._addbutton("opslaan","opslaan");
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
// UI settings are applied to the whole activity view, including the buttons just added.
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrbuttons._geeficoon("opslaan","");
mostCurrent._usrbuttons._geeficoon("sluiten","");
mostCurrent._usrtitle._settitle("Tekenen pakbon");
mostCurrent._sd.Initialize();
mostCurrent._sd.Panel = mostCurrent._pnlhandtekening;
// The canvas draws directly on the signature panel.
mostCurrent._sd.Canvas.Initialize((android.view.View)(mostCurrent._pnlhandtekening.getObject()));
mostCurrent._sd.SignatureColor = Common.Colors.Black;
// 3 dip converted to pixels, which gives 6 px at density 2.
mostCurrent._sd.SignatureWidth = (float) (Common.DipToCurrent((int) (3)));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._pnlhandtekening.getObject());
// The panel's touches are routed through processBA to _pnlhandtekening_touch.
_r.SetOnTouchListener(processBA,"pnlHandtekening_Touch");
return "";
}
/**
 * Shows the prepared order and keeps its id and lock id for opslaan. Without one the error text
 * shows and opslaan is removed.
 */
public static void  _laadorder() throws Exception{
// The parent is null because the sub uses only statics and mostCurrent.
ResumableSub_LaadOrder rsub = new ResumableSub_LaadOrder(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LaadOrder extends BA.ResumableSub {
public ResumableSub_LaadOrder(frmhandtekening parent) {
this.parent = parent;
}
frmhandtekening parent;
cverkoop _overkoop = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                return;

case 0:
this.state = 1;
_overkoop = new cverkoop();
_overkoop._initialize(processBA);
mostCurrent._usrbuttons._showstatus("Bezig met ophalen van server");
// _getklaargezetteorder completes with a Boolean in result[0].
Common.WaitFor("complete", processBA, this, _overkoop._getklaargezetteorder());
this.state = 5;
return;
case 5:
this.state = 1;
_bready = (Boolean) result[0];
// The status is cleared whether or not the fetch succeeded.
mostCurrent._usrbuttons._showstatus("");
if (true) break;

case 1:
this.state = -1;
// The ids are kept in statics so Opslaan can send them later.
if (_bready) { 
_lastverkoopid = _overkoop._id;
_lastlockid = _overkoop._lockid;
mostCurrent._lblorder.setText(BA.ObjectToCharSequence("Order "+BA.NumberToString(_overkoop._ordernr)));
mostCurrent._lblklant.setText(BA.ObjectToCharSequence(_overkoop._klantnaam));
 }else {
// On failure the error text replaces the order number, and opslaan is removed so no signature can
// be sent with zero ids or ids left from an earlier order.
mostCurrent._lblorder.setText(BA.ObjectToCharSequence(_overkoop._errorstring));
mostCurrent._usrbuttons._removebutton("opslaan");
 };
if (true) break;
}
}
}
}
/**
 * Sends the drawn signature as a base64 PNG with the order's id and lock id.
 */
public static void  _opslaan() throws Exception{
ResumableSub_Opslaan rsub = new ResumableSub_Opslaan(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Opslaan extends BA.ResumableSub {
public ResumableSub_Opslaan(frmhandtekening parent) {
this.parent = parent;
}
frmhandtekening parent;
java.io.ByteArrayOutputStream _out = null;
cobject _oobject = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                return;

case 0:
this.state = 1;
_out = new java.io.ByteArrayOutputStream();
// The drawing is read from _sd as a bitmap and written as a PNG into memory.
mostCurrent._signaturecapture._getbitmap(mostCurrent.activityBA,mostCurrent._sd).WriteToStream((java.io.OutputStream)(_out),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_oobject = new cobject();
_oobject._initialize(processBA,"handtekening");
_oobject._addprop("verkoopid",BA.NumberToString(_lastverkoopid));
_oobject._addprop("lockid",BA.NumberToString(_lastlockid));
// NO_WRAP keeps the base64 text on a single line with no line breaks.
_oobject._addprop("handtekening",android.util.Base64.encodeToString(_out.toByteArray(),android.util.Base64.NO_WRAP));
mostCurrent._usrbuttons._showstatus("Bezig met opslaan");
// Posted to handtekening/savenew. The complete event gives the Boolean in result[0].
Common.WaitFor("complete", processBA, this, _oobject._executepost("handtekening/savenew"));
this.state = 5;
return;
case 5:
this.state = 1;
_bready = (Boolean) result[0];
if (true) break;

case 1:
this.state = -1;
if (_bready) { 
// After a success opslaan is removed so the same signature is not posted twice from this screen.
// After a failure it stays for another try.
mostCurrent._usrbuttons._removebutton("opslaan");
mostCurrent._usrbuttons._showmelding("Handtekening opgeslagen");
 }else {
mostCurrent._usrbuttons._showmelding(_oobject._errorstring());
 };
if (true) break;
}
}
}
}
public static boolean  _pnlhandtekening_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
// Each event's action and position go to signaturecapture, which draws onto _sd's canvas.
mostCurrent._signaturecapture._panel_touch(mostCurrent.activityBA,mostCurrent._sd,_x,_y,_action);
// Returning true consumes the event, so the panel keeps receiving the move events that follow a
// down.
return Common.True;
}
public static String  _process_globals() throws Exception{
// Both ids start at 0 for each process.
_lastverkoopid = 0L;
_lastlockid = 0L;
return "";
}
public static String  _usrbuttons_click() throws Exception{
// switchObjectToInt gives 0 for opslaan and 1 for sluiten; any other id matches no case and
// nothing happens.
switch (BA.switchObjectToInt(mostCurrent._usrbuttons._selecteditem(),"opslaan","sluiten")) {
case 0:
_opslaan();
 break;
case 1:
mostCurrent._activity.Finish();
 break;
}
;
return "";
}
}
