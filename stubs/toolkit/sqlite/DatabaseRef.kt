// stand-in for WorkManager's internal FrameworkSQLiteOpenHelper.DBRefHolder
package sqlite

class DatabaseRef
