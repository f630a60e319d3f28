/*
 * Holds one verkoop record in memory (id, order number, customer fields, status and a list of
 * cartikel lines) and moves it to and from a server through cobject. _initialize must run first:
 * it builds the BA context, runs _class_globals to create fresh fields, initializes the line list
 * and resets the ids via _clear. Data comes in through _copyfromobject, _copyfrom or _addregel,
 * and goes out through _save, which posts the header and then each line. The server calls are
 * resumable subs that hand back a wrapper at their first wait, resume on a "complete" event and
 * finish with True or False, putting failure text in _errorstring.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cverkoop extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance to initialize fills it with the class's sub
     * methods, and later instances pass the filled map straight to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once per instance, but _class_globals runs on every call, so a
     * repeated _initialize resets every field and replaces _regels with a new list.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "klant.hardeman.nl.cverkoop");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event on this BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", klant.hardeman.nl.cverkoop.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Order lines as cartikel objects; _class_globals leaves the list uninitialized, so it is only
 * usable once _initialize has called Initialize on it.
 */
public anywheresoftware.b4a.objects.collections.List _regels = null;
public long _id = 0L;
public long _lockid = 0L;
public long _ordernr = 0L;
public String _klantcode = "";
public String _klantnaam = "";
public int _typelevering = 0;
/**
 * _save compares this with _modsupport._deletedc to decide whether the server receives a delete
 * status.
 */
public int _status = 0;
/**
 * Receives cobject's error text when a server call fails; no method here clears it on success.
 */
public String _errorstring = "";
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
/**
 * Writes the quantity and description onto the given cartikel and appends that same object, not a
 * copy, so adding one cartikel twice gives two entries that both show the last quantity.
 */
public String  _addregel(klant.hardeman.nl.cartikel _wartikel,int _waantal,String _womschrijving) throws Exception{
_wartikel._omschrijving = _womschrijving;
_wartikel._aantal = _waantal;
_regels.Add((Object)(_wartikel));
return "";
}
public String  _class_globals() throws Exception{
_regels = new anywheresoftware.b4a.objects.collections.List();
_id = 0L;
_lockid = 0L;
_ordernr = 0L;
_klantcode = "";
_klantnaam = "";
_typelevering = 0;
_status = 0;
_errorstring = "";
return "";
}
/**
 * Resets only the id, order number, customer code and lines; status, lock id, customer name,
 * delivery type and _errorstring keep their values.
 */
public String  _clear() throws Exception{
_id = _modsupport._lnullc;
_ordernr = _modsupport._lnullc;
_klantcode = "";
_regels.Clear();
return "";
}
/**
 * Copies id, status, order number and customer code; lock id, customer name and delivery type are
 * left as they were.
 */
public String  _copyfrom(klant.hardeman.nl.cverkoop _wverkoop) throws Exception{
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
klant.hardeman.nl.cartikel _invartikel = null;
_id = _wverkoop._id;
_status = _wverkoop._status;
_ordernr = _wverkoop._ordernr;
_klantcode = _wverkoop._klantcode;
// Source lines are appended after any lines already present, and each cartikel reference is shared
// with the source record.
group2 = _wverkoop._regels;
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_invartikel = (klant.hardeman.nl.cartikel)(group2.Get(index2));
_regels.Add((Object)(_invartikel));
index2++;
}
;
return "";
}
/**
 * Fills fields from a cobject's name/value properties; names are lower-cased before matching, so
 * "OrderNr" lands in case 1, and unknown names are skipped.
 */
public String  _copyfromobject(klant.hardeman.nl.cobject _wobject) throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
klant.hardeman.nl.cproperty _prop = null;
group1 = _wobject._props;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_prop = (klant.hardeman.nl.cproperty)(group1.Get(index1));
switch (BA.switchObjectToInt(_prop._naam.toLowerCase(),"id","ordernr","klnaam","lockid")) {
case 0:
// The id goes through _longnullindiennodig instead of a plain parse, unlike ordernr and lockid
// below.
_id = _modsupport._longnullindiennodig(getActivityBA(),_prop._waarde);
 break;
case 1:
// Parsed as a double and truncated, so "12.0" gives 12; a non-numeric value throws
// NumberFormatException.
_ordernr = (long) Double.parseDouble(_prop._waarde);
 break;
case 2:
_klantnaam = _prop._waarde;
 break;
case 3:
_lockid = (long) Double.parseDouble(_prop._waarde);
 break;
}
;
index1++;
 }
