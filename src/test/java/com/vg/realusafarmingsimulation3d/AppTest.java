/*
 * Checks under Robolectric, with no device, that the app's manifest and resources resolve as the
 * Unity build expects. Every test reads from the shared application context field and none changes
 * it, so the tests can run in any order.
 */
package com.vg.realusafarmingsimulation3d;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.content.pm.PermissionInfo;
import android.view.*;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  Context app = RuntimeEnvironment.getApplication();

  @Test
  public void launches() throws Exception {
    var intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The activity class is found by name from the launcher intent, so the test follows whatever
    // the manifest declares; setup() drives it through create, start and resume before the title
    // is read.
    var activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
    assertEquals(R.style.UnityThemeSelector, app.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
    assertEquals(R.drawable.app_icon, app.getApplicationInfo().icon);
    assertEquals(R.drawable.app_banner, app.getApplicationInfo().banner);
  }

  @Test
  public void declaresPushPermission() throws Exception {
    // Signature protection limits this permission to apps signed with the same certificate.
    assertEquals(PermissionInfo.PROTECTION_SIGNATURE, app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
  }

  @Test
  public void everyIdResolves() throws Exception {
    // Reflects over every nested R class and each static int field, requiring the resource table
    // to map each id back to package:type/name.
    for (var type : R.class.getClasses())
      for (var id : type.getFields())
        assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + id.getName(), app.getResources().getResourceName(id.getInt(null)));
  }

  @Test
  public void unityAdsViewsInflate() {
    var inflater = LayoutInflater.from(app);
    assertEquals(R.id.unityAdsPauseButton, inflater.inflate(R.layout.unityads_button_pause, null).getId());
    assertEquals(View.NO_ID, inflater.inflate(R.layout.unityads_view_video_paused, null).getId());
    var play = inflater.inflate(R.layout.unityads_view_video_play, null);
    assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
    // Nested lookups confirm that these views sit inside their container views.
    assertNotNull(play.findViewById(R.id.unityAdsVideoCountDown).findViewById(R.id.unityAdsVideoTimeLeftText));
    assertNotNull(play.findViewById(R.id.unityAdsAudioToggleView).findViewById(R.id.unityAdsMuteButtonSpeakerX));
    for (int id : new int[] {R.id.unityAdsVideoSkipText, R.id.unityAdsVideoBufferingText, R.id.unityAdsVideoTimeLeftPrefix, R.id.unityAdsVideoTimeLeftSuffix})
      assertTrue(play.findViewById(id) instanceof TextView);
    assertEquals("Video ends in ", app.getString(R.string.unityads_video_end_prefix));
  }
}
