// bridge: a Button onClick
package common

typealias Function1Holder = () -> Unit
