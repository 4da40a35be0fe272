// bridge: ComposeUiNode.Constructor and its Set* blocks, the same holder as ComposeFunctions
package node

typealias NodeSetters = ComposeFunctions
