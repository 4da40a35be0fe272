// stand-in for WorkDatabase's R8-renamed runInTransaction (WorkManager internals)
package androidx.work.impl

fun WorkDatabase.o(task: Any) {}
