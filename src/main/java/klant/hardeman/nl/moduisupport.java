/*
 * Static user-interface helpers for the app's Android screens. Styling starts in
 * _pasuiinstellingentoe and goes through _pasuiinstellingtoe, which picks colours, drawables and
 * text sizes for each view type from the dark-theme and label-size settings in modsupport's _gapp,
 * and writes a shared label font size back there for views styled later. Spinners are filled from
 * "key|text;key|text" domain strings whose raw form is kept in the spinner's tag, so that
 * _getselectedkeyfromcombo and _zetcombobykey can map between keys and item positions afterwards.
 * Other helpers validate text fields, open files through intents and the starter's provider,
 * resolve content results, place toasts and pick dates. _process_globals sets the static sizes,
 * colours and accessibility object, and has to run before any helper that reads them.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.BA;

public class moduisupport {
    /**
     * Single shared instance through which the static methods reach the Common keywords object and
     * the other modules' fields.
     */
    private static moduisupport mostCurrent = new moduisupport();
    /**
     * Base text size 14 and label size 12, both set by _process_globals; most styling multiplies
     * _textsizec by the factor from _getscale.
     */
    public static float _textsizec = 0f;
    public static float _textsizelabelc = 0f;
    /**
     * Colour constants set by _process_globals. _kleurdisabledc is the light background used for
     * disabled fields, spinners and labels, and for the list view background.
     */
    public static int _kleurdisabledc = 0;
    public static int _kleurgroenc = 0;
    public static int _kleurpressedc = 0;
    public static int _kleurtransparantc = 0;
    public static int _kleurmenuc = 0;
    /**
     * Accessibility object that _getscale and _schaalfontlabel use to read the user's system font
     * scale; it stays null until _process_globals has run.
     */
    public static anywheresoftware.b4a.objects.Accessibility.Accessibility2 _oacc = null;
    /**
     * Standard button width of 80 dip and height of 34 dip, converted to pixels once in
     * _process_globals.
     */
    public static int _standaardbuttonbreedtec = 0;
    public static int _standaardbuttonhoogtec = 0;
    /**
     * Common keywords object used for colours, dip conversion, files, message boxes, logging and
     * the Null, True and False constants.
     */
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * References to the app's other activities, services and modules; the helpers below reach
     * modsupport, moderrors, moddate, sizetofit and starter through mostCurrent.
     */
    public main _main = null;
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
    public klant.hardeman.nl.signaturecapture _signaturecapture = null;
    public klant.hardeman.nl.sizetofit _sizetofit = null;
    public klant.hardeman.nl.starter _starter = null;
    public klant.hardeman.nl.httputils2service _httputils2service = null;

    /**
     * A code module has no instance object, so asking for one always throws.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * Draws the assets file logo.png onto the activity's background canvas, scaled into a square at
 * the top-left corner. The null source rectangle means the whole bitmap is drawn, and Invalidate
 * makes the activity redraw so the logo shows.
 */
public static String  _addlogo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _d = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _logo = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dest = null;
_d = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_d.Initialize((android.view.View)(_activity.getObject()));
_logo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_logo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png");
_dest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// DipToCurrent converts dip to pixels for the current screen, so the logo covers 1 to 30 dip on
// both axes, a square of about 29 dip at any density.
_dest.Initialize(mostCurrent.__c.DipToCurrent((int) (1)),mostCurrent.__c.DipToCurrent((int) (1)),mostCurrent.__c.DipToCurrent((int) (30)),mostCurrent.__c.DipToCurrent((int) (30)));
_d.DrawBitmap((android.graphics.Bitmap)(_logo.getObject()),(android.graphics.Rect)(mostCurrent.__c.Null),(android.graphics.Rect)(_dest.getObject()));
_activity.Invalidate();
return "";
}
/**
 * Adds a 50 dip wide button labelled "wis" beside the label, with the label's top and height, and
 * returns it. The event prefix butClear sends its clicks to a butClear_Click handler in the module
 * that owns _ba. The tag holds the label view, which that handler can read back from the sender.
 */
public static anywheresoftware.b4a.objects.ButtonWrapper  _addwisknop(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _form,anywheresoftware.b4a.objects.LabelWrapper _lbllabel) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(_ba,"butClear");
_but.setTag((Object)(_lbllabel.getObject()));
_but.setText(BA.ObjectToCharSequence("wis"));
// Example: a label at left 10 with width 100 puts the button at x 110 plus 5 dip.
_form.AddView((android.view.View)(_but.getObject()),(int) (_lbllabel.getLeft()+_lbllabel.getWidth()+mostCurrent.__c.DipToCurrent((int) (5))),_lbllabel.getTop(),mostCurrent.__c.DipToCurrent((int) (50)),_lbllabel.getHeight());
return _but;
}
/**
 * Removes every view from the scroll view's inner panel. It walks from the last index down to 0,
 * so each removal leaves the lower indexes unchanged; for an empty panel the loop starts at -1 and
 * does nothing.
 */
public static String  _clearscrollview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _scv) throws Exception{
int _inum = 0;
_inum = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
_inum = (int) (_scv.getPanel().getNumberOfViews()-1) ;
for (;_inum >= limit2 ;_inum = _inum + step2 ) {
_scv.getPanel().RemoveViewAt(_inum);
 }
};
return "";
}
/**
 * Reads an integer value from a text field for storage. Only an EditText whose _controltype equals
 * modsupport's _datatypeinteger gives a value: empty text gives _inullc and other text goes
 * through _cint. Any other view or control type returns Null.
 */
public static Object  _controltoprop(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _ctr,String _controltype) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
if (_ctr.getObjectOrNull() instanceof android.widget.EditText) { 
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(_ctr.getObject()));
switch (BA.switchObjectToInt(_controltype,mostCurrent._modsupport._datatypeinteger)) {
case 0: {
if ((_txt.getText()).equals("")) { 
return mostCurrent._modsupport._inullc;};
return (Object)(mostCurrent._modsupport._cint(_ba,(Object)(_txt.getText())));
 }
default: {
 break; }
}
;
 };
return mostCurrent.__c.Null;
}
/**
 * Builds underlined blue text that can be clicked; a tap raises the word event (word_Click) in the
 * process module with _word as its tag. PopAll closes the underline, colour and clickable styles
 * together.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _createclickableword(anywheresoftware.b4a.BA _ba,String _word) throws Exception{
return new anywheresoftware.b4a.objects.CSBuilder().Initialize().Underline().Color(mostCurrent.__c.Colors.Blue).Clickable(_ba.processBA!=null ? _ba.processBA : _ba,"word",_word).Append(BA.ObjectToCharSequence(_word)).PopAll();
}
/**
 * Draws text line by line on a canvas, splitting on newline characters, with _top as the baseline
 * of the first line. The height used for each line step is measured once for the whole text, and
 * each next line starts that height plus _linespacing lower. _alignment must be a Paint.Align name
 * such as LEFT, CENTER or RIGHT.
 */
public static String  _drawmultilinetext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _c,String _txt,float _left,float _top,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,float _fontsize,int _clr,String _alignment,float _linespacing) throws Exception{
float _height = 0f;
String[] _lines = null;
String _s = "";
_height = (float) (_c.MeasureStringHeight(_txt,(android.graphics.Typeface)(_tf.getObject()),_fontsize));
_lines = mostCurrent.__c.Regex.Split("\\n",_txt);
{
final String[] group3 = _lines;
final int groupLen3 = group3.length
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_s = group3[index3];
_c.DrawText(_ba,_s,_left,_top,(android.graphics.Typeface)(_tf.getObject()),_fontsize,_clr,BA.getEnumFromString(android.graphics.Paint.Align.class,_alignment));
_top = (float) (_top+_height+_linespacing);
 }
};
return "";
}
/**
 * Enables or disables the spinner and gives it a white background when enabled or _kleurdisabledc
 * when disabled; _enablelabel and _enabletextbox follow the same colour rule.
 */
public static String  _enablecombo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spinner,boolean _value) throws Exception{
_spinner.setEnabled(_value);
if (_value==mostCurrent.__c.True) { 
_spinner.setColor(mostCurrent.__c.Colors.White);}
else {
_spinner.setColor(_kleurdisabledc);};
return "";
}
/**
 * Same colouring as _enablecombo, but the text colour is set to black in both states.
 */
public static String  _enablelabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,boolean _value) throws Exception{
_lbl.setEnabled(_value);
if (_value==mostCurrent.__c.True) { 
_lbl.setColor(mostCurrent.__c.Colors.White);}
else {
_lbl.setColor(_kleurdisabledc);};
_lbl.setTextColor(mostCurrent.__c.Colors.Black);
return "";
}
public static String  _enabletextbox(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt,boolean _value) throws Exception{
_txt.setEnabled(_value);
if (_value==mostCurrent.__c.True) { 
_txt.setColor(mostCurrent.__c.Colors.White);}
else {
_txt.setColor(_kleurdisabledc);};
return "";
}
/**
 * Replaces the spinner's items with the map's values in map order. Keys are not kept, so a later
 * key lookup needs the same map, as in _getkeyfromcombobytext. An empty map leaves the spinner
 * empty.
 */
