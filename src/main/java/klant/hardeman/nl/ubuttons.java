/*
 * Builds a bar of buttons inside one base panel, either as a single horizontal row or as vertical
 * columns, and reports each click to a callback object through a sub named after the event name
 * plus "_Click". The usual order of calls is _initialize, then _designercreateview to attach the
 * base panel, then _initialiseer to set spacing and sizes, then optionally _initialiseergroottes,
 * then one _addbutton call per button. The fields _mlastleft and _mlasttop hold the next free
 * position, and every add, remove and clear moves them. A status label, a spinner on the parent
 * activity and an exclamation icon are created lazily by _postinitialiseer and driven by
 * _showstatus, _showmelding and _showerror. Clicks also step a menu level up or down in _nivo.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ubuttons extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance and shares the reflected sub table through the static
     * htSubs across all instances. It then runs _class_globals, which resets every field, so
     * callers must set their own values only after this method returns.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "klant.hardeman.nl.ubuttons");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called reflectively; otherwise it is raised as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", klant.hardeman.nl.ubuttons.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
   
	/**
	 * Name prefix for the callback sub; _menuitem_click calls the sub named this value plus
	 * "_Click" on _mcallback.
	 */
	public String _meventname = "";
	public Object _mcallback = null;
	public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
	public int _defaultcolorconstant = 0;
	public String _msselecteditem = "";
	public String _msselectedid = "";
	/**
	 * Top pixel of the next vertically placed button; _addbutton advances it and _initialiseer
	 * resets it to the spacing.
	 */
	public int _mlasttop = 0;
	/**
	 * Left pixel of the next button; starts at 5dip and is moved by _addbutton, _removebutton,
	 * _setlastleft and _clear.
	 */
	public int _mlastleft = 0;
	public boolean _mbhorizontaal = false;
	public float _fontgrootte = 0f;
	/**
	 * Menu level stepped by _menuitem_click; set to 1 by _initialize, and it stays between 1 and 4
	 * once it is positive.
	 */
	public int _nivo = 0;
	/**
	 * Buttons per row; in vertical mode a column wraps to the next one only when this is above 1.
	 */
	public int _aantalperregel = 0;
	/**
	 * Buttons per column; together with the button height and spacing it sets the wrap point in
	 * _addbutton.
	 */
	public int _aantalperkolom = 0;
	public int _buttonhoogte = 0;
	public int _buttonbreedte = 0;
	public int _mafstand = 0;
	public anywheresoftware.b4a.objects.LabelWrapper _mprogressbar = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _mexclamation = null;
	public int _mbackcolor = 0;
	public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txtpincode = null;
	/**
	 * Off-screen image view reused by every _buttondraw call as the surface the button background
	 * is painted on.
	 */
	public anywheresoftware.b4a.objects.ImageViewWrapper _buttonpic = null;
	/**
	 * Canvas reused by _buttondraw; it is reinitialised on _buttonpic for each drawn button.
	 */
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
	public anywheresoftware.b4a.objects.Accessibility.Accessibility2 _oacc = null;
	public boolean _mbenabled = false;
	public boolean _mbbuttonsvisible = false;
	public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
	/**
	 * When true, a non-empty status message stretches the label over the whole bar and hides the
	 * buttons.
	 */
	public boolean _progressbartop = false;
	/**
	 * Label left and width saved before the label is stretched, so that clearing the status can
	 * restore them.
	 */
	public int _mprogressbarlastleft = 0;
	public int _mprogressbarlastwidth = 0;
	public klant.hardeman.nl.main _main = null;
	public klant.hardeman.nl.frmregistreer _frmregistreer = null;
	public klant.hardeman.nl.frmzoekklanten _frmzoekklanten = null;
	public klant.hardeman.nl.frmzoekinkopen _frmzoekinkopen = null;
	public klant.hardeman.nl.frmzoektransporten _frmzoektransporten = null;
	public klant.hardeman.nl.modsupport _modsupport = null;
	public klant.hardeman.nl.frmartikel _frmartikel = null;
	public klant.hardeman.nl.frmhandtekening _frmhandtekening = null;
	public klant.hardeman.nl.frmhelp _frmhelp = null;
	public klant.hardeman.nl.frminstellingen _frminstellingen = null;
	public klant.hardeman.nl.frmpickitem _frmpickitem = null;
	public klant.hardeman.nl.frmscanbarcode _frmscanbarcode = null;
	public klant.hardeman.nl.frmverkoop _frmverkoop = null;
	public klant.hardeman.nl.frmzoekartikelen _frmzoekartikelen = null;
	public klant.hardeman.nl.modcamera _modcamera = null;
	public klant.hardeman.nl.moddate _moddate = null;
	public klant.hardeman.nl.moderrors _moderrors = null;
	public klant.hardeman.nl.modhardeman _modhardeman = null;
	public klant.hardeman.nl.modimage _modimage = null;
	public klant.hardeman.nl.modklant _modklant = null;
	public klant.hardeman.nl.modmagazijn _modmagazijn = null;
	public klant.hardeman.nl.modmain _modmain = null;
	public klant.hardeman.nl.modnet _modnet = null;
	public klant.hardeman.nl.moduisupport _moduisupport = null;
	public klant.hardeman.nl.signaturecapture _signaturecapture = null;
	public klant.hardeman.nl.sizetofit _sizetofit = null;
	public klant.hardeman.nl.starter _starter = null;
	public klant.hardeman.nl.httputils2service _httputils2service = null;
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
/**
 * Counts every child view of the base panel, so the status label and exclamation icon count too
 * once they have been added.
 */
