/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): one family of function ids,
 * answered from the server's one state.
 */
package standin;

import com.wellebex.sdk.comm.packet.base.FieldParser;

interface Answers {
	/**
	 * Fills the reply to a request of the given system and function id from its params; false
	 * when the id is not of this family.
	 */
	boolean answer(int systemNo, int functionId, FieldParser params, FieldParser reply) throws TradeError;
}
