// stand-in for WorkManager's internal CancelWorkRunnable
package workrunnables

class CancelWorkTask(val database: Any, val name: String, val workManager: Any, val kind: Int)