public static String  _fillcombometlistmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb,anywheresoftware.b4a.objects.collections.Map _lst) throws Exception{
int _ii = 0;
_ii = 0;
_cmb.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_lst.Values().getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit3 ;_ii = _ii + step3 ) {
_cmb.Add(BA.ObjectToString(_lst.Values().Get(_ii)));
 }
};
return "";
}
/**
 * Fills a spinner from a domain string that modsupport's _stringsplit splits on ";". Each entry is
 * plain text or key|text, and only the part after the first "|" is shown; entries that are empty
 * or only spaces are skipped. When the string holds a "|", the raw string goes into the tag for
 * key lookups; otherwise the tag is left unchanged. With _addempty the tag gets an extra leading
 * "|" entry, so tag position 0 matches the empty first item: for "a|Appel;b|Peer" the tag is
 * "|;a|Appel;b|Peer" and the items are "", "Appel" and "Peer".
 */
public static String  _fillcombowithdomein(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb,String _domein,boolean _addempty) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _d = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
if (_domein.indexOf("|")>=0) { 
if (_addempty==mostCurrent.__c.True) { 
_cmb.setTag((Object)("|;"+_domein));
 }else {
_cmb.setTag((Object)(_domein));
 };
 };
// The items come from _domein itself, so the leading "|" entry added to the tag never becomes an
// item; the empty item is added separately below.
_lst = mostCurrent._modsupport._stringsplit(_ba,_domein,";");
_cmb.Clear();
if (_addempty==mostCurrent.__c.True) { 
_cmb.Add("");};
final anywheresoftware.b4a.BA.IterableList group6 = _lst;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_d = BA.ObjectToString(group6.Get(index6));
if ((_d.trim()).equals("") == false) { 
if (_d.indexOf("|")>=0) { 
_cmb.Add(_d.substring((int) (_d.indexOf("|")+1)));
 }else {
_cmb.Add(_d);
 };
 };
 }
;
return "";
}
/**
 * Searches every view of the activity, nested ones included, and returns the tag of the first view
 * whose tag is a ubuttons object. Returns Null when no view carries one.
 */
public static ubuttons  _getbuttonbarofactivity(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _clv = null;
_clv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
final anywheresoftware.b4a.BA.IterableList group2 = _activity.GetAllViewsRecursive();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_clv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group2.Get(index2)));
if (_clv.getTag() instanceof klant.hardeman.nl.ubuttons) { 
return (klant.hardeman.nl.ubuttons)(_clv.getTag());
 };
 }
;
return (klant.hardeman.nl.ubuttons)(mostCurrent.__c.Null);
}
/**
 * Returns the root layout of the activity bound to the process BA. It reads the vg field of that
 * activity BA by reflection and wraps it as an ActivityWrapper; _getparentactivity does the same.
 */
public static anywheresoftware.b4a.objects.ActivityWrapper  _getcurrentactivity(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.ActivityWrapper _a = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetActivityBA(_ba.processBA!=null ? _ba.processBA : _ba);
_a = new anywheresoftware.b4a.objects.ActivityWrapper();
_a.setObject((anywheresoftware.b4a.BALayout)(_r.GetField("vg")));
return _a;
}
/**
 * Finds a child object through _getchildobjectbyprop with the given type and text and returns its
 * id property. The id is parsed as a double and truncated, so "12" and "12.0" both give 12. When
 * _isniets reports no object, _lnullc is returned cast to int.
 */
public static int  _getidfromcombobytext(anywheresoftware.b4a.BA _ba,klant.hardeman.nl.cobjecten _comboobject,String _objecttype,String _text) throws Exception{
klant.hardeman.nl.cobject _item = null;
_item = new klant.hardeman.nl.cobject();
_item = _comboobject._getchildobjectbyprop(_objecttype,_text);
if (mostCurrent._modsupport._isniets(_ba,(Object)(_item))) { 
return (int) (mostCurrent._modsupport._lnullc);};
return (int) (Double.parseDouble(_item._getpropwaarde("id")));
}
/**
 * Returns the position of the first key whose string form equals _key, or -1 when no key matches
 * or the map is empty.
 */
public static int  _getindexbykey(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _mapobj,String _key) throws Exception{
int _ii = 0;
_ii = 0;
{
final int step2 = 1;
final int limit2 = (int) (_mapobj.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit2 ;_ii = _ii + step2 ) {
if ((BA.ObjectToString(_mapobj.GetKeyAt(_ii))).equals(_key)) { 
return _ii;};
 }
};
return (int) (-1);
}
/**
 * Reverse lookup for a spinner filled from map values: returns, as a string, the key of the first
 * entry whose value equals _text, or "" when no value matches.
 */
public static String  _getkeyfromcombobytext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _map,String _text) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_map.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_map.GetValueAt(_i)).equals((Object)(_text))) { 
return BA.ObjectToString(_map.GetKeyAt(_i));
 };
 }
};
return "";
}
/**
 * Returns the first direct child of the form that is a TextView with exactly the text _naam;
 * nested views are not searched. Buttons and EditTexts are TextViews too, so they can match. When
 * nothing matches, a wrapper around null is returned.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _getlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _form,String _naam) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _i = 0;
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step3 = 1;
final int limit3 = (int) (_form.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_c = _form.GetView(_i);
if (_c.getObjectOrNull() instanceof android.widget.TextView) { 
_l.setObject((android.widget.TextView)(_c.getObject()));
if ((_l.getText()).equals(_naam)) { 
return _l;};
 };
 }
};
return (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent.__c.Null));
}
/**
 * Like _getkeyfromcombobytext, but returns the key as an int. An empty _text and a value that is
 * not found both give _inullc, so an empty item never maps to a number.
 */
public static int  _getnumkeyfromcombobytext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _map,String _text) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_map.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_map.GetValueAt(_i)).equals((Object)(_text))) { 
if ((_text).equals("")) { 
return mostCurrent._modsupport._inullc;};
return (int) (BA.ObjectToNumber(_map.GetKeyAt(_i)));
 };
 }
};
return mostCurrent._modsupport._inullc;
}
/**
 * Reads the current configuration's orientation by reflection on the context's resources and
 * configuration; other values, such as 1 for portrait, are returned unchanged.
 */
public static int  _getorientation(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _orientation = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_orientation = 0;
_r.Target = _r.GetContext(_ba.processBA!=null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod("getResources");
_r.Target = _r.RunMethod("getConfiguration");
_orientation = (int)(BA.ObjectToNumber(_r.GetField("orientation")));
// 2 = landscape, reported as 0
if (_orientation==2) { 
_orientation = (int) (0);};
return _orientation;
}
public static anywheresoftware.b4a.objects.ActivityWrapper  _getparentactivity(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.ActivityWrapper _a = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetActivityBA(_ba.processBA!=null ? _ba.processBA : _ba);
_a = new anywheresoftware.b4a.objects.ActivityWrapper();
_a.setObject((anywheresoftware.b4a.BALayout)(_r.GetField("vg")));
return _a;
}
/**
 * Returns the view's parent, got by calling getParent through reflection and wrapped as a view.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparentview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_v.getObject());
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_r.RunMethod("getParent")));
}
/**
 * Turns a result string from a picker into a file path. Text that starts with "/" is taken as a
 * path already. For a media documents URI, the id after the encoded colon "%3A" is looked up by
 * _id in the external images table. Any other URI is queried directly. In both cases the _data
 * column of the first row is returned.
 */
public static String  _getpathfromcontentresult(anywheresoftware.b4a.BA _ba,String _result) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
String[] _cols = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _imageid = "";
String _data = "";
if (_result.startsWith("/")) { 
return _result;
 };
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_cols = new String[]{"_data"};
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
try {
_cr.Initialize("");
if (_result.startsWith("content://com.android.providers.media.documents")) { 
// Example: a result ending in "image%3A37" gives the id "37"; the +3 skips the three characters of
// "%3A".
_imageid = _result.substring((int) (_result.indexOf("%3A")+3));
_uri.Parse("content://media/external/images/media");
_c = _cr.Query(_uri,_cols,"_id = ?",new String[]{_imageid},"");
 }else {
_uri.Parse(_result);
_c = _cr.Query(_uri,_cols,"",(String[])(mostCurrent.__c.Null),"");
 };
// An empty result has no row 0, so reading _data fails there and control goes to the catch block.
_c.setPosition((int) (0));
_data = _c.GetString("_data");
_c.Close();
return _data;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// On failure, the cursor is closed if it was opened, the error goes to moderrors with the method
// name in front of the message, and "" is returned.
if (_c != null) { 
_c.Close();};
mostCurrent._moderrors._handleerror(_ba,"GetPathFromContentResult"+mostCurrent.__c.LastException(_ba).getMessage(),mostCurrent._moderrors._displayerrorc);
 };
return "";
}
/**
 * Turns the system font scale into a text size factor. Example: a user scale of 1.3 gives (1.3 -
 * 1) / 2 + 1 = 1.15, and a scale of 5 gives 3, which is capped to 2.
 */
public static float  _getscale(anywheresoftware.b4a.BA _ba) throws Exception{
float _l = 0f;
if (_oacc.GetUserFontScale()==1) { 
return (float) (1);};
// only half of the extra user font scale is applied, limited to 0.5 .. 2
_l = (float) ((_oacc.GetUserFontScale()-1)/(double)2+1);
if (_l>2) { 
_l = (float) (2);};
if (_l<.5) { 
_l = (float) (.5);};
return _l;
}
/**
 * Returns the x and y of a view relative to the activity's root layout by walking up its parents
 * and adding their left and top offsets. The walk stops at the activity root, or at a ScrollView
 * parent, where the scroll view's own left and its top minus the scroll position are used.
 * Example: a view at top 20 inside a panel at top 100 on the activity gives y 120.
 */
