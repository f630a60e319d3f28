/*
 * Holds one article's id, code, description and a quantity. _copyfromobject fills the first three
 * from a server cobject by matching property names, and leaves the quantity untouched.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * An article as picked from the search (frmzoekartikelen) and kept as a sale line (cverkoop).
 */
public class cartikel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "klant.hardeman.nl.cartikel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", klant.hardeman.nl.cartikel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public long _id = 0L;
public String _code = "";
public String _omschrijving = "";
/**
 * Not among the copied names, so it keeps its value (0 after _class_globals) through
 * _copyfromobject.
 */
public int _aantal = 0;
public klant.hardeman.nl.modsupport _modsupport = null;
public String  _class_globals() throws Exception{
_id = 0L;
_code = "";
_omschrijving = "";
_aantal = 0;
return "";
}
/**
 * Property names match in any case; names not listed here are ignored.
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
// switchObjectToInt gives the index of the matching name, so "ID" lowercases to "id" and takes
// case 0, while "prijs" matches none and skips the switch.
switch (BA.switchObjectToInt(_prop._naam.toLowerCase(),"id","code","omschrijving")) {
case 0:
// The text is converted to a long by _modsupport._longnullindiennodig, using the activity's BA
// rather than this instance's.
_id = _modsupport._longnullindiennodig(getActivityBA(),_prop._waarde);
 break;
case 1:
_code = _prop._waarde;
 break;
case 2:
_omschrijving = _prop._waarde;
 break;
}
;
index1++;
 }
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and answers SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