;
return "";
}
/**
 * Runs the sub up to its first wait and returns a wrapper the caller can wait on for the Boolean
 * result.
 */
public Common.ResumableSubWrapper  _getklaargezetteorder() throws Exception{
ResumableSub_GetKlaargezetteOrder rsub = new ResumableSub_GetKlaargezetteOrder(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetKlaargezetteOrder extends BA.ResumableSub {
public ResumableSub_GetKlaargezetteOrder(klant.hardeman.nl.cverkoop parent) {
this.parent = parent;
}
klant.hardeman.nl.cverkoop parent;
String[] _oprops = null;
klant.hardeman.nl.cobject _oobject = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each case is one step; the sub returns while it waits for "complete"
        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
// Property names asked for from the "verkoop" object; they match the keys _copyfromobject handles.
_oprops = new String[]{"Id","OrderNr","klnaam","lockid"};
_oobject = new klant.hardeman.nl.cobject();
_oobject._initialize(ba,"verkoop");
_oobject._initialiseprops(_oprops);
// Suspends here; state 7 runs when the "complete" event delivers its result.
Common.WaitFor("complete", ba, this, (Object)(_oobject._executeget("retrievevoorhandtekening")));
this.state = 7;
return;
case 7:
this.state = 1;
// The branch below is chosen by the error list alone, not by this Boolean.
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_oobject._errors.getSize()==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Success: the returned properties are copied into the parent before returning True.
parent._copyfromobject(_oobject);
Common.ReturnFromResumableSub(this,(Object)(Common.True));
return;

case 5:
this.state = 6;
parent._errorstring = _oobject._errorstring();
Common.ReturnFromResumableSub(this,(Object)(Common.False));
return;

case 6:
this.state = -1;
Common.ReturnFromResumableSub(this,null);
return;
}
;
   }
};
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
_regels.Initialize();
_clear();
return "";
}
/**
 * Posts the header first and only then the lines, because each line needs the header id the server
 * returns.
 */
