// stand-in for WorkManager's internal FrameworkSQLiteOpenHelper.OpenHelper
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Ignores callback, which the real helper calls on create and upgrade.
 */
class OpenHelper(context: Context, name: String?, ref: DatabaseRef, callback: Any?, allowDataLoss: Boolean) :
    SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {}
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
