/*
 * Robolectric tests that check the generated resource class against the runtime resource table and
 * manifest: every R field resolves to a resource of the same type and name, and the application
 * carries the expected label, icon, banner and theme. The progress dialog layout inflates with its
 * body and message views, and every unityAds id exists in some unityads layout.
 */
package com.valronor.zombifyme;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.*;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyFieldNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (var f : type.getFields()) {
                // Null receiver works because R fields are static ints.
                int id = f.getInt(null);
                assertEquals(type.getSimpleName(), app.getResources().getResourceTypeName(id));
                // Style field names use underscores where resource names use dots, so a field
                // Theme_Foo must match entry Theme.Foo.
                assertEquals(type == R.style.class ? f.getName().replace('_', '.') : f.getName(),
                        app.getResources().getResourceEntryName(id));
            }
        }
    }

    @Test
    public void applicationTakesLabelIconBannerAndTheme() {
        var info = app.getApplicationInfo();
        assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector},
                new int[] {info.labelRes, info.icon, info.banner, info.theme});
    }

    @Test
    public void progressDialogShowsItsMessage() {
        View dialog = LayoutInflater.from(app).inflate(R.layout.progress_dialog, null);
        assertNotNull(dialog.findViewById(R.id.body));
        TextView message = dialog.findViewById(R.id.message);
        message.setText(R.string.IDS_SAPPS_BODY_WAITING_ING);
        assertEquals(app.getString(R.string.IDS_SAPPS_BODY_WAITING_ING), message.getText().toString());
    }

    @Test
    public void adLayoutsHoldEveryAdView() throws Exception {
        FrameLayout root = new FrameLayout(app);
        for (var f : R.layout.class.getFields()) {
            // Inflating all unityads layouts under one root lets a single findViewById search them
            // together.
            if (f.getName().startsWith("unityads")) root.addView(LayoutInflater.from(app).inflate(f.getInt(null), null));
        }
        for (var f : R.id.class.getFields()) {
            // The field name as message identifies which id is missing.
            if (f.getName().startsWith("unityAds")) assertNotNull(f.getName(), root.findViewById(f.getInt(null)));
        }
        assertTrue(root.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
    }
}