public static int[]  _getscreenposition(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
int[] _screenposition = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _p = null;
int[] _ppos = null;
_screenposition = new int[(int) (2)];
;
if (_v.getParent() instanceof android.widget.ScrollView) { 
_p = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_p.setObject((android.widget.ScrollView)(_v.getParent()));
_screenposition[(int) (0)] = _p.getLeft();
_screenposition[(int) (1)] = (int) (_p.getTop()-_p.getScrollPosition());
return (_screenposition);
 }else if(_v.getParent().equals((Object)(_getcurrentactivity(_ba).getObject()))) { 
_screenposition[(int) (0)] = _v.getLeft();
_screenposition[(int) (1)] = _v.getTop();
return (_screenposition);
 }else {
_ppos = _getscreenposition(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getParent())));
_screenposition[(int) (0)] = (int) (_v.getLeft()+_ppos[(int) (0)]);
_screenposition[(int) (1)] = (int) (_v.getTop()+_ppos[(int) (1)]);
return (_screenposition);
 }
}
/**
 * Returns the key of the selected spinner item using the domain string in the tag. The first tag
 * entry that ends with the selected text gives its part before "|": with tag "a|Appel;b|Peer" and
 * "Peer" selected, the result is "b". An empty selection returns "", and so does text that no
 * entry ends with.
 */
public static String  _getselectedkeyfromcombo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb) throws Exception{
String _s = "";
String _item = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
String _i = "";
_s = BA.ObjectToString(_cmb.getTag());
_item = _cmb.getSelectedItem();
if ((_item).equals("")) { 
return "";};
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = mostCurrent._modsupport._stringsplit(_ba,_s,";");
final anywheresoftware.b4a.BA.IterableList group5 = _lst;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_i = BA.ObjectToString(group5.Get(index5));
// Matching on the end of the entry compares the item text with the text after "|", because the
// items shown are exactly that part.
if (_i.endsWith(_item)) { 
return _i.substring((int) (0),_i.indexOf("|"));};
 }
;
return "";
}
/**
 * Opens a content URI string as an input stream through the context's ContentResolver, called by
 * reflection; the caller owns the returned stream and must close it.
 */
public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getstreamfromcontentresult(anywheresoftware.b4a.BA _ba,String _result) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
Object _uri = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_is = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_uri = _r.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_result)},new String[]{"java.lang.String"});
_r.Target = _r.GetContext(_ba.processBA!=null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod("getContentResolver");
return (anywheresoftware.b4a.objects.streams.File.InputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper(), (java.io.InputStream)(_r.RunMethod4("openInputStream",new Object[]{_uri},new String[]{"android.net.Uri"})));
}
/**
 * Measures the pixel width of the text in the given typeface and size. The canvas on the activity
 * is used only for the measurement, and nothing is drawn.
 */
public static float  _gettekstwidth(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _txt,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,float _fontsize) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_activity.getObject()));
return (float) (_c.MeasureStringWidth(_txt,(android.graphics.Typeface)(_tf.getObject()),_fontsize));
}
/**
 * Reports whether a file name contains jpg, jpeg, gif or png anywhere in it. The check is
 * case-sensitive: "a.png" gives True and "a.PNG" gives False.
 */
public static boolean  _isfoto(anywheresoftware.b4a.BA _ba,String _bestand) throws Exception{
if (_bestand.contains("jpg") || _bestand.contains("jpeg") || _bestand.contains("gif") || _bestand.contains("png")) { 
return mostCurrent.__c.True;
 }else {
return mostCurrent.__c.False;
 }
}
/**
 * Logs the raw uiMode value, then tests its night bits; both reads go through the context's
 * resources and configuration.
 */
public static boolean  _isnightmode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jme = null;
_jme = new anywheresoftware.b4j.object.JavaObject();
_jme.InitializeContext(_ba.processBA!=null ? _ba.processBA : _ba);
mostCurrent.__c.LogImpl("140173571",BA.ObjectToString(_jme.RunMethodJO("getResources",(Object[]) (mostCurrent.__c.Null)).RunMethodJO("getConfiguration",(Object[]) (mostCurrent.__c.Null)).GetField("uiMode")),0);
// uiMode & UI_MODE_NIGHT_MASK (48) == UI_MODE_NIGHT_YES (32)
return mostCurrent.__c.Bit.And((int) (BA.ObjectToNumber(_jme.RunMethodJO("getResources",(Object[]) (mostCurrent.__c.Null)).RunMethodJO("getConfiguration",(Object[]) (mostCurrent.__c.Null)).GetField("uiMode"))),48)==32;
}
/**
 * Calls Linkify.addLinks on the label through reflection, so that links it recognises in the
 * label's current text become clickable.
 */
public static String  _maaklink(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.CreateObject("android.text.util.Linkify");
// 15 = Linkify.ALL
_r.RunMethod4("addLinks",new Object[]{(Object)(_lbl.getObject()),(Object)(15)},new String[]{"android.widget.TextView","java.lang.int"});
return "";
}
/**
 * Replaces the label's text with _txt, shown as one clickable underlined word built by
 * _createclickableword.
 */
public static String  _maaklink2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _txt) throws Exception{
_lbl.setText(BA.ObjectToCharSequence(_createclickableword(_ba,_txt).getObject()));
return "";
}
/**
 * Returns True only for the back key. Used as the result of an activity key-press handler, True
 * marks the key as handled, so back does not close the screen; other keys return False and keep
 * their normal action.
 */
public static boolean  _mainkeypress(anywheresoftware.b4a.BA _ba,int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,mostCurrent.__c.KeyCodes.KEYCODE_BACK)) {
case 0: {
return mostCurrent.__c.True;
 }
}
;
return mostCurrent.__c.False;
}
/**
 * Cuts a field's text back to _max characters when _oldtext is longer, then moves the cursor one
 * place left if it was past position 1. Example: _max 5 and _oldtext "abcdef" set the text to
 * "abcde". Text at or under the limit is left alone.
 */
public static String  _maximumlengtecheck(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edit,String _oldtext,int _max) throws Exception{
int _i = 0;
_i = _edit.getSelectionStart();
if (_oldtext.length()>_max) { 
_edit.setText(BA.ObjectToCharSequence(_oldtext.substring((int) (0),_max)));
if (_i>1) { 
_edit.setSelectionStart((int) (_i-1));};
 };
return "";
}
/**
 * Saves the bitmap as temp.jpg at JPEG quality 100 in folder _bestand, replacing any earlier file,
 * and opens it in an image viewer with a VIEW intent. The file's URI comes from the starter
 * service's provider, which is given the full path, and the activity is started through the
 * process BA.
 */
public static String  _openfoto(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,String _bestand) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _fn = "";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_fn = mostCurrent.__c.File.Combine(_bestand,"temp.jpg");
if (mostCurrent.__c.File.Exists(_bestand,"temp.jpg")) { 
mostCurrent.__c.File.Delete(_bestand,"temp.jpg");};
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = mostCurrent.__c.File.OpenOutput(_bestand,"temp.jpg",mostCurrent.__c.False);
_bitmap.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
_i.Initialize("android.intent.action.VIEW","");
mostCurrent._starter._provider._setfileuriasintentdata(_i,_fn);
_i.SetType("image/*");
mostCurrent.__c.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,(Object)(_i.getObject()));
return "";
}
/**
 * Opens an image file in a viewer through the starter service's provider. A file in the internal
 * folder is first copied into the provider's _sharedfolder, unless a file with that name is
 * already there; an existing copy is kept, not replaced. If the file is still not found, nothing
 * happens.
 */
public static String  _openfotobestand(anywheresoftware.b4a.BA _ba,String _bestandsfolder,String _bestandsnaam) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
if ((_bestandsfolder).equals(mostCurrent.__c.File.getDirInternal())) { 
_bestandsfolder = mostCurrent._starter._provider._sharedfolder;
if (mostCurrent.__c.Not(mostCurrent.__c.File.Exists(_bestandsfolder,_bestandsnaam))) { 
mostCurrent.__c.File.Copy(mostCurrent.__c.File.getDirInternal(),_bestandsnaam,mostCurrent._starter._provider._sharedfolder,_bestandsnaam);
 };
 };
if (mostCurrent.__c.File.Exists(_bestandsfolder,_bestandsnaam)) { 
_i.Initialize("android.intent.action.VIEW","");
mostCurrent._starter._provider._setfileuriasintentdata(_i,_bestandsnaam);
_i.SetType("image/*");
mostCurrent.__c.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,(Object)(_i.getObject()));
 };
return "";
}
/**
 * Opens a PDF in an external viewer, giving the provider only the file name, not the folder. A
 * missing file shows an asynchronous message box saying so. Any exception shows its message in a
 * box; when the failure comes after the existence check, the "exists but" text is put in front of
 * it.
 */
public static String  _openpdf(anywheresoftware.b4a.BA _ba,String _bestandsfolder,String _bestandsnaam) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _s = "";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_s = "";
try {
if (mostCurrent.__c.File.Exists(_bestandsfolder,_bestandsnaam)) { 
_s = "bestand "+_bestandsnaam+" bestaat maar: ";
_i.Initialize("android.intent.action.VIEW","");
mostCurrent._starter._provider._setfileuriasintentdata(_i,_bestandsnaam);
_i.SetType("application/pdf");
mostCurrent.__c.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,(Object)(_i.getObject()));
 }else {
mostCurrent.__c.MsgboxAsync(BA.ObjectToCharSequence("Bestand "+_bestandsnaam+" bestaat niet."),BA.ObjectToCharSequence(""),(_ba.processBA!=null ? _ba.processBA : _ba));
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
mostCurrent.__c.MsgboxAsync(BA.ObjectToCharSequence(_s+mostCurrent.__c.LastException(_ba).getMessage()),BA.ObjectToCharSequence(""),(_ba.processBA!=null ? _ba.processBA : _ba));
 };
