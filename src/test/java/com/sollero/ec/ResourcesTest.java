/*
 * Walks each nested resource class of R by reflection and checks that every id maps back to its
 * own type and entry name. Drawables, mipmaps, strings, integers and layouts must also load. The
 * total number of fields is fixed.
 */
package com.sollero.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdInRResolvesToItsOwnTypeAndName() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Resources res = context.getResources();
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String name = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        // The fields are static, so the receiver passed to getInt is null.
        int id = field.getInt(null);
        // The field name is the failure message, so a failure names the broken resource.
        assertEquals(field.getName(), name, res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
        // Only these types get a load check; any other type is checked by name alone.
        switch (name) {
          case "drawable":
          case "mipmap":
            assertNotNull(res.getDrawable(id, null));
            break;
          case "string":
            assertNotNull(res.getString(id));
            break;
          case "integer":
            // Every integer resource must equal 8081, so adding one with another value fails here.
            assertEquals(8081, res.getInteger(id));
            break;
          case "layout":
            assertNotNull(LayoutInflater.from(context).inflate(id, null));
            break;
          default:
        }
        count++;
      }
    }
    // Adding or removing any field in R changes this total and fails the test.
    assertEquals(331, count);
  }
}
