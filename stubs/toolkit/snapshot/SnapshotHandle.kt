// stand-in for the snapshot passed to apply observers
package snapshot

class SnapshotHandle
