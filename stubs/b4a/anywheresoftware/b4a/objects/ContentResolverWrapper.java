// Stand-in for the B4A ContentResolver library (objects.ContentResolverWrapper), written from the
// app's call sites.
package anywheresoftware.b4a.objects;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) {
            setObject(Uri.parse(uri));
        }
    }

    /**
     * The event name is unused in this stub, which has no QueryAsync, unlike B4A's
     * ContentResolver, which raises eventName_QueryCompleted.
     */
    public void Initialize(String eventName) {
    }

    /** "" selection / sort order means none. */
    public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), BA.applicationContext.getContentResolver().query(
                uri.getObject(), projection, selection.length() == 0 ? null : selection, selectionArgs,
                sortOrder.length() == 0 ? null : sortOrder));
    }
}