return "";
}
/**
 * Styles a panel and its direct children: a black or white background from the dark-theme setting,
 * then _pasuiinstellingtoe for each child in index order. Nested children are not visited. The
 * logo from _addlogo is drawn only when the wrapped object is not a ViewGroup.
 */
public static String  _pasuiinstellingentoe(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _ii = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
if (mostCurrent._modsupport._gapp._darktheme) { 
_pnl.setColor(mostCurrent.__c.Colors.Black);
 }else {
_pnl.setColor(mostCurrent.__c.Colors.White);
 };
if (mostCurrent.__c.Not((_pnl.getObjectOrNull() instanceof android.view.ViewGroup))) { 
_addlogo(_ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_pnl.getObject()))));};
{
final int step6 = 1;
final int limit6 = (int) (_pnl.getNumberOfViews()-1);
_ii = (int) (0) ;
for (;_ii <= limit6 ;_ii = _ii + step6 ) {
_pasuiinstellingtoe(_ba,_pnl.GetView(_ii));
 }
};
return "";
}
/**
 * Sets label colours from the dark-theme setting: white on black when dark, black on white
 * otherwise.
 */
public static String  _pasuiinstellinglabelachtergrond(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label) throws Exception{
if (mostCurrent._modsupport._gapp._darktheme) { 
_label.setTextColor(mostCurrent.__c.Colors.White);
_label.setColor(mostCurrent.__c.Colors.Black);
 }else {
_label.setTextColor(mostCurrent.__c.Colors.Black);
_label.setColor(mostCurrent.__c.Colors.White);
 };
return "";
}
/**
 * Gives a label the disabled look: a _kleurdisabledc background with 5 dip rounded corners and a 1
 * dip black border, and black text.
 */
public static String  _pasuiinstellinglabeldisabled(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(_kleurdisabledc,mostCurrent.__c.DipToCurrent((int) (5)),mostCurrent.__c.DipToCurrent((int) (1)),mostCurrent.__c.Colors.Black);
_lbl.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_lbl.setTextColor(mostCurrent.__c.Colors.Black);
_lbl.setColor(_kleurdisabledc);
return "";
}
/**
 * Gives a spinner the same disabled look as _pasuiinstellinglabeldisabled, with the drop-down list
 * in matching colours and the text size set to _textsizec scaled by _getscale.
 */
public static String  _pasuiinstellingspinnerdisabled(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb) throws Exception{
anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(_kleurdisabledc,mostCurrent.__c.DipToCurrent((int) (5)),mostCurrent.__c.DipToCurrent((int) (1)),mostCurrent.__c.Colors.Black);
_cmb.setTextColor(mostCurrent.__c.Colors.Black);
_cmb.setTextSize((float) (_textsizec*_getscale(_ba)));
_cmb.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_cmb.setDropdownBackgroundColor(_kleurdisabledc);
_cmb.setDropdownTextColor(mostCurrent.__c.Colors.Black);
_cmb.setPadding(new int[]{(int) (2),(int) (1),(int) (1),(int) (1)});
return "";
}
/**
 * Applies theme colours, backgrounds and text sizes to one view by its type, using the factor from
 * _getscale. The type tests run in an order that matters: CheckBox, ToggleButton and RadioButton
 * come before Button because they are Buttons too, and Button and EditText come before the general
 * TextView test because both extend TextView. A ToggleButton, and any view type not tested here,
 * is left unchanged.
 */
public static String  _pasuiinstellingtoe(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
anywheresoftware.b4a.objects.ListViewWrapper _lst = null;
anywheresoftware.b4a.objects.SpinnerWrapper _cmb = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _cb1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
anywheresoftware.b4a.objects.StringUtils _s = null;
anywheresoftware.b4a.objects.LabelWrapper _lc = null;
int _textheight = 0;
int _backclr = 0;
int _textclr = 0;
float _factor = 0f;
_backclr = 0;
_textclr = 0;
_textclr = mostCurrent.__c.Colors.Black;
_backclr = mostCurrent.__c.Colors.White;
_factor = _getscale(_ba);
// Check boxes get white text on dark gray in dark theme and black on white otherwise, at the
// unscaled _textsizec. _setcbdrawable then draws a 30 dip box inset 3 dip with character code 8730
// as the mark: a white border with a yellow mark when dark, a dark gray border with a blue mark
// when light.
if (_v.getObjectOrNull() instanceof android.widget.CheckBox) { 
if (mostCurrent._modsupport._gapp._darktheme) { 
_textclr = mostCurrent.__c.Colors.White;
_backclr = mostCurrent.__c.Colors.DarkGray;
 }else {
_textclr = mostCurrent.__c.Colors.Black;
_backclr = mostCurrent.__c.Colors.White;
 };
_cb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb.setObject((android.widget.CheckBox)(_v.getObject()));
_cb.setTextColor(_textclr);
_cb.setColor(_backclr);
_cb.setTextSize(_textsizec);
if (mostCurrent._modsupport._gapp._darktheme) { 
_setcbdrawable(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cb.getObject())),mostCurrent.__c.Colors.White,mostCurrent.__c.DipToCurrent((int) (2)),mostCurrent.__c.Colors.Yellow,BA.ObjectToString(mostCurrent.__c.Chr(8730)),mostCurrent.__c.Colors.LightGray,mostCurrent.__c.DipToCurrent((int) (30)),mostCurrent.__c.DipToCurrent((int) (3)));
 }else {
_setcbdrawable(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cb.getObject())),mostCurrent.__c.Colors.DarkGray,mostCurrent.__c.DipToCurrent((int) (2)),mostCurrent.__c.Colors.Blue,BA.ObjectToString(mostCurrent.__c.Chr(8730)),mostCurrent.__c.Colors.LightGray,mostCurrent.__c.DipToCurrent((int) (30)),mostCurrent.__c.DipToCurrent((int) (3)));
 };
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.ToggleButton) {
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.RadioButton) {
// Radio buttons use the same colour choice, with a 35 dip drawable from _setradiobuttondrawable,
// light gray for the disabled states and a 3 dip line.
if (mostCurrent._modsupport._gapp._darktheme) { 
_textclr = mostCurrent.__c.Colors.White;
_backclr = mostCurrent.__c.Colors.DarkGray;
 }else {
_textclr = mostCurrent.__c.Colors.Black;
_backclr = mostCurrent.__c.Colors.White;
 };
_cb1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_cb1.setObject((android.widget.RadioButton)(_v.getObject()));
_cb1.setTextColor(_textclr);
_cb1.setColor(_backclr);
_cb1.setTextSize(_textsizec);
if (mostCurrent._modsupport._gapp._darktheme) { 
_setradiobuttondrawable(_ba,_cb1,mostCurrent.__c.Colors.White,mostCurrent.__c.DipToCurrent((int) (35)),mostCurrent.__c.Colors.Yellow,mostCurrent.__c.Colors.LightGray,mostCurrent.__c.DipToCurrent((int) (3)));
 }else {
_setradiobuttondrawable(_ba,_cb1,mostCurrent.__c.Colors.DarkGray,mostCurrent.__c.DipToCurrent((int) (35)),mostCurrent.__c.Colors.Blue,mostCurrent.__c.Colors.LightGray,mostCurrent.__c.DipToCurrent((int) (3)));
 };
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.Button) {
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(_v.getObject()));
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize(mostCurrent.__c.Colors.LightGray,mostCurrent.__c.DipToCurrent((int) (5)));
_but.setTextColor(mostCurrent.__c.Colors.Black);
_but.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_but.setTypeface(mostCurrent.__c.Typeface.DEFAULT);
_but.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
// Width and height here are in pixels, so only buttons at least 50 px wide and over 35 px high get
// the scaled size; smaller ones keep _textsizec. When label resizing is on and a shared label size
// exists, no button is larger than that size.
if ((_but.getWidth()>=50 && _but.getHeight()>35)) { 
_but.setTextSize((float) (_textsizec*_factor));}
else {
_but.setTextSize(_textsizec);};
if (mostCurrent._modsupport._gapp._labelresize) { 
if (mostCurrent._modsupport._gapp._labelfontsize>0) { 
if (_but.getTextSize()>mostCurrent._modsupport._gapp._labelfontsize) { 
_but.setTextSize(mostCurrent._modsupport._gapp._labelfontsize);};
 };
 };
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.EditText) {
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(_v.getObject()));
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Enabled fields get a white rounded background and disabled ones _kleurdisabledc, both with a 1
// dip black border and 5 dip corners.
if (_txt.getEnabled()==mostCurrent.__c.True) { 
_d.Initialize2(mostCurrent.__c.Colors.White,mostCurrent.__c.DipToCurrent((int) (5)),mostCurrent.__c.DipToCurrent((int) (1)),mostCurrent.__c.Colors.Black);
 }else {
_d.Initialize2(_kleurdisabledc,mostCurrent.__c.DipToCurrent((int) (5)),mostCurrent.__c.DipToCurrent((int) (1)),mostCurrent.__c.Colors.Black);
 };