public int  _aantalbuttons() throws Exception{
return _mbase.getNumberOfViews();
}
/**
 * Adds a button that raises menuItem_Click and carries the id in its tag, at the position held in
 * _mlastleft and _mlasttop. The sizes and spacing must be set first, for example by _initialiseer,
 * or the button gets zero size.
 */
public String  _addbutton(String _caption,String _returntrekid) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(ba,"menuItem");
_btn.setText(BA.ObjectToCharSequence(_caption));
_btn.setTag((Object)(_returntrekid));
// Horizontal buttons all sit at top _mafstand and step right. With width 100, spacing 6 and
// _mlastleft 5, the first goes at 5 and the next at 111.
if (_mbhorizontaal==anywheresoftware.b4a.keywords.Common.True) { 
_mbase.AddView((android.view.View)(_btn.getObject()),_mlastleft,_mafstand,_buttonbreedte,_buttonhoogte);
_mlastleft = (int) (_mlastleft+_buttonbreedte+_mafstand);
_btn.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
 }else {
// Vertical buttons step down. With height 40, spacing 7 and 3 per column, the tops are 7, 54 and
// 101; the next top, 148, reaches 3*47=141, so the layout wraps to top 7 one column further right.
_mbase.AddView((android.view.View)(_btn.getObject()),_mlastleft,_mlasttop,_buttonbreedte,_buttonhoogte);
_mlasttop = (int) (_mlasttop+_buttonhoogte+_mafstand);
// column full: continue at the top of the next column
if (_aantalperregel>1 && _mlasttop>=_aantalperkolom*(_buttonhoogte+_mafstand)) { 
_mlasttop = _mafstand;
_mlastleft = (int) (_mlastleft+_buttonbreedte+_mafstand);
 };
 };
// Applies the app-wide UI settings to the new button after it has been placed.
_moduisupport._pasuiinstellingtoe(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject()))));
return "";
}
/**
 * Wraps the base panel as a generic view so a caller can add or move the whole bar.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mbase.getObject())));
}
/**
 * Paints a light-gray rounded background, an asset icon and the caption into a bitmap the size of
 * the button, then uses that bitmap as the button background and clears the button text. Any
 * exception is logged and swallowed, so a failure leaves the button as it was or only partly
 * restyled.
 */
public String  _buttondraw(anywheresoftware.b4a.objects.PanelWrapper _brpanel,anywheresoftware.b4a.objects.ButtonWrapper _btn,String _caption,int _buttontextcolor,String _exepicname) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rr = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rr0 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _pd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cc = null;
int _marge = 0;
int _textwidth = 0;
int _textleft = 0;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_rr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rr0 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// A button without a size cannot produce a bitmap, so nothing is drawn until it has been laid out.
try { if (_btn.getWidth()<=0 || _btn.getHeight()<=0) { 
return "";};
// off-screen image view used as drawing surface for the button background
if (anywheresoftware.b4a.keywords.Common.Not(_buttonpic.IsInitialized())) { 
_buttonpic.Initialize(ba,"");
_brpanel.AddView((android.view.View)(_buttonpic.getObject()),(int) (3000),(int) (3000),(int) (0),(int) (0));
 };
// The panel tag is overwritten with the caption only when it does not already hold a cobject.
if (anywheresoftware.b4a.keywords.Common.Not(_brpanel.getTag() instanceof klant.hardeman.nl.cobject)) { 
_brpanel.setTag((Object)(_btn.getText()));};
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
// For buttons up to 70dip high the icon fills a square inset 3dip: for height 60 the square runs
// from (3,3) to (57,57).
if (_btn.getHeight()<=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))) { 
_rr0.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (_btn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(int) (_btn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
 }else {
// square icon area of about 35dip, vertically centred
_marge = (int) ((_btn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)))/(double)2);
// For a 100-pixel button at scale 1 the margin is (100-35)/2 = 32, so the icon rectangle runs from
// (0,32) to (36,68), a 36-pixel square.
_rr0.Initialize((int) (0),_marge,(int) (_btn.getHeight()-_marge*2),(int) (_btn.getHeight()-_marge));
 };
