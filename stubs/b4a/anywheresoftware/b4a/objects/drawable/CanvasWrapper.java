// Stands in for the B4A Canvas (CanvasWrapper, with BitmapWrapper and RectWrapper), written from the app's
// call sites. A canvas on a view draws into a bitmap that becomes the view's background (the old
// background is drawn into it first); the view shows it after Invalidate. Text sizes are in sp.
package anywheresoftware.b4a.objects.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    private Canvas canvas;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Reads an image file; dir may be File.getDirAssets(). */
        public void Initialize(String dir, String name) throws IOException {
            try (InputStream in = File.OpenInput(dir, name).getObject()) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null)
                    throw new IOException("Not an image: " + name);
                setObject(b);
            }
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }

    public void Initialize(View v) {
        int w = v.getLayoutParams() != null && v.getLayoutParams().width > 0 ? v.getLayoutParams().width : v.getWidth();
        int h = v.getLayoutParams() != null && v.getLayoutParams().height > 0 ? v.getLayoutParams().height : v.getHeight();
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(b);
        bitmap = b;
        Drawable old = v.getBackground();
        if (old != null) {
            old.setBounds(0, 0, w, h);
            old.draw(canvas);
        }
        v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), b));
    }

    public void Initialize2(Bitmap b) {
        canvas = new Canvas(b);
        bitmap = b;
    }

    /** The bitmap this canvas draws into. */
    public BitmapWrapper getBitmap() {
        return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), bitmap);
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
    }

    private Paint paint(int color, boolean filled, float strokeWidth) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    private Paint text(Typeface tf, float size) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTypeface(tf);
        paint.setTextSize(size * Resources.getSystem().getDisplayMetrics().scaledDensity);
        return paint;
    }

    /** src null draws the whole bitmap. */
    public void DrawBitmap(Bitmap b, Rect src, Rect dest) {
        canvas.drawBitmap(b, src, dest, null);
    }

    public void DrawDrawable(Drawable d, Rect dest) {
        d.setBounds(dest);
        d.draw(canvas);
    }

    public void DrawText(BA ba, String s, float x, float y, Typeface tf, float size, int color, Paint.Align align) {
        Paint p = text(tf, size);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(s, x, y, p);
    }

    public void DrawRect(Rect r, int color, boolean filled, float strokeWidth) {
        canvas.drawRect(r, paint(color, filled, strokeWidth));
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
    }

    public void DrawColor(int color) {
        canvas.drawColor(color);
    }

    public float MeasureStringHeight(String s, Typeface tf, float size) {
        Rect r = new Rect();
        text(tf, size).getTextBounds(s, 0, s.length(), r);
        return r.height();
    }

    public float MeasureStringWidth(String s, Typeface tf, float size) {
        return text(tf, size).measureText(s);
    }
}
