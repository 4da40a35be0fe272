// bridge: the runtime's composeRuntimeError
package runtime

object Errors {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