_pd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The background stops 2dip above the bottom edge of the button.
_rr.Initialize((int) (0),(int) (0),_btn.getWidth(),_btn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_buttonpic.setWidth(_btn.getWidth());
_buttonpic.setHeight(_btn.getHeight());
_buttonpic.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_buttonpic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_c.Initialize((android.view.View)(_buttonpic.getObject()));
// Drawing order matters: background first, then icon, then text, since each later draw paints over
// the earlier ones.
_c.DrawDrawable((android.graphics.drawable.Drawable)(_pd.getObject()),_rr.getObject());
// The icon file comes from _getplaatje, which gives an empty name for a keyword it does not know.
_c.DrawBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_getplaatje(_exepicname)).getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rr0.getObject()));
_btn.setPadding(new int[]{(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0)});
_textleft = 0;
if (_mbhorizontaal==anywheresoftware.b4a.keywords.Common.True) { 
_cc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cc.Initialize((android.view.View)(_brpanel.getObject()));
// In horizontal mode the text starts where it would end flush right, clamped to 1dip to 36dip. For
// width 200 and text width 120 the start is 80, clamped to 36.
_textwidth = (int) (_cc.MeasureStringWidth(_btn.getText(),_btn.getTypeface(),_btn.getTextSize()));
_textleft = (int) (_btn.getWidth()-_textwidth);
if (_textleft>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))) { 
_textleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36));}
else if(_textleft<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
_textleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));};
 }else {
// In vertical mode the x value is the button centre and the text is drawn with CENTER alignment.
_textleft = (int) (_btn.getWidth()/(double)2);
 };
