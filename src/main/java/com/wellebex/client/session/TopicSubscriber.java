/*
 * Runs one client-side subscription session over a packet protocol: it logs in, keeps the link
 * alive, subscribes to topics and hands pushed data to a Listener. waitForResult sends a connect
 * packet and blocks until dispatch(Message) routes the login reply to handleLoginResponse. After
 * the first successful login, repeated tick() calls resend connects, reissue saved subscriptions,
 * acknowledge received data and reset the session after too many idle ticks. A subscription's
 * Route lives in inFlightRequests while awaiting a reply, in pendingRequests once confirmed, and
 * in savedRequests after a reset until it is reissued. Each map has its own lock object, and the
 * state field (0 after construction or reset, 1 after a connect is sent, 2 after a successful
 * login) gates what tick and login handling do.
 */
package com.wellebex.client.session;

import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.core.api.message.format.dataset.FundListWriter;
import com.wellebex.core.api.message.Message;
import com.wellebex.client.NetworkManager;
import com.wellebex.client.exception.BusinessException;
import com.wellebex.client.exception.NetworkException;
import com.wellebex.client.listener.Listener;
import com.wellebex.client.listener.Processor;
import com.wellebex.client.runtime.ParamMap;
import com.wellebex.client.runtime.SyncSender;
import com.wellebex.client.runtime.TopicConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * mapCode and dispatch(Session,int) are its Processor overrides; the other public methods are
 * called directly.
 */
public class TopicSubscriber implements Processor{
	private String owner;
	private Listener listener;
	/**
	 * Taken from NetworkManager.nextSequence() at construction; reset() rewrites only its top four
	 * bits, so the low 28 bits stay the same across resets.
	 */
	public int sessionId = 0;
	/**
	 * Zero until a successful login fills it from element 0 of the reply's field "90"; reset()
	 * zeroes it again.
	 */
	public int peerId = 0;
	/**
	 * Ring buffer for pushes that arrive ahead of order: the packet with sequence seq sits in slot
	 * (pendingHead + seq - nextSequence) % 64.
	 */
	Message[] pendingPackets = new Message[64];
	private Object bufferLock = new Object();
	/**
	 * Slot of pendingPackets that belongs to nextSequence, the next sequence number expected.
	 */
	public int pendingHead = 0;
	/**
	 * readyFlag and nextSequence are reported in field "90" of every status packet;
	 * sendSetup(true) sets both to 1, and nextSequence then advances once per push delivered in
	 * order.
	 */
	public int readyFlag = 0;
	public int nextSequence = 0;
	private int state = 0;
	/**
	 * Copied from field "10" of the login reply and attached as field "9" by sendPacket, sendSetup
	 * and dispatch(Session,int).
	 */
	private String[] sessionKeys;
	
	/**
	 * 最大空闲tick数
	 */
	private int maxIdleTicks = 200;
	/**
	 * 空闲tick计数
	 */
	private int idleTicks = 0;
	
	
	/**
	 * pendingCount counts pushes received since the last status packet, pendingTicks the ticks
	 * they have waited; sendStatus zeroes both.
	 */
	private int pendingCount = 0;
	private int pendingTicks = 0;
	
	/**
	 * Guards loginDone and resultCode handoff: waitForResult waits on it, handleLoginResponse
	 * notifies it.
	 */
	private Object waitLock = new Object();
	private int resultCode = 0;
	private boolean loginDone = false;
	private boolean started = false;
	
	/**
	 * Confirmed subscriptions keyed by request id, guarded by requestsLock.
	 */
	public Map<Integer, Route> pendingRequests;
	
	private int idCounter = 0;
	public TopicSubscriber(String owner,Listener listener){
		this.sessionId = NetworkManager.nextSequence();
		this.owner = owner;
		this.listener = listener;
		pendingRequests = new HashMap<Integer, Route>();
		for(int i=0;i<pendingPackets.length;i++){
			pendingPackets[i] = null;
		}
		savedRequests = new HashMap<Integer, Route>();
	}
	
