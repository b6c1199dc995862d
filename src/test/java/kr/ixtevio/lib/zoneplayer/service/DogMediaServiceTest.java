/*
 * Checks DogMediaService under Robolectric: the service is declared in the manifest, enterService
 * starts it with ACTION_START_SERVICE, onCreate and onStartCommand log to the ">>>>>>" tag, and
 * binding hands back the running service itself.
 */
package kr.ixtevio.lib.zoneplayer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DogMediaServiceTest {
	@Test
	public void declaredStartedAndBindingReturnsTheService() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ComponentName name = new ComponentName(app, DogMediaService.class);
		// getServiceInfo throws PackageManager.NameNotFoundException for an undeclared service,
		// which fails the test.
		app.getPackageManager().getServiceInfo(name, 0);
		DogMediaService.enterService(app);
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(name, intent.getComponent());
		// The started intent is replayed first, then a null intent follows. By the expected log,
		// the intent field reads false for the real intent and true for null, and the action is
		// empty for null.
		DogMediaService service = Robolectric.buildService(DogMediaService.class, intent).create().startCommand(0, 1).get();
		service.onStartCommand(null, 1, 2);
		assertEquals("[[DogMediaService] onCreate, [DogMediaService] onStartCommand flags: 0, startId: 1, intent: false, action: "
				+ DogMediaService.ACTION_START_SERVICE + ", [DogMediaService] onStartCommand flags: 1, startId: 2, intent: true, action: ]",
				ShadowLog.getLogsForTag(">>>>>>").stream().map(l -> l.msg).toList().toString());
		// onBind must return a LocalBinder whose getService() is this very instance.
		assertSame(service, ((DogMediaService.LocalBinder) service.onBind(intent)).getService());
	}
}