if (_mbhorizontaal) { 
// The baseline sits at (height + text size) / 2; for height 60 and size 20 that is 40.
_c.DrawText(ba,_caption,_textleft,(int) ((_btn.getHeight()+_btn.getTextSize())/(double)2),_btn.getTypeface(),_btn.getTextSize(),_buttontextcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 }else {
_c.DrawText(ba,_caption,_textleft,(int) ((_btn.getHeight()+_btn.getTextSize())/(double)2),_btn.getTypeface(),_btn.getTextSize(),_buttontextcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 };
_bmp.Initialize(_buttonpic.getBitmap());
// The caption now lives in the bitmap, so the text is cleared to avoid showing it twice;
// afterwards the button can be found only by its tag.
_btn.setText(BA.ObjectToCharSequence(""));
_btn.setBackground((android.graphics.drawable.Drawable)(_bmp.getObject()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("143843648","Buttondraw "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Scans the child views in order and reports whether any Button has this text or this tag; drawn
 * buttons have empty text, so they match only by tag.
 */
public boolean  _buttonexists(String _buttontext) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _csv = null;
anywheresoftware.b4a.objects.ButtonWrapper _bw = null;
int _i = 0;
_csv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_bw = new anywheresoftware.b4a.objects.ButtonWrapper();
{
final int step3 = 1;
final int limit3 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_csv = _mbase.GetView(_i);
if (_csv.getObjectOrNull() instanceof android.widget.Button) { 
_bw = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_csv.getObject()));
if (_bw.getText().equals(_buttontext) || _bw.getTag().equals((Object)(_buttontext))) { 
return anywheresoftware.b4a.keywords.Common.True;};
 };
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Defaults run by innerInitialize on every new instance; _mlastleft starts at 5dip and all sizes
 * start at 0, so _initialiseer fills them in.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = (int) (0xfff0f8ff);
_msselecteditem = "";
_msselectedid = "";
_mlasttop = 0;
_mlastleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_mbhorizontaal = anywheresoftware.b4a.keywords.Common.False;
_fontgrootte = 14f;
_nivo = (int) (0);
_aantalperregel = (int) (0);
_aantalperkolom = (int) (0);
_buttonhoogte = (int) (0);
_buttonbreedte = (int) (0);
_mafstand = (int) (0);
_mprogressbar = new anywheresoftware.b4a.objects.LabelWrapper();
_mexclamation = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mbackcolor = 0;
_detailsdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_txtpincode = new anywheresoftware.b4a.objects.EditTextWrapper();
_buttonpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_oacc = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_mbenabled = anywheresoftware.b4a.keywords.Common.False;
_mbbuttonsvisible = anywheresoftware.b4a.keywords.Common.False;
_progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_progressbartop = anywheresoftware.b4a.keywords.Common.True;
_mprogressbarlastleft = 0;
_mprogressbarlastwidth = 0;
return "";
}
/**
 * Removes every child view, including the status label and icon, and swaps the label for an empty
 * wrapper so that IsInitialized is false and _showstatus creates it again. _mlasttop is left as it
 * is.
 */
public String  _clear() throws Exception{
_mlastleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_mbase.RemoveAllViews();
if (_mprogressbar.IsInitialized()) { 
_mprogressbar = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
/**
 * Keeps the designer panel as the base; the corner touch handler is attached only when the app
 * setting to open settings from the toolbar is on.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_mbase = _base;
if (_modsupport._gapp._showinstellingenviatoolbar) { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_mbase.getObject());
_r.SetOnTouchListener(ba,"mBase_Touch");
 };
return "";
}
/**
 * Redraws an existing button, found by text or tag, with an icon whose keyword defaults to the
 * button name, then makes the button 2dip taller. Nothing happens if no button matches.
 */
public String  _geeficoon(String _naam,String _exeplaatje) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
if (_buttonexists(_naam)) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = _getbutton(_naam);
if ((_exeplaatje).equals("")) { 
_exeplaatje = _naam;};
_buttondraw(_mbase,_b,_b.getText(),_b.getTextColor(),_exeplaatje);
_b.setHeight((int) (_b.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 };
return "";
}
public int  _getafstand() throws Exception{
return _mafstand;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
/**
 * Returns the first Button whose text or tag equals the argument, or a wrapper around null when
 * none matches; callers here check _buttonexists first.
 */
public anywheresoftware.b4a.objects.ButtonWrapper  _getbutton(String _buttontext) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _csv = null;
anywheresoftware.b4a.objects.ButtonWrapper _bw = null;
int _i = 0;
_csv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_bw = new anywheresoftware.b4a.objects.ButtonWrapper();
{
final int step3 = 1;
final int limit3 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_csv = _mbase.GetView(_i);
if (_csv.getObjectOrNull() instanceof android.widget.Button) { 
_bw = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_csv.getObject()));
if (_bw.getText().equals(_buttontext) || _bw.getTag().equals((Object)(_buttontext))) { 
return _bw;};
 };
 }
};
return (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * The number indexes all child views of the panel, not only buttons; a wrapper around null comes
 * back when the panel is empty or that view is not a Button.
 */
public anywheresoftware.b4a.objects.ButtonWrapper  _getbuttonbynr(int _nr) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _csv = null;
anywheresoftware.b4a.objects.ButtonWrapper _bw = null;
_csv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_bw = new anywheresoftware.b4a.objects.ButtonWrapper();
if (_mbase.getNumberOfViews()>0) { 
_csv = _mbase.GetView(_nr);
if (_csv.getObjectOrNull() instanceof android.widget.Button) { 
return (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_csv.getObject()));
 };
 };
return (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
}
public boolean  _getbuttonsvisible() throws Exception{
return _mbbuttonsvisible;
}
public boolean  _getenabled() throws Exception{
return _mbenabled;
}
/**
 * Maps an action keyword to an icon file in the assets. "terug" and "sluiten" share the back
 * arrow, and any other keyword gives an empty string.
 */
public String  _getplaatje(String _plaatje) throws Exception{
String _resultpicname = "";
switch (BA.switchObjectToInt(_plaatje,"bestel","zoek","terug","sluiten","wijzig","nieuw","verwijder","opslaan","volgend","scan","foto","ververs","print","verzend","instellingen","help","vrachtwagen")) {
case 0: {
_resultpicname = "outline_shopping_cart_black_18dp.png";
 break; }
case 1: {
_resultpicname = "outline_search_black_18dp.png";
 break; }
case 2: 
case 3: {
_resultpicname = "outline_arrow_back_black_18dp.png";
 break; }
case 4: {
_resultpicname = "outline_edit_black_18dp.png";
 break; }
case 5: {
_resultpicname = "outline_add_black_18dp.png";
 break; }
case 6: {
_resultpicname = "outline_delete_outline_black_18dp.png";
 break; }
case 7: {
_resultpicname = "outline_save_black_18dp.png";
 break; }
case 8: {
_resultpicname = "outline_navigate_next_black_18dp.png";
 break; }
case 9: {
_resultpicname = "barcodewit.png";
 break; }
case 10: {
_resultpicname = "outline_camera_alt_black_18dp.png";
 break; }
case 11: {
_resultpicname = "refresh.png";
 break; }
case 12: {
_resultpicname = "outline_print_black_18dp.png";
 break; }
case 13: {
_resultpicname = "send.png";
 break; }
case 14: {
_resultpicname = "outline_settings_black_18dp.png";
 break; }
case 15: {
_resultpicname = "help.png";
 break; }
case 16: {
_resultpicname = "vrachtwagen_wit.png";
 break; }
}
;
return _resultpicname;
}
/**
 * Sets the orientation and default spacing and sizes, moves the insert point to the first slot,
 * paints the theme background and marks the bar enabled. It resets the per-row and per-column
 * counts to 1 and 10, so calling it after _initialiseergroottes discards those counts. The base
 * panel must already have its width.
 */
public String  _initialiseer(boolean _horizontaal) throws Exception{
_mbhorizontaal = _horizontaal;
_moduisupport._pasuiinstellingentoe(ba,_mbase);
_aantalperregel = (int) (1);
_aantalperkolom = (int) (10);
// Horizontal mode keeps any spacing or size that is already non-zero, such as a value from
// _setafstand, and fills in only the zeros.
if (_mbhorizontaal) { 
if (_mafstand==0) { 
_mafstand = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));};
if (_buttonbreedte==0) { 
_buttonbreedte = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba);};
if (_buttonhoogte==0) { 
_buttonhoogte = _moduisupport._standaardbuttonhoogtec;};
 }else {
// Vertical mode always uses 7dip spacing and a full-width button: a 300-pixel base gives 300-14 =
// 286.
_mafstand = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7));
_buttonbreedte = (int) (_mbase.getWidth()-_mafstand*2);
if (_buttonhoogte==0) { 
_buttonhoogte = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba);};
_mlastleft = _mafstand;
 };
