// bridge: ComponentActivity
package activity

typealias ComponentHost = androidx.activity.ComponentActivity
