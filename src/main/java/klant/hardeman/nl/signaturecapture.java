/*
 * Draws finger strokes as chained line segments on the canvas held in a _signaturedata record, and
 * hands back that canvas's bitmap. _panel_touch keeps the last point in the static _px/_py, so a
 * down event must come before moves for a stroke to start where the finger went down.
 * _process_globals puts that point back at 0,0.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.BA;

/**
 * Code module: draws the finger's strokes on a panel's canvas. The screen hands each touch of the
 * panel to _panel_touch; _getbitmap gives what was drawn.
 */
public class signaturecapture {
	private static signaturecapture mostCurrent = new signaturecapture();
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Last point of the current stroke. It is static, so one point is kept for all _signaturedata
 * records together.
 */
public static float _px = 0f;
public static float _py = 0f;
public static class _signaturedata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper Canvas;
public anywheresoftware.b4a.objects.PanelWrapper Panel;
public int SignatureColor;
public float SignatureWidth;
public void Initialize() {
IsInitialized = true;
Canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
Panel = new anywheresoftware.b4a.objects.PanelWrapper();
SignatureColor = 0;
SignatureWidth = 0f;
}
}

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * The bitmap of the panel's canvas, with every stroke drawn so far.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap(BA _ba,_signaturedata _sd) throws Exception{
return _sd.Canvas.getBitmap();
}
/**
 * Action 0 (finger down) starts a stroke at x,y; every move and the lift draw a line from the last
 * point to x,y.
 */
public static String  _panel_touch(BA _ba,_signaturedata _sd,float _x,float _y,int _action) throws Exception{
if (_action==0) { 
_px = _x;
_py = _y;
 }else {
// Colour and width come from the record. After Initialize both are 0 until the caller sets them.
_sd.Canvas.DrawLine(_px,_py,_x,_y,_sd.SignatureColor,_sd.SignatureWidth);
// Makes the panel redraw so the new segment shows.
_sd.Panel.Invalidate();
// The end point becomes the start of the next segment. Down at 20,30, a move to 120,60 and the
// lift at 200,40 draw 20,30 to 120,60 and then 120,60 to 200,40.
_px = _x;
_py = _y;
 };
return "";
}
public static String _process_globals() throws Exception{
_px = 0f;
_py = 0f;
return "";
}
}
