/*
 * Builds a title label inside a panel that a designer layout supplies, and colours both from
 * modsupport's app theme. _initialize must run first: through innerInitialize it runs
 * _class_globals, which creates the label that _designercreateview and _settitle use. _pasthematoe
 * is the one place the colours are chosen, called at creation and on every title change.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Title bar, created by the designer layouts (usrTitle): one label over the base panel, coloured
 * by the app's theme each time the title is set.
 */
public class utitlebar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by all instances. It is loaded from the class once, by the first instance
     * that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second _initialize call keeps the existing BA but still reruns class_globals, which
        // replaces the label and base panel.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "klant.hardeman.nl.utitlebar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection. Otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", klant.hardeman.nl.utitlebar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
	public klant.hardeman.nl.modsupport _modsupport = null;
	public klant.hardeman.nl.moduisupport _moduisupport = null;
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Records the sender and answers SubNotFound for every name, so no sub is run through this
        // path.
        return BA.SubDelegator.SubNotFound;
    }
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The title label fills the base panel, with a 5dip margin on the left.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_lbltitel.Initialize(ba,"");
_lbltitel.setText(BA.ObjectToCharSequence(_lbl.getText()));
// 1.4 times the shared size; a _textsizec of 18 gives 25.2.
_lbltitel.setTextSize((float) (_moduisupport._textsizec*1.4));
_lbltitel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// Placed 5dip from the left with width base minus 5dip, so the right edge meets the base's right
// edge. The size is read from the base as it is at creation.
_mbase.AddView((android.view.View)(_lbltitel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (_mbase.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_mbase.getHeight());
_pasthematoe();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
// Callback and event name are kept as given. _class_globals had set the callback to a plain
// Object.
_mcallback = _callback;
return "";
}
public String  _pasthematoe() throws Exception{
// Dark theme gives a black bar with white text; otherwise the colours are swapped.
if (_modsupport._gapp._darktheme) { 
_mbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_mbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltitel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * The theme may have changed since the layout was loaded (main reads the THEMA setting after it),
 * so it is applied again.
 */
public String  _settitle(String _titel) throws Exception{
_lbltitel.setText(BA.ObjectToCharSequence(_titel));
_pasthematoe();
return "";
}
}
