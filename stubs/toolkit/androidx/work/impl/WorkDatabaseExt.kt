// stand-in for WorkDatabase's renamed runInTransaction (WorkManager internals)
package androidx.work.impl

/**
 * Never runs the task, unlike Room's runInTransaction, which runs it in a transaction.
 */
fun WorkDatabase.o(task: Any) {}
