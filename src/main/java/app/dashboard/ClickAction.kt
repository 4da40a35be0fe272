/*
 * Wraps a lambda from the screen as a function object; invoking the object runs that lambda.
 */
package app.dashboard

/** onClick of the full-width primary button (LambdaDispatcher kind 10); the screen supplies the action. */
class ClickAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
