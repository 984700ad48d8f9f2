// Stand-in for the B4A library module DBUtils: InsertMaps, the only sub the app calls.
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
    /** Inserts each map's keys/values as one row, in one transaction; like DBUtils, an error is logged and rolls back all rows. */
    public static String _insertmaps(BA ba, SQL sql, String table, List listOfMaps) {
        if (listOfMaps.getSize() == 0) return "";
        sql.BeginTransaction();
        try {
            for (int i = 0; i < listOfMaps.getSize(); i++) {
                java.util.Map<?, ?> m = (java.util.Map<?, ?>) listOfMaps.Get(i);
                StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
                List args = new List();
                args.Initialize();
                for (java.util.Map.Entry<?, ?> e : m.entrySet()) {
                    if (args.getSize() > 0) { cols.append(", "); marks.append(", "); }
                    cols.append('[').append(e.getKey()).append(']');
                    marks.append('?');
                    args.Add(e.getValue());
                }
                sql.ExecNonQuery2("INSERT INTO [" + table + "] (" + cols + ") VALUES (" + marks + ")", args);
            }
            sql.TransactionSuccessful();
        } catch (Exception e) {
            BA.LogInfo("dbutils._insertmaps: " + e);
        } finally {
            sql.EndTransaction();
        }
        return "";
    }
}
