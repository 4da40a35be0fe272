// bridge: ProvidedValue
package composition

typealias ComposeTextStyleValue = androidx.compose.runtime.ProvidedValue<*>
