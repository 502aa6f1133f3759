/*
 * Walks every nested class of R by reflection and checks that each field's id maps back to the
 * same type, entry name and identifier. It also loads each drawable and opens each raw resource,
 * and a running count pins the total number of fields.
 */
package com.elririo.lingyan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private static final byte[] TRUE_TYPE = {0, 1, 0, 0};

    @Test
    public void everyFieldOfRNamesItsPackedResource() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Resources resources = app.getResources();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = resources.getResourceEntryName(id);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                // Dots in resource names become underscores in R field names, so an entry named
                // Theme.App.SplashScreen would be the field Theme_App_SplashScreen.
                assertEquals(field.getName(), name.replace('.', '_'));
                assertEquals(name, id, resources.getIdentifier(name, type.getSimpleName(), app.getPackageName()));
                if (type == R.drawable.class) {
                    assertNotNull(name, resources.getDrawable(id, app.getTheme()));
                } else if (type == R.raw.class) {
                    try (InputStream stream = resources.openRawResource(id)) {
                        // For a file shorter than four bytes, readNBytes returns fewer bytes and
                        // the comparison fails; raw files outside node_modules_ are only checked
                        // to open.
                        byte[] head = stream.readNBytes(4);
                        if (name.startsWith("node_modules_")) {
                            assertArrayEquals(name, TRUE_TYPE, head);
                        }
                    }
                }
                count++;
            }
        }
        // Adding or removing any resource changes this total and fails the test until the number
        // is updated.
        assertEquals(1562, count);
    }
}
