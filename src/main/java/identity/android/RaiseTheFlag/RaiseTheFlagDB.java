/*
 * Keeps one SQLite database with a single table of integer scores and date text, reached through
 * static and instance helpers. Constructing an object opens the database through DatabaseHelper,
 * which creates the table on first use and drops and recreates it when the version changes. The
 * writable handle is then stored in a static field that every helper reads. So an instance must be
 * constructed before any static method is called, and each later construction replaces the shared
 * handle.
 */
package identity.android.RaiseTheFlag;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

public class RaiseTheFlagDB {

    public static final String DATABASE_TABLE = "raisetheflag";

    /**
     * Shared by all instances and static methods; null until the first constructor call.
     */
    private static SQLiteDatabase RaiseTheFlagDB;

    public RaiseTheFlagDB(Context context) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        RaiseTheFlagDB = dbHelper.getWritableDatabase();

    }

    /**
     * Column names for the table; ID is its autoincrement key, and the table has no column for the
     * _ID name that BaseColumns adds.
     */
    public interface DataColumns extends BaseColumns {

        String ID = "id";
        String SCORE = "score";
        String DATE = "date";

    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "RaiseTheFlag";
        private static final int DATABASE_VERSION = 1;
        private static final String DATABASE_CREATE = "CREATE TABLE raisetheflag "
                + "("
                + DataColumns.ID
                + " integer primary key autoincrement, "
                + DataColumns.SCORE
                + " integer,"
                + DataColumns.DATE + " text);";

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            Log.w("Content provider database", "Upgrading datbase from version "
                    + oldVersion + " to " + newVersion
                    + ",which will destroy all old data");

            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);

            onCreate(db);

        }

    }

    /**
     * Returns Const.IntRetOk on success and Const.IntRetErr if execSQL throws SQLException; the
     * error is only logged.
     */
    public int SQLExecuter(String StrSQL) {
        int IntRet = Const.IntRetOk;
        try {
            RaiseTheFlagDB.execSQL(StrSQL);
        } catch (SQLException e) {
            Log.e("ERROR", e.toString());
            IntRet = Const.IntRetErr;
        }
        return IntRet;
    }

    /**
     * Returns null when rawQuery throws SQLException, so callers get either a cursor they must
     * close or null.
     */
    public static Cursor SQLrawQuery(String StrSQL) {
        Cursor c = null;
        try {
            c = RaiseTheFlagDB.rawQuery(StrSQL, null);
        } catch (SQLException e) {
            Log.e("ERROR", e.toString());
        }
        return c;

    }

    /**
     * SQLiteDatabase.insert returns -1 on failure and autoincrement ids start at 1, so any
     * non-positive id is turned into an SQLException.
     */
    public static long insert(ContentValues values) {
        long rowID = RaiseTheFlagDB.insert(DATABASE_TABLE, "", values);

        if (rowID > 0) {
            return rowID;
        }
        throw new SQLException("Failed to insert row");
    }

    /**
     * Removes every row but keeps the table itself.
     */
    public void truncate() {
        RaiseTheFlagDB.delete(DATABASE_TABLE, null, null);
    }

}