_mlasttop = _mafstand;
if (_modsupport._gapp._darktheme) { 
_zetachtergrondkleur(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
_zetachtergrondkleur(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// The base panel's tag points back to this instance so code holding only the panel can reach the
// bar.
_mbase.setTag((Object)(this));
_mbenabled = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Uses only the list's size to pick how many buttons fit per row and column, and from that the
 * button height and width. Example: base 400x800, spacing 5, 10 items gives area 319800, side 178,
 * 1 per row and round(800/89)=9 per column. That is too few, so the side shrinks by 5% of the
 * screen width (20) to 158, giving round(790/79)=10 per column. The height is then 790/10-5=74 and
 * the width 390.
 */
public String  _initialiseergroottes(anywheresoftware.b4a.objects.collections.List _ls) throws Exception{
double _oest = 0;
double _breedte = 0;
// available area per button decides how many buttons fit per row and column
_oest = (int) ((_mbase.getHeight()*_mbase.getWidth())-(_ls.getSize()*4)*_mafstand);
if (_oest>10) { 
_breedte = (int) (anywheresoftware.b4a.keywords.Common.Sqrt(_oest/(double)(_ls.getSize())));
if (_breedte>0) { 
_aantalperregel = (int) (anywheresoftware.b4a.keywords.Common.Round(_mbase.getWidth()/(double)(_breedte*2)));
_aantalperkolom = (int) (anywheresoftware.b4a.keywords.Common.Round(_mbase.getHeight()/(double)(_breedte*0.5)));
// When the panel is taller than wide and there is more than one per row, the column count grows
// until all items fit.
while ((_aantalperregel*_aantalperkolom)<_ls.getSize() && _aantalperregel>1 && _mbase.getHeight()>_mbase.getWidth()) {
if (_mbase.getHeight()>_mbase.getWidth()) { 
_aantalperkolom = (int) (_aantalperkolom+1);}
;
};
// The side shrinks by 5% of the screen width each round until rows times columns covers the item
// count.
while ((_aantalperregel*_aantalperkolom)<_ls.getSize()) {
_breedte = (int) (_breedte-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba));
_aantalperregel = (int) (anywheresoftware.b4a.keywords.Common.Round(_mbase.getWidth()/(double)(_breedte*2)));
_aantalperkolom = (int) (anywheresoftware.b4a.keywords.Common.Round((_mbase.getHeight()-_mafstand*2)/(double)(_breedte*0.5)));
};
_buttonhoogte = (int) ((_mbase.getHeight()-_mafstand*2)/(double)(_aantalperkolom)-_mafstand);
// When one column already holds every item, a single full-width column is used.
if (_aantalperkolom==_ls.getSize()) { 
_aantalperregel = (int) (1);}
;
if (_aantalperregel==1) { 
_buttonbreedte = (int) (_mbase.getWidth()-2*_mafstand);
 }else {
_buttonbreedte = (int) ((_mbase.getWidth()/(double)_aantalperregel)-(2*_mafstand));
// With several per row, a button is never wider than half the base panel.
_buttonbreedte = (int) (anywheresoftware.b4a.keywords.Common.Min(_mbase.getWidth()/(double)2,_buttonbreedte));
 };
 };
 };
return "";
}
/**
 * Calls innerInitialize first because _class_globals would otherwise overwrite the values set
 * here. The sizes go back to 0 so _initialiseer picks its defaults, and the background color
 * follows the dark-theme setting.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_nivo = (int) (1);
_buttonbreedte = (int) (0);
_buttonhoogte = (int) (0);
_mafstand = (int) (0);
if (_modsupport._gapp._darktheme) { 
_mbackcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_mbackcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
return "";
}
/**
 * The corner is the last 5% of the screen width and height inside the base panel. The method
 * returns False after opening the settings and True for any other touch, and that value becomes
 * the listener result.
 */
public boolean  _mbase_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
// a touch in the bottom right corner opens the settings
if (_x>_mbase.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba) && _y>_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba)) { 
_showinstellingen();
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * The sending button's text and tag become the selected item and id. Level 3 or 4 with "terug"
 * goes to 2; any other caption moves 1 to 2, 2 to 3 and 3 to 4, and level 4 stays at 4. The
 * callback is then called with _meventname + "_Click", so with event name "Menu" it calls
 * Menu_Click.
 */
public String  _menuitem_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_msselecteditem = _btn.getText();
_msselectedid = BA.ObjectToString(_btn.getTag());
// "terug" goes one menu level up, any other button one level down (levels 1 to 4)
if (_nivo>0) { 
if (_msselecteditem.toLowerCase().equals("terug")) { 
if (_nivo==2) { 
_nivo = 1;}
else if(_nivo==3 || _nivo==4) { 
_nivo = 2;};
 }else {
if (_nivo==1) { 
_nivo = 2;}
else if(_nivo==2) { 
_nivo = 3;}
else if(_nivo==3) { 
_nivo = 4;};
 };
 };
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_Click");
return "";
}
/**
 * Tapping the icon or the label shows the full status text in a message box, which helps when the
 * label is too narrow.
 */
