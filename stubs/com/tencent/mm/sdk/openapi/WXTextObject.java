package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi; a sign-in and sharing service, not
 * rebuilt): a text as message content.
 */
public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;
}
