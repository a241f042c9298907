/*
 * Robolectric tests that check the generated R classes against the test application's runtime
 * resources and manifest. Reflection walks each R's nested classes, whose simple names are the
 * resource types, and every field's id must resolve back to that type and name. The theme test
 * applies each style to a fresh theme and reads window attributes.
 */
package com.fendebex.zombiegames;

import static org.junit.Assert.*;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdResolvesToTheResourceOfItsName() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.fendebex.zombiegames.resources.R.class, com.example.aduniondemo.R.class}) {
            for (Class<?> type : r.getClasses()) {
                String kind = type.getSimpleName();
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    assertEquals(kind, res.getResourceTypeName(id));
                    // Resource names with dots appear in R with underscores, so the entry
                    // UnityThemeSelector.Translucent matches the field
                    // UnityThemeSelector_Translucent.
                    assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                    if (kind.equals("string")) assertFalse(res.getString(id).isEmpty());
                    if (kind.equals("mipmap")) assertNotNull(res.getDrawable(id, null));
                }
            }
        }
    }

    @Test
    public void onlyTheTranslucentSelectorIsTranslucent() {
        for (int style : new int[] {R.style.BaseUnityTheme, R.style.UnityThemeSelector, R.style.UnityThemeSelector_Translucent}) {
            // A new theme per style keeps one style's attributes from leaking into the next check.
            var theme = res.newTheme();
            theme.applyStyle(style, true);
            var a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowNoTitle, android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen});
            // Indices follow the attribute array: 0 is windowNoTitle and 2 is windowFullscreen;
            // every style must set both.
            assertTrue(a.getBoolean(0, false) && a.getBoolean(2, false));
            // An attribute a style leaves unset reads as false, so only the translucent selector
            // may yield true.
            assertEquals(style == R.style.UnityThemeSelector_Translucent, a.getBoolean(1, false));
        }
    }

    @Test
    public void theManifestNamesLabelIconAndTheme() {
        var app = RuntimeEnvironment.getApplication();
        var info = app.getApplicationInfo();
        assertEquals("Program", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }
}
