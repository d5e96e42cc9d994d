/*
 * Stand-in for the broker's trade and quote server (not rebuilt): a plain socket server on
 * 127.0.0.1 that speaks the app's own frame format (int length + Packet.toBytes(), bodies as
 * FieldParser tables) and answers from one small state (StandinState): one account with its
 * money, holdings, orders, bank account and funds, and a handful of stocks with quotes. An order
 * placed shows in the orders query and moves money and holdings. The answers live in one class
 * per family of function ids (SystemAnswers, TradeAnswers, QuoteAnswers, FundAnswers,
 * BankAnswers, CreditAnswers, FuturesAnswers, IpoAnswers, OtcAnswers, MarketAnswers, ProductAnswers). Start it
 * with TradeQuoteServer.start(port) (0: any free port; the shipped site_cm names 7002, so a run by
 * hand uses that) and point the app's site setting (site_cm /
 * site_current, network_type "tcp") at getSite(); by hand: java standin.TradeQuoteServer 7002.
 */
package standin;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.Stock;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class TradeQuoteServer implements Closeable {
	public static final String FUND_ACCOUNT = StandinState.FUND_ACCOUNT;
	public static final String PASSWORD = "123456";
	public static final String CLIENT_NAME = StandinState.CLIENT_NAME;
	public static final String BRANCH_NO = StandinState.BRANCH_NO;

	private final ServerSocket server;
	private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();
	/** Each client's stream and the stock codes it asked to be pushed (field "101"). */
	private final Map<DataOutputStream, Set<String>> subscribers = new ConcurrentHashMap<DataOutputStream, Set<String>>();
	final StandinState state = new StandinState();
	private final List<Answers> families;

	private TradeQuoteServer(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		state.password = PASSWORD;
		state.tradeListener = new StandinState.TradeListener() {
			@Override
			public void traded(Stock stock) {
				push(stock);
			}
		};
		families = Arrays.<Answers>asList(new SystemAnswers(this, state), new TradeAnswers(state), new ProductAnswers(state),
				new FundAnswers(state), new BankAnswers(state), new CreditAnswers(state), new FuturesAnswers(state),
				new IpoAnswers(state), new OtcAnswers(state), new OptionAnswers(state), new QuoteAnswers(this, state), new MarketAnswers(state));
	}

	/** Starts the server on the given port (0: any free one) and returns it. */
	public static TradeQuoteServer start(int port) throws IOException {
		final TradeQuoteServer s = new TradeQuoteServer(port);
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				s.acceptLoop();
			}
		}, "standin-accept");
		t.setDaemon(true);
		t.start();
		return s;
	}

	/** Runs the server by hand on the given port (default 7002, the shipped site_cm's). */
	public static void main(String[] args) throws Exception {
		TradeQuoteServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 7002);
		System.out.println("stand-in trade/quote server at " + s.getSite());
		Thread.currentThread().join();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** The last activation code sent by SMS (210) to the phone and not yet used, or null. */
	public String getSentCode(String phone) {
		synchronized (state) {
			return state.smsCodes.get(phone);
		}
	}

	/** The site setting that reaches this server. */
	public String getSite() {
		return "127.0.0.1:5001:" + getPort() + ":5002:" + getPort() + ":本机";
	}

	@Override
	public void close() throws IOException {
		server.close();
		for (Socket c : clients) {
			c.close();
		}
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				final Socket c = server.accept();
				clients.add(c);
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						serve(c);
					}
				}, "standin-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket c) {
		DataOutputStream out = null;
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
			out = new DataOutputStream(new BufferedOutputStream(c.getOutputStream()));
			while (true) {
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				Packet request = Packet.fromBytes(frame);
				subscribe(out, request.getFields().get("101"));
				send(out, answer(request));
			}
		} catch (IOException e) {
			clients.remove(c);
			if (out != null) {
				subscribers.remove(out);
			}
		}
	}

	private static void send(DataOutputStream out, Packet packet) throws IOException {
		byte[] bytes = packet.toBytes();
		synchronized (out) {
			out.writeInt(bytes.length);
			out.write(bytes);
			out.flush();
		}
	}

	/** Remembers the codes ("codeType-code" or plain codes, joined by ',') a client follows. */
	private void subscribe(DataOutputStream out, String codes) {
		if (codes == null || codes.length() == 0) {
			return;
		}
		Set<String> set = subscribers.get(out);
		if (set == null) {
			set = new CopyOnWriteArraySet<String>();
			subscribers.put(out, set);
		}
		for (String c : codes.split(",")) {
			set.add(c.substring(c.indexOf('-') + 1).trim());
		}
	}

	/** Pushes a stock's new quote (function 101, request id 0, the stock's row) to the clients that follow it. */
	private void push(Stock stock) {
		FieldParser list = new FieldParser(109, 101);
		QuoteAnswers.quote(stock, list);
		QuoteAnswers.levels(stock, state.orders, list);
		for (Map.Entry<DataOutputStream, Set<String>> e : subscribers.entrySet()) {
			if (e.getValue().contains(stock.code)) {
				try {
					send(e.getKey(), list);
				} catch (IOException ignored) {
					subscribers.remove(e.getKey());
				}
			}
		}
	}

	/**
	 * The reply to one request frame: same routing and request id, a table body. The params are
	 * the body's first row and the frame's fields.
	 */
	Packet answer(Packet request) {
		FieldParser reply = new FieldParser();
		reply.copyHeader(request);
		reply.setReturnCode(0);
		// A heartbeat, or a push subscription (serve keeps its codes), is answered empty.
		if (request.getFunctionId() == 0 || request.getFunctionId() == 101) {
			return reply;
		}
		FieldParser params = new FieldParser(request.getBody());
		params.setIndex(0);
		for (Map.Entry<String, String> e : request.getFields().entrySet()) {
			if (params.getString(e.getKey()) == null) {
				params.setField(e.getKey(), e.getValue());
			}
		}
		try {
			synchronized (state) {
				boolean answered = false;
				state.use(params.getString("fund_account"));
				for (Answers family : families) {
					params.setIndex(0);
					if (family.answer(request.getSystemNo(), request.getFunctionId(), params, reply)) {
						answered = true;
						break;
					}
				}
				if (!answered) {
					throw new TradeError("-1", "功能号" + request.getFunctionId() + "未实现");
				}
			}
			reply.setErrorNo("0");
		} catch (TradeError e) {
			reply = new FieldParser();
			reply.copyHeader(request);
			reply.setField("error_no", e.errorNo);
			reply.setField("error_info", e.getMessage());
			reply.setError(-1, e.errorNo, e.getMessage());
		}
		return reply;
	}
}
