/*
 * Loads the topic list from the server and indexes it by name and by number. load first sends a
 * synchronous request whose reply dataset becomes reader, then walks each row into a TopicConfig
 * and links it to earlier topics by dotted-name prefix. findTopic looks up by name only.
 */
package com.wellebex.client.runtime;

import com.wellebex.client.exception.BusinessException;
import com.wellebex.core.api.message.format.dataset.FundListWriter;
import com.wellebex.core.api.message.Message;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 辅助主题注册处理类。
 * 
 * 
 */

public class TopicRegistry {
	
	/**
	 * FundListWriter
	 */
	private FundListWriter reader;
	
	/**
	 * 主题的哈希表，键为主题名称。
	 */
	private HashMap<String, TopicConfig> topicsByName = new HashMap<String, TopicConfig>();
	
	/**
	 * 主题哈希表 ，键为主题索引
	 */
	private HashMap<Integer, TopicConfig> topicsByNo = new HashMap<Integer, TopicConfig>();
	
	/**
	 * 主题的名称的关系：
	 * 比较两个主题名称的关系
	 * 
	 * @param topic1 主题1
	 * @param topic2 主题2
	 * @return 等于 1：topic2 是 topic1 的上级
	 * 			 等于 -1：topic1 是 topic2 的上级
	 * 			 等于 0：没有上下级关系
	 */
	private int relation(String topic1, String topic2){
		
		int nResult = 0;
		
		// topic2 is the parent when it is a prefix of topic1 followed by a dot: relation("a.b",
		// "a") gives 1, while ("ab", "a") gives 0. Equal names would read past the end, which is
		// why linkTopic skips them.
		if (topic1.indexOf(topic2) == 0){
			if (topic1.charAt((topic2.length() - 1) + 1) == '.'){
				nResult = 1;
			}			
		}else{
			if (topic2.indexOf(topic1) == 0){
				if (topic2.charAt((topic1.length() - 1) + 1) == '.'){
					nResult = -1;
				}
			}
		}
		
		return nResult;
	}
	
	/**
	 * 读取主题配置，并更新当前
	 * 
	 */
	private void readTopics(){
		
		reader.beforeFirst();
		while (reader.hasNext() == true){
			
			reader.next();
			
			TopicConfig topic = new TopicConfig();
			
			// Rows with an empty name fail load and are left out of both maps.
			if (topic.load(reader) == 0){
					this.topicsByName.put(topic.topicName, topic);
					this.topicsByNo.put(Integer.valueOf(topic.topicNo), topic);
					this.linkTopic(topic.topicName, topic);
			}
		}
	}
	
	/**
	 * 建立主题与已有主题之间的上下级关系。
	 */
	private void linkTopic(String strTopicName, TopicConfig topic){
		
		// The new topic is already in topicsByName, so the loop sees it and must skip its own
		// name.
		for (Map.Entry<String, TopicConfig> entry : this.topicsByName.entrySet()) {
			
			String strKey = entry.getKey();
			
			TopicConfig currTopic = entry.getValue();
			
			if (!strTopicName.equals(strKey)){
				
				int n = this.relation(strKey, strTopicName);
				
				// Any deeper dotted name counts, not just the next level: adding "a.b.c" after "a"
				// gives "a" the child "a.b.c" as well.
				if (n == 1){
					topic.addChild(strKey);
				}else{
					// Here the existing topic is the ancestor, so the new name goes into its list
					// instead.
					if (n == -1){
						currTopic.addChild(strTopicName);
					}
				}
			}
		}
	}
	
	/**
	 * 同步请求主题配置
	 * 
	 * @throws BusinessException
	 */
	private void requestTopics(int timeOut) throws BusinessException{
	
		Message packet = (Message) PacketFactory.createPacket();
		
		// 交易代码
		packet.setIntField("", 620707);
		
		packet.setType(0);

		// Blocks up to timeOut milliseconds and throws BusinessException on timeout.
		Message responsePacket = SyncSender.sendSync(packet, timeOut);

		// A non-zero size is treated as an error reply whose getSource text becomes the exception
		// message.
		if (responsePacket.getSize() != 0) {
			
			String msg = responsePacket.getSource();
			
			throw new BusinessException(msg);

		}else {

			// Only dataset 0 is read; readTopics later iterates this reader from the start.
			this.reader = responsePacket.getHeader().getDataset(0);
			
			if (reader == null) {
			
				throw new BusinessException("");

			}

		}
	

	}
	
	/**
	 * 查找主题
	 * 
	 * @param topicName 主题名称
	 * @return 等于 null：没有查到
	 * 			 非null：主题信息
	 */
	public TopicConfig findTopic(String topicName){
		
		if (this.topicsByName.containsKey(topicName)){
			// A name mapped to null would also return null here.
			return this.topicsByName.get(topicName);
		}else{
			return null;
		}
	}
	
	/**
	 * 加载。
	 * 
	 * @throws BusinessException
	 */
	public void load(int timeOut) throws BusinessException{
		// Order matters: readTopics relies on reader being set by requestTopics.
		this.requestTopics(timeOut);
		this.readTopics();
	}
}
