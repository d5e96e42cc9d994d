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
 * site_current, network_type "tcp") at getSite(); by hand: java standin.TradeQuoteServer 7002. The message
 * centre's poll (message_center_address, the same port) comes as HTTP and is answered in its own form
 * (serveMessages): the messages kept for the phone it names, such as a deal of an order that phone placed.
 */
package standin;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.Stock;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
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
			in.mark(4);
			if (in.readInt() == 0x504f5354) {
				// "POST": the message centre's poll, HTTP on this port.
				in.reset();
				serveMessages(in, out);
			}
			in.reset();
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

	/**
	 * The message centre's poll (XyMessageService over HttpSocketConnection): HTTP POSTs whose form body asks
	 * tc_service 260 for a phone ("mobile"). Each is answered (status 200, ETag "0,ID,0,0": no error, the request's
	 * tc_packageid, neither compressed nor ciphered) with one packet whose one field is the topic, the phone; then each
	 * message kept for that phone is pushed under that topic (request id 0): a packet headed "PHONE|N" with its title
	 * and text. A body is an int count of packets, then each one's header, its field count and its fields.
	 */
	private void serveMessages(DataInputStream in, DataOutputStream out) throws IOException {
		while (true) {
			int length = 0;
			for (String line = line(in); !line.isEmpty(); line = line(in)) {
				if (line.toLowerCase().startsWith("content-length:")) {
					length = Integer.parseInt(line.substring(15).trim());
				}
			}
			byte[] body = new byte[length];
			in.readFully(body);
			Map<String, String> form = new HashMap<String, String>();
			for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
				int eq = pair.indexOf('=');
				form.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
			String id = form.get("tc_packageid");
			if (!"260".equals(form.get("tc_service"))) {
				httpSend(out, "1," + id + ",0,0", ("功能" + form.get("tc_service") + "未实现").getBytes(StandardCharsets.UTF_8));
				continue;
			}
			String phone = form.containsKey("mobile") ? form.get("mobile") : "";
			httpSend(out, "0," + id + ",0,0", packet("260", phone));
			List<String[]> kept;
			synchronized (state) {
				kept = state.messages.remove(phone);
			}
			for (int i = 0; kept != null && i < kept.size(); i++) {
				httpSend(out, "0,0,0,0", packet(phone + "|" + (i + 1), kept.get(i)));
			}
		}
	}

	private static String line(DataInputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int b = in.read(); b != '\n'; b = in.read()) {
			if (b < 0) {
				throw new EOFException();
			}
			if (b != '\r') {
				line.append((char) b);
			}
		}
		return line.toString();
	}

	/** One packet of the message connection: its header and its fields. */
	private static byte[] packet(String header, String... fields) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);
		data.writeInt(1);
		Packet.writeString(data, header);
		data.writeInt(fields.length);
		for (String f : fields) {
			Packet.writeString(data, f);
		}
		return bytes.toByteArray();
	}

	private static void httpSend(DataOutputStream out, String etag, byte[] body) throws IOException {
		synchronized (out) {
			out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nETag: " + etag + "\r\n\r\n")
					.getBytes(StandardCharsets.US_ASCII));
			out.write(body);
			out.flush();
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
