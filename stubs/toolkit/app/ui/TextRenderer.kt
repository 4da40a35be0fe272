// bridge: material3 Text, the same call form as app.ui.TextComposables.text
package app.ui

typealias TextRenderer = TextComposables
