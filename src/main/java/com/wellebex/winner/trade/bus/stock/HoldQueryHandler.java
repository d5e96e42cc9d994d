/*
 * Handles the trade responses for the holdings page and drives a chain of follow-up requests,
 * keeping all of their state on TradeStockHoldPage. A 403 response fills the holdings list, sums
 * market_value into totalAmount and income_balance into marketValue, then sends a fund query and,
 * when the today-profit setting is on, a 402 request. The 402 branch builds positionMap, nets
 * today's trades into totalAmount and sends the held codes; the 104/200 branch turns the reply
 * into requestList and requests quotes; the 1039 branch stores previous close prices and
 * recomputes totalAmount. The 405 branch builds the money rows, and the 217 branch resolves a
 * looked-up stock.
 */
package com.wellebex.winner.trade.bus.stock;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.data.table.core.row.DataRow;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.protocol.packet.biz.common.CodeTypePacket;
import com.wellebex.sdk.comm.packet.data.quote.StockQueryPacket;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.common.business.trade.packets.fund.FundInfoPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.NumberParser;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.model.TradeRecord;
import com.wellebex.winner.trade.views.listview.ListRow;

import java.text.DecimalFormat;
import java.util.List;

class HoldQueryHandler extends ResultHandler {
	final TradeStockHoldPage page;