public String  _mexclamation_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_mprogressbar.getText()),BA.ObjectToCharSequence(""),ba);
return "";
}
public String  _mprogressbar_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_mprogressbar.getText()),BA.ObjectToCharSequence(""),ba);
return "";
}
/**
 * Resizes the text of all buttons to one common size based on the longest caption, and only when
 * that caption uses less than 70% of the button width. The size search runs on the last Button
 * found in the panel and then applies to every Button.
 */
public String  _optimaliseerfont() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _i = 0;
String _langsteopschrift = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
double _textsize = 0;
int _ch = 0;
float _grootte = 0f;
int _j = 0;
_cvw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_i = 0;
_langsteopschrift = "";
{
final int step5 = 1;
final int limit5 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_cvw = _mbase.GetView(_i);
if (_cvw.getObjectOrNull() instanceof android.widget.Button) { 
_b.setObject((android.widget.Button)(_cvw.getObject()));
if (_b.getText().length()>_langsteopschrift.length()) { 
_langsteopschrift = _b.getText();};
 };
 }
};
_su = new anywheresoftware.b4a.objects.StringUtils();
// Width of the longest caption measured with the typeface and size of that last button.
_textsize = _moduisupport._gettekstwidth(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_mbase.getObject()))),_langsteopschrift,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), _b.getTypeface())),_b.getTextSize());
if (_textsize<_b.getWidth()*0.7) { 
_grootte = _b.getTextSize();
_ch = _su.MeasureMultilineTextHeight((android.widget.TextView)(_b.getObject()),BA.ObjectToCharSequence(_langsteopschrift));
_j = (int) (1);
// halve the step each round and move the text size towards the button height
while (_j<8 && (_grootte>0.5 || _ch>_b.getHeight()+2)) {
// Steps halve each round: from size 16 they are 8, 4, 2, 1, 0.5, 0.25 and 0.125, with at most 7
// rounds. Size goes down when the measured height is more than 2 pixels above the button height,
// and up otherwise.
_grootte = (float) (_grootte/(double)2);
_ch = _su.MeasureMultilineTextHeight((android.widget.TextView)(_b.getObject()),BA.ObjectToCharSequence(_langsteopschrift));
if (_ch>_b.getHeight()+2) { 
_b.setTextSize((float) (_b.getTextSize()-_grootte));
 }else {
_b.setTextSize((float) (_b.getTextSize()+_grootte));
 };
_j = (int) (_j+1);
 }
;
_grootte = _b.getTextSize();
{
final int step24 = 1;
final int limit24 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
_cvw = _mbase.GetView(_i);
if (_cvw.getObjectOrNull() instanceof android.widget.Button) { 
_b.setObject((android.widget.Button)(_cvw.getObject()));
_b.setTextSize(_grootte);
 };
 }
};
 };
return "";
}
/**
 * Creates the status label on the first call, or places an existing one after the buttons, then
 * adds an exclamation icon. The label fills the space to the right of the last button in
 * horizontal mode, or the slot below the last button in vertical mode.
 */
