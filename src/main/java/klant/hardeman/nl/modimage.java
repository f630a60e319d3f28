/*
 * Turns server Base64 text into bitmaps, fits a bitmap into a fixed frame and writes bitmaps to
 * files as JPEG. The three methods are independent and keep no state between calls. They chain
 * naturally: decode with _base64stringtoimage, scale with _resizeimage, then store with
 * _savebitmap.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Bitmap helpers: photos arrive from the server as Base64 text and are cached as JPEG files.
 */
public class modimage {
	private static modimage mostCurrent = new modimage();
    public Common __c = null;

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Text that is not an image gives a wrapper around null.
 */
public static CanvasWrapper.BitmapWrapper _base64stringtoimage(BA _ba,String _s) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
byte[] _bytes = null;
_bmp = new CanvasWrapper.BitmapWrapper();
// Base64.DEFAULT also accepts line breaks in the text. Text that is not valid Base64 throws
// IllegalArgumentException instead of giving null.
_bytes = android.util.Base64.decode(_s,android.util.Base64.DEFAULT);
// decodeByteArray returns null for bytes that are not a known image format, and that null ends up
// inside the wrapper.
_bmp.setObject(android.graphics.BitmapFactory.decodeByteArray(_bytes,(int) (0),_bytes.length));
return _bmp;
}
public static String _process_globals() throws Exception{
return "";
}
/**
 * The picture is scaled to fit w x h with its aspect ratio kept and centred on a background of
 * backColor. A 100x50 picture into 40x40 becomes 40x20 at top 10.
 */
public static CanvasWrapper.BitmapWrapper _resizeimage(BA _ba,CanvasWrapper.BitmapWrapper _bmp,int _w,int _h,int _backcolor) throws Exception{
CanvasWrapper.BitmapWrapper _nieuw = null;
CanvasWrapper _cv = null;
CanvasWrapper.RectWrapper _dest = null;
double _factor = 0;
int _nw = 0;
int _nh = 0;
_nieuw = new CanvasWrapper.BitmapWrapper();
// The result is always exactly w x h, whatever size the source has.
_nieuw.InitializeMutable(_w,_h);
_cv = new CanvasWrapper();
_cv.Initialize2(_nieuw.getObject());
// The background is filled first, so the bands left by the scaling show backColor.
_cv.DrawColor(_backcolor);
// The smaller ratio makes the whole picture fit: 100x50 into 40x40 gives min(0.4, 0.8) = 0.4.
// Ratios above 1 enlarge small pictures.
_factor = Common.Min(_w/(double)_bmp.getObject().getWidth(),_h/(double)_bmp.getObject().getHeight());
// The cast to int truncates, so the picture can end a pixel short of the frame.
_nw = (int) (_bmp.getObject().getWidth()*_factor);
_nh = (int) (_bmp.getObject().getHeight()*_factor);
_dest = new CanvasWrapper.RectWrapper();
// The offsets centre the picture: (40-20)/2 = 10 at the top and the bottom, and (40-40)/2 = 0 at
// the sides.
_dest.Initialize((int) ((_w-_nw)/(double)2),(int) ((_h-_nh)/(double)2),(int) ((_w-_nw)/(double)2+_nw),(int) ((_h-_nh)/(double)2+_nh));
// A null source rect draws the whole source bitmap, scaled into _dest.
_cv.DrawBitmap(_bmp.getObject(),(android.graphics.Rect)(Common.Null),_dest.getObject());
return _nieuw;
}
/**
 * Writes the bitmap as JPEG (quality 100), replacing an existing file.
 */
public static String _savebitmap(BA _ba,CanvasWrapper.BitmapWrapper _bmp,String _dir,String _naam) throws Exception{
File.OutputStreamWrapper _out = null;
_out = new File.OutputStreamWrapper();
_out = File.OpenOutput(_dir,_naam,Common.False);
// Quality 100 is the least lossy and largest JPEG setting.
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
// Closing flushes the written bytes to the file.
_out.Close();
return "";
}
}