	/**
	 * Stores a Route for the id so that the reply, or pushes arriving before it, can find it;
	 * returns -1 and leaves the existing entry untouched if the id is already in flight, 0
	 * otherwise.
	 */
	private int registerRequest(int ntopic,int id,Session session,boolean registerOnly){
		synchronized(inFlightLock){
			if(inFlightRequests.containsKey(id)){
				return -1;
			}
			Route route = new Route();
			if(registerOnly){
				route.registerOnly = true;
			}
			route.topicNo = ntopic;
			route.topicName = session.getName();
			route.handler = session;
			inFlightRequests.put(id, route);
			
			return 0;
		}
	}
	
	/**
	 * 
	 * @param resultId 结果编号
	 * @param resultMsg 返回结果应答的消息
	 * @param cancellingReconnect 是否为重新订阅操作
	 * @return 成功返回结果编号，失败返回-105
	 */
	private int completeRequest(int resultId,Message resultMsg,boolean cancellingReconnect){
		int return_code = 0;
		// Field "93" of the reply decides activation only for sessions whose isInitRequired() is
		// true, where 1 means active; other sessions are always marked active.
		long nresult = resultMsg.getIntField("93");
		
		Route route = null;
		// The route leaves inFlightRequests before any other work, so a second reply for the same
		// id finds nothing and returns -105.
		synchronized(inFlightLock){
			if(!inFlightRequests.containsKey(resultId)){
				return_code = -105;
				return return_code;
			}
			route = inFlightRequests.get(resultId);
			inFlightRequests.remove(resultId);
		}
		synchronized(requestsLock){
			// The topic names in the reply's first dataset become the names that handlePush
			// accepts for this route.
			FundListWriter flw = resultMsg.getDatasets().getDataset(0);
			if(flw!=null){
				flw.beforeFirst();
				while(flw.hasNext()){
					flw.next();
					String topicName = flw.getString("lpTopicName");
					route.names.add(topicName);
				}
			}
			if(route.handler.isInitRequired()){
				if(nresult == 1){
					route.active = true;
				}else{
					route.active = false;
				}
			}else{
				route.active = true;
			}
			
			this.pendingRequests.put(resultId, route);
			
			// Pushes queued by handlePush while the request was in flight are delivered now, in
			// arrival order, and the queue is emptied; the route is already in pendingRequests, so
			// new pushes go straight to the listener.
			if(route.messages.size()>0){
				int size = route.messages.size();
				List<Message> inFlight = route.messages;
				for(int i=0;i<size;i++){
					Message msg = inFlight.get(i);
					String topicName = msg.getStringField("88");
					listener.onEvent(topicName, msg);
				}
				inFlight.clear();
			}
		}
		return resultId;
	}
	
	/**
	 * Returns the id of a confirmed route whose matches(session) is true, or -1; if several match,
	 * HashMap order decides which one.
	 */
	private int findRequestId(Session session){
		synchronized (requestsLock) {
			Iterator<Entry<Integer, Route>> it = this.pendingRequests.entrySet().iterator();
			while(it.hasNext()){
				Entry<Integer, Route> entry = it.next();
				Route route = entry.getValue();
				if(route.matches(session)){
					return entry.getKey();
				}
			}
		}
		return -1;
	}
	
	/**
	 * Sends the setup packet (field "89" = 3) with sessionId, peerId and the session keys; with
	 * awaitSync true it also sets state 2 and sets readyFlag and nextSequence to 1, so the first
	 * in-order push expected carries sequence 1.
	 */
	private int sendSetup(boolean awaitSync){
		Message packet = (Message)PacketFactory.create();
		packet.setIntField("5", 620705);
		packet.setType(1);
		packet.setIntField("89", 3);
		packet.setStringArrayField("90", new String[]{String.valueOf(this.sessionId),String.valueOf(this.peerId),"1","1"});
		packet.setStringArrayField("9", this.sessionKeys);
		
		SyncSender.sendAsync(packet);
		if(awaitSync){
			state = 2;
			this.readyFlag = 1;
			this.nextSequence = 1;
		}
		
		return 0;
	}
	