_txt.setTextColor(mostCurrent.__c.Colors.Black);
_txt.setTextSize((float) (_textsizec*_factor));
_txt.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_txt.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_txt.setPadding(new int[]{mostCurrent.__c.DipToCurrent((int) (4)),(int) (1),(int) (1),(int) (1)});
 }else 
{ if (_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) {
_cmb = new anywheresoftware.b4a.objects.SpinnerWrapper();
_cmb.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_v.getObject()));
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(mostCurrent.__c.Colors.White,mostCurrent.__c.DipToCurrent((int) (5)),mostCurrent.__c.DipToCurrent((int) (1)),mostCurrent.__c.Colors.Black);
_cmb.setTextColor(mostCurrent.__c.Colors.Black);
_cmb.setTextSize((float) (_textsizec*_factor));
_cmb.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_cmb.setDropdownBackgroundColor(mostCurrent.__c.Colors.White);
_cmb.setDropdownTextColor(mostCurrent.__c.Colors.Black);
_cmb.setPadding(new int[]{(int) (2),(int) (1),(int) (1),(int) (1)});
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.TextView) {
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(_v.getObject()));
// The first label styled while the shared _labelfontsize is still 0 sets it to _textsizec times
// the factor, for example 14 × 1.15 = 16.1. Later plain labels and capped buttons use that shared
// value, and _schaalfontlabel can only lower it.
if (mostCurrent._modsupport._gapp._labelfontsize==0) { 
mostCurrent._modsupport._gapp._labelfontsize = (float) (_textsizec*_factor);};
// A numeric tag picks a special look and ends the styling early. _controltypedatumc gives a white,
// bordered date-field look at the scaled size; _controltypelabelwhitec gives black text on white
// and keeps the label's size. Other tags fall through to the normal label style.
if (mostCurrent.__c.Not(mostCurrent._modsupport._isniets(_ba,_label.getTag())) && (mostCurrent.__c.IsNumber(BA.ObjectToString(_label.getTag())))) { 
if (mostCurrent._modsupport._clng(_ba,_label.getTag())==mostCurrent._modsupport._controltypedatumc) { 
_label.setTextSize((float) (_textsizec*_factor));
_label.setTextColor(mostCurrent.__c.Colors.Black);
_label.setColor(mostCurrent.__c.Colors.White);
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(mostCurrent.__c.Colors.White,mostCurrent.__c.DipToCurrent((int) (5)),mostCurrent.__c.DipToCurrent((int) (1)),mostCurrent.__c.Colors.Black);
_label.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
return "";
 }else if(mostCurrent._modsupport._clng(_ba,_label.getTag())==mostCurrent._modsupport._controltypelabelwhitec) { 
_label.setTextColor(mostCurrent.__c.Colors.Black);
_label.setColor(mostCurrent.__c.Colors.White);
return "";
 };
 };
// Plain labels take the shared size rather than keeping their own, so they all end up the same
// size.
_label.setTextSize(mostCurrent._modsupport._gapp._labelfontsize);
_label.setPadding(new int[]{(int) (2),(int) (1),(int) (1),(int) (1)});
if (mostCurrent._modsupport._gapp._labelresize) { 
_schaalfontlabel(_ba,_label);};
if (mostCurrent._modsupport._gapp._darktheme) { 
_label.setTextColor(mostCurrent.__c.Colors.White);
_label.setColor(mostCurrent.__c.Colors.DarkGray);
 }else {
_label.setTextColor(mostCurrent.__c.Colors.Black);
_label.setColor(mostCurrent.__c.Colors.RGB((int) (240),(int) (240),(int) (240)));
 };
 }else 
{ if (_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView) {
// List views get black item text, a _kleurdisabledc background and item layout heights derived
// from the text size.
_lst = new anywheresoftware.b4a.objects.ListViewWrapper();
_lst.setObject((anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView)(_v.getObject()));
_lst.getSingleLineLayout().Label.setTextColor(mostCurrent.__c.Colors.Black);
_lst.setColor(_kleurdisabledc);
_lst.getTwoLinesLayout().Label.setTextColor(mostCurrent.__c.Colors.Black);
_lst.getTwoLinesLayout().Label.setTextSize((float) (_textsizec*_factor));
_lst.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lst.getTwoLinesLayout().Label.setTop(mostCurrent.__c.DipToCurrent((int) (1)));
_lst.getTwoLinesLayout().Label.setWidth(_lst.getWidth());
_s = new anywheresoftware.b4a.objects.StringUtils();
_lc = new anywheresoftware.b4a.objects.LabelWrapper();
_lc = _lst.getTwoLinesLayout().Label;
// The sample text "AW" is measured in the two-line label after its size was set above, which gives
// the height of one line at the scaled size.
_textheight = (int) (_s.MeasureMultilineTextHeight((android.widget.TextView)(_lc.getObject()),BA.ObjectToCharSequence("AW")));
_lst.getTwoLinesLayout().Label.setHeight(_textheight);
_lst.getTwoLinesLayout().SecondLabel.setTop((int) (_lst.getTwoLinesLayout().Label.getHeight()+mostCurrent.__c.DipToCurrent((int) (2))));
_lst.getTwoLinesLayout().SecondLabel.setHeight(_textheight);
_lst.getTwoLinesLayout().SecondLabel.setTextColor(mostCurrent.__c.Colors.Black);
_lst.getTwoLinesLayout().SecondLabel.setTextSize((float) (_textsizec*_factor));
_lst.getTwoLinesAndBitmap().Label.setTextColor(mostCurrent.__c.Colors.Black);
// The two-line item height is both label heights plus 4 dip. At density 1, a measured line of 40
// px gives 40 + 40 + 4 = 84 px, with the second label starting 2 dip below the first.
_lst.getTwoLinesLayout().setItemHeight((int) (_lst.getTwoLinesLayout().Label.getHeight()+_lst.getTwoLinesLayout().SecondLabel.getHeight()+mostCurrent.__c.DipToCurrent((int) (4))));
_lst.getTwoLinesAndBitmap().setItemHeight((int) (_lst.getTwoLinesAndBitmap().Label.getHeight()+_lst.getTwoLinesAndBitmap().SecondLabel.getHeight()));
_lst.getTwoLinesAndBitmap().Label.setTextColor(mostCurrent.__c.Colors.Black);
_lst.getTwoLinesAndBitmap().Label.setTextSize((float) ((_textsizec*_factor)*1.1));
_lst.getTwoLinesAndBitmap().Label.setGravity(mostCurrent.__c.Gravity.CENTER_VERTICAL);
_lst.getTwoLinesAndBitmap().Label.setTop(mostCurrent.__c.DipToCurrent((int) (1)));
// The bitmap layout's labels take 30% and 65% of the two-line item height, truncated: an 84 px
// item gives 25 px and 54 px.
_lst.getTwoLinesAndBitmap().Label.setHeight((int) ((_lst.getTwoLinesLayout().getItemHeight())*0.3));
_lst.getTwoLinesAndBitmap().SecondLabel.setTop((int) (_lst.getTwoLinesLayout().Label.getHeight()+mostCurrent.__c.DipToCurrent((int) (2))));
_lst.getTwoLinesAndBitmap().SecondLabel.setHeight((int) ((_lst.getTwoLinesLayout().getItemHeight())*0.65));
_lst.getTwoLinesAndBitmap().SecondLabel.setTextColor(mostCurrent.__c.Colors.Black);
_lst.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (_textsizec*_factor));
// Black 1 dip dividers between rows.
_setdivider(_ba,_lst,mostCurrent.__c.Colors.Black,mostCurrent.__c.DipToCurrent((int) (1)));
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.ScrollView) {
// In dark theme only the scroll view's inner panel turns black; its children are not styled here.
_scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scv.setObject((android.widget.ScrollView)(_v.getObject()));
if (mostCurrent._modsupport._gapp._darktheme) { 
_scv.getPanel().setColor(mostCurrent.__c.Colors.Black);};
 }}}}}}}}}
;
return "";
}
/**
 * Colours a CustomListView's inner scroll panel and base view black or white from the dark-theme
 * setting, and sets its pressed colour to transparent so that taps show no highlight.
 */
public static String  _pasuiinstellingtoeopcustomlistview(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _lst) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
if (mostCurrent._modsupport._gapp._darktheme) { 
_b = _lst._sv.getScrollViewInnerPanel();
_b.setColor(mostCurrent.__c.Colors.Black);
_b = _lst._asview();
_b.setColor(mostCurrent.__c.Colors.Black);
 }else {
_b = _lst._sv.getScrollViewInnerPanel();
_b.setColor(mostCurrent.__c.Colors.White);
_b = _lst._asview();
_b.setColor(mostCurrent.__c.Colors.White);
 };
_lst._pressedcolor = _kleurtransparantc;
return "";
}
/**
 * Sets the module's static constants. It has to run before _getscale or any styling helper reads
 * _oacc or the colours, which are null or 0 until then. Sizes in dip are converted with the screen
 * density at the time of the call.
 */
public static String  _process_globals() throws Exception{
_textsizec = (float) (14);
_textsizelabelc = (float) (12);
_kleurdisabledc = mostCurrent.__c.Colors.RGB((int) (240),(int) (240),(int) (200));
_kleurgroenc = mostCurrent.__c.Colors.RGB((int) (165),(int) (255),(int) (127));
_kleurpressedc = mostCurrent.__c.Colors.RGB((int) (126),(int) (180),(int) (250));
_kleurtransparantc = mostCurrent.__c.Colors.Transparent;
_kleurmenuc = mostCurrent.__c.Colors.White;
_oacc = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_standaardbuttonbreedtec = mostCurrent.__c.DipToCurrent((int) (80));
_standaardbuttonhoogtec = mostCurrent.__c.DipToCurrent((int) (34));
return "";
}
/**
 * Formats a stored value for display. A value _isniets treats as nothing gives "". A date type
 * gives day-month and a two-digit year, a long date type day-month and a four-digit year. For an
 * integer type, a value _isdecimal accepts is converted by _convertstringtodecimal, rounded to a
 * whole number and passed through _cint. Other types, and other integer values, return their
 * string form.
 */
