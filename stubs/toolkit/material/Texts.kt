// bridge: material3 Text, the same call form as app.ui.TextComposables.text
package material

typealias Texts = app.ui.TextComposables
