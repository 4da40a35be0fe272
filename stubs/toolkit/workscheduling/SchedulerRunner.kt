// stand-in for WorkManager's internal Schedulers.schedule
package workscheduling

object SchedulerRunner {
    /**
     * Does nothing, whereas WorkManager's Schedulers.schedule hands eligible work to the
     * schedulers.
     */
    fun schedule(configuration: Any?, database: Any?, schedulers: Any?) {}
}
