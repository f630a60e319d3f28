// Stands in for B4A's FileProvider class module, the object behind starter._provider: a folder under the app's
// files dir whose files other apps may open through a content:// URI. The nested Provider (declared in the
// manifest, authority <package>.provider) serves them.
package klant.hardeman.nl;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import java.io.File;
import java.io.FileNotFoundException;

public class fileprovider extends B4AClass.ImplB4AClass {
    public String _sharedfolder = "";

    static File folder(Context context) {
        File f = new File(context.getFilesDir(), "shared");
        f.mkdirs();
        return f;
    }

    public String _initialize(BA ba) {
        this.ba = ba;
        _sharedfolder = folder(ba.context).toString();
        return "";
    }

    /** Points the intent at the file (a name in the shared folder; of a path only the name counts). */
    public String _setfileuriasintentdata(IntentWrapper intent, String fileName) {
        Intent i = intent.getObject();
        i.setDataAndType(Uri.parse("content://" + ba.context.getPackageName() + ".provider/"
                + Uri.encode(new File(fileName).getName())), i.getType());
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return "";
    }

    public static class Provider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(folder(getContext()), new File(uri.getLastPathSegment()).getName()),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        public String getType(Uri uri) {
            return null;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
