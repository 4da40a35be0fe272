package app.dashboard

/** Lock object that guards the creation of a singleton. */
class ThreadGuard(val id: Int)
