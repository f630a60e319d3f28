// Stand-in for the B4A SQL library (sql.SQL, SQL.CursorWrapper) over android.database.sqlite,
// written from the app's call sites.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags));
    }

    public void ExecNonQuery(String sql) {
        getObject().execSQL(sql);
    }

    /** sql with ? placeholders, filled from args in order. */
    public void ExecNonQuery2(String sql, List args) {
        getObject().execSQL(sql, args.getObject().toArray());
    }

    public CursorWrapper ExecQuery2(String sql, String[] args) {
        return ConvertToWrapper(new CursorWrapper(), getObject().rawQuery(sql, args));
    }

    /** Closes the database; IsInitialized() is false afterwards. */
    public void Close() {
        getObject().close();
        setObject(null);
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
