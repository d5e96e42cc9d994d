/*
 * Registers the app with the WXAPI, hands it the launching intent, then sends one text message
 * built from a string resource and finishes at once. Results come back through onResp, which shows
 * a toast for the error code, and incoming requests come through onReq. onNewIntent passes later
 * intents to the same api so that callbacks still reach this handler.
 */
package com.wellebex.winner.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.wellebex.stockwinner.dhzq.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{

	// IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
			    		    
		    // 通过WXAPIFactory工厂，获取IWXAPI的实例
		    api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		    
		    // 将应用的appId注册到微信
		    api.registerApp("YOUR_WX_APP_ID");
		    
		    // Runs before the send, so a request or response carried by the launching intent is
		    // passed to onReq or onResp.
		    api.handleIntent(getIntent(), this);
		    EditText et;
		    
		    //发送文本信息
		    et = new EditText(this);
	        // The EditText is never shown; it only turns the resource id into text.
	        et.setText(R.string.send_text_default);
		   final String text = et.getText().toString();
	        
	        // An empty resource string returns here, sending nothing and leaving the activity
	        // open.
	        if (text == null || text.length() == 0) {
	            return;
	        }
	        
	        WXTextObject textObj = new WXTextObject();
	        textObj.text = text;
	        
	        WXMediaMessage msg = new WXMediaMessage();
	        msg.mediaObject = textObj;
	        msg.description = text;
	        
	        SendMessageToWX.Req req = new SendMessageToWX.Req();
	        req.transaction = createTransactionId("text");
	        req.message = msg;
	        // 1: share to the timeline
	        req.scene = 1;
	        // The activity finishes right after sending, without waiting for onResp.
	        api.sendReq(req);
	        this.finish();
	}
	/**
	 * Appends the current millisecond clock to the type, e.g. "text" followed by the digits; a
	 * null type gives the digits alone.
	 */
	private String createTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * setIntent makes getIntent return the newest intent for any later code.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }
	
	@Override
	public void onReq(BaseReq req) {
		// Any other request type is ignored.
		switch (req.getType()) {
			case 3: // get message from WeChat
				handleGetMessage();
				break;
			case 4: // show message from WeChat
				handleShowMessage((ShowMessageFromWX.Req) req);
				break;
			default:
				break;
		}
	}
	private void handleShowMessage(ShowMessageFromWX.Req req) {
	}
	private void handleGetMessage() {
	}
	
	/**
	 * Maps the result code to a string resource: success, user cancel and auth denied each get
	 * their own message, and any other code gets the unknown one, shown as a long toast.
	 */
	@Override
	public void onResp(BaseResp resp) {
		int result;
        
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
        	result = R.string.errcode_success;
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
        	result = R.string.errcode_cancel;
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
        	result = R.string.errcode_deny;
            break;
        default:
            result = R.string.errcode_unknown;
            break;
        }
        
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
	}

}
