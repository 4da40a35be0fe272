/*
 * Discards every string it receives, whatever its kind; the private constructor limits instances
 * to the three companion values.
 */
package app.weltabex.ui

internal class NoOpStringConsumer private constructor(
  private val kind: Int,
) : (String) -> Unit {
  override fun invoke(it: String) {
    when (kind) {
      0 -> return Unit
      1 -> return Unit
      else -> return
    }
  }

  companion object {
    val noOpZero: NoOpStringConsumer = NoOpStringConsumer(0)

    val noOpOne: NoOpStringConsumer = NoOpStringConsumer(1)

    val noOpTwo: NoOpStringConsumer = NoOpStringConsumer(2)
  }
}