public String  _postinitialiseer() throws Exception{
anywheresoftware.b4a.objects.ActivityWrapper _ac = null;
if (_mprogressbar.IsInitialized() && anywheresoftware.b4a.keywords.Common.Not(_modsupport._isniets(ba,_mprogressbar.getObject()))) { 
if (_mbhorizontaal) { 
_mprogressbar.setLeft((int) (_mlastleft-_mafstand));
_mprogressbar.setTop((int) (0));
_mprogressbar.setWidth((int) (_mbase.getWidth()-_mprogressbar.getLeft()));
_mprogressbar.setHeight(_mbase.getHeight());
 }else {
_mprogressbar.setLeft(_mlastleft);
_mprogressbar.setTop((int) (_mlasttop+_buttonhoogte+_mafstand));
_mprogressbar.setWidth((int) (_mbase.getWidth()-_mlastleft));
_mprogressbar.setHeight(_buttonhoogte);
 };
 }else {
_mprogressbar.Initialize(ba,"mProgressBar");
if (_mbhorizontaal) { 
_mbase.AddView((android.view.View)(_mprogressbar.getObject()),_mlastleft,(int) (0),(int) (_mbase.getWidth()-_mlastleft),_mbase.getHeight());
 }else {
// With no child views yet the label is 30dip high; otherwise it takes the button height.
if (_aantalbuttons()==0) { 
_mbase.AddView((android.view.View)(_mprogressbar.getObject()),_mlastleft,(int) (_mlasttop+_mafstand),(int) (_mbase.getWidth()-_mlastleft),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 }else {
_mbase.AddView((android.view.View)(_mprogressbar.getObject()),_mlastleft,(int) (_mlasttop+_mafstand),(int) (_mbase.getWidth()-_mlastleft),_buttonhoogte);
 };
 };
// The spinner is added once to the parent activity, not to the bar, at 30%/30% of the screen, as a
// square 20% of the screen width.
if (anywheresoftware.b4a.keywords.Common.Not(_progressbar1.IsInitialized())) { 
_progressbar1.Initialize(ba,"Progressbar1");
_progressbar1.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
_ac = new anywheresoftware.b4a.objects.ActivityWrapper();
_ac = _moduisupport._getparentactivity(ba);
_ac.AddView((android.view.View)(_progressbar1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba));
 };
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// A new icon view is created and added on each call, at the right edge as a square 2dip smaller
// than the bar height.
_mexclamation.Initialize(ba,"mExclamation");
_mexclamation.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_mbase.getHeight()>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))) { 
// The resize uses _mbackcolor, so the background color should be set before this runs.
_mexclamation.setBitmap((android.graphics.Bitmap)(_modimage._resizeimage(ba,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exclamation.png"),(int) (_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),_mbackcolor).getObject()));
 };
_mbase.AddView((android.view.View)(_mexclamation.getObject()),(int) (_mbase.getWidth()-_mbase.getHeight()),(int) (0),_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
return "";
}
/**
 * Removes the first button matching by text or tag. If it was the last one added to a row,
 * _mlastleft steps back so the next add reuses its slot: with _mlastleft 217, width 100 and
 * spacing 6, a button at 111 sets it to 111.
 */
public String  _removebutton(String _ex) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _x = null;
_x = new anywheresoftware.b4a.objects.ButtonWrapper();
if (_buttonexists(_ex)) { 
_x = _getbutton(_ex);
if (_x.getLeft()==_mlastleft-_buttonbreedte-_mafstand) { 
_mlastleft = _x.getLeft();}
;
_x.RemoveView();
 };
return "";
}
public String  _selectedid() throws Exception{
return _msselectedid;
}
/**
 * Falls back to the tag id when the caption is empty, as it is after _buttondraw has cleared the
 * text.
 */
public String  _selecteditem() throws Exception{
if ((_msselecteditem).equals("")) { 
return _msselectedid;
 }else {
return _msselecteditem;
 }
}
public String  _setafstand(int _newafstand) throws Exception{
_mafstand = _newafstand;
return "";
}
/**
 * Changes every Button except one captioned "pauze", which stays as it is.
 */
public String  _setbuttonsvisible(boolean _nieuwevisiblity) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _csv = null;
anywheresoftware.b4a.objects.ButtonWrapper _bw = null;
int _i = 0;
_csv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_bw = new anywheresoftware.b4a.objects.ButtonWrapper();
_mbbuttonsvisible = _nieuwevisiblity;
{
final int step3 = 1;
final int limit3 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_csv = _mbase.GetView(_i);
if (_csv.getObjectOrNull() instanceof android.widget.Button) { 
_bw = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_csv.getObject()));
 if ((_bw.getText()).equals("pauze") == false) { 
_bw.setVisible(_nieuwevisiblity);};
 };
 }
};
return "";
}
/**
 * The new state applies to every Button child and is kept in _mbenabled for _getenabled.
 */
public String  _setenabled(boolean _nieuwewaarde) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _csv = null;
anywheresoftware.b4a.objects.ButtonWrapper _bw = null;
int _i = 0;
_csv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_bw = new anywheresoftware.b4a.objects.ButtonWrapper();
_mbenabled = _nieuwewaarde;
{
final int step3 = 1;
final int limit3 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_csv = _mbase.GetView(_i);
if (_csv.getObjectOrNull() instanceof android.widget.Button) { 
_bw = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_csv.getObject()));
_bw.setEnabled(_nieuwewaarde);}
;
 }
};
return "";
}
public String  _setlastleft(int _new) throws Exception{
_mlastleft = _new;
return "";
}
/**
 * Starts the pincode dialog flow; this returns at the first WaitFor, and the rest runs later as
 * the dialog events arrive.
 */
public void  _showinstellingen() throws Exception{
ResumableSub_ShowInstellingen rsub = new ResumableSub_ShowInstellingen(this);
rsub.resume(ba, null);
}
/**
 * State machine behind ShowInstellingen: each WaitFor or Sleep stores the state to resume at and
 * returns, and resume comes back with the event values in result.
 */
