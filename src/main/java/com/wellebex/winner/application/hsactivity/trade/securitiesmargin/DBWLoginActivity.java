/*
 * Logs in to the guaranty account and then opens the next trading screen. On create it binds the
 * views, takes the first configured account and builds the safety-type spinner from that account's
 * safety config. It then tries a login straight away with the stored user password; the OK button
 * retries with what the user typed. Every login builds a request and sends it with the handler,
 * which stores the account and its stock accounts on success. bindViews must run before
 * initAccount and reloadSafetyTypes, because both write into the views it looks up.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.protocol.biz.packet.trade.account.CorpAccountResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBWLoginActivity extends TradeAbstractActivity{
	/**
	 * Branch of the first entry in the account list, set by initAccount. It stays null when no
	 * account is configured, and onWellebexCreate then stops before any login.
	 */
	AccountBranch account;
	EditText passwordInput;
	TextView clientId ;

	/**
	 * Comes from the "dbw_login" intent extra and picks both the title string and the screen
	 * opened after a successful login.
	 */
	boolean dbwLogin = false;
	private CorpAccountResponse loginRequest;
	/**
	 * Id returned by the last sendLoginRequest call. The handler ignores any message whose what
	 * differs from it, so a reply to an older send is dropped.
	 */
	private int requestId = 0;
	/**
	 * Backs the spinner adapter, so a spinner position is also an index into this list; login
	 * relies on that match.
	 */
	List<SafetyTypeItem> safetyTypes = new ArrayList<SafetyTypeItem>(4);
	private TableRow safetyTypeRow,safetyPwdRow;
	private Spinner safetyTypeSpinner;
	private Button okButton;
	TextView safetyPwdLabel;
	EditText safetyPassword;
	TableRow verifyRow;
	boolean initialized = true;
	
	@Override
	public CharSequence getCustomeTitle() {
		if(dbwLogin){
			return  this.getResources().getString(R.string.rr_tjdbw);
		}else{
			return  this.getResources().getString(R.string.rr_fhdbw);
		}
		
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		Intent intent =getIntent();	
		// Defaults to true when the extra is absent, which chooses rr_tjdbw as the title and
		// DBWJiaoYi as the next screen.
		this.dbwLogin = intent.getBooleanExtra("dbw_login", true);
		setContentView(R.layout.trade_securitiesmargin_dbwlogin_activity);
		bindViews();
		initAccount();
		// 未配置交易账号时已结束页面
		if(account == null){
			return;
		}
		reloadSafetyTypes();
		// The first attempt sends the stored password rather than the field text. If that stored
		// password is empty while the password box is visible, login shows the invalid-input
		// dialog and sends nothing.
		login(AppCore.getInstance().getStockDataManager().getCurrentUser().getPassword());
	
		
	}
	private void reloadSafetyTypes(){
		// loadSafetyTypes only appends, so the list is emptied first; without this a reload would
		// list each type twice.
		if(this.safetyTypes.size() > 0){
			this.safetyTypes.clear();
		}
		 loadSafetyTypes(this.account.getSafetyConfig());
	}
	/**
	 * 安全认证方式设置
	 * @param config 以“|”分隔的安全认证方式
	 */
	private void loadSafetyTypes(String config){
		// An empty config or a bare "0" means no safety check, and the rows are hidden. Worked
		// cases: "2|3" yields two items, "3" yields one, and "3|0|2" yields none because the "0"
		// clears the list and ends the loop.
		if(!TextUtils.isEmpty(config) && !config.equals("0")){
		
			// split takes a regex, so the bar must be escaped. An empty piece such as the middle
			// of "2||3" is skipped by the isEmpty check below.
			String[] types = config.split("\\|");
			int length = types.length;
			for(int i=0; i < length;i++){
				Map<String, String> map = new HashMap<String, String>(2);
				String type = types[i];
				SafetyTypeItem st = null;
				map.put("safety_type", type);
				if(!TextUtils.isEmpty(type)){
					if(type.equals("0")){
						if(this.safetyTypes.size() > 0){
							this.safetyTypes.clear();
						}
						break;
					}
					
					
					// Only "2" and "3" produce an item; any other non-empty value is ignored. A
					// repeated value such as "2|2" adds two items.
					if(type.equals("2")) {
						st = new SafetyTypeItem(this, "\u901a\u8baf\u5bc6\u7801", type);
					}else if(type.equals("3")){
						st = new SafetyTypeItem(this, "\u52a8\u6001\u53e3\u4ee4", type);						
					}
					if(st != null){
						safetyTypes.add(st);
					}
				}				
			}
		}else{
			if(this.safetyTypes.size() >0){
				this.safetyTypes.clear();
			}
		}
		// A non-empty list shows the type and password rows but leaves verifyRow as it was. An
		// empty list hides all three rows.
		if(safetyTypes.size() > 0){
			safetyTypeRow.setVisibility(View.VISIBLE);
			safetyPwdRow.setVisibility(View.VISIBLE);
			ArrayAdapter<SafetyTypeItem> adapter = new ArrayAdapter<SafetyTypeItem>(DBWLoginActivity.this, android.R.layout.simple_spinner_item, safetyTypes);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);				
			safetyTypeSpinner.setAdapter(adapter);
		}else{
			safetyTypeRow.setVisibility(View.GONE);
			verifyRow.setVisibility(View.GONE);
			safetyPwdRow.setVisibility(View.GONE);
		}
	}
	/**
	 * 账号初始化
	 */
	private void initAccount(){
		
		// The client id and the password box are filled only when the current user has a client
		// id; otherwise both keep their layout contents.
		if(AppCore.getInstance().getStockDataManager().getCurrentUser().getClientId() != null){
			setClientId(AppCore.getInstance().getStockDataManager().getCurrentUser().getClientId());
			passwordInput.setText(AppCore.getInstance().getStockDataManager().getCurrentUser().getPassword());
		}
		
		// With no accounts the screen finishes and account stays null, which is what the null
		// check in onWellebexCreate relies on.
		if(AppCore.getInstance().getStockDataManager().getAccountList().size() == 0){
			showToast("\u672a\u914d\u7f6e\u4ea4\u6613\uff01");
			this.finish();			
		}else{
			account = AppCore.getInstance().getStockDataManager().getAccountList().get(0).getAccountBranch();			
		}
		
	}
	
	
	
	/**
	 * 设置用户号
	 * @param clientId
	 */
	private void setClientId(String clientId){
		this.clientId.setText(clientId);
	}
	
	private void bindViews(){
		clientId=(TextView)findViewById(R.id.clientID);
		passwordInput = (EditText)findViewById(R.id.passwordet);
		safetyTypeRow=(TableRow)findViewById(R.id.safety_type_row);
		safetyTypeSpinner=(Spinner)findViewById(R.id.safety_type);
		safetyTypeSpinner.setOnItemSelectedListener(safetyTypeListener);
		safetyPwdLabel=(TextView)findViewById(R.id.safety_pwd_label);
		verifyRow=(TableRow)findViewById(R.id.verify_row);
		safetyPwdRow=(TableRow)findViewById(R.id.safety_pwd_row);
		safetyPassword =(EditText)findViewById(R.id.safety_password);
		okButton=(Button)findViewById(R.id.ok_button);
		okButton.setOnClickListener(okClickListener);
		// Both password fields share one custom soft keyboard.
		softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.bindEditText(passwordInput);
        softKeyBoard.bindEditText(safetyPassword);
	}
	
	
	AdapterView.OnItemSelectedListener safetyTypeListener = new AdapterView.OnItemSelectedListener() {

		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			
				SafetyTypeItem type = (SafetyTypeItem)parent.getItemAtPosition(position);
				// Type "2" hides the main password box. okClickListener then sends an empty
				// password, and login accepts that only when the safety password is filled.
				if(!TextUtils.isEmpty(type.getType()) && type.getType().equals("2")){
					passwordInput.setVisibility(View.GONE);
				}else{
					passwordInput.setVisibility(View.VISIBLE);
				}
			
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	};
	
	private View.OnClickListener okClickListener = new View.OnClickListener() {
		public void onClick(View button) {
			 String password = "";
			 // A hidden box adds nothing. For example, with type "2" and safety password "1234",
			 // password is "" and the request carries "1234" as both the comm and the safety
			 // password.
			 if(DBWLoginActivity.this.passwordInput.getVisibility() == View.VISIBLE ){
				 password = DBWLoginActivity.this.passwordInput.getText().toString();
			 }
			login(password);
		}
	};

	
	/**
	 * Builds the request from the client id text, the selected safety type and the account, then
	 * checks the input. It sends only when the check passes.
	 */
	final void login(String password) {
		String clientId = this.clientId.getText().toString();
		loginRequest = new CorpAccountResponse();
		if(safetyTypes.size() > 0){
			// The selected spinner position indexes safetyTypes directly, since the adapter wraps
			// that same list.
			String type = safetyTypes.get(safetyTypeSpinner.getSelectedItemPosition()).getType();
			String safePass = safetyPassword.getText().toString();
			loginRequest.setSafetyType(type);
			// Type "2" sends the safety password as both the comm and the safety password; type
			// "3" sends it as the dynamic password.
			if(type.equals("2")){
				loginRequest.setCommPassword(safePass);	
				loginRequest.setSafetyPassword(safePass);
			}else if(type.equals("3")){
				loginRequest.setDynamicPassword(safePass);
			}
		}

		loginRequest.setAccountType(account.getAccountType());
		// Uses row 1, column 0 of the account's branch table, or "1001" when the account has no
		// table.
		String branch = account.getBranchTable()!=null?account.getBranchTable()[1][0]:"1001";
		loginRequest.setBranchNo(branch);

		// This check comes before the progress dialog and the send. An empty client id, an empty
		// password while the password box is shown, or an empty safety password while it is hidden
		// shows the dialog and sends nothing.
		boolean passwordHidden = passwordInput.getVisibility() != View.VISIBLE;
		if ((clientId.length() == 0) || (password.length() == 0 && (!passwordHidden || safetyPassword.getText().length() == 0))) {
			new AlertDialog.Builder(this).setMessage(
					R.string.longin_invalid_dialog_text).setPositiveButton(
					R.string.dialog_ok_btn_text, null).show();
			return;
		}
		showProgressDialog();
		loginRequest.setInputType("6");			
		loginRequest.setContentType("0");
		loginRequest.setPassword(password);
		loginRequest.setClientId(clientId);
		loginRequest.setDeviceId(getWinnerApplication().getDeviceManager().getDeviceId());
		showProgressDialog();
		// Keeps the returned id so the handler can match the reply to this send.
		requestId = TradeRequests.sendLoginRequest(this.loginRequest, handler);	
	}
	
	

	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Only the reply to the latest request is handled; a refused login shows its error.
			if(msg.what == requestId){
				dismissProgressDialog();
				if (NetworkSender.isSuccess((Packet) msg.obj)) {
					AppCore.getInstance().getStockDataManager().setAccountBranch(account);
					// Stores the password box text, not necessarily the password that was sent.
					// When the box is hidden the stored text is whatever the box held, such as the
					// value initAccount filled in.
					AppCore.getInstance().getStockDataManager().setPassword(passwordInput.getText().toString());
					// The guaranty account is the one this login answered for, with its stock accounts.
					FieldParser reply = new FieldParser(((Packet) msg.obj).getMessageBody());
					AccountInfo guaranty = AppCore.getInstance().getStockDataManager().getCurrentAccount().getGuarantyAccount();
					// Each reply row overwrites the fund account, so the last row's value is kept,
					// while each row adds its exchange type and stock account. With zero rows the
					// guaranty account is left untouched.
					for (int i = 0; i < reply.getRowCount(); i++) {
						reply.setIndex(i);
						guaranty.setFundAccount(reply.getString("fund_account"));
						guaranty.addStockAccount(reply.getString("exchange_type"), reply.getString("stock_account"), "");
					}
					if(dbwLogin){
						startActivity(new Intent(DBWLoginActivity.this, DBWJiaoYi.class));
					}else{
						startActivity(new Intent(DBWLoginActivity.this, FuhuiDiaoBaoWeiActivity.class));
					}
				} else{
					// On failure the screen stays open and the server's error text is shown.
					showMessage(((Packet) msg.obj).getErrorInfo());
				}
				
			}		
		}
	};

	

}
