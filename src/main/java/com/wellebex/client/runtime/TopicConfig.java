/*
 * Holds the settings of one topic, read field by field from the current row of a FundListWriter by
 * load. children is filled from outside through addChild with the names of related lower-level
 * topics.
 */
package com.wellebex.client.runtime;

import com.wellebex.core.api.message.format.dataset.FundListWriter;

import java.util.ArrayList;

/**
 * 主题配置及处理类。
 * 
 * 
 */

public class TopicConfig {
	
	/**
	 * 名称
	 */
	public String topicName;
	
	/**
	 * 索引
	 */
	public int topicNo;
	
	/**
	 * 可靠性级别
	 */
	public int reliableLevel;
	
	/**
	 * 问题优先级
	 */
	public int issuePriority;
	
	/**
	 * 消息生存期
	 */
	public int msgLifetime;
	
	/**
	 * 状态
	 */
	public int status;
	
	/**
	 * 行情推送策略
	 */
	public int tickStrategy;
	
	/**
	 * 业务校验
	 */
	public int businessVerify;
	
	/**
	 * 是否本地
	 */
	public int local;
	
	/**
	 * 主题的过滤器
	 */
	public String[] filterFields;
	
	/**
	 * 订阅权限
	 */
	public String subscribeStr;
	
	/**
	 * 发布权限
	 */
	public String publishStr;
	
	/**
	 * 主题描述信息校验码
	 */
	public int topicCrc;
	
	/**
	 * 下级主题列表
	 */
	public ArrayList<String> children = new ArrayList<String>();
	
	/**
	 * 加载主题配置。
	 * 
	 * @param reader FundListWriter
	 * @return 等于  0：成功
	 * 				  非0：失败
	 */
	public int load(FundListWriter reader){
		
		int result = 0;
		
		// A fresh 16-slot array is made on every call, even when loading fails, so earlier filter
		// values are always dropped.
		this.filterFields = new String[16];
		this.topicName = reader.getString("TopicName");
		
		// The name decides validity: null or empty means no other field is read and the previous
		// values stay in place.
		if ((this.topicName != null) && (this.topicName.length() > 0)){
			// Each getInt and getString reads the row the reader is on now, so the caller must
			// move the reader to that row first.
			this.topicNo = reader.getInt("TopicNo");
			this.reliableLevel = reader.getInt("ReliableLevel");
			this.issuePriority = reader.getInt("IssuePriority");
			this.msgLifetime = reader.getInt("MsgLifetime");
			this.status = reader.getInt("Stutas");
			this.tickStrategy = reader.getInt("TickStrategy");
			this.businessVerify = reader.getInt("BusinessVerify");
			this.local = reader.getInt("Local");
			
			// Column names FilterField1 to FilterField16 map to slots 0 to 15.
			this.filterFields[0] = reader.getString("FilterField1");
			this.filterFields[1] = reader.getString("FilterField2");
			this.filterFields[2] = reader.getString("FilterField3");
			this.filterFields[3] = reader.getString("FilterField4");
			this.filterFields[4] = reader.getString("FilterField5");
			this.filterFields[5] = reader.getString("FilterField6");
			this.filterFields[6] = reader.getString("FilterField7");
			this.filterFields[7] = reader.getString("FilterField8");
			this.filterFields[8] = reader.getString("FilterField9");
			this.filterFields[9] = reader.getString("FilterField10");
			this.filterFields[10] = reader.getString("FilterField11");
			this.filterFields[11] = reader.getString("FilterField12");
			this.filterFields[12] = reader.getString("FilterField13");
			this.filterFields[13] = reader.getString("FilterField14");
			this.filterFields[14] = reader.getString("FilterField15");
			this.filterFields[15] = reader.getString("FilterField16");
			this.subscribeStr = reader.getString("SubscribeStr");
			this.publishStr = reader.getString("PublishStr");
			this.topicCrc = reader.getInt("TopicCrc");
		}else{
			// -1 tells the caller to skip this row; TopicRegistry registers only topics that
			// return 0.
			result = -1;
		}
		return result;
	}
	
	/**
	 * 增加指定的下级主题。
	 */
	public void addChild(String strTopicName){
		this.children.add(strTopicName);
	}
}
