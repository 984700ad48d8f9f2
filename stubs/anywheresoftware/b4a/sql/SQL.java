// Stand-in for the B4A runtime: anywheresoftware.b4a.sql.SQL, SQLite through android.database.sqlite.SQLiteDatabase.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new File(dir, fileName).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
    }

    public void ExecNonQuery(String statement) { db.execSQL(statement); }

    /** Binds each argument as DatabaseUtils does: null, numbers, byte[], anything else as its text. */
    public void ExecNonQuery2(String statement, List args) {
        SQLiteStatement s = db.compileStatement(statement);
        try {
            int n = args.IsInitialized() ? args.getSize() : 0;
            for (int i = 0; i < n; i++) DatabaseUtils.bindObjectToProgram(s, i + 1, args.Get(i));
            s.execute();
        } finally {
            s.close();
        }
    }

    /** The raw cursor; callers wrap it in a CursorWrapper. */
    public Cursor ExecQuery(String query) { return db.rawQuery(query, null); }

    /** The first column of the first row, or null when there is no row. */
    public String ExecQuerySingleResult(String query) {
        try (Cursor c = db.rawQuery(query, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public void BeginTransaction() { db.beginTransaction(); }
    public void TransactionSuccessful() { db.setTransactionSuccessful(); }
    public void EndTransaction() { db.endTransaction(); }
    public void Close() { if (db != null) db.close(); }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() { return getObject().getCount(); }
        public void setPosition(int row) { getObject().moveToPosition(row); }
        /** Null for SQL NULL. */
        public String GetString(String column) { return getObject().getString(index(column)); }
        public String GetString2(int index) { return getObject().getString(index); }
        public int getColumnCount() { return getObject().getColumnCount(); }
        public String GetColumnName(int index) { return getObject().getColumnName(index); }
        public void Close() { getObject().close(); }

        /** Column names match ignoring case, as B4A's cursors did on the Android versions the app was made for. */
        private int index(String column) {
            Cursor c = getObject();
            int i = c.getColumnIndex(column);
            for (int k = 0; i < 0 && k < c.getColumnCount(); k++)
                if (c.getColumnName(k).equalsIgnoreCase(column)) i = k;
            if (i < 0) throw new IllegalArgumentException("column '" + column + "' does not exist");
            return i;
        }
    }
}
