/*
 * Robolectric tests that read the app's ApplicationInfo and resources to check its label, adaptive
 * launcher icon background colour, banner and network security config, and that every drawable,
 * mipmap and raw resource opens.
 */
package com.drarivo.jackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final ApplicationInfo app = context.getApplicationInfo();

  @Test
  public void loadsWithItsName() {
    assertEquals("Jackpot", context.getString(app.labelRes));
  }

  @Test
  public void showsIconAndBanner() {
    AdaptiveIconDrawable icon = (AdaptiveIconDrawable) app.loadIcon(context.getPackageManager());
    // The casts fail the test unless the icon is adaptive and its background layer is a plain
    // colour.
    assertEquals(context.getColor(R.color.ic_launcher_background),
        ((ColorDrawable) icon.getBackground()).getColor());
    assertEquals(R.drawable.banner, app.banner);
  }

  @Test
  public void networkSecurityConfigParses() throws Exception {
    assertEquals(R.xml.network_security_config, app.networkSecurityConfigRes);
    XmlResourceParser xml = context.getResources().getXml(app.networkSecurityConfigRes);
    // Skips the start-of-document event so the first start tag, the root element, is what gets
    // named.
    while (xml.next() != XmlResourceParser.START_TAG) {}
    assertEquals("network-security-config", xml.getName());
  }

  @Test
  public void everyImageAndRawOpens() throws Exception {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
      for (Field f : type.getFields()) {
        // Static int fields of the generated R classes are resource ids, read with a null
        // instance; the field name labels any failure.
        assertNotNull(f.getName(), context.getDrawable(f.getInt(null)));
      }
    }
    for (Field f : R.raw.class.getFields()) {
      // read() returns -1 only at end of stream, so an empty raw file fails.
      assertNotEquals(f.getName(), -1, context.getResources().openRawResource(f.getInt(null)).read());
    }
  }
}