	/**
	 * Builds a subscribe packet for an existing id with no reply tracking; used by mapCode and by
	 * handlePush for ids it does not know.
	 */
	private Message buildSubscribePacket(int reqId,String topicName,ParamMap filter){
		Message packet = (Message)PacketFactory.create();
		packet.setIntField("5", 620702);
		packet.setType(0);
		
		packet.setStringField("95", this.owner);
		
		packet.setStringField("88", topicName);
		
		packet.setStringArrayField("90", new String[]{String.valueOf(this.sessionId),String.valueOf(this.peerId)});
		packet.setStringArrayField("91", new String[]{String.valueOf(reqId)});
		TopicConfig topic = NetworkManager.hostManager.findTopic(topicName);
		if(filter.size()>0){
			// 前16位按主题过滤字段的位置填值，其余的以名称、值成对放在16之后
			String[] field94 = new String[20];
			// Example: with filterFields {"a","b","",...} and filter {b=2, x=9}, b fills slot 1
			// and x, having no slot, puts "x","9" into slots 16 and 17; only two such pairs fit,
			// later unmatched entries are skipped.
			int overflow_index = 16;
			Iterator<Map.Entry<String, String>> it = filter.map.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, String> entry = it.next();
				String name = entry.getKey();
				String value = entry.getValue();
				boolean isOverflow = true;
				// The scan stops at the first empty field name, so names configured after an empty
				// slot never match.
				for(int i=0;i<16;i++){
					if(topic.filterFields[i].length()<=0){
						break;
					}
					if(!name.equals(topic.filterFields[i])){
						continue;
					}
					field94[i] = value;
					isOverflow = false;
					break;
				}
				if(isOverflow && overflow_index < 20){
					field94[overflow_index] = name;
					overflow_index++;
					field94[overflow_index] = value;
					overflow_index++;
				}
			}
			packet.setStringArrayField("94", field94);
		}
		