public static String  _proptocontrol(anywheresoftware.b4a.BA _ba,Object _value,String _controltype) throws Exception{
if (mostCurrent._modsupport._isniets(_ba,_value)) { 
return "";};
switch (BA.switchObjectToInt(_controltype,mostCurrent._modsupport._datatypedate,mostCurrent._modsupport._datatypedatelong,mostCurrent._modsupport._datatypeinteger)) {
case 0: {
// setDateFormat changes DateTime's format for the whole process, so later DateTime.Date calls
// elsewhere also use this format until it is set again.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd-MM-yy");
return anywheresoftware.b4a.keywords.DateTime.Date(BA.ObjectToLongNumber(_value));
 }
case 1: {
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd-MM-yyyy");
return anywheresoftware.b4a.keywords.DateTime.Date(BA.ObjectToLongNumber(_value));
 }
case 2: {
if (mostCurrent._modsupport._isdecimal(_ba,BA.ObjectToString(_value))) { 
return BA.NumberToString(mostCurrent._modsupport._cint(_ba,(Object)(Long.valueOf(mostCurrent.__c.Round(mostCurrent._modsupport._convertstringtodecimal(_ba,BA.ObjectToString(_value)))))));};
return BA.ObjectToString(_value);
 }
default: {
return BA.ObjectToString(_value);
 }
}
}
/**
 * Drops the last character when the text ends with CRLF, then trims spaces at both ends; other
 * text is only trimmed.
 */
public static String  _removetrailingcrlf(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
if (_text.endsWith(mostCurrent.__c.CRLF)) { 
return _text.substring((int) (0),(int) (_text.length()-1)).trim();
 }else {
return _text.trim();
 }
}
/**
 * Shrinks a label's font to fit, but only when the user's font scale is above 1. The label's
 * height is restored after sizing. The smallest size found so far is kept in _gapp._labelfontsize,
 * and a label that fits at a larger size is set back to that shared size, so the resized labels
 * match. Failures are logged with the label text and otherwise ignored.
 */
public static String  _schaalfontlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _l) throws Exception{
int _orgheight = 0;
if (_oacc.GetUserFontScale()>1) { 
try {
// A label that has not been laid out has width 0 and is skipped, because there is nothing to fit
// it to.
if (_l.getWidth()>0) { 
_orgheight = _l.getHeight();
mostCurrent._sizetofit._sizefonttofit(_ba,_l,_l.getText());
_l.setHeight(_orgheight);
if (_l.getTextSize()<mostCurrent._modsupport._gapp._labelfontsize) { 
mostCurrent._modsupport._gapp._labelfontsize = _l.getTextSize();
 }else {
_l.setTextSize(mostCurrent._modsupport._gapp._labelfontsize);
 };
 };
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
mostCurrent.__c.LogImpl("136175887",_l.getText(),0);
 };
 };
return "";
}
/**
 * Shows a date dialog preset to the server's current time and returns the chosen date as
 * dd-MM-yyyy, or "" when the result is DialogResponse.CANCEL. It also leaves DateTime's
 * process-wide format set to dd-MM-yyyy.
 */
public static String  _selecteerdatum(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd = null;
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dd.setDateTicks((long) (mostCurrent._moddate._getservertimenow(_ba)));
if (_dd.Show("Kies een datum","Datum","OK","","Cancel",_ba,(android.graphics.Bitmap)(mostCurrent.__c.Null))==mostCurrent.__c.DialogResponse.CANCEL) { 
return "";
 };
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd-MM-yyyy");
return anywheresoftware.b4a.keywords.DateTime.Date(_dd.getDateTicks());
}
/**
 * Same dialog, but returns the chosen date as ticks, or modsupport's _dnullc when the result is
 * DialogResponse.CANCEL.
 */
public static long  _selecteerdatumaslong(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd = null;
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dd.setDateTicks((long) (mostCurrent._moddate._getservertimenow(_ba)));
if (_dd.Show("Kies een datum","Datum","OK","","Cancel",_ba,(android.graphics.Bitmap)(mostCurrent.__c.Null))==mostCurrent.__c.DialogResponse.CANCEL) { 
return mostCurrent._modsupport._dnullc;};
return _dd.getDateTicks();
}
/**
 * Builds check box images in three _w × _w bitmaps and installs them as the button drawable. The
 * box is a rectangle inset by _checksize on every side: _w 30 and _checksize 3 give a box from 3
 * to 27. Unchecked shows the border. Checked shows the border with the _checkborder text centred
 * in it, or a box filled with _checkedcolor when _checkborder is "Fill". Disabled shows a box
 * filled with _enabledcolor and outlined.
 */
public static String  _setcbdrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _c,int _bordcolor,int _linewidth,int _checkedcolor,String _checkborder,int _enabledcolor,int _w,int _checksize) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _ud = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _chechedb = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _db = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _u = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdu = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdc = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _d = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _e = null;
int _ii = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_ud = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_chechedb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_db = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_u = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_bdu = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bdc = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_e = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_sld.Initialize();
_ii = 0;
_ud.InitializeMutable(_w,_w);
_chechedb.InitializeMutable(_w,_w);
_db.InitializeMutable(_w,_w);
_u.Initialize2((android.graphics.Bitmap)(_ud.getObject()));
_r1.Initialize(_checksize,_checksize,(int) (_w-_checksize),(int) (_w-_checksize));
_u.DrawRect((android.graphics.Rect)(_r1.getObject()),_bordcolor,mostCurrent.__c.False,(float) (_linewidth));
_bdu.Initialize((android.graphics.Bitmap)(_ud.getObject()));
_d.Initialize2((android.graphics.Bitmap)(_chechedb.getObject()));
if ((_checkborder).equals("Fill") == false) { 
_d.DrawRect((android.graphics.Rect)(_r1.getObject()),_bordcolor,mostCurrent.__c.False,(float) (_linewidth));
// grow the font until the check mark no longer fits inside the box
_ii = (int) (6);
while (_u.MeasureStringHeight(_checkborder,mostCurrent.__c.Typeface.DEFAULT,(float) (_ii))<(_w-_linewidth*2-_checksize*2)) {
_ii = (int) (_ii+1);
}
// Size _ii - 1 is the last size tried whose height stayed below the room inside the box; for
// example, _w 90, _linewidth 6 and _checksize 9 leave 90 - 12 - 18 = 60 px. The text is centred
// horizontally, and its baseline at (_w + text height) / 2 centres it vertically.
_d.DrawText(_ba,_checkborder,(float) ((_w/(double)2)),(float) ((_w+_u.MeasureStringHeight(_checkborder,mostCurrent.__c.Typeface.DEFAULT,(float) (_ii-1)))/(double)2),mostCurrent.__c.Typeface.DEFAULT,(float) (_ii-1),_checkedcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 }else {
_d.DrawRect((android.graphics.Rect)(_r1.getObject()),_checkedcolor,mostCurrent.__c.True,(float) (_linewidth));
_d.DrawRect((android.graphics.Rect)(_r1.getObject()),_bordcolor,mostCurrent.__c.False,(float) (_linewidth));
 };
_bdc.Initialize((android.graphics.Bitmap)(_chechedb.getObject()));
_e.Initialize2((android.graphics.Bitmap)(_db.getObject()));
_e.DrawRect((android.graphics.Rect)(_r1.getObject()),_enabledcolor,mostCurrent.__c.True,(float) (_linewidth));
_e.DrawRect((android.graphics.Rect)(_r1.getObject()),_bordcolor,mostCurrent.__c.False,(float) (_linewidth));
_bd.Initialize((android.graphics.Bitmap)(_db.getObject()));
// A StateListDrawable uses the first state that matches, so the disabled image wins over checked,
// checked wins over plain enabled, and the catch-all unchecked image covers anything left.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
_sld.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bdc.getObject()));
_sld.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_bdu.getObject()));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_bdu.getObject()));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_c.getObject()));
_jo.RunMethod("setButtonDrawable",new Object[]{_sld.getObject()});
return "";
}
/**
 * Sets a list view's divider colour and height by reflection. setDividerHeight has to follow
 * setDivider, because ListView.setDivider resets the height to the drawable's own height.
 */
public static String  _setdivider(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ListViewWrapper _lst,int _color,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_lst.getObject());
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize(_color,(int) (0));
_r.RunMethod4("setDivider",new Object[]{(Object)(_d.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_r.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
/**
 * Calls setSingleLine(true) on the label through reflection, which keeps its text on one line.
 */
public static String  _setlabelsingleline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _l) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_l.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(mostCurrent.__c.True),"java.lang.boolean");
return "";
}
/**
 * Builds radio button images in four _w × _w bitmaps: a normal ring; a ring with a filled centre
 * dot when checked; a ring and dot in _disabledcolor for checked and disabled; and a ring in
 * _disabledcolor for disabled. In dark theme each bitmap is first filled with dark gray.
 */
