// stand-in for WorkManager's internal WorkManagerImpl
package workscheduling

import androidx.work.impl.WorkDatabase

class WorkManagerHandle {
    lateinit var workDatabase: WorkDatabase
    /**
     * Null; WorkManagerImpl's are non-null.
     */
    @JvmField val configuration: Any? = null
    @JvmField val schedulers: Any? = null
}