		return packet;
	}
	private boolean checkFilter(ParamMap filter,TopicConfig topic){
		return true;
	}
	private Object requestsLock = new Object();
	/**
	 * Draws a fresh id from nextId for the request.
	 */
	private Message buildRequest(Session session){
		return buildRequestWithId(session,nextId());
	}
	
	/**
	 * Builds the subscribe request and, as side effects, writes the topic number into the session
	 * and marks it not ready.
	 */
	private Message buildRequestWithId(Session session,int requestId){
		String topicName = session.getName();
		TopicConfig topic = NetworkManager.hostManager.findTopic(topicName);
		session.setTopicNo(topic.topicNo);
		
		if(session.getParams().size()>0 && !checkFilter(session.getParams(),topic)){
			return null;
		}
		
		session.setReady(false);
		
		Message packet = (Message)PacketFactory.create();
		packet.setIntField("5", 620701);
		packet.setType(0);
		
		packet.setStringField("95", this.owner);
		
		packet.setStringField("88", session.getName());
		packet.setIntField("87", session.getTopicNo());
		if(session.getExtraData()!=null){
			packet.setStringField("92", session.getExtraData());
		}
		packet.setStringArrayField("90", new String[]{String.valueOf(this.sessionId),String.valueOf(this.peerId)});
		// Same filter layout as buildSubscribePacket: matched values by field position in slots
		// 0-15, up to two unmatched name/value pairs in slots 16-19.
		if(session.getParams().size()>0){
			String[] field94 = new String[20];
			int overflow_index = 16;
			Iterator<Map.Entry<String, String>> it = session.getParams().map.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, String> entry = it.next();
				String name = entry.getKey();
				String value = entry.getValue();
				boolean isOverflow = true;
				for(int i=0;i<16;i++){
					if(topic.filterFields[i].length()<=0){
						break;
					}
					if(!name.equals(topic.filterFields[i])){
						continue;
					}
					field94[i] = value;
					isOverflow = false;
					break;
				}
				if(isOverflow && overflow_index < 20){
					field94[overflow_index] = name;
					overflow_index++;
					field94[overflow_index] = value;
					overflow_index++;
				}
			}
			packet.setStringArrayField("94", field94);
		}
		
		// Field "91" layout: id, send interval if above 0, condition if nonempty, replace-all flag
		// 1/0, init-required flag 1/0; skipped elements stay null.
		String[] field91 = new String[5];
		field91[0] = String.valueOf(requestId);
		if(session.getSendInterval()>0){
			field91[1] = String.valueOf(session.getSendInterval());
		}
		if(session.getCondition().length()>0){
			field91[2] = session.getCondition();
		}
		if(session.isReplaceAll()){
			field91[3] = String.valueOf(1);
		}else{
			field91[3] = String.valueOf(0);
		}
		if(session.isInitRequired()){
			field91[4] = String.valueOf(1);
		}else{
			field91[4] = String.valueOf(0);
		}
		packet.setStringArrayField("91", field91);
		
		return packet;
	}
	
	private int epoch = 0;
	/**
	 * Drops the session back to state 0 and counts the reset in epoch, which becomes the top four
	 * bits of sessionId: 0x00000007 turns into 0x10000007 on the first reset and 0x20000007 on the
	 * second; at epoch 8 the id turns negative, and at 16 the shift wraps to 0.
	 */
	private void reset(){
		this.state = 0;
		this.epoch++;
		
		// 会话编号的高位记录重置次数
		TopicSubscriber sub = NetworkManager.sendThread.pending.get(this.sessionId);
		NetworkManager.sendThread.pending.remove(this.sessionId);
		this.sessionId = (this.sessionId & 0x0FFFFFFF) | (this.epoch << 28);
		if(sub!=null){
			NetworkManager.sendThread.pending.put(this.sessionId, sub);
		}
		//重置
		this.peerId = 0;
		this.pendingHead = 0;
		this.readyFlag = 0;
		this.nextSequence = 0;
		this.maxIdleTicks = 0;
		this.idleTicks = 0;
		this.pendingCount = 0;
		this.pendingTicks = 0;
		for(int i=0;i<pendingPackets.length;i++){
			pendingPackets[i] = null;
		}
		// Confirmed subscriptions move to savedRequests so resubscribeAll can reissue them under
		// the same ids after the next login; in-flight requests are discarded.
		synchronized(requestsLock){
			Iterator<Entry<Integer, Route>> it = this.pendingRequests.entrySet().iterator();
			while(it.hasNext()){
				Entry<Integer, Route> entry = it.next();
				int nsub = entry.getKey();
				Route route = entry.getValue();
				this.savedRequests.put(nsub, route);
			}
			this.pendingRequests.clear();
		}
		
		
		synchronized(this.inFlightLock){
			this.inFlightRequests.clear();
		}
	}
	
	/**
	 * In state 2 only the setup packet is resent. Otherwise a nonzero field "7" is stored as the
	 * result code; zero takes peerId, the idle limit (element 5 of field "90" plus 50, so "150"
	 * gives 200 ticks) and the session keys, then sends setup and sets started.
	 */
	private void handleLoginResponse(Message packet){
		if(this.state == 2){
			sendSetup(false);
		}else{
			long result = packet.getIntField("7");
			if(result != 0){
				this.resultCode = (int)result;
			}else{
				String[] field90 = packet.getStringArray("90");
				this.peerId = Integer.parseInt(field90[0]);
				this.maxIdleTicks = Integer.parseInt(field90[5])+50;
				this.sessionKeys = packet.getStringArray("10");
				
				this.resultCode = 0;
				this.state = 2;
				sendSetup(true);
				this.started = true;
			}
			
			// The waiter in waitForResult is released on failure as well as success; only a
			// successful reply goes on to subscribe its topic list.
			synchronized (waitLock) {
				this.loginDone = true;
				waitLock.notify();
			}
			if(result==0){
				handleTopicList(packet);
			}
		}
	}
	
	/**
	 * Sends the connect packet (field "89" = 1) carrying only sessionId and zeros, without session
	 * keys, and sets state 1 first.
	 */
	private int sendConnect(){
		Message packet = (Message)PacketFactory.create();
		packet.setIntField("5", 620705);
		packet.setType(0);
		
		packet.setStringField("95", this.owner);
		
		packet.setIntField("89", 1);
		packet.setStringArrayField("90", new String[]{String.valueOf(this.sessionId),"0","0","0"});
		this.state = 1;
		SyncSender.sendAsync(packet);
		
		return 0;
	}
	
	private int cacheTicks = 0;
	/**
	 * 
	 * @param requestId 请求编号
	 * @return 0 is success, <0 is error
	 */
	@Override
	public int mapCode(int requestId){
		// Sends a fresh subscribe packet for a confirmed request using its stored topic and
		// parameters, then drops the request from pendingRequests; an unknown id gives -106.
		synchronized(requestsLock){
		if(!this.pendingRequests.containsKey(requestId)){
			return -106;
		}
		
		Route route = this.pendingRequests.get(requestId);
		sendPacket(buildSubscribePacket(requestId, route.topicName, route.handler.getParams()));
		pendingRequests.remove(requestId);
		}
		
		return 0;
	}

	/**
	 * 
	 * @param session
	 * @return 大于0为请求编号，小于0为错误编号
	 * @throws NetworkException 网络错误
	 */
	@Override
	public int dispatch(Session session,int timeoutMills) throws NetworkException{
		// Results: -101 for an unknown topic; an already confirmed matching subscription's id with
		// nothing sent (unless replace-all); -102 if no request is built; -103 with no reply; a
		// nonzero reply code cancels the in-flight entry and is returned, with 1 turned into -104;
		// zero gives the new id from completeRequest.
		TopicConfig topicConfig = NetworkManager.hostManager.findTopic(session.getName());
		if(topicConfig==null){
			return -101;
		}
		int code = 0,requestId=-1;
		if(!session.isReplaceAll()){
			requestId = findRequestId(session);
			// Ids start at 1 in nextId, so any value above 0 is a found subscription.
			if(requestId>0){
				return requestId;
			}
		}
		
		Message packet = buildRequest(session);
		if(packet==null){
			code = -102;
		}else{
			packet.setStringArrayField("9", this.sessionKeys);
			requestId = Integer.parseInt(packet.getStringArray("91")[0]);
			// Registered before the send so pushes that beat the reply are queued on the route
			// instead of making handlePush send a fresh subscribe.
			registerRequest(topicConfig.topicNo, requestId, session,false);
			Message resultMsg = null;
			try{
				resultMsg = SyncSender.sendSync(packet, timeoutMills);
			}catch(BusinessException e){
				throw new NetworkException("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"+e.getErrorText());
			}
			if(resultMsg==null){
				code = -103;
			}else{
				code = resultMsg.getReturnCode();
				if(code != 0){
					cancelRequest(requestId);
					if(code==1){
						code = -104;
					}
				}else{
					// Old subscriptions are removed before completeRequest adds the new route, so
					// the new one is never removed with them.
					if(session.isReplaceAll()){
						clearRequests();
					}else{
						removeMatchingRequests(session);
					}
					code = completeRequest(requestId, resultMsg,false);
				}
			}
		}
		
		return code;
	}
	
	/**
	 * Forgets an in-flight request; returns -1 if the id was not in flight.
	 */
	private int cancelRequest(int requestId){
		synchronized(inFlightLock){
			if(!inFlightRequests.containsKey(requestId)){
				return -1;
			}
			inFlightRequests.remove(requestId);
			return 0;
		}
	}
	
	/**
	 * Echoes a received packet back as a response, with field "90" rewritten to this session's
	 * ids.
	 */
	private void resendPacket(Message packet){
		packet.changeToResponse();
		packet.setStringArrayField("90", new String[]{String.valueOf(this.sessionId),String.valueOf(this.peerId)});
		SyncSender.sendAsync(packet);
	}
	
	private void removeMatchingRequests(Session session){
		// Keys are collected first and removed after the loop, so the HashMap is not changed while
		// being iterated.
		List<Integer> removed = new ArrayList<Integer>();
		synchronized(requestsLock){
			Iterator<Entry<Integer, Route>> it =  this.pendingRequests.entrySet().iterator();
			while(it.hasNext()){
				Entry<Integer, Route> entry = it.next();	
				Route route = entry.getValue();
				if(route.matches(session)){
					removed.add(entry.getKey());
				}
			}
			if(removed.size()>0){
				for(int i=0;i<removed.size();i++){
					this.pendingRequests.remove(removed.get(i));
				}
			}
		}
	}

	/**
	 * Acknowledges received data by reporting readyFlag and nextSequence, then zeroes the counters
	 * that trigger it.
	 */
	private int sendStatus(){
		Message packet = (Message)PacketFactory.create();
		packet.setIntField("5", 620706);
		packet.setType(1);
		packet.setIntField("89", 5);
		packet.setStringArrayField("90", new String[]{String.valueOf(this.sessionId),String.valueOf(this.peerId),String.valueOf(this.readyFlag),String.valueOf(this.nextSequence)});
		sendPacket(packet);
		
		this.pendingCount = 0;
		this.pendingTicks = 0;
		return 0;
	}
	/**
	 * Routes kept across a reset for resubscribeAll, keyed by their original request ids.
	 */
	public Map<Integer, Route> savedRequests;
	private Object savedLock = new Object();
	
	/**
	 * Returns 0 if a saved route was removed, -1 if none was saved under that id.
	 */
	private int removeSavedRequest(int requestId){
		synchronized(savedLock){
			if(!this.savedRequests.containsKey(requestId)){
				return -1;
			}
			this.savedRequests.remove(requestId);
			return 0;
		}
	}
	
	private void handleData(Message packet){
		String[] field90 = packet.getStringArray("90");
		// Packets whose field "90" elements 2 and 3 are both empty skip ordering and go straight
		// to the listener.
		if(field90[2].length()>0 || field90[3].length() > 0){
			int seqId = Integer.parseInt(field90[2]);
			// 按序号放入64格的环形缓冲，连续的部分依次处理
			if(seqId==this.nextSequence){
				// Example: nextSequence 5, pendingHead 10, packets 6 and 7 already in slots 11 and
				// 12; packet 5 fills slot 10, the loop delivers 5, 6, 7, stops at empty slot 13
				// and leaves pendingHead 13 and nextSequence 8.
				this.pendingPackets[this.pendingHead] = packet;
				int start = this.pendingHead;
				int index = this.pendingHead;
				do{
					if(this.pendingPackets[index]==null){
						this.pendingHead = index;
						return;
					}
					handlePush(this.pendingPackets[index]);
					this.pendingPackets[index] = null;
					this.nextSequence++;
					index++;
					index %= 64;
					this.pendingCount++;
					// More than 32 pushes since the last status send an acknowledgement at once
					// instead of waiting for tick.
					if(this.pendingCount > 32){
						sendStatus();
					}
				}while(index!=start);
			}else if(this.nextSequence<seqId){
				// A packet 64 or more ahead would land on a slot still in use, so it is not
				// stored.
				if(seqId-this.nextSequence<64){
					int offset = seqId-this.nextSequence;
					int newIndex = (offset+this.pendingHead)%64;
					this.pendingPackets[newIndex] = packet;
					this.pendingCount++;
					if(this.pendingCount > 32){
						sendStatus();
					}
				}
			}else{
				// An old or duplicate sequence number is not stored; the status packet reports the
				// sequence still expected.
				sendStatus();
			}
		}else{
			String topicName = packet.getStringField("88");
			listener.onEvent(topicName, packet);
		}
	}
	private Object inFlightLock = new Object();
	/**
	 * Requests sent but not yet answered, keyed by request id and guarded by inFlightLock.
	 */
	public Map<Integer, Route> inFlightRequests = new HashMap<Integer, Route>();
	/**
	 * Synchronized on this, so concurrent callers get distinct ids starting at 1.
	 */
	private synchronized int nextId(){
		this.idCounter++;
		return this.idCounter;
	}
	
	private void handleSubscribeResult(Message packet){
		// Here requestId holds the reply's return code; the subscription id is element 0 of field
		// "91". Zero confirms it and drops any saved copy, anything else forgets it.
		int requestId = packet.getReturnCode();
		
		String[] field91 = packet.getStringArray("91");
		int nsub = Integer.parseInt(field91[0]);
		
		if(requestId==0){
			boolean isRemoved = removeSavedRequest(nsub) == 0;
			completeRequest(nsub, packet, isRemoved);
		}else{
			cancelRequest(nsub);
		}
	}
	
	/**
	 * Replies with code 620702 are accepted and ignored.
	 */
	private void handleNoop(Message packet){
		
	}

	private void clearRequests(){
		synchronized(requestsLock){
			this.pendingRequests.clear();
		}
	}
	/**
	 * 重新订阅记录的所有请求
	 */
	private void resubscribeAll(){
		// Each saved route is reissued under its old id and re-registered as in flight; the saved
		// entry stays until a successful reply removes it in handleSubscribeResult, so tick
		// repeats the send every 21 ticks until then.
		if(this.state == 2 && this.savedRequests.size()>0){
			synchronized(savedLock){
				
				Iterator<Entry<Integer,Route>> it = this.savedRequests.entrySet().iterator();
				while(it.hasNext()){
					Entry<Integer,Route> entry = it.next();
					Integer requestId = entry.getKey();	
					Route route = entry.getValue();
					Message packet = buildRequestWithId(route.handler,requestId.intValue());
					registerRequest(route.topicNo, requestId.intValue(),route.handler,false);

					sendPacket(packet);
				}
			}
		}
	}
	private int resubscribeTicks = 0;
	/**
	 * No effect until the first successful login sets started. Outside state 2 a connect is resent
	 * every 101 calls. In state 2 idle ticks are counted (every incoming packet zeroes them),
	 * saved requests are reissued every 21 calls, the session resets once idleTicks exceeds
	 * maxIdleTicks (the 201st idle call with a limit of 200), and otherwise a status is sent after
	 * unacknowledged pushes have waited two calls.
	 */
	public void tick(){
		if(!started){
			return;
		}
		if(this.state != 2){
			this.cacheTicks++;
			if(this.cacheTicks > 100){
				sendConnect();
				this.cacheTicks = 0;
			}
		}
		if(this.state == 2){
			this.idleTicks++;
			
			resubscribeTicks++;
			if(resubscribeTicks > 20){
				resubscribeAll();
				resubscribeTicks = 0;
			}
			
			if(this.idleTicks > this.maxIdleTicks){
				reset();
			}else if(this.pendingCount > 0){
				this.pendingTicks++;
				if(this.pendingTicks > 1){
					sendStatus();
				}
			}
		}
	}
	
	public void dispatch(Message packet){
		// Every incoming packet, whatever its code, counts as activity for the idle limit in tick.
		this.idleTicks = 0;
		int code = packet.getIntField("5");
		switch(code){
			case 620705:{
				// Only field "89" = 2 is handled as a login reply; other 620705 packets are
				// ignored.
				if(Integer.parseInt(packet.getStringField("89")) == 2){
					handleLoginResponse(packet);
				}
				break;
			}
			case 620702:{
				handleNoop(packet);
				break;
			}
			case 620701:{
				handleSubscribeResult(packet);
				break;
			}
			case 620715:{
				handleUnsubscribeResult(packet);
				break;
			}
			case 620706:{
				handleData(packet);
				break;
			}
			case 620703:{
				resendPacket(packet);
				break;
			}
		}
	}

	/**
	 * Clears loginDone, sends a connect and waits up to timeoutMills for handleLoginResponse;
	 * returns -107 on timeout or interrupt (restoring the interrupt flag), otherwise the stored
	 * login result, 0 on success.
	 */
	public int waitForResult(int timeoutMills){
		synchronized(this.waitLock){
			this.loginDone = false;
		}
		int code = sendConnect();
		if(code==0){
			synchronized(this.waitLock){
				long startTime = System.currentTimeMillis();
				// The loop guards against spurious wakeups and shortens each wait by the time
				// already spent.
				while(!this.loginDone){
					long remaining = timeoutMills-(System.currentTimeMillis()-startTime);
					if(remaining<=0){
						return -107;
					}
					try {
						this.waitLock.wait(remaining);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return -107;
					}
				}
			}
			code = this.resultCode;
		}
		return code;
	}
	
	/**
	 * Reports the reply's error info to the listener for a confirmed subscription and forgets it;
	 * replies for unknown ids are ignored.
	 */
	private void handleUnsubscribeResult(Message packet){
		String[] field91 = packet.getStringArray("91");
		int nsub = Integer.parseInt(field91[0]);
		synchronized(requestsLock){
			if(this.pendingRequests.containsKey(nsub)){
				Route route = pendingRequests.get(nsub);
				listener.onResult(route.handler, packet.getErrorInfo());
				this.pendingRequests.remove(nsub);
			}
		}
	}
	
	/**
	 * Attaches the session keys and sends without waiting for a reply.
	 */
	private void sendPacket(Message packet){
		packet.setStringArrayField("9", this.sessionKeys);
		SyncSender.sendAsync(packet);
	}
	
	private void handleTopicList(Message packet){
		// Each dataset row names a topic and up to 16 filter values; for topics hostManager knows,
		// a Session pairs the topic's filter field names with these values in order, stopping at
		// the first missing or empty name or value, and is subscribed with a fresh id without
		// waiting for the reply.
		FundListWriter flw = packet.getDatasets().getDataset(0);
		if(flw!=null){
			flw.beforeFirst();
			while(flw.hasNext()){
				flw.next();
				String topicName = flw.getString("TopicName");
				String[] filters = new String[]{
					flw.getString("FilterFValue1"),
					flw.getString("FilterFValue2"),
					flw.getString("FilterFValue3"),
					flw.getString("FilterFValue4"),

					flw.getString("FilterFValue5"),
					flw.getString("FilterFValue6"),
					flw.getString("FilterFValue7"),
					flw.getString("FilterFValue8"),
					
					flw.getString("FilterFValue9"),
					flw.getString("FilterFValue10"),
					flw.getString("FilterFValue11"),
					flw.getString("FilterFValue12"),
					
					flw.getString("FilterFValue13"),
					flw.getString("FilterFValue14"),
					flw.getString("FilterFValue15"),
					flw.getString("FilterFValue16")
				};

				if(topicName!=null){
					TopicConfig tc = NetworkManager.hostManager.findTopic(topicName);
					if(tc!=null){
						Session session = new Session();
						session.setName(topicName);
						for(int n=0;n<16;n++){
							String name = tc.filterFields[n];
							if(name==null || filters[n]==null || name.length() <=0 || filters[n].length()<=0){
								break;
							}
							session.putParam(name, filters[n]);
						}
						session.setReady(false);
						Message request = buildRequest(session);
						if(request!=null){
							sendPacket(request);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Delivers a push for the subscription id in element 4 of field "90": a confirmed route
	 * forwards it only if its topic is among the route's names, an in-flight route queues it for
	 * completeRequest, and an unknown id triggers a subscribe with no filter while the push itself
	 * is dropped.
	 */
	private void handlePush(Message packet){
		String topic_name = packet.getStringField("88");
		long initid = packet.getIntField("93");
		String[] field90 = packet.getStringArray("90");
		int subscribeId = Integer.parseInt(field90[4]);
		//检查请求
		synchronized(requestsLock){
			if(pendingRequests.containsKey(subscribeId)){
				Route route = pendingRequests.get(subscribeId);
				if(!route.hasTarget(topic_name)){
					return;
				}
				listener.onEvent(topic_name,packet);
			}else{
				synchronized(this.inFlightLock){
					if(inFlightRequests.containsKey(subscribeId)){
						Route route = inFlightRequests.get(subscribeId);
						route.messages.add(packet);
					}else{
						sendPacket(buildSubscribePacket(subscribeId, topic_name, new ParamMap()));
					}
				}
				
			}
		}
		
	}
}
