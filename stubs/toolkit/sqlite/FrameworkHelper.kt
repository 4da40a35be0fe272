// stand-in for WorkManager's internal FrameworkSQLiteOpenHelper
package sqlite

import android.content.Context

class FrameworkHelper(@JvmField val context: Context, @JvmField val name: String?) {
    /**
     * Fixed values; real constructor takes these.
     */
    @JvmField val useNoBackupDirectory = false
    @JvmField val callback: Any? = null
    @JvmField val allowDataLossOnRecovery = false
    @JvmField val writeAheadLoggingEnabled = false
}
