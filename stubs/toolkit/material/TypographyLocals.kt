// bridge: LocalTypography (internal to material3)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package material

object TypographyLocals {
    @JvmField val localTypography = androidx.compose.material3.LocalTypography
}
