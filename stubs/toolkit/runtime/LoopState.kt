// stand-in for the Recomposer's internal State enum
package runtime

enum class LoopState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
