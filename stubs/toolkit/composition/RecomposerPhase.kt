// stand-in for the Recomposer's internal State enum
package composition

enum class RecomposerPhase { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