public static String  _setradiobuttondrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _c,int _bordcolor,int _w,int _filledcolor,int _disabledcolor,int _linewidth) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _checkeddrawable = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _normaldrawable = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _disableddrawable = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _pressdrawable = null;
anywheresoftware.b4j.object.JavaObject _jopress = null;
anywheresoftware.b4j.object.JavaObject _jonormal = null;
anywheresoftware.b4j.object.JavaObject _jochecked = null;
anywheresoftware.b4j.object.JavaObject _jodisabled = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _ud = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _chechedb = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _disabledb = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pressb = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _u = null;
int _radius = 0;
int _linewidthi = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _disabledu = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_checkeddrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_normaldrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_disableddrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_pressdrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_jopress = new anywheresoftware.b4j.object.JavaObject();
_jonormal = new anywheresoftware.b4j.object.JavaObject();
_jochecked = new anywheresoftware.b4j.object.JavaObject();
_jodisabled = new anywheresoftware.b4j.object.JavaObject();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// the circle uses 65% of the size
_radius = (int) ((_w-(int) (_w/(double)100*35))/(double)2);
// The x offset is at least 1 px. Worked example: _w 35 px gives 35 / 100 × 35 = 12.25, truncated
// to 12, so the radius is (35 - 12) / 2 = 11. The centre is at x 12 and y 17.5, and the centre dot
// has radius (11 - 1) / 2 = 5.
_linewidthi = (int) (mostCurrent.__c.Max(mostCurrent.__c.DipToCurrent((int) (1)),1));
_ud = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_chechedb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_disabledb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pressb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ud.InitializeMutable(_w,_w);
_chechedb.InitializeMutable(_w,_w);
_disabledb.InitializeMutable(_w,_w);
_pressb.InitializeMutable(_w,_w);
_u = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_u.Initialize2((android.graphics.Bitmap)(_ud.getObject()));
if (mostCurrent._modsupport._gapp._darktheme==mostCurrent.__c.True) { 
_u.DrawColor(mostCurrent.__c.Colors.DarkGray);};
_u.DrawCircle((float) (_linewidthi+_radius),(float) (_w/(double)2),(float) (_radius),_bordcolor,mostCurrent.__c.False,(float) (_linewidth));
_normaldrawable.Initialize((android.graphics.Bitmap)(_ud.getObject()));
_jonormal.setObject((java.lang.Object)(_normaldrawable.getObject()));
_jonormal.RunMethod("setAntiAlias",new Object[]{(Object)(mostCurrent.__c.True)});
// LEFT gravity keeps the bitmap at its own size against the left edge instead of stretching it
// over the view's bounds.
_normaldrawable.setGravity(mostCurrent.__c.Gravity.LEFT);
_u.Initialize2((android.graphics.Bitmap)(_chechedb.getObject()));
if (mostCurrent._modsupport._gapp._darktheme==mostCurrent.__c.True) { 
_u.DrawColor(mostCurrent.__c.Colors.DarkGray);};
_u.DrawCircle((float) (_linewidthi+_radius),(float) (_w/(double)2),(float) (_radius),_bordcolor,mostCurrent.__c.False,(float) (_linewidth));
_u.DrawCircle((float) (_linewidthi+_radius),(float) (_w/(double)2),(float) ((_radius-_linewidthi)/(double)2),_filledcolor,mostCurrent.__c.True,(float) (_linewidth));
_checkeddrawable.Initialize((android.graphics.Bitmap)(_chechedb.getObject()));
_jochecked.setObject((java.lang.Object)(_checkeddrawable.getObject()));
_jochecked.RunMethod("setAntiAlias",new Object[]{(Object)(mostCurrent.__c.True)});
_checkeddrawable.setGravity(mostCurrent.__c.Gravity.LEFT);
_u = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_u.Initialize2((android.graphics.Bitmap)(_pressb.getObject()));
if (mostCurrent._modsupport._gapp._darktheme==mostCurrent.__c.True) { 
_u.DrawColor(mostCurrent.__c.Colors.DarkGray);};
_u.DrawCircle((float) (_linewidthi+_radius),(float) (_w/(double)2),(float) (_radius),_disabledcolor,mostCurrent.__c.False,(float) (_linewidth));
_u.DrawCircle((float) (_linewidthi+_radius),(float) (_w/(double)2),(float) ((_radius-_linewidthi)/(double)2),_disabledcolor,mostCurrent.__c.True,(float) (_linewidth));
_pressdrawable.Initialize((android.graphics.Bitmap)(_pressb.getObject()));
_jopress.setObject((java.lang.Object)(_pressdrawable.getObject()));
_jopress.RunMethod("setAntiAlias",new Object[]{(Object)(mostCurrent.__c.True)});
_pressdrawable.setGravity(mostCurrent.__c.Gravity.LEFT);
_disabledu = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_disabledu.Initialize2((android.graphics.Bitmap)(_disabledb.getObject()));
if (mostCurrent._modsupport._gapp._darktheme==mostCurrent.__c.True) { 
_disabledu.DrawColor(mostCurrent.__c.Colors.DarkGray);};
_disabledu.DrawCircle((float) (_linewidthi+_radius),(float) (_w/(double)2),(float) (_radius),_disabledcolor,mostCurrent.__c.False,(float) (_linewidth));
_disableddrawable.Initialize((android.graphics.Bitmap)(_disabledb.getObject()));
_jodisabled.setObject((java.lang.Object)(_disableddrawable.getObject()));
_jodisabled.RunMethod("setAntiAlias",new Object[]{(Object)(mostCurrent.__c.True)});
_disableddrawable.setGravity(mostCurrent.__c.Gravity.LEFT);
// The first matching state wins, so the combined disabled-and-checked entry has to come before the
// plain disabled and checked entries.
_sld.AddState2(new int[]{-android.R.attr.state_enabled,android.R.attr.state_checked},(android.graphics.drawable.Drawable)(_jopress.getObject()));
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_jodisabled.getObject()));
_sld.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_jochecked.getObject()));
_sld.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_jonormal.getObject()));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_jonormal.getObject()));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_c.getObject()));
_jo.RunMethod("setButtonDrawable",new Object[]{_sld.getObject()});
return "";
}
/**
 * Colours the scroll view's vertical scroll thumb. It reaches by reflection into the view's
 * mScrollCache and that object's scrollBar field, and gives the thumb a colour drawable with 5 dip
 * corners.
 */
public static String  _setscrollbarcolor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _scv,int _nwscrollercolor) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_scv.getObject());
_r.Target = _r.GetField("mScrollCache");
_r.Target = _r.GetField("scrollBar");
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize(_nwscrollercolor,mostCurrent.__c.DipToCurrent((int) (5)));
_r.RunMethod4("setVerticalThumbDrawable",new Object[]{(Object)(_d.getObject())},new String[]{"android.graphics.drawable.Drawable"});
return "";
}
/**
 * With _topar true, switches a spinner to black text on white and sets its tag to "selected", only
 * once: if the tag already says selected, nothing happens. The items are copied out, cleared and
 * re-added in the same order, so the item texts and count stay the same. With _topar false, the
 * closed spinner's text becomes white on white, so its selection does not show, and the tag
 * becomes "notselected".
 */
public static String  _setspinnerselected(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,boolean _topar) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lst2 = null;
int _ii = 0;
if (_topar==mostCurrent.__c.True) { 
if ((_spn.getTag()).equals((Object)("selected")) == false) { 
_spn.setDropdownTextColor(mostCurrent.__c.Colors.Black);
_spn.setDropdownBackgroundColor(mostCurrent.__c.Colors.White);
_spn.setTextColor(mostCurrent.__c.Colors.Black);
_spn.setColor(mostCurrent.__c.Colors.White);
_spn.setTag((Object)("selected"));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst2 = new anywheresoftware.b4a.objects.collections.List();
_lst2.Initialize();
{
final int step8 = 1;
final int limit8 = (int) (_spn.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit8 ;_ii = _ii + step8 ) {
_lst2.Add(_spn.GetItem(_ii));
 }
};
_spn.Clear();
_spn.AddAll(_lst2);
 };
 }else {
_spn.setDropdownTextColor(mostCurrent.__c.Colors.Black);
_spn.setDropdownBackgroundColor(mostCurrent.__c.Colors.White);
_spn.setTextColor(mostCurrent.__c.Colors.White);
_spn.setColor(mostCurrent.__c.Colors.White);
_spn.setTag((Object)("notselected"));
 };
return "";
}
/**
 * Fits _wtxt into a label, but only when the label's current text is wider than the label. The
 * text is replaced by _wtxt and the size starts at 72; each of at most seven passes shrinks the
 * size when the measured multi-line height is more than the label height plus 2 px, and grows it
 * otherwise.
 */
public static String  _settextsizeforwidth(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _wtxt) throws Exception{
anywheresoftware.b4a.objects.StringUtils _s = null;
float _currentsize = 0f;
float _targetsize = 0f;
float _usestep = 0f;
int _it = 0;
int _i = 0;
_s = new anywheresoftware.b4a.objects.StringUtils();
// The width check uses the label's own typeface and current text size.
if (_gettekstwidth(_ba,_act,_lbl.getText(),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), _lbl.getTypeface()),_lbl.getTextSize())>_lbl.getWidth()) { 
_lbl.setText(BA.ObjectToCharSequence(_wtxt));
_targetsize = (float) (0);
_usestep = 0;
_lbl.setTextSize((float) (72));
_currentsize = _lbl.getTextSize();
_it = (int) (_s.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_wtxt)));
// halve the step each pass, shrinking or growing the font towards the label height
{
final int step10 = 1;
final int limit10 = (int) (7);
_i = (int) (1) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
if (_currentsize<=_targetsize+.5 && _it<=_lbl.getHeight()+2) { 
break;};
_usestep = (float) (_currentsize/(double)2);
_currentsize = _usestep;
_it = (int) (_s.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_wtxt)));
if (_it>_lbl.getHeight()+2) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_usestep));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_usestep));
 };
 }
};
 };