	HoldQueryHandler(final TradeStockHoldPage page) {
		this.page = page;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(Message msg) {
		final Packet packet = (Packet) msg.obj;
			// The 405 response has one row per money type. Each row updates the TradeRecord in
			// pendingItems whose code matches, or creates one, so repeated responses add no
			// duplicate rows.
			if (405 == packet.getFunctionId()) {

			FundInfoPacket reader = new FundInfoPacket(packet.getBody());
			reader.beforeFirst();
			while (reader.nextRow()) {
				try {
					String code = reader.getMoneyType();
					TradeRecord tradeRecord = null;
					for (TradeRecord item : page.pendingItems) {
						if (item.getCode().equals(code)) {
							tradeRecord = item;
							break;
						}
					}

					if (null == tradeRecord) {
						tradeRecord = new TradeRecord(code);
						tradeRecord.setEntry(page.tradeConfig);
						page.pendingItems.add(tradeRecord);
					}

					// Market value is reset to the Float.MAX_VALUE marker and replaced with
					// totalAmount only after the 1039 branch sets needsRefresh; until then the
					// adapter shows no_data.
					tradeRecord.setMarketValue(Float.MAX_VALUE);

					tradeRecord.setPrice(NumberParser.parseDouble(reader.getPrice(), 0));
					tradeRecord.setQuantity(NumberParser.parseDouble(reader.getQuantity(), 0));
					tradeRecord.setCost(NumberParser.parseDouble(reader.getTotalAsset(), 0));
					// Income comes from the income field for accountType 1 and from fund balance
					// for accountType 3; any other type leaves income unchanged.
					if (page.accountType == 1) {
						tradeRecord.setIncome(NumberParser.parseDouble(reader.getIncome(), 0));
					} else if (page.accountType == 3) {
						tradeRecord.setIncome(NumberParser.parseDouble(reader.getFundBalance(), 0));
					}
					tradeRecord.setDailyProfit(NumberParser.parseDouble(reader.getMarketValue(), 0));
					// Total profit is the floating profit summed in the 403 branch, so its value
					// depends on that branch having run.
					tradeRecord.setTotalProfit(page.marketValue);
					if (true == page.needsRefresh) {
						tradeRecord.setMarketValue(page.totalAmount);
					}

					
					AppLog.info(
							"HS",
							"总资产:"
									+ NumberParser.parseFloat(reader.getTotalAsset(),
											0)
									+ ","
									+ reader.getTotalAsset()
									+ ", 总市值:"
									+ NumberParser.parseFloat(reader.getMarketValue(),
											0) + "," + reader.getMarketValue()
									+ ", 浮动盈亏:" + page.marketValue
									+ ", 资金余额:"
									+ NumberParser.parseFloat(reader.getFundBalance(),
											0) + "," + reader.getIncome());
				} catch (Exception ex) {
				}
			}
			// The money adapter is updated only once the page has created it.
			if (null != page.moneyAdapter) {
				page.moneyAdapter.setItems(page.pendingItems);
				page.moneyAdapter.notifyDataSetChanged();
			}
		} 
				
				else if (217 == packet.getFunctionId()) {
			((AbstractTradeActivity) page.context).dismissProgressDialog();
			// Function 217 answers a code lookup. The progress dialog is dismissed and an empty
			// result shows a toast. Otherwise the first row whose exchange type equals the held
			// row's exchange_type becomes the page's stock and triggers onAdditonalReqSucc.
			StockQueryPacket stockQuery = new StockQueryPacket(packet.getBody());
			page.onQueryResult(stockQuery);
			if (stockQuery.getRowCount() == 0) {
				Toast.makeText(page.context, "无此代码", Toast.LENGTH_SHORT)
						.show();
			} else if (stockQuery.getRowCount() >= 1) {

				String type = page.holdData.getFieldValue("exchange_type");
				for (int i = 0; i < stockQuery.getRowCount(); ++i) {
					stockQuery.moveTo(i);
					if (stockQuery.getExchangeType().equals(type)) {
						StockItem stockItem = new StockItem(
								stockQuery.getFieldValue("stock_code"),
								stockQuery.getCodeType());
						page.stockKey.setStock(stockItem);
						page.onAdditonalReqSucc(page.stockKey.getStock());
						break;
					}

				}

			}

		}
				
				else if (packet.getFunctionId() == 402) 
				{
					// Only a 402 response whose request id was recorded when the 403 branch sent
					// the request is processed; any other 402 response is ignored.
					if(page.pendingRequestIds.contains(packet.getRequestId())){
						FundListResponse holdResponse = new FundListResponse(packet.getBody());
						DataRow rowData = holdResponse.getCurrentRow();
						DataRow cacheRow = page.holdData.getCurrentRow();
						StringBuilder infoName = new StringBuilder();
						page.holdData.beforeFirst();
						// positionMap is rebuilt from scratch, keyed by
						// 'stock_code:exchange_type'; for example, code 600000 with exchange type
						// 1 gives the key '600000:1'.
						page.positionMap.clear();
						if (page.holdData.getRowCount() > 0) {
							while (page.holdData.nextRow()) {
								String stockCode = cacheRow.getValue("stock_code");
								String exchangeType = cacheRow.getValue("exchange_type");
								String holdInfo = stockCode + ":" + exchangeType;
								// The code is appended to infoName before the skip below, so a
								// skipped row is still included in the later code request.
								infoName.append(stockCode);
								infoName.append(',');
								
								if ("xsdzq".equals(AppCore.getInstance()
										.getAppType())
										&& "4".equals(page.holdData.getFieldValue("stock_type"))) {
									continue;
								}
								
								
								// Duplicate keys share one StockAmountInfo. currentAmount is taken
								// only while it still equals -1, so the first row for a key keeps
								// its amount.
								if (!page.positionMap.containsKey(holdInfo)) {
									StockAmountInfo info =  new StockAmountInfo();
									page.positionMap.put(holdInfo,info);
									
								}
								
								StockAmountInfo info = page.positionMap.get(holdInfo);
								if(-1 == info.currentAmount)
								info.currentAmount = cacheRow.getDoubleValue("current_amount");
								info.exchangeType	=	cacheRow.getValue("exchange_type");
								// Every trade row is scanned for each held row. Matching buys and
								// sells move totalAmount and the position's businessAmount in
								// opposite directions: totalAmount 10000 with a buy of balance
								// 2000 becomes 8000.
								holdResponse.beforeFirst();
								
								if (holdResponse.getRowCount() > 0) {
									while (holdResponse.nextRow()) {
										String tempInfo;
										tempInfo = rowData.getValue("stock_code") + ":" + rowData.getValue("exchange_type");
										if (tempInfo.equals(holdInfo)) {
											String entrustBs   = rowData.getValue("entrust_bs");
											double businessBalance = rowData.getDouble("business_balance", 0);
											double businessAmount = rowData.getDouble("business_amount", 0);

											// "1" is a buy, "2" a sell
											if (entrustBs.equals("1")) {
												page.totalAmount -= businessBalance;
												info.businessAmount -= businessAmount;
												
											}else if (entrustBs.equals("2")) {
												
												page.totalAmount += businessBalance;
												info.businessAmount += businessAmount;
												
											}
									
										}
									}
								}

							}
						}
						
						AppLog.debug("todayProfitAndLossValue-----402---------------->" + page.totalAmount);
						AppLog.debug("calculateHashMap大小-----402---------------->" + page.positionMap.size());
						// With at least one held code, the comma-separated list is sent as a
						// further request and its id is tracked. With none, every money row's
						// market value is set to the current totalAmount at once.
						if (infoName.length()>0) {
							int requestId = TradeRequests.sendLongKeyRequest(page.handler,0,infoName.toString());
							page.pendingRequestIds.add(requestId);
						}else
						{
                            for(int i=0;i<page.pendingItems.size();i++){
                            	
                            	page.pendingItems.get(i).setMarketValue(page.totalAmount);
                            	
                            }

							if (null != page.moneyAdapter) {
								
								page.moneyAdapter.notifyDataSetChanged();
							}
						}
						
					}
					

				}
		
		
		else if (1039 == packet.getFunctionId()) {
			
			// Quote responses that don't match a tracked request id are dropped.
			if (!page.pendingRequestIds.contains(packet.getRequestId())) {
                 return;
			}
			QuotePacket qutoResponse = new QuotePacket(
					packet.getBody());

			try {
				// For each requested stock found in the quote, field 2 is parsed, divided by the
				// packet's price scale and stored as that position's preClosePrice, so 1234 with
				// scale 100 gives 12.34. An exception ends the loop, and any later stocks keep
				// their previous value.
				for (int i = 0; i < page.requestList.size(); ++i) {

					
					if (qutoResponse.seek(page.requestList.get(i))) {
						
						String strCode 	 = page.requestList.get(i).getCode();
						String exchange_type = StringUtils.toExchangeType(Long.valueOf(page.requestList.get(i).getCodeType()));
						
						String infoName = strCode + ":" + exchange_type;
						
						double tempPrice = Double.parseDouble(qutoResponse
								.getField((byte) 2).toString());
						
						StockEntry tempEntry =  NumberFormats.getInstance().getStockEntry(qutoResponse.getStock().getCodeType());
						if (tempEntry != null && tempEntry.priceUnit == -1) {
								
								StringUtils.printDebug("昨收价价格单位为0");

						}
						tempPrice /= qutoResponse.getPriceScale();
						page.positionMap.get(infoName).preClosePrice = tempPrice;
					}
				}
			} catch (Exception e) {
				
			}
			

			// The page's getAvailableAmount result overwrites the running total from the 403 and
			// 402 branches before it is copied into every money row.
			page.totalAmount = page.getAvailableAmount();

            for(int i=0;i<page.pendingItems.size();i++){
            	
            	page.pendingItems.get(i).setMarketValue(page.totalAmount);
            	
            }
			AppLog.debug("todayProfitAndLossValue-----1039---------------->" + page.totalAmount);

			if (null != page.moneyAdapter) {
				
				page.moneyAdapter.notifyDataSetChanged();
			}
			// needsRefresh lets later 405 responses write totalAmount instead of the no-data
			// marker.
			page.needsRefresh = true;
		}
		
		else if ((packet.getSystemNo() == 104 && packet.getFunctionId() == 200)) {
			// Only tracked requests count; requestList is cleared and refilled on every accepted
			// response.
			if (!page.pendingRequestIds.contains(packet.getRequestId())) {
				return;	
			}
			CodeTypePacket cbReponse = new CodeTypePacket(packet.getBody());
			cbReponse.beforeFirst();
			Long stockType;
			String stockCode,exchangeType,infoName;
			page.requestList.clear();
			while (cbReponse.nextRow()) {
				stockCode = cbReponse.getStockCode();
				stockType = cbReponse.getCodeType();
				exchangeType = StringUtils.toExchangeType(stockType);
				infoName = stockCode+":"+exchangeType;
				// A code is kept only when positionMap has an entry for it with the same exchange
				// type; its code type is saved on that entry and the stock joins requestList.
				StockAmountInfo info = page.positionMap.get(infoName);
				if (null != info && info.exchangeType.equals(exchangeType)) {
					

					info.stockType = stockType;
					page.requestList.add(
							new StockItem(stockCode, stockType.intValue()));

				}

			}
			AppLog.debug("todayProfitAndLossValue-----200---------------->" + page.requestList.size());

			// Quotes are requested for the kept stocks and the request id is tracked. If none
			// remain, the current totalAmount goes straight to the money rows, so the chain still
			// ends with a refresh.
			if (page.requestList.size() > 0) {

				int requestId = TradeRequests.sendBatchBytesRequest(page.requestList,
						new byte[]{2, 49}, page.handler, null);
				
				page.pendingRequestIds.add(requestId);
			} else {
				
	            for(int i=0;i<page.pendingItems.size();i++){
	            	
	            	page.pendingItems.get(i).setMarketValue(page.totalAmount);
	            	
	            }

				if (null != page.moneyAdapter) {
					
					page.moneyAdapter.notifyDataSetChanged();
				}
			}
			


		}
		else if (packet.getFunctionId() == 403 || 7766 == packet.getFunctionId()) {

				// Functions 403 and 7766 both refresh the holdings table; marketValue restarts at
				// 0 so that each response sums it afresh.
				page.marketValue = 0.0f;
				List<ListRow> headValues = page.tradeQuery.parseResponse(packet);
				// A null parse result shows an unstable-network toast and stops the chain here.
				if (headValues == null) {
					Toast.makeText(page.context, "当前网络不稳定", Toast.LENGTH_LONG).show();
				} else {
					for (ListRow item : headValues) {
						item.setMenuItems(page.menuItems);
					}
					page.listAdapter.setItems(headValues);
					page.listAdapter.setConfig(page.tradeQuery.getColumns());
					page.titleListView.setAdapter(page.listAdapter);
					page.listAdapter.notifyDataSetChanged();

					// The response is kept as holdData for the later 402 and 217 branches.
					page.holdData = new FundListResponse(packet.getBody());
					DataRow rowData = page.holdData.getCurrentRow();
					page.holdData.beforeFirst();
					// totalAmount is reset only when rows exist; rows with stock_type '3' add to
					// neither total.
					if (page.holdData.getRowCount() > 0) {
						page.totalAmount = 0;
						
						while (page.holdData.nextRow()) {
							String	stockType = rowData.getString("stock_type", null);
							if (null != stockType && stockType.equals("3") ) {
								continue;
							}
							page.totalAmount += rowData.getDouble("market_value", 0);
							
							// the balance may carry a Chinese unit suffix that scales the number
							String tempIncokeBalance = rowData.getString("income_balance", "0");
							// Suffix order matters: '百万' and '千万' also contain '万', so the first
							// test excludes strings holding '百' or '千'. So '1.5万' adds 15000,
							// '2百万' adds 2000000, and a plain '300' adds 300.
							if (tempIncokeBalance.contains("万") && !tempIncokeBalance.contains("百") && !tempIncokeBalance.contains("千")) {
								String str = tempIncokeBalance.replace("万", "");
								page.marketValue = page.marketValue + Double.parseDouble(str) * 10000;
								AppLog.info("HS", "转换前:" + str);
								AppLog.info("HS", "转换后:" + Double.parseDouble(str) * 10000);
							} else if (tempIncokeBalance.contains("百万")) {
								String str = tempIncokeBalance.replace("百万", "");
								page.marketValue = page.marketValue + Double.parseDouble(str) * 1000000;
								AppLog.info("HS", "转换前:" + str);
								AppLog.info("HS", "转换后:" + Double.parseDouble(str) * 1000000);
							} else if (tempIncokeBalance.contains("千万")) {
								String str = tempIncokeBalance.replace("千万", "");
								page.marketValue = page.marketValue + Double.parseDouble(str) * 10000000;
								AppLog.info("HS", "转换前:" + str);
								AppLog.info("HS", "转换后:" + Double.parseDouble(str) * 10000000);
							} else if (tempIncokeBalance.contains("亿")) {
								String str = tempIncokeBalance.replace("亿", "");
								page.marketValue = page.marketValue + Double.parseDouble(str) * 100000000;
								AppLog.info("HS", "转换前:" + str);
								AppLog.info("HS", "转换后:" + Double.parseDouble(str) * 100000000);
							} else {
								page.marketValue = page.marketValue + Double.parseDouble(tempIncokeBalance);
							}
							
							
							AppLog.info("HS", "浮动盈亏：" +new DecimalFormat("#").format(page.marketValue));
							
						}
					}
					
					AppLog.debug("todayProfitAndLossValue-----403---------------->" + page.totalAmount);
					// Only 403 starts the follow-up chain; 7766 does not. pendingRequestIds is
					// cleared, subsystem 103 or 112 is chosen from the account kind, and the fund
					// query is sent. A 402 request is added when today's profit is shown.
					if (packet.getFunctionId() == 403) {
						AccountInfo account = AppCore.getInstance().getStockDataManager()
								.getCurrentAccount();
						int subSystemNo = 0;
						if (account.isGeneralAccount()) {
							subSystemNo = 103;
						} else if (account.isMarginAccount()) {
							subSystemNo = 112;
						}
						page.pendingRequestIds.clear();
						FundInfoPacket fundQuery = new FundInfoPacket();
						fundQuery.setSubSystemNo(subSystemNo);
						TradeRequests.sendRequest(fundQuery, page.handler);
						if (AppCore.getInstance().getConfigManager()
								.getBoolean("today_profit_loss_value_visibility")) {
							FundListResponse entrustQuery = new FundListResponse(103, 402);
							entrustQuery.setSubSystemNo(subSystemNo);
							int requestId = TradeRequests.sendTradeRequest(entrustQuery, page.handler, true);
							page.pendingRequestIds.add(requestId);
						}
					}

				}
			}

	}

}