public Common.ResumableSubWrapper  _save() throws Exception{
ResumableSub_Save rsub = new ResumableSub_Save(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Save extends BA.ResumableSub {
public ResumableSub_Save(klant.hardeman.nl.cverkoop parent) {
this.parent = parent;
}
klant.hardeman.nl.cverkoop parent;
anywheresoftware.b4a.BA.IterableList group28;
int groupLen28;
int index28;
klant.hardeman.nl.cobject _oobject = null;
String _spost = "";
boolean _bready = false;
klant.hardeman.nl.cartikel _oartikel = null;
klant.hardeman.nl.cobject _oregel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each case is one step; the sub returns while it waits for "complete"
        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oobject = new klant.hardeman.nl.cobject();
_oobject._initialize(ba,"verkoop");
// Every header carries these three properties; id and status are added below depending on the
// record's state.
_oobject._addprop("bet_con","C");
_oobject._addprop("klcode",parent._klantcode);
_oobject._addprop("typelevering",BA.NumberToString(parent._typelevering));
if (true) break;

case 1:
this.state = 12;
// A deleted record sends its id with the deleted status; it still passes through the line loop
// after the post.
if (parent._status==parent._modsupport._deletedc) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
_oobject._addprop("id",BA.NumberToString(parent._id));
_oobject._addprop("status",BA.NumberToString(parent._modsupport._deletedc));
 if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 11;
// With no id yet the record is sent as new without an id; otherwise its id is sent with the
// changed status.
if (parent._modsupport._isniets(parent.getActivityBA(),parent._id)) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
_oobject._addprop("status",BA.NumberToString(parent._modsupport._newc));
 if (true) break;

case 10:
this.state = 11;
_oobject._addprop("id",BA.NumberToString(parent._id));
_oobject._addprop("status",BA.NumberToString(parent._modsupport._changedc));
 if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 13;
_spost = "verkoop/savenew";
// Every case posts to the same path; the status property tells the server which action applies.
Common.WaitFor("complete", ba, this, (Object)(_oobject._executepost(_spost)));
this.state = 32;
return;
// No break here: execution falls straight into the check in state 13.
case 32:
this.state = 13;
_bready = (Boolean) result[0];
;

case 13:
this.state = 18;
if (_bready && _oobject._errors.getSize()==0) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// The server's id and order number replace the local ones, so lines posted afterwards refer to the
// saved header.
parent._id = (long) Double.parseDouble(_oobject._getprop("id")._waarde);
parent._ordernr = (long) Double.parseDouble(_oobject._getprop("ordernr")._waarde);
 if (true) break;

case 17:
this.state = 18;
parent._errorstring = _oobject._errorstring();
Common.ReturnFromResumableSub(this,(Object)(Common.False));
return;

case 18:
this.state = 31;
// With no lines, state 31 is reached directly and the sub returns True.
if (parent._regels.getSize()>0) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 30;
group28 = parent._regels;
index28 = 0;
groupLen28 = group28.getSize();
this.state = 33;
if (true) break;

// Loop head: states 23 to 34 post one line per pass and come back here after index28 is
// incremented.
case 33:
this.state = 30;
if (index28 < groupLen28) {
this.state = 23;
_oartikel = (klant.hardeman.nl.cartikel)(group28.Get(index28));
}
if (true) break;

case 23:
this.state = 24;
_oregel = new klant.hardeman.nl.cobject();
_oregel._initialize(ba,"verkoopregel");
// Uses parent._id as set in state 15, linking the line to the header just saved.
_oregel._addprop("verkoopid",BA.NumberToString(parent._id));
_oregel._addprop("artikelhardemanid",BA.NumberToString(_oartikel._id));
_oregel._addprop("aantal",BA.NumberToString(_oartikel._aantal));
_spost = "verkoopregel/savenew";
Common.WaitFor("complete", ba, this, (Object)(_oregel._executepost(_spost)));
this.state = 35;
return;
case 35:
this.state = 24;
_bready = (Boolean) result[0];
;
if (true) break;

case 24:
this.state = 29;
if (_bready && _oregel._errors.getSize()==0) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
 if (true) break;

// Stops at the first failed line and returns False; lines posted before it stay on the server.
case 28:
this.state = 29;
parent._errorstring = _oregel._errorstring();
Common.ReturnFromResumableSub(this,(Object)(Common.False));
return;

case 29:
this.state = 34;
;
if (true) break;

case 34:
this.state = 33;
index28++;
 if (true) break;

case 30:
this.state = 31;
;

case 31:
this.state = -1;
Common.ReturnFromResumableSub(this,(Object)(Common.True));
return;
}
;
   }
};
}
/**
 * Posts one line for the current header id without adding it to _regels; parent._id should already
 * hold a saved id.
 */
public Common.ResumableSubWrapper _saveverkoopregel(klant.hardeman.nl.cartikel _xartikel) throws Exception{
ResumableSub_SaveVerkoopRegel rsub = new ResumableSub_SaveVerkoopRegel(this,_xartikel);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveVerkoopRegel extends BA.ResumableSub {
public ResumableSub_SaveVerkoopRegel(klant.hardeman.nl.cverkoop parent,klant.hardeman.nl.cartikel _xartikel) {
this.parent = parent;
this._xartikel = _xartikel;
}
klant.hardeman.nl.cverkoop parent;
klant.hardeman.nl.cartikel _xartikel;
klant.hardeman.nl.cobject _oregel = null;
String _spost = "";
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each case is one step; the sub returns while it waits for "complete"
        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oregel = new klant.hardeman.nl.cobject();
_oregel._initialize(ba,"verkoopregel");
_oregel._addprop("verkoopid",BA.NumberToString(parent._id));
_oregel._addprop("artikelhardemanid",BA.NumberToString(_xartikel._id));
_oregel._addprop("aantal",BA.NumberToString(_xartikel._aantal));
_spost = "";
_spost = "verkoopregel/savenew";
Common.WaitFor("complete", ba, this, (Object)(_oregel._executepost(_spost)));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
// True only when the event reported success and the response has no errors; otherwise the error
// text goes to parent._errorstring.
if (_bready && _oregel._errors.getSize()==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this,(Object)(Common.True));
return;

case 5:
this.state = 6;
parent._errorstring = _oregel._errorstring();
Common.ReturnFromResumableSub(this,(Object)(Common.False));
return;

case 6:
this.state = -1;
Common.ReturnFromResumableSub(this,null);
return;
}
;
   }
};
}
/**
 * Stores the sender and reports every sub name as not found, so no sub of this class is reachable
 * by name through this delegator.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public void _complete(boolean _bready) throws Exception{
}
}
