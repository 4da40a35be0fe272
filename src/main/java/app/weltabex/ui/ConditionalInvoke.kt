/*
 * Runs the optional empty-state callback only when there is neither data nor an error.
 */
package app.weltabex.ui

internal class ConditionalInvoke(
  private val `$hasData`: Boolean,
  private val `$hasError`: Boolean,
  private val `$onEmpty`: Function0<Unit>?,
) : Function0<Unit> {
  override fun invoke() {
    if (!`$hasData` && !`$hasError` && `$onEmpty` != null) {
      `$onEmpty`()
    }
  }
}
