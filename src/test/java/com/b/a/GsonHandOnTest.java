package com.b.a;

import static org.junit.Assert.assertEquals;

import com.b.a.c.a_2;

import java.util.ArrayList;

import org.junit.Test;

public class GsonHandOnTest {

	/** The shape of the status-400 body that UserInfoCallback reads (UserInfoBean.Error). */
	static class Error {
		String error_no;
		String error_info;
	}

	static class Ad {
		String url;
		int time;
	}

	static final class ElementList extends a_2<ArrayList<w>> {
	}

	@Test
	public void parsesTheErrorBodyUserInfoCallbackReads() {
		Error e = new j().a("{\"error_no\":\"-1\",\"error_info\":\"手机号未注册\"}", Error.class);
		assertEquals("-1", e.error_no);
		assertEquals("手机号未注册", e.error_info);
	}

	/** SplashAdManager's way: a list of elements by a captured type, then each bound to a class. */
	@Test
	public void bindsEachElementOfAListByACapturedType() {
		ArrayList<w> elements = new j().a("[{\"url\":\"a.png\",\"time\":3},{\"url\":\"b.png\"}]",
				new ElementList().b());
		assertEquals(2, elements.size());
		Ad second = new j().a(elements.get(1), Ad.class);
		assertEquals("b.png", second.url);
		assertEquals(0, second.time);
		assertEquals(3, new j().a(elements.get(0), Ad.class).time);
	}
}
