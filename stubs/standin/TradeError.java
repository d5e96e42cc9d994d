/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): an error reply, the
 * server's error number and text.
 */
package standin;

class TradeError extends Exception {
	final String errorNo;

	TradeError(String errorNo, String info) {
		super(info);
		this.errorNo = errorNo;
	}
}
