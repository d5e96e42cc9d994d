package com.wellebex.winner.application.hsactivity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.service.AppUpgradeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import standin.TradeQuoteServer;
import standin.WebServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

	@Test
	public void theServersNewerVersionIsOfferedAndItsInstallerDownloaded() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		WebServer web = WebServer.start(0);
		try {
			StandinSession.openMain(server);
			// This is the installer address the offer must carry; the mDownloadUrl assertion below
			// expects exactly this string.
			AppCore.getInstance().getConfigManager().setConfig("c_update_url", web.getBaseUrl() + "/download/client.apk");
			// The launch asks the server's version (204) after its settings, whose offer becomes the settings.
			StandinSession.await(() -> "5.7.2.0".equals(AppCore.getInstance().getConfigManager().getString("c_update_sug_ver")));

			UserSetActivity settings = Robolectric.buildActivity(UserSetActivity.class).setup().get();
			settings.checkUpdate();
			AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("有版本更新", shadowOf(offer).getMessage().toString());
			offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Among the services started: the upgrade service, with the installer's address.
			Intent started = null;
			// Drains every started service intent and keeps the last one whose component is
			// AppUpgradeService; if none matches, started stays null.
			for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
				if (AppUpgradeService.class.getName().equals(i.getComponent().getClassName())) {
					started = i;
				}
			}
			assertEquals(web.getBaseUrl() + "/download/client.apk", started.getStringExtra("mDownloadUrl"));

			// A phone with its storage mounted.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			// create() alone runs only onCreate, so onStartCommand is called by hand with the same
			// intent and start id 1.
			Robolectric.buildService(AppUpgradeService.class, started).create().get().onStartCommand(started, 0, 1);
			// Saved in the app's download folder under the file name of the address.
			final File folder = new File(Environment.getExternalStorageDirectory(), "winner");
			// Polls until the folder holds exactly one file that is 20 bytes long, the length of
			// "installer client.apk", so a download still in progress is not read.
			StandinSession.await(() -> folder.list() != null && folder.list().length == 1
					&& folder.listFiles()[0].length() == "installer client.apk".length());
			// startsWith rather than equals allows for anything the service adds after the
			// address's file name.
			assertTrue(folder.list()[0].startsWith("client.apk"));
			assertEquals("installer client.apk", new String(Files.readAllBytes(folder.listFiles()[0].toPath()), "UTF-8"));
		} finally {
			NetworkSender.stopAll();
			web.close();
			server.close();
		}
	}
}