return "";
}
/**
 * Shows a toast at a pixel position measured from the top-left corner. Toast.makeText is called
 * through JavaObject with the context, the message and the duration value, and setGravity with
 * TOP|LEFT makes _posx and _posy offsets from that corner.
 */
public static String  _showtoastat(anywheresoftware.b4a.BA _ba,int _posx,int _posy,String _message,boolean _length) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _toast = null;
int _dump = 0;
_dump = (int) (0);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetActivity(_ba.processBA!=null ? _ba.processBA : _ba);
// Toast.LENGTH_LONG = 1, Toast.LENGTH_SHORT = 0
if (_length) { 
_dump = (int) (1);}
else {
_dump = (int) (0);};
_jo = new anywheresoftware.b4j.object.JavaObject();
// makeText is a static method, so the JavaObject is set up on the class, not on an instance.
_jo.InitializeStatic("android.widget.Toast");
_toast = new anywheresoftware.b4j.object.JavaObject();
_toast.setObject((java.lang.Object)(_jo.RunMethod("makeText",new Object[]{(Object)(_r.GetContext(_ba.processBA!=null ? _ba.processBA : _ba)),(Object)(_message),(Object)(_dump)})));
_toast.RunMethod("setGravity",new Object[]{(Object)(mostCurrent.__c.Bit.Or(mostCurrent.__c.Gravity.TOP,mostCurrent.__c.Gravity.LEFT)),(Object)((_posx)),(Object)(_posy)});
_toast.RunMethod("show",(Object[]) (mostCurrent.__c.Null));
return "";
}
/**
 * Shows _txt as a short toast 60 dip above the view's position from _getscreenposition. Example at
 * density 1: a view at y 40 gives 40 - 60 = -20, so the toast goes to 40 + 60 = 100 instead.
 */
public static String  _showtooltip(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vo,String _txt) throws Exception{
int _toastoffset = 0;
int[] _v = null;
int _posy = 0;
_toastoffset = mostCurrent.__c.DipToCurrent((int) (60));
_v = _getscreenposition(_ba,_vo);
// above the view, or below it when there is no room above
_posy = (int) (_v[(int) (1)]-_toastoffset);
if (_posy<0) { 
_posy = (int) (_v[(int) (1)]+_toastoffset);};
_showtoastat(_ba,_v[(int) (0)],_posy,_txt,mostCurrent.__c.False);
return "";
}
/**
 * Shows four asynchronous message boxes with fixed sample results of modsupport's _stringsplit,
 * _lpad and _rpad; the method returns without waiting for any of them.
 */
public static String  _test(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
_mylist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent.__c.MsgboxAsync(BA.ObjectToCharSequence("21234"),BA.ObjectToCharSequence("x"),(_ba.processBA!=null ? _ba.processBA : _ba));
mostCurrent.__c.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._modsupport._stringsplit(_ba,"jan,piet,kees",",").Get((int) (2))),BA.ObjectToCharSequence("X"),(_ba.processBA!=null ? _ba.processBA : _ba));
mostCurrent.__c.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._modsupport._lpad(_ba,"2","0",(int) (3))),BA.ObjectToCharSequence(""),(_ba.processBA!=null ? _ba.processBA : _ba));
mostCurrent.__c.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._modsupport._rpad(_ba,"2","0",(int) (3))),BA.ObjectToCharSequence(""),(_ba.processBA!=null ? _ba.processBA : _ba));
return "";
}
/**
 * Returns a Dutch error message and moves focus to the field when its text is not a number,
 * otherwise "". Empty text is not a number, so it fails too.
 */
public static String  _valideernumeriek(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt) throws Exception{
if (mostCurrent.__c.IsNumber(_txt.getText())==mostCurrent.__c.False) { 
_txt.RequestFocus();
return "Er mogen alleen getallen worden ingevuld.";
 };
return "";
}
/**
 * Checks an inclusive range: with _min 1 and _max 10, "10" passes, while "11" returns the message
 * and focuses the field. Text that is not a number, empty text included, returns "" here.
 */
public static String  _valideernumeriekrange(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt,int _min,int _max) throws Exception{
if (mostCurrent.__c.IsNumber(_txt.getText())==mostCurrent.__c.True) { 
if (Double.parseDouble(_txt.getText())<_min || Double.parseDouble(_txt.getText())>_max) { 
_txt.RequestFocus();
return "Waarde moet tussen "+BA.NumberToString(_min)+" en "+BA.NumberToString(_max)+" liggen.";
 };
 };
return "";
}
/**
 * Only exactly empty text fails; text made of spaces passes. The message starts with the field
 * name _fn.
 */
public static String  _valideerverplicht(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt,String _fn) throws Exception{
if ((_txt.getText()).equals("")) { 
_txt.RequestFocus();
return _fn+" moet worden ingevuld.";
 };
return "";
}
/**
 * Starts the resumable sub, which hands control back to the caller at its first Sleep, so the
 * keyboard is hidden after the current event has finished, not before this call returns.
 */
public static void  _verbergkeyboard(anywheresoftware.b4a.BA _ba) throws Exception{
new ResumableSub_VerbergKeyboard(null,_ba).resume((_ba.processBA!=null ? _ba.processBA : _ba), null);
}
/**
 * State machine for _verbergkeyboard. State 0 creates and initialises the IME object and sleeps;
 * state 1 hides the keyboard and sleeps again; state 2 sets -1, which makes the loop return.
 * parent is null because a code module has no instance.
 */
public static class ResumableSub_VerbergKeyboard extends BA.ResumableSub {
public ResumableSub_VerbergKeyboard(klant.hardeman.nl.moduisupport parent,anywheresoftware.b4a.BA _ba) {
this.parent = parent;
this._ba = _ba;
}
klant.hardeman.nl.moduisupport parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.IME _ime = null;

// each Sleep(0) returns here and continues with the next state
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = -1;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
mostCurrent.__c.Sleep(_ba,this,(int) (0));
this.state = 1;
return;

case 1:
this.state = -1;
_ime.HideKeyboard(_ba);
mostCurrent.__c.Sleep(_ba,this,(int) (0));
this.state = 2;
return;
case 2:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Prefixes a short number with the current year. Text of 1 to 5 characters becomes the four-digit
 * year followed by the text left-padded with "0" to 5 places by _lpad, so "42" becomes the year
 * followed by "00042". Empty text and text longer than 5 characters stay as they are.
 */
public static String  _vulorderfactuurnraan(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt) throws Exception{
String _s = "";
_s = _txt.getText();
if (_s.length()>0 && _s.length()<=5) { 
_s = BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetYear(anywheresoftware.b4a.keywords.DateTime.getNow()))+mostCurrent._modsupport._lpad(_ba,_txt.getText(),"0",(int) (5));
_txt.setText(BA.ObjectToCharSequence(_s));
 };
return "";
}
/**
 * Replaces the field's whole input type, so a number or password type set earlier is dropped.
 */
public static String  _zetcharactercasingupper(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt) throws Exception{
// TYPE_CLASS_TEXT (1) | TYPE_TEXT_FLAG_CAP_CHARACTERS (4096)
_txt.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(1,4096));
return "";
}
/**
 * Selects the spinner item whose position matches the tag entry that starts with _key + "|". With
 * tag "|;a|Appel;b|Peer", the key b selects index 2. If no entry matches, the selection stays as
 * it was.
 */
public static String  _zetcombobykey(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb,String _key) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
int _q = 0;
String _i = "";
_s = BA.ObjectToString(_cmb.getTag());
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = mostCurrent._modsupport._stringsplit(_ba,_s,";");
_q = (int) (0);
final anywheresoftware.b4a.BA.IterableList group4 = _lst;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_i = BA.ObjectToString(group4.Get(index4));
// Adding "|" to the key keeps key a from matching an entry for key ab.
if (_i.startsWith(_key+"|")) { 
_cmb.setSelectedIndex(_q);
break;
 };
_q = (int) (_q+1);
 }
;
return "";
}
/**
 * Selects a spinner item by map key: the value of the entry whose key equals _key is looked up as
 * item text by _zetcombobytext. When no key matches, or its value is "", the selection is left
 * unchanged.
 */
public static String  _zetcombobykeyofmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb,anywheresoftware.b4a.objects.collections.Map _lst,String _key) throws Exception{
int _i = 0;
String _text = "";
_i = 0;
_text = "";
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1-0);
_i = (int) (0);
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
if ((_lst.GetKeyAt(_i)).equals((Object)(_key))) { 
_text = BA.ObjectToString(_lst.GetValueAt(_i));};
 }
};
if ((_text).equals("") == false) { 
_zetcombobytext(_ba,_cmb,_text);};
return "";
}
/**
 * Selects the first item equal to _zoek, or clears the selection with index -1 when no item
 * matches.
 */
public static String  _zetcombobytext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _combo,String _zoek) throws Exception{
int _pos = 0;
_pos = _combo.IndexOf(_zoek);
if (_pos>=0) { 
_combo.setSelectedIndex(_pos);}
else {
_combo.setSelectedIndex((int) (-1));};
return "";
}
/**
 * Replaces the input type with the number class, whose keyboard allows digits only, with no sign
 * or decimal point.
 */
public static String  _zetveldnumeriek(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt) throws Exception{
// InputType.TYPE_CLASS_NUMBER
_txt.setInputType(2);
return "";
}
}
