/*
 * Loads app resources by raw integer id under Robolectric and checks the string text, the
 * drawable's entry name and the colour of one pixel of its decoded bitmap.
 */
package app.ui

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The numeric ids the UI code uses resolve to the string and the Tor status drawable. */
@RunWith(RobolectricTestRunner::class)
class UiResourcesTest {
    @Test
    fun numericIdsResolve() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Dialog", app.getString(2131558485))
        // The cast fails the test if the id resolves to a drawable that is not a bitmap.
        val drawable = app.getDrawable(2131165290) as BitmapDrawable
        assertEquals("tor_status", app.resources.getResourceEntryName(2131165290))
        assertEquals(0xFF7D4698.toInt(), drawable.bitmap.getPixel(24, 24))
    }
}
