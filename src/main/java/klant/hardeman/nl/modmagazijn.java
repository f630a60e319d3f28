/*
 * Fills spinners with codes fetched from the server. Both public fillers go through _fillcombo,
 * which starts a ResumableSub. In state 0 it builds a cobjecten request that asks only for Code,
 * adds the xRuimte filter for racks, then waits for "complete". In state 1 it rebuilds the
 * spinner. Each answer clears and refills, so when calls overlap, the last answer to arrive
 * decides the items.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SpinnerWrapper;

/**
 * Warehouse combos: the rooms (ruimtes) and the racks (stellingen) of a room, by their codes, from
 * the server. Both return at once; the combo is filled when the server has answered.
 */
public class modmagazijn {
	private static modmagazijn mostCurrent = new modmagazijn();
    public Common __c = null;
    public modsupport _modsupport = null;

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static void  _fillcomboruimtes(BA _ba,SpinnerWrapper _cmb,boolean _leegtoevoegen) throws Exception{
// Rooms are never filtered, so the room argument is "".
_fillcombo(_ba,_cmb,"ruimtes","ruimte","",_leegtoevoegen);
}
/**
 * Without a room (the empty item) only the empty item is shown, without asking the server.
 */
public static void  _fillcombostellingen(BA _ba,SpinnerWrapper _cmb,String _ruimte,boolean _leegtoevoegen) throws Exception{
// Racks left over from an earlier room are cleared here as well.
if ((_ruimte).equals("")) { 
_cmb.Clear();
if (_leegtoevoegen) { 
_cmb.Add("");};
return;};
_fillcombo(_ba,_cmb,"stellingen","stelling",_ruimte,_leegtoevoegen);
}
/**
 * Replaces the items by the codes of the collection's objects (those of room _ruimte when it is not
 * ""), after an empty item when asked. A failed call leaves no objects, so only the empty item.
 */
public static void  _fillcombo(BA _ba,SpinnerWrapper _cmb,String _collectie,String _objectnaam,String _ruimte,boolean _leegtoevoegen) throws Exception{
// parent is null because the sub reads only its own fields.
ResumableSub_FillCombo rsub = new ResumableSub_FillCombo(null,_ba,_cmb,_collectie,_objectnaam,_ruimte,_leegtoevoegen);
// The first resume runs state 0 up to WaitFor, so this call returns once the request has been
// sent.
rsub.resume(_ba, null);
}
public static class ResumableSub_FillCombo extends BA.ResumableSub {
public ResumableSub_FillCombo(modmagazijn parent,BA _ba,SpinnerWrapper _cmb,String _collectie,String _objectnaam,String _ruimte,boolean _leegtoevoegen) {
this.parent = parent;
this._ba = _ba;
this._cmb = _cmb;
this._collectie = _collectie;
this._objectnaam = _objectnaam;
this._ruimte = _ruimte;
this._leegtoevoegen = _leegtoevoegen;
}
modmagazijn parent;
BA _ba;
SpinnerWrapper _cmb;
String _collectie;
String _objectnaam;
String _ruimte;
boolean _leegtoevoegen;
cobjecten _oobjecten = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The state machine: 0 sends the request, 1 handles the answer, and -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_oobjecten = new cobjecten();
_oobjecten._initialize((_ba.processBA == null ? _ba : _ba.processBA),_collectie,_objectnaam);
// Only Code is requested, the one property read back in state 1.
_oobjecten._initialiseprops(new String[]{"Code"});
if ((_ruimte).equals("") == false) { 
// Only racks are filtered by room, because rooms pass "".
_oobjecten._addparameter("xRuimte",_ruimte);};
// The sub resumes in state 1 when the request raises "complete". The result passed to resume is
// not read.
Common.WaitFor("complete", _ba, this, _oobjecten._executeget("retrieve"));
return;

case 1:
// State -1 is set first, so the loop ends after this pass and any later resume returns at once.
this.state = -1;
// The spinner is cleared only now, so the old items stay visible while the request is waiting.
_cmb.Clear();
if (_leegtoevoegen) { 
_cmb.Add("");};
for (_i = 0; _i < _oobjecten._objecten.getSize(); _i++) {
// Items are added in the order the collection holds them.
_cmb.Add(((cobject)(_oobjecten._objecten.Get(_i)))._getpropwaarde("Code"));
}
break;
}
}
}
}
public static String _process_globals() throws Exception{
return "";
}
}
