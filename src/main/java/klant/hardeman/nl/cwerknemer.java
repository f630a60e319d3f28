/*
 * Holds one werknemer record (id, name, phone and a flag from "ischauffeur") and loads it from a
 * server. _getfromserver builds a cobject request with the id and a database name, waits for its
 * "complete" event and, when the response has no errors, passes it to _copyfromobject, which maps
 * properties onto the fields. _initialize only sets up the BA context and runs _class_globals,
 * which resets the fields.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cwerknemer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; filled from this class's methods by the first instance to
     * initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created once per instance; _class_globals runs on every call and resets the four
     * data fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "klant.hardeman.nl.cwerknemer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", klant.hardeman.nl.cwerknemer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public long _id = 0L;
public String _naam = "";
public String _telefoon = "";
public boolean _ischauffeur = false;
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
public String  _class_globals() throws Exception{
_id = 0L;
_naam = "";
_telefoon = "";
_ischauffeur = false;
return "";
}
/**
 * Maps cobject properties onto fields by lower-cased name, so "Naam" and "naam" both reach case 1;
 * names not listed are ignored and leave their field unchanged.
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
switch (BA.switchObjectToInt(_prop._naam.toLowerCase(),"id","naam","telefoon","ischauffeur")) {
case 0:
// The id goes through _longnullindiennodig rather than a direct parse.
_id = _modsupport._longnullindiennodig(getActivityBA(),_prop._waarde);
 break;
case 1:
_naam = _prop._waarde;
 break;
case 2:
_telefoon = _prop._waarde;
 break;
case 3:
// Case-sensitive: only exactly "J" sets the flag, so "j" or "Ja" give false.
_ischauffeur = _prop._waarde.equals("J");
 break;
}
;
index1++;
 }
;
return "";
}
/**
 * Runs the request up to its first wait and returns a wrapper that later yields True or False.
 */
public Common.ResumableSubWrapper _getfromserver(long _xid) throws Exception{
ResumableSub_GetFromServer rsub = new ResumableSub_GetFromServer(this,_xid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetFromServer extends BA.ResumableSub {
public ResumableSub_GetFromServer(klant.hardeman.nl.cwerknemer parent,long _xid) {
this.parent = parent;
this._xid = _xid;
}
klant.hardeman.nl.cwerknemer parent;
long _xid;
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
// Property names requested; they line up with the keys _copyfromobject recognises.
_oprops = new String[]{"Id","Naam","telefoon","ischauffeur"};
_oobject = new klant.hardeman.nl.cobject();
_oobject._initialize(ba,"werknemer");
_oobject._initialiseprops(_oprops);
// The id to look up and the fixed database name "explorer" go as request parameters, separate from
// the requested properties.
_oobject._addparameter("xId",BA.NumberToString(_xid));
_oobject._addparameter("xDbName","explorer");
Common.WaitFor("complete", ba, this, (Object)(_oobject._executeget("retrieve")));
this.state = 7;
return;
case 7:
this.state = 1;
// Stored only; success in state 1 depends on the error list being empty.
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
parent._copyfromobject(_oobject);
Common.ReturnFromResumableSub(this,(Object)(Common.True));
return;

case 5:
this.state = 6;
// On failure nothing is recorded on the parent, which has no error field, so callers only see
// False.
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
 * Only builds the context and resets fields; _getfromserver then loads the data.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Stores the sender and returns SubNotFound for every name, so this class dispatches no subs by
 * name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public void _complete(boolean _bready) throws Exception{
}
}
