/*
 * Adjusts labels to their text. _sizefonttofit lowers the text size until the given text fits on
 * one line, measuring on a throwaway 1×1 canvas. _sizetofitwidth sets the label's height to what
 * its current text needs at its width. Neither keeps state between calls, so the height found
 * after a shrink reflects the smaller size.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Fits labels to their text.
 */
public class sizetofit {
	private static sizetofit mostCurrent = new sizetofit();
    public Common __c = null;

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String _process_globals() throws Exception{
return "";
}
/**
 * Lowers the text size in steps of 1, down to 6, until the text fits on one line in the label's
 * width less 4dip. A label without a width yet is left alone.
 */
public static String _sizefonttofit(BA _ba,LabelWrapper _lbl,String _text) throws Exception{
CanvasWrapper _cv = null;
CanvasWrapper.BitmapWrapper _bmp = null;
float _grootte = 0f;
int _breedte = 0;
// With a 200px label at density 2, 4dip is 8px, so the limit is 192.
_breedte = (int) (_lbl.getWidth()-Common.DipToCurrent((int) (4)));
// A label not yet laid out has width 0, so the limit is at most 0 and nothing is measured.
if (_breedte<=0) { 
return "";};
// measured on a canvas of its own, so the label's background stays as it is
_bmp = new CanvasWrapper.BitmapWrapper();
// The bitmap only gives the canvas something to measure against; its size plays no part in the
// result.
_bmp.InitializeMutable((int) (1),(int) (1));
_cv = new CanvasWrapper();
_cv.Initialize2(_bmp.getObject());
_grootte = _lbl.getTextSize();
// Measures _text, not the label's own text. Starting at 16, if the text is 230 wide at 16 and 190
// at 14 against a limit of 192, the loop stops at 14. A text still too wide at 6 stays at 6, and a
// size starting at 6 or below is left unchanged.
while (_grootte>6 && _cv.MeasureStringWidth(_text,_lbl.getTypeface(),_grootte)>_breedte) {
_grootte = (float) (_grootte-1);
}
;
_lbl.setTextSize(_grootte);
return "";
}
/**
 * Makes the label as high as its text needs at its width; a width above 0 is set first.
 */
public static String _sizetofitwidth(BA _ba,LabelWrapper _lbl,float _breedte) throws Exception{
StringUtils _su = null;
if (_breedte>0) { 
_lbl.setWidth((int) (_breedte));};
_su = new StringUtils();
// The width is set first because the multi-line height is measured at the label's current width,
// using the label's own text.
_lbl.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText())));
return "";
}
}