public static class ResumableSub_ShowInstellingen extends BA.ResumableSub {
public ResumableSub_ShowInstellingen(klant.hardeman.nl.ubuttons parent) {
this.parent = parent;
}
klant.hardeman.nl.ubuttons parent;
Object _sf = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
// ask for the pincode before the settings are opened
this.state = 1;
parent._detailsdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_sf = parent._detailsdialog.ShowAsync("Geef pincode op","Ok","Annuleren","",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
parent._detailsdialog.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", ba, this, _sf);
this.state = 9;
return;
// dialog_ready hands over the dialog's content panel, and the login layout is loaded into it.
case 9:
this.state = 1;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
_pnl.LoadLayout("frmLogin",ba);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", ba, this, _sf);
this.state = 10;
return;
// dialog_result gives the DialogResponse code of the pressed button.
case 10:
this.state = 1;
_res = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

// Yields for 50 ms, then hides the soft keyboard.
case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (50));
this.state = 11;
return;
case 11:
this.state = 5;
parent._moduisupport._verbergkeyboard(ba);
break;

// The settings open only when the text in the pincode field equals the fixed string.
case 5:
this.state = 8;
if (parent._txtpincode.getText().equals("YOUR_PINCODE")) { 
this.state = 7;
}
break;

// The kiosk flag is cleared before the settings activity starts.
case 7:
this.state = 8;
parent._modsupport._gapp._kiosk = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,parent._frminstellingen.getObject());
break;

case 8:
this.state = -1;
break;

            }
        }
    }
}
// event subs of the pincode dialog; handled through WaitFor in ShowInstellingen
public void  _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
}
public void  _dialog_result(int _res) throws Exception{
}
/**
 * Shows a message like _showstatus, but then shows the buttons again, moves the label back to
 * _mlastleft and hides the spinner.
 */
public String  _showmelding(String _boodschap) throws Exception{
_showstatus(_boodschap);
_setbuttonsvisible(anywheresoftware.b4a.keywords.Common.True);
if (_mprogressbar.IsInitialized()) { 
_mprogressbar.setLeft(_mlastleft);};
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the text in red with the spinner hidden and the exclamation icon in front. Any later
 * _showstatus call hides the icon again.
 */
public String  _showerror(String _text) throws Exception{
_showstatus(_text);
_mprogressbar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mexclamation.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mexclamation.BringToFront();
return "";
}
/**
 * An empty text hides the label and spinner and, in top mode, restores the saved label position
 * and shows the buttons. Any other text shows the spinner and the label in contrasting colors.
 * Both paths hide the exclamation icon.
 */
public String  _showstatus(String _kop) throws Exception{
int _h = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_mprogressbar.IsInitialized())) { 
// In horizontal mode the button height is set to 30dip before the label is created for the first
// time.
if (_mbhorizontaal) { 
_buttonhoogte = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));};
_postinitialiseer();
 };
if ((_kop).equals("")) { 
_mprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_progressbartop) { 
_mprogressbar.setLeft(_mprogressbarlastleft);
_mprogressbar.setWidth(_mprogressbarlastwidth);
_mprogressbar.SendToBack();
_setbuttonsvisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_progressbar1.BringToFront();
// the status label covers the whole bar while a message is shown
if (_progressbartop) { 
_mprogressbarlastleft = _mprogressbar.getLeft();
_mprogressbarlastwidth = _mprogressbar.getWidth();
_mprogressbar.setLeft((int) (0));
_mprogressbar.setWidth(_mbase.getWidth());
_mprogressbar.BringToFront();
_setbuttonsvisible(anywheresoftware.b4a.keywords.Common.False);
 };
_mprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mprogressbar.setColor(_mbackcolor);
// Black text on a white background; white text on any other background.
if (_mbackcolor==anywheresoftware.b4a.keywords.Common.Colors.White) { 
_mprogressbar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);}
else {
_mprogressbar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);};
_mprogressbar.setText(BA.ObjectToCharSequence(_kop));
// The label height is saved before fitting the font and put back afterwards, and the font is
// capped at the app text size times the display scale.
_h = (int) (_mprogressbar.getHeight());
_sizetofit._sizefonttofit(ba,_mprogressbar,_mprogressbar.getText());
if (_mprogressbar.getTextSize()>_moduisupport._textsizec*_moduisupport._getscale(ba)) { 
_mprogressbar.setTextSize((float) (_moduisupport._textsizec*_moduisupport._getscale(ba)));};
_mprogressbar.setHeight(_h);
 };
_mexclamation.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Sets the shared background color of the base panel and, once it exists, the status label;
 * _postinitialiseer also uses it when resizing the icon.
 */
public String  _zetachtergrondkleur(int _clr) throws Exception{
_mbackcolor = _clr;
_mbase.setColor(_clr);
if (_mprogressbar.IsInitialized()) { 
_mprogressbar.setColor(_clr);};
return "";
}
}
