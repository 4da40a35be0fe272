// b.m_2: androidx.activity.FullyDrawnReporter(executor, reportFullyDrawn)
package b

import androidx.activity.FullyDrawnReporter
import java.util.concurrent.Executor

fun m_2(executor: Executor, reportFullyDrawn: () -> Any): FullyDrawnReporter = FullyDrawnReporter(executor) { reportFullyDrawn() }
