// Stand-in for a UI-toolkit internal: DragAndDropModifierNode as DragAndDropNode sees its children
package app.dragdrop

interface DragTargetModifier
