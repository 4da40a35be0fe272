// stand-in: RowColumnParentData — a UI-toolkit internal that the real toolkit keeps for itself
package layout

class ColumnChildData(@JvmField val alignment: AlignmentOverride?)
