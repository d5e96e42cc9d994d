/*
 * Query controller for order listing: it builds its request as an AuthProductResponse packet with
 * 103 and function id 9976 for exchange type "S", which is the reply that SHEntrustCancelBus
 * stores.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.winner.trade.query.TradeQueryController;

public class SHEntrustQueryBus extends TradeQueryController
{
  @Override
  public FieldParser buildRequest()
  {
    AuthProductResponse response = new AuthProductResponse(
      103, 9976);
    response.setField("exchange_type", "S");
    return response;
  }
}
