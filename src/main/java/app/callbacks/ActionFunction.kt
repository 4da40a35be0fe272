/*
 * Packs five single-argument callbacks into one class, with the integer kind choosing the body.
 * The companion holds one shared instance per kind. Kind 0 clears a flag and returns Unit. Kinds 1
 * and 2 return ReminderScheduler.instance. Kind 3 and higher return WidgetOwner.handle().
 */
package app.callbacks

/** Several single-argument function bodies, selected by [kind]. */
class ActionFunction(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as FlagHolder).setFlag(false)
            Unit
        }
        1 -> {
            // The cast only checks the argument's type, and a wrong type throws before the
            // instance is returned.
            p1 as StateSnapshot
            ReminderScheduler.instance
        }
        2 -> {
            p1 as StateSnapshot
            ReminderScheduler.instance
        }
        3 -> (p1 as WidgetOwner).handle()
        else -> (p1 as WidgetOwner).handle()
    }

    companion object {
        @JvmField
        val resetAction: ActionFunction =
            ActionFunction(kind = 0)

        @JvmField
        val openAction: ActionFunction =
            ActionFunction(kind = 1)

        @JvmField
        val closeAction: ActionFunction =
            ActionFunction(kind = 2)

        @JvmField
        val primaryHandler: ActionFunction =
            ActionFunction(kind = 3)

        @JvmField
        val secondaryHandler: ActionFunction =
            ActionFunction(kind = 4)
    }
}
