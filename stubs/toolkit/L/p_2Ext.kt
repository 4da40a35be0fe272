@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
// R8 member names of androidx.compose.runtime.Composer, handing on to the real members
package L

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

fun Composer.x(): Boolean = skipping
fun Composer.L() = skipToGroupEnd()
val Composer.P: Int get() = compoundKeyHash
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.T() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.c0() = useNode()
fun Composer.G(): Any? = rememberedValue()
fun Composer.Z(value: Any?) = updateRememberedValue(value)
fun Composer.R(key: Int) = startReplaceGroup(key)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
