/*
 * Holds the order-type codes, barcode prefixes, expedition-group ids, delivery-type ids, internal
 * move codes and machine-group ids as static fields, which _process_globals fills. Until
 * _process_globals runs, every string field is empty and every int is zero, so it must run before
 * any lookup here. The lookups map codes to Dutch texts or prefixes through BA.switchObjectToInt,
 * which returns the index of the first candidate equal to the value; a code matching two
 * candidates therefore takes the earlier case, and an unmatched code takes the default.
 * _formatordernr and _prefixordernr build display text from a type and a number, while
 * _splitsordernr parses typed input back into a type and a number through the holder classes at
 * the end.
 */
package klant.hardeman.nl;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.util.Arrays;

public class modhardeman {
	/**
	 * Shared instance through which the static methods reach other modules, here _modsupport and
	 * _moddate.
	 */
	private static modhardeman mostCurrent = new modhardeman();
	/**
	 * Order-type codes, each a one-character string once _process_globals has run; these are the
	 * values passed around as "soort".
	 */
	public static String _ordersoortgewoonc = "";
	public static String _ordersoortklusc = "";
	public static String _ordersoortbijzonderc = "";
	public static String _ordersoortberekeningc = "";
	public static String _ordersoortplantekeningc = "";
	public static String _ordersoorthandelc = "";
	public static String _ordersoortvrijc = "";
	public static String _ordersoortvoorraadc = "";
	/**
	 * Offer prefix recognised by _splitsordernr, but it is not among the candidates in
	 * _getomsordersoort or _prefixordernr.
	 */
	public static String _ordersoortofferteprefixc = "";
	public static String _ordersoortinvesteringc = "";
	public static String _ordersoortcontractc = "";
	public static String _ordersoortalgemeenc = "";
	public static String _ordersoortbeplatingswinkelc = "";
	public static String _ordersoorthekwerkenc = "";
	public static String _ordersoortbuiskoppelc = "";
	public static String _ordersoortmaakjemeubelc = "";
	public static String _ordersoortmagazijnc = "";
	public static String _ordersoortrestpartijc = "";
	public static String _ordersoortsubbouwc = "";
	public static String _barcodeprefixcoilc = "";
	public static String _barcodeprefixcoillocatiec = "";
	public static String _barcodeprefixoveriglocatiec = "";
	public static String _barcodeprefixcoilbokc = "";
	public static String _barcodeprefixmachinec = "";
	public static String _barcodeprefixstapelc = "";
	/**
	 * Numeric expedition-group ids compared in _getbarcodeprefix, _getomsexpeditiegroep and
	 * _getexpeditiegroepen.
	 */
	public static int _expeditiegroepmagazijnrogier = 0;
	public static int _expeditiegroepmagazijnpeter = 0;
	public static int _expeditiegroepmagazijnpeterg = 0;
	public static int _expeditiegroepmagazijnpeterh = 0;
	public static int _expeditiegroepmagazijnpeteri = 0;
	public static int _expeditiegroepmagazijnpeterj = 0;
	public static int _expeditiegroepkozijnen = 0;
	public static int _expeditiegroepzetterij = 0;
	public static int _expeditiegroepc300bekend = 0;
	public static int _expeditiegroephoutenlichtcassettes = 0;
	public static int _expeditiegroepc300overig = 0;
	/**
	 * Delivery-type ids; zero is assigned to the "onbepaald" entry.
	 */
	public static int _typeleveringterugladenvrijadresc = 0;
	public static int _typeleveringviamonteurc = 0;
	public static int _typeleveringbezorgenklantc = 0;
	public static int _typeleveringafhalenklantc = 0;
	public static int _typeleveringonbepaaldc = 0;
	public static int _typeleveringterugladenklantc = 0;
	public static String _internverplaatscodemoleculenc = "";
	public static String _internverplaatscodegeneratorc = "";
	public static String _internverplaatscodecontainerc = "";
	public static String _internverplaatscodebouwc = "";
	public static String _internverplaatscodemaboaanmeldenc = "";
	public static String _internverplaatscodemaboexpeditiec = "";
	public static int _machinegroepbokken = 0;
	public static int _machinegroepcontainersgroot = 0;
	public static int _machinegroepcontainersmini = 0;
    public Common __c = null;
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
    public frmzoekartikelen _frmzoekartikelen = null;
    public modcamera _modcamera = null;
    public moddate _moddate = null;
    public moderrors _moderrors = null;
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
 * A code module has no instance object, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Types other than gewoon and handel get their prefix prepended, e.g. soort "W" with 123 gives
 * "BW123", and soort "K" has no prefix case, so the code itself is used, giving "K123". Gewoon and
 * handel numbers are shown as bare digits.
 */
public static String _formatordernr(BA _ba,String _ssoort,int _iordernr) throws Exception{
if (!_ssoort.equals(modhardeman._ordersoortgewoonc) && !_ssoort.equals(modhardeman._ordersoorthandelc)) {
return modhardeman._prefixordernr(_ba,_ssoort)+BA.NumberToString(_iordernr);
}
// When _modsupport._isniets accepts the number, a gewoon or handel order shows an empty string
// instead of digits; other types never take this path.
if (modhardeman.mostCurrent._modsupport._isniets(_ba,_iordernr)) {
return "";
}
return BA.NumberToString(_iordernr);
}
/**
 * Display text for an order-type code, e.g. "K" gives "Klus". The bijzonder code "V" and the offer
 * prefix "C" are not candidates, so they return "", as does any unknown code.
 */
public static String _getomsordersoort(BA _ba,String _ssoort) throws Exception{
switch (BA.switchObjectToInt(_ssoort,modhardeman._ordersoortgewoonc,modhardeman._ordersoorthandelc,modhardeman._ordersoortklusc,modhardeman._ordersoortberekeningc,modhardeman._ordersoortplantekeningc,modhardeman._ordersoortvrijc,modhardeman._ordersoortvoorraadc,modhardeman._ordersoortinvesteringc,modhardeman._ordersoortalgemeenc,modhardeman._ordersoortbeplatingswinkelc,modhardeman._ordersoortcontractc,modhardeman._ordersoorthekwerkenc,modhardeman._ordersoortmagazijnc,modhardeman._ordersoortmaakjemeubelc,modhardeman._ordersoortrestpartijc,modhardeman._ordersoortbuiskoppelc,modhardeman._ordersoortsubbouwc)) {
case 0:
return "Bouw";
case 1:
return "Handel";
case 2:
return "Klus";
case 3:
return "Berekening";
case 4:
return "Plantekening";
case 5:
return "Overig";
case 6:
return "Voorraad/intern";
case 7:
return "Investering";
case 8:
return "Algemeen";
case 9:
return "Beplatingswinkel";
case 10:
return "Contract";
case 11:
return "Hekwerken";
case 12:
return "Magazijn(bon)";
case 13:
return "Maakjemeubel";
case 14:
return "Restpartij";
case 15:
return "Buiskoppelen";
case 16:
return "Bouw (sub)";
default:
return "";
}
}
/**
 * Barcode prefix for a warehouse, kozijnen or zetterij group. The C300 and hout/lichtcassettes
 * groups, like unknown ids, fall to the default and get "".
 */
public static String _getbarcodeprefix(BA _ba,int _idexpeditiegroepc) throws Exception{
String _sprefix = "";
switch (BA.switchObjectToInt(_idexpeditiegroepc,modhardeman._expeditiegroepmagazijnrogier,modhardeman._expeditiegroepmagazijnpeter,modhardeman._expeditiegroepmagazijnpeterg,modhardeman._expeditiegroepmagazijnpeterh,modhardeman._expeditiegroepmagazijnpeteri,modhardeman._expeditiegroepmagazijnpeterj,modhardeman._expeditiegroepkozijnen,modhardeman._expeditiegroepzetterij)) {
case 0: {
_sprefix = "XB";
 break; }
case 1: {
_sprefix = "XM";
 break; }
case 2: {
_sprefix = "XG";
 break; }
case 3: {
_sprefix = "XH";
 break; }
case 4: 
case 5: {
_sprefix = "XI";
 break; }
case 6: {
_sprefix = "XN";
 break; }
case 7: {
_sprefix = "XE";
 break; }
default: {
_sprefix = "";
 break; }
}
return _sprefix;
}
/**
 * Builds a list of order types for a selection domain. With the values from _process_globals the
 * result is "-|Bouw;O|Handel;W|Beplatingswinkel;L|Buiskoppelen".
 */
public static String _getdomeinordersoorten(BA _ba) throws Exception{
String _ordersoorten = "";
String _s = "";
final String[] group3 = new String[]{modhardeman._ordersoortgewoonc,modhardeman._ordersoorthandelc,modhardeman._ordersoortbeplatingswinkelc,modhardeman._ordersoortbuiskoppelc};
final int groupLen3 = group3.length;
for (int index3 = 0; index3 < groupLen3;index3++){
_s = group3[index3];
// The separator goes before every entry except the first, so the string has no leading or trailing
// ";".
if (!_ordersoorten.equals("")) {
_ordersoorten = _ordersoorten+";";
}
// Entries as "code|omschrijving", separated by ";"
_ordersoorten = _ordersoorten+BA.ObjectToString(_s)+"|"+modhardeman._getomsordersoort(_ba,BA.ObjectToString(_s));
 }
return _ordersoorten;
}
/**
 * Reverse of _getomsexpeditiegroep, restricted to the six groups from _getexpeditiegroepen: each
 * is described in turn, and the first whose text equals the argument exactly (case-sensitive) is
 * returned.
 */
public static int _getexpeditiegroepbyoms(BA _ba,String _somsexpeditiegroep) throws Exception{
List _expeditiegroepen = null;
int _i = 0;
_expeditiegroepen = modhardeman._getexpeditiegroepen(_ba);
{
final int step3 = 1;
final int limit3 = (int) (_expeditiegroepen.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (modhardeman._getomsexpeditiegroep(_ba,(int)(BA.ObjectToNumber(_expeditiegroepen.Get(_i)))).equals(_somsexpeditiegroep)) { 
return ((int)(BA.ObjectToNumber(_expeditiegroepen.Get(_i))));
 }
 }
}
// No match, including the descriptions of the kozijnen, zetterij and other groups outside the six,
// returns _modsupport._lnullc cast to int.
return ((int)(modhardeman.mostCurrent._modsupport._lnullc));
}
/**
 * A new List is built on each call, so callers may change it freely. The order is G, H, I, J, then
 * the two other warehouses, and _getexpeditiegroepbyoms searches in that order.
 */
public static List _getexpeditiegroepen(BA _ba) throws Exception{
List _expeditiegroepen = null;
_expeditiegroepen = new List();
_expeditiegroepen.Initialize();
_expeditiegroepen.Add((Object)(modhardeman._expeditiegroepmagazijnpeterg));
_expeditiegroepen.Add((Object)(modhardeman._expeditiegroepmagazijnpeterh));
_expeditiegroepen.Add((Object)(modhardeman._expeditiegroepmagazijnpeteri));
_expeditiegroepen.Add((Object)(modhardeman._expeditiegroepmagazijnpeterj));
_expeditiegroepen.Add((Object)(modhardeman._expeditiegroepmagazijnrogier));
_expeditiegroepen.Add((Object)(modhardeman._expeditiegroepmagazijnpeter));
return _expeditiegroepen;
}
/**
 * Display text for an expedition-group id. _expeditiegroepc300bekend is not a candidate, so it
 * returns "", as does any unknown id.
 */
public static String _getomsexpeditiegroep(BA _ba,int _iidexpeditiegroep) throws Exception{
switch (BA.switchObjectToInt(_iidexpeditiegroep,modhardeman._expeditiegroepmagazijnrogier,modhardeman._expeditiegroepmagazijnpeter,modhardeman._expeditiegroepmagazijnpeterg,modhardeman._expeditiegroepmagazijnpeterh,modhardeman._expeditiegroepmagazijnpeteri,modhardeman._expeditiegroepmagazijnpeterj,modhardeman._expeditiegroepkozijnen,modhardeman._expeditiegroepzetterij,modhardeman._expeditiegroephoutenlichtcassettes,modhardeman._expeditiegroepc300overig)) {
case 0:
return "Magazijn bram";
case 1:
return "Magazijn kees";
case 2:
return "Magazijn G";
case 3:
return "Magazijn H";
case 4:
return "Magazijn I";
case 5:
return "Magazijn J";
case 6:
return "Kozijnen fabriek";
case 7:
return "Zetterij";
case 8:
return "Hout/lichtcassettes";
case 9:
return "C300 Overig";
default:
return "";
}
}
/**
 * Property names for a transport record, 26 in fixed order. A fresh array is returned each call.
 */
public static String[] _getpropstransport(BA _ba) throws Exception{
String[] _s = null;
_s = new String[(int) (0)];
Arrays.fill(_s,"");
_s = new String[]{"ritnr","ritdatum","ordersoort","ordernr","ordervolgnr","ritvolgnr","aankomsttijd","typeleveringentransportoms","betreft","omschrijvinginhoud","stapeloms","laaddatum","losdatum","afhandeling","barcode","id","locatie","BarcodeMachineIdTransportMiddel","omschrijvinglang","omschrijvingoverig","losseneisen","route","telefoon","mobiel","lengtegraad","breedtegraad"};
return _s;
}
/**
 * Display prefix for an order type. The handel code "O" shows as "H", and the gewoon code "-"
 * shows as "B". Types without a case, such as "K", return the code itself.
 */
public static String _prefixordernr(BA _ba,String _ssoort) throws Exception{
switch (BA.switchObjectToInt(_ssoort,modhardeman._ordersoorthandelc,modhardeman._ordersoortgewoonc,modhardeman._ordersoortvrijc,modhardeman._ordersoortbijzonderc,modhardeman._ordersoortbeplatingswinkelc,modhardeman._ordersoortbuiskoppelc,modhardeman._ordersoortmaakjemeubelc,modhardeman._ordersoorthekwerkenc)) {
case 0:
return "H";
case 1:
return "B";
case 2:
return "O";
case 3:
return "V";
case 4:
return "BW";
case 5:
return "BKL";
case 6:
return "MM";
case 7:
return "HW";
default:
return _ssoort;
}
}
/**
 * Assigns every constant in this module; must run before any other method here. Ids may repeat
 * across domains, for example 28 is both a warehouse group and a machine group.
 */
public static String _process_globals() throws Exception{
_ordersoortgewoonc = "-";
_ordersoortklusc = "K";
_ordersoortbijzonderc = "V";
_ordersoortberekeningc = "B";
_ordersoortplantekeningc = "P";
_ordersoorthandelc = "O";
_ordersoortvrijc = "F";
_ordersoortvoorraadc = "I";
_ordersoortofferteprefixc = "C";
_ordersoortinvesteringc = "S";
_ordersoortcontractc = "T";
_ordersoortalgemeenc = "A";
_ordersoortbeplatingswinkelc = "W";
_ordersoorthekwerkenc = "H";
_ordersoortbuiskoppelc = "L";
_ordersoortmaakjemeubelc = "U";
_ordersoortmagazijnc = "M";
_ordersoortrestpartijc = "R";
_ordersoortsubbouwc = "*";
_barcodeprefixcoilc = "C";
_barcodeprefixcoillocatiec = "LC";
_barcodeprefixoveriglocatiec = "LM";
_barcodeprefixcoilbokc = "B";
_barcodeprefixmachinec = "M";
_barcodeprefixstapelc = "X";
_expeditiegroepmagazijnrogier = 28;
_expeditiegroepmagazijnpeter = 37;
_expeditiegroepmagazijnpeterg = 181;
_expeditiegroepmagazijnpeterh = 180;
_expeditiegroepmagazijnpeteri = 183;
_expeditiegroepmagazijnpeterj = 184;
_expeditiegroepkozijnen = 44;
_expeditiegroepzetterij = 26;
_expeditiegroepc300bekend = 83;
_expeditiegroephoutenlichtcassettes = 25;
_expeditiegroepc300overig = 35;
_typeleveringterugladenvrijadresc = 22;
_typeleveringviamonteurc = 5;
_typeleveringbezorgenklantc = 2;
_typeleveringafhalenklantc = 1;
_typeleveringonbepaaldc = 0;
_typeleveringterugladenklantc = 20;
_internverplaatscodemoleculenc = "MOL";
_internverplaatscodegeneratorc = "GEN";
_internverplaatscodecontainerc = "MAG";
_internverplaatscodebouwc = "BOU";
_internverplaatscodemaboaanmeldenc = "MABO";
_internverplaatscodemaboexpeditiec = "EXP";
_machinegroepbokken = 32;
_machinegroepcontainersgroot = 28;
_machinegroepcontainersmini = 29;
return "";
}
/**
 * Parses a typed order number into its type and number, returned through the two holders, with the
 * boolean telling success. On failure the holders may already be partly written, since the type is
 * set before the number is checked. Each failure path except a bare prefix letter shows an async
 * message box and returns false at once, without waiting for the user.
 */
public static boolean _splitsordernr(BA _ba,String _sordernr,_byrefstring _sordersoort,_byrefint _iordernr) throws Exception{
// The process-level BA is preferred when present. It initialises the string helper and owns the
// message boxes.
final BA _processba = _ba.processBA == null ? _ba : _ba.processBA;
stringfunctions _stringfunctions = new stringfunctions();
try {
_stringfunctions._initialize(_processba);
// Records whether a known prefix was found. Two-letter prefixes are tried first so that "BW12" is
// not taken as a gewoon "B" order.
boolean _bprefix;
// Two-letter prefixes first
switch (BA.switchObjectToInt(_stringfunctions._upper(_stringfunctions._left(_sordernr,2)),"BW","HW")) {
case 0:
_sordersoort.val = modhardeman._ordersoortbeplatingswinkelc;
_bprefix = true;
break;
case 1:
_sordersoort.val = modhardeman._ordersoorthekwerkenc;
_bprefix = true;
break;
default:
_bprefix = false;
break;
}
// Then one-letter prefixes
if (Common.Not(_bprefix)) {
_bprefix = true;
// Input is upper-cased, so "k77" works like "K77". The literals "H", "B" and "O" are the display
// prefixes from _prefixordernr and map to handel, gewoon and vrij. Because "H" is matched first, a
// leading "H" always means handel. For the same reason a leading "B" always means gewoon, so the
// berekening case is never the one chosen.
switch (BA.switchObjectToInt(_stringfunctions._upper(_stringfunctions._left(_sordernr,1)),"H","B","O",modhardeman._ordersoortklusc,modhardeman._ordersoortvoorraadc,modhardeman._ordersoortinvesteringc,modhardeman._ordersoortalgemeenc,modhardeman._ordersoortcontractc,modhardeman._ordersoortplantekeningc,modhardeman._ordersoortberekeningc,modhardeman._ordersoortofferteprefixc,modhardeman._ordersoortbijzonderc)) {
case 0:
_sordersoort.val = modhardeman._ordersoorthandelc;
break;
case 1:
_sordersoort.val = modhardeman._ordersoortgewoonc;
break;
case 2:
_sordersoort.val = modhardeman._ordersoortvrijc;
break;
case 3:
_sordersoort.val = modhardeman._ordersoortklusc;
break;
case 4:
_sordersoort.val = modhardeman._ordersoortvoorraadc;
break;
case 5:
_sordersoort.val = modhardeman._ordersoortinvesteringc;
break;
case 6:
_sordersoort.val = modhardeman._ordersoortalgemeenc;
break;
case 7:
_sordersoort.val = modhardeman._ordersoortcontractc;
break;
case 8:
_sordersoort.val = modhardeman._ordersoortplantekeningc;
break;
case 9:
_sordersoort.val = modhardeman._ordersoortberekeningc;
break;
case 10:
_sordersoort.val = modhardeman._ordersoortofferteprefixc;
break;
case 11:
_sordersoort.val = modhardeman._ordersoortbijzonderc;
break;
default:
_bprefix = false;
break;
}
}
if (_bprefix) {
// A lone prefix letter fails silently; the type holder is already set.
if (_stringfunctions._len(_sordernr)==1L) {
return false;
}
if (_sordersoort.val.equals(modhardeman._ordersoorthandelc)) {
// _snummer is everything after the one-letter prefix.
String _snummer = _stringfunctions._mid(_sordernr,2,_sordernr.length()-1);
// Seven digits get "20" prepended, e.g. "H2412345" gives 202412345.
if (_stringfunctions._len(_snummer)==7L) {
_iordernr.val = (int) Double.parseDouble("20"+_snummer);
return true;
}
// Fewer than seven characters: the current year is put in front of _snummer padded through
// _modsupport._lpad with "0" and 5.
if (_stringfunctions._len(_snummer)<7L) {
String _sjaar = BA.NumberToString(modhardeman.mostCurrent._moddate._getjaarnow(_ba));
_iordernr.val = (int) Double.parseDouble(_sjaar+modhardeman.mostCurrent._modsupport._lpad(_ba,_snummer,"0",5));
return true;
}
// Eight, or ten or more, characters. The first four are compared with the current year; when they
// differ, "12345678" becomes "201234567".
if (_stringfunctions._len(_snummer)!=9L) {
String _sjaar = _stringfunctions._left(_snummer,4L);
if (!_sjaar.equals(BA.NumberToString(modhardeman.mostCurrent._moddate._getjaarnow(_ba)))) {
// When the leading part does not equal the current year, "20" is prepended before truncating with
// _left.
_iordernr.val = (int) Double.parseDouble(_stringfunctions._left("20"+_snummer,9L));
return true;
}
// When they match, the first nine characters are kept and the rest dropped.
_iordernr.val = (int) Double.parseDouble(_stringfunctions._left(_snummer,9L));
return true;
}
// Exactly nine characters are taken as the full number.
_iordernr.val = (int) Double.parseDouble(_snummer);
return true;
}
// Gewoon reads at most five characters after the letter: "B12345" gives 12345, "B1234567" gives
// 12345 too. Non-numeric text leaves _iordernr unchanged, yet true is returned.
if (_sordersoort.val.equals(modhardeman._ordersoortgewoonc)) {
if (Common.IsNumber(_stringfunctions._mid(_sordernr,2,5))) {
_iordernr.val = (int) Double.parseDouble(_stringfunctions._mid(_sordernr,2,5));
}
return true;
}
// These one-letter types all skip to the shared parsing at the end of this branch. Only the offer
// prefix and the two-letter types enter this block.
if (!_sordersoort.val.equals(modhardeman._ordersoortvrijc) && !_sordersoort.val.equals(modhardeman._ordersoortklusc)
&& !_sordersoort.val.equals(modhardeman._ordersoortvoorraadc)
&& !_sordersoort.val.equals(modhardeman._ordersoortinvesteringc)
&& !_sordersoort.val.equals(modhardeman._ordersoortalgemeenc)
&& !_sordersoort.val.equals(modhardeman._ordersoortcontractc)
&& !_sordersoort.val.equals(modhardeman._ordersoortplantekeningc)
&& !_sordersoort.val.equals(modhardeman._ordersoortberekeningc)
&& !_sordersoort.val.equals(modhardeman._ordersoortbijzonderc)) {
// Offer numbers, e.g. "C88", must be fully numeric after the letter, giving 88.
if (_sordersoort.val.equals(modhardeman._ordersoortofferteprefixc)) {
if (Common.Not(Common.IsNumber(_stringfunctions._mid(_sordernr,2,_sordernr.length()-1)))) {
Common.MsgboxAsync(BA.ObjectToCharSequence("Is niet numeriek"),BA.ObjectToCharSequence(""),_processba);
return false;
}
_iordernr.val = (int) Double.parseDouble(_stringfunctions._mid(_sordernr,2,_sordernr.length()-1));
return true;
}
if (!_sordersoort.val.equals(modhardeman._ordersoortbeplatingswinkelc)
&& !_sordersoort.val.equals(modhardeman._ordersoorthekwerkenc)) {
return true;
}
// The two-letter prefixes read from 3 with length-2, where one-letter prefixes use 2 and length-1.
if (Common.Not(Common.IsNumber(_stringfunctions._mid(_sordernr,3,_sordernr.length()-2)))) {
Common.MsgboxAsync(BA.ObjectToCharSequence("Is niet numeriek"),BA.ObjectToCharSequence(""),_processba);
return false;
}
// For example "HW42" yields 42.
_iordernr.val = (int) Double.parseDouble(_stringfunctions._mid(_sordernr,3,_sordernr.length()-2));
return true;
}
// Shared parsing for the remaining one-letter types, e.g. "K77" yields 77, while "K7x" shows "Is
// niet numeriek".
if (Common.Not(Common.IsNumber(_stringfunctions._mid(_sordernr,2,_sordernr.length()-1)))) {
Common.MsgboxAsync(BA.ObjectToCharSequence("Is niet numeriek"),BA.ObjectToCharSequence(""),_processba);
return false;
}
_iordernr.val = (int) Double.parseDouble(_stringfunctions._mid(_sordernr,2,_sordernr.length()-1));
return true;
}
// No prefix: derive the order type from the number itself
if (Common.Not(Common.IsNumber(_stringfunctions._mid(_sordernr,2,_sordernr.length()-1)))) {
// Checked from the second character on even without a prefix. The first character is tested later
// by IsNumber or by parsing, and a parse failure lands in the catch.
Common.MsgboxAsync(BA.ObjectToCharSequence("Is niet numeriek"),BA.ObjectToCharSequence(""),_processba);
return false;
}
// Five digits strictly between 25000 and 90000 count as gewoon: "30000" gives gewoon 30000, while
// "12345" goes to the handel rule below.
if (_stringfunctions._len(_sordernr)==5L && Common.IsNumber(_sordernr) && Double.parseDouble(_sordernr)>25000.0
&& Double.parseDouble(_sordernr)<90000.0) {
_sordersoort.val = modhardeman._ordersoortgewoonc;
_iordernr.val = (int) Double.parseDouble(_sordernr);
}
else if (_stringfunctions._len(_sordernr)>0L && _stringfunctions._len(_sordernr)<=9L) {
// The year is cut to 9 minus the input length. For a four-digit year, "12345" keeps the full year,
// "1234567" keeps its first two digits, and a nine-digit input keeps none, so that input is used
// as is.
String _sjaar = _stringfunctions._left(BA.NumberToString(modhardeman.mostCurrent._moddate._getjaarnow(_ba)),9L-_stringfunctions._len(_sordernr));
if (!Common.IsNumber(_sjaar+modhardeman.mostCurrent._modsupport._lpad(_ba,_sordernr,"0",5))) {
Common.MsgboxAsync(BA.ObjectToCharSequence("Geen geldig ordernr"),BA.ObjectToCharSequence(""),_processba);
return false;
}
_iordernr.val = (int) Double.parseDouble(_sjaar+modhardeman.mostCurrent._modsupport._lpad(_ba,_sordernr,"0",5));
_sordersoort.val = modhardeman._ordersoorthandelc;
}
else {
// Input longer than nine characters becomes vrij. The cast from double to int clamps values beyond
// the int range to Integer.MAX_VALUE.
if (!_sordernr.equals("")) {
_iordernr.val = (int) Double.parseDouble(_sordernr);
}
_sordersoort.val = modhardeman._ordersoortvrijc;
}
return true;
}
catch (Exception e) {
// Any exception, such as a NumberFormatException from parseDouble, is stored on the process BA and
// reported as an invalid order number.
_processba.setLastException(e);
Common.MsgboxAsync(BA.ObjectToCharSequence("Geen geldig ordernr"),BA.ObjectToCharSequence(""),_processba);
return false;
}
}
/**
 * Mutable holder used as an out parameter, since Java passes the String reference by value.
 * Initialize sets it to an empty string and marks it initialised.
 */
public static class _byrefstring {
public boolean IsInitialized;
public String val;
public void Initialize() {
IsInitialized = true;
val = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Integer out-parameter holder; _splitsordernr writes the parsed number into val.
 */
public static class _byrefint {
public boolean IsInitialized;
public int val;
public void Initialize() {
IsInitialized = true;
val = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Boolean out-parameter holder following the same pattern, with val defaulting to false.
 */
public static class _byrefboolean {
public boolean IsInitialized;
public boolean val;
public void Initialize() {
IsInitialized = true;
val = false;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
