/*
 * Builds an in-memory list of numbered error messages for one language and keeps it sorted by
 * error code. initialize hands the language to loadMessages, which picks the message array, turns
 * each position into an ErrorItem with a negative code and then sorts the list with
 * TopicComparator. No lookup is offered, so the list is only filled, never read, by the code here.
 */
package com.wellebex.client.runtime;

import java.util.Collections;
import java.util.Vector;

public class ErrorTable {

	/**
	 * 语言
	 */
	private int language = 0;
	
	/**
	 * 错误条目
	 */
	private Vector<ErrorItem> entries = new Vector<ErrorItem>();
	
	/*
	 * 初始化错误列表
	 * 
	 * @param newLanguage 语言类型
	 */
	private void loadMessages(int newLanguage){
		this.language = newLanguage;
		
		String[] chineseMessages = new String[] {
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			""
		};
		
		String[] englishMessages = new String[] {
				"No Topic Name",
				"New Event Failed",
				"Response Event Parse Failed",
				"Transfer Error",
				"No Subscribe Item",
				"Subscribe Index Not Exist",
				"Timeout Error",
				"Not Have Topic In Server",
				"Filter Conditions Illegal",
				"New Packer Failed",
				"Pub NO Topic Name",
				"Pub Topic Not Exist",
				"Pub Info Init Failed",
				"New EsbMessage Failed",
				"Filter Value Error",
				"In Send Queue Failed",
				"Write File Failed",
				"Pub Content Is Empty",
				"Creat MC Dir Error",
				"No Enough Mem",
				"Publish Permissions calibration failure",
				"Subscribe Permissions calibration failure",
				"Business Permissions calibration failure",
				"No Token",
				"Token Checked Failed",
				"Service Not Init",
				"Service Topic Not Exist",
				"Service Topic Is Forbidden",
				"Cancel Subscribe No Subscribe Index",
				"Cancel Subscribe Must Have Topic And Filter",
				"Recv Subscribe Ans Not Have This Request",
				"Cancel Subscribe Born Subscribe Can Not Cancel",
				"Subscribe No Callback Interface",
				"New Session Failed",
				"Connect Stutas Error",
				"Session Count Overtop",
				"No Session Info",
				"",
				"Heart Beat Time Out",
				"ReSend Count OverTop",
				"Sequeue No Error",
				"T2Sdk Connection Close",
				"The Topic Hava TickStrategy,Have The Same Subscribe",
				"SubscrbeMgr new mem failed",
				"Have The Same Subscribe Name",
				"No Subscribe Name"
		};

		String[] currMessages = null;
		
		// Language 0 selects the Chinese array and 1 the English one; any other value leaves
		// currMessages null, so nothing is added and no sort runs.
		if(this.language != 0){
			if(1 == this.language){
				currMessages = englishMessages;
			}
		}
		else{
			currMessages = chineseMessages;
		}
		
		
		if(null != currMessages){
			int nTmpCount = currMessages.length;
			
			// 错误号从 -101 起依次递减
			for(int n = 0; n < nTmpCount; ++n){
				// Index n becomes code -101 - n; for English, n = 0 ("No Topic Name") gives -101
				// and the last of the 46 entries gives -146.
				entries.add(new ErrorItem(0 - n - 101, currMessages[n]));
			}
			
			// Sorting is ascending by code, so the most negative code (-146) ends up first and
			// -101 last, reversing the array order.
			TopicComparator cmp = new TopicComparator();
			Collections.sort(entries, cmp);
		}
	}	
	
	
	/**
	 * 初始化错误表
	 * 
	 * @param newLanguage 语言类型 
	 */
	public void initialize(int newLanguage){
		 // entries is never cleared, so calling this again appends a second set of items with the
		 // same codes.
		 loadMessages(newLanguage);
		 return;
	}
}
