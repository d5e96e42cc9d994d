/*
 * Checks that the About screen writes a quote-site reply into its quote-site line. The test builds
 * the activity, hands a reply message straight to its netCallback with no network involved, and
 * runs the main looper. It then expects the view to show the reply's info field after the prefix
 * 当前行情站点信息：.
 */
package com.wellebex.winner.application.hsactivity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void theQuoteSitesReplyFillsTheQuoteSiteLine() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		// quoteSiteIndex and the reply's request id are both set to 7, so the callback takes this
		// reply as the answer to the quote-site request.
		about.quoteSiteIndex = 7;
		FieldParser reply = new FieldParser(0, 232);
		reply.setRequestId(7);
		reply.setField("info", "行情站点 127.0.0.1:7002");
		about.netCallback.onSuccess(Message.obtain(null, 0, reply));
		// Runs anything the callback posted to the main looper, so the text is read only after it
		// has been updated.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("当前行情站点信息：行情站点 127.0.0.1:7002", about.quoteSiteView.getText().toString());
	}
}
