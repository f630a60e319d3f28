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
ResumableSub_FillComboRuimtes rsub = new ResumableSub_FillComboRuimtes(null,_ba,_cmb,_leegtoevoegen);
rsub.resume(_ba, null);
}
public static class ResumableSub_FillComboRuimtes extends BA.ResumableSub {
public ResumableSub_FillComboRuimtes(modmagazijn parent,BA _ba,SpinnerWrapper _cmb,boolean _leegtoevoegen) {
this.parent = parent;
this._ba = _ba;
this._cmb = _cmb;
this._leegtoevoegen = _leegtoevoegen;
}
modmagazijn parent;
BA _ba;
SpinnerWrapper _cmb;
boolean _leegtoevoegen;
cobjecten _oruimtes = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_oruimtes = new cobjecten();
_oruimtes._initialize((_ba.processBA == null ? _ba : _ba.processBA),"ruimtes","ruimte");
_oruimtes._initialiseprops(new String[]{"Code"});
Common.WaitFor("complete", _ba, this, _oruimtes._executeget("retrieve"));
this.state = 2;
return;

case 2:
this.state = -1;
_vulcombo(_ba,_cmb,_oruimtes,_leegtoevoegen);
break;
}
}
}
}
/**
 * Without a room (the empty item) only the empty item is shown, without asking the server.
 */
public static void  _fillcombostellingen(BA _ba,SpinnerWrapper _cmb,String _ruimte,boolean _leegtoevoegen) throws Exception{
ResumableSub_FillComboStellingen rsub = new ResumableSub_FillComboStellingen(null,_ba,_cmb,_ruimte,_leegtoevoegen);
rsub.resume(_ba, null);
}
public static class ResumableSub_FillComboStellingen extends BA.ResumableSub {
public ResumableSub_FillComboStellingen(modmagazijn parent,BA _ba,SpinnerWrapper _cmb,String _ruimte,boolean _leegtoevoegen) {
this.parent = parent;
this._ba = _ba;
this._cmb = _cmb;
this._ruimte = _ruimte;
this._leegtoevoegen = _leegtoevoegen;
}
modmagazijn parent;
BA _ba;
SpinnerWrapper _cmb;
String _ruimte;
boolean _leegtoevoegen;
cobjecten _ostellingen = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ostellingen = new cobjecten();
_ostellingen._initialize((_ba.processBA == null ? _ba : _ba.processBA),"stellingen","stelling");
if ((_ruimte).equals("")) { 
this.state = 2;
}
break;

case 1:
this.state = 2;
_ostellingen._initialiseprops(new String[]{"Code"});
_ostellingen._addparameter("xRuimte",_ruimte);
Common.WaitFor("complete", _ba, this, _ostellingen._executeget("retrieve"));
return;

case 2:
this.state = -1;
_vulcombo(_ba,_cmb,_ostellingen,_leegtoevoegen);
break;
}
}
}
}
public static String _process_globals() throws Exception{
return "";
}
/**
 * Replaces the items by the codes of the objects, after an empty item when asked. A failed call
 * leaves no objects, so only the empty item.
 */
public static String  _vulcombo(BA _ba,SpinnerWrapper _cmb,cobjecten _oobjecten,boolean _leegtoevoegen) throws Exception{
int _i = 0;
_cmb.Clear();
if (_leegtoevoegen) { 
_cmb.Add("");};
for (_i = 0; _i < _oobjecten._objecten.getSize(); _i++) {
_cmb.Add(((cobject)(_oobjecten._objecten.Get(_i)))._getpropwaarde("Code"));
}
return "";
}
}
