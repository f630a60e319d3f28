// Stands in for the B4A BitmapDrawable wrapper, written from the app's call sites.
package anywheresoftware.b4a.objects.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class BitmapDrawable extends AbsObjectWrapper<Drawable> {
    public void Initialize(Bitmap b) {
        setObject(new android.graphics.drawable.BitmapDrawable(Resources.getSystem(), b));
    }

    public void setGravity(int gravity) {
        ((android.graphics.drawable.BitmapDrawable) getObject()).setGravity(gravity);
    }
}
