// A stand-in replacement for the app's real server (which can't be had): it keeps everything in memory and serves,
// from one table below, the actions HuoybApi and ServerApi call at /huoyb/<action>.action (see README.md).
// 运行: java stubs/server/HuoybServer.java 8099
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class HuoybServer {

	// 每种行带的字段: 解析器读到的每个字段都在, 没发送的为 JSON null
	static final String ORDER = "id userid time status cancel takerid pickupTime itemType itemName itemWeight itemValue vehicle"
			+ " currentCity area deliveryPlace receivingLand unitprice premium shippingCost finishTime shipper shipperPhone"
			+ " consignee consigneePhone paymentType idCard textExplain voiceExplain itemPhoto type company flag jingwei"
			+ " prepaidpay receiveTime volume receiveCity sendTime goodsVolume pingjia fpingjia jpingjia liuyan";
	static final String HELP = "id userid time status cancel takerid type city goodsname purchaseAsk remark sendTime"
			+ " purchaseLand yuying receivingLand reward jingwei area paymenttype phone fpingjia jpingjia liuyan";
	static final String USER = "userid password tixianPassword integral balance yongjin headphoto name creditrating"
			+ " status dizhi qianmin zhiye weizhi phone";
	static final String DISCOUNT = "id gettime status userid discountid city type orderid money";
	static final String OPEN = "open", TAKEN = "taken", CANCELLED = "cancelled", CASH = "X";

	final List<Map<String, Object>> orders = new ArrayList<>(), helps = new ArrayList<>(), expresses = new ArrayList<>(),
			points = new ArrayList<>(), feedbacks = new ArrayList<>(), evaluations = new ArrayList<>(),
			discounts = new ArrayList<>(), rules = new ArrayList<>();
	final Map<String, Map<String, Object>> users = new HashMap<>();
	final Map<String, byte[]> photos = new HashMap<>();
	int seq;

	// 动作表: 动作名 -> 处理 (参数 -> JSON 回答)
	final Map<String, Function<Map<String, String>, String>> actions = new HashMap<>();
	{
		// 运单
		actions.put("addReceipts", p -> ent(open(add(orders, ORDER, p))));
		actions.put("listReceipt", p -> list(opened(orders).filter(o -> eq(o, "type", p) && eq(o, "currentCity", p))));
		actions.put("listReceiptPass", actions.get("listReceipt")); // 没有审核: 每个未接的单都已通过
		actions.put("listReceiptTG", p -> list(opened(orders).filter(o -> eq(o, "currentCity", p))));
		actions.put("ReceiptDetail", p -> ent(find(orders, p.get("id"))));
		actions.put("removeReceipt", p -> ent(cancel(find(orders, p.get("id")), p)));
		actions.put("wodefadanJSON", p -> list(orders.stream().filter(o -> eq(o, "type", p) && eq(o, "userid", p))));
		actions.put("singlerelation", p -> ent(take(find(orders, p.get("receiptid")), need(p, "userid"))));
		actions.put("singlejiedanJSON", p -> list(orders.stream()
				.filter(o -> eq(o, "type", p) && need(p, "userid").equals(o.get("takerid")))));
		for (String[] a : new String[][] { { "pingJiajson", "pingjia" }, { "HfpingJia", "fpingjia" },
				{ "RfpingJia", "fpingjia" }, { "HjpingJia", "jpingjia" }, { "RjpingJia", "jpingjia" },
				{ "Rliuyan", "liuyan" }, { "Hliuyan", "liuyan" } })
			actions.put(a[0], p -> ent(put(find(orders, p.get("id")), a[1], p.get(a[1]))));
		actions.put("changOnlineToMoney", p -> ent(put(orders.stream()
				.filter(o -> eq(o, "userid", p) && Objects.equals(o.get("time"), p.get("time"))).findFirst()
				.orElseThrow(() -> new Refused(404, "没有该时间的订单: " + p.get("time"))), "paymentType", CASH)));
		actions.put("changOnlineToMoneySend", actions.get("changOnlineToMoney"));
		// 代购
		actions.put("addHelpmebuy", p -> ent(open(add(helps, HELP, p))));
		actions.put("listHelpmebuyTG", p -> list(opened(helps).filter(h -> eq(h, "type", p) && eq(h, "city", p))));
		actions.put("Hsend", p -> ent(take(find(helps, p.get("id")), need(p, "userid"))));
		actions.put("removeHelpmebuy", p -> ent(cancel(find(helps, p.get("id")), p)));
		actions.put("buyrelation", p -> {
			Map<String, Object> h = find(helps, p.get("helpMeId"));
			String u = need(p, "userid");
			if (!u.equals(h.get("userid")) && !u.equals(h.get("takerid")))
				throw new Refused(404, "该用户与代购单 " + h.get("id") + " 无关");
			return ent(h);
		});
		// 自由快递, 反馈, 评价
		actions.put("ziyoukuaidi", p -> ent(open(add(expresses, "id userid time status", p))));
		actions.put("myFreeexpress", p -> list(expresses.stream().filter(e -> eq(e, "userid", p))));
		actions.put("feekback", p -> ent(add(feedbacks, "id userid content time", p)));
		actions.put("addEvaluation", p -> ent(add(evaluations, "id fromUser toUser type orderid content level time", p)));
		// 个人信息
		actions.put("findkuaidi", p -> ent(user(p)));
		actions.put("findWeiZhi", actions.get("findkuaidi"));
		actions.put("bindPhone", p -> ent(put(user(p), "phone", p.get("phone"))));
		actions.put("xiuGaiNiChen", p -> ent(put(user(p), "name", p.get("name"))));
		actions.put("xiuGaiQianM", p -> ent(put(user(p), "qianmin", p.get("qianmin"))));
		actions.put("xiuGaiZhiye", p -> ent(put(user(p), "zhiye", p.get("zhiye"))));
		actions.put("xiugaiweizhi", p -> ent(put(user(p), "weizhi", p.get("weizhi"))));
		actions.put("xiuGaiTouXian", p -> {
			// Base64 图片数据 (表单里未编码的 + 会变成空格)
			byte[] png = Base64.getMimeDecoder().decode(need(p, "headphoto").replace(' ', '+'));
			String path = "/huoyb/headphoto/" + (++seq) + ".png";
			photos.put(path, png);
			return ent(put(user(p), "headphoto", path));
		});
		actions.put("updateMiMa", p -> ent(put(checkPassword(p), "password", need(p, "xpassword"))));
		actions.put("tixiangmima", p -> ent(put(checkPassword(p), "tixianPassword", need(p, "tixianPassword"))));
		// 余额
		actions.put("chongzhi", p -> ent(put(user(p), "balance", ((BigDecimal) user(p).get("balance")).add(money(p)))));
		actions.put("tixian", p -> {
			BigDecimal has = (BigDecimal) user(p).get("balance"), left = has.subtract(money(p));
			if (left.signum() < 0)
				throw new Refused(400, "余额不足: " + has.toPlainString());
			return ent(put(user(p), "balance", left));
		});
		// 积分转盘
		actions.put("turn", p -> {
			int n = ThreadLocalRandom.current().nextInt(1, 11);
			Map<String, Object> u = user(p);
			u.put("integral", (Integer) u.get("integral") + n);
			return ent(put(put(add(points, "id userid content integral time", Map.of("userid", p.get("userid"))),
					"content", "转盘抽奖获得" + n + "积分"), "integral", n));
		});
		actions.put("myJiFeng", p -> list(points.stream().filter(r -> eq(r, "userid", p))));
		// 优惠 (规则来自 discount_rules.txt)
		actions.put("DiscountInfoC", p -> {
			List<Map<String, Object>> l = rules.stream().filter(r -> OPEN.equals(r.get("status")) && eq(r, "city", p)
					&& eq(r, "type", p) && fits(r, p.get("recharge"))).toList();
			if (l.isEmpty())
				throw new Refused(404, "没有适用的优惠: " + p.get("city"));
			return both(l.get(0), l.stream());
		});
		actions.put("gotDiscount", p -> {
			String u = need(p, p.containsKey("userid") ? "userid" : "id");
			Map<String, Object> rule = rules.stream()
					.filter(r -> OPEN.equals(r.get("status")) && eq(r, "city", p) && eq(r, "type", p)).findFirst()
					.orElseThrow(() -> new Refused(404, "没有该优惠: " + p.get("city") + " " + p.get("type")));
			long got = discounts.stream().filter(d -> d.get("discountid").equals(rule.get("id")) && u.equals(d.get("userid"))).count();
			if (got >= (Integer) rule.get("discountN"))
				throw new Refused(400, "优惠已领满 " + rule.get("discountN") + " 张");
			Map<String, Object> d = add(discounts, DISCOUNT, Map.of("userid", u));
			d.put("gettime", d.remove("time"));
			d.putAll(Map.of("status", "unused", "discountid", rule.get("id"), "city", rule.get("city"),
					"type", rule.get("type"), "money", rule.get("money")));
			return both(rule, mine(u, (String) rule.get("city")));
		});
		actions.put("findDiscountByUserid", p -> both(ruleOf(p), mine(need(p, "userid"), p.get("city"))));
		actions.put("findCountDByUserid", p -> both(put(new LinkedHashMap<>(p), "count", mine(need(p, "userid"),
				p.get("city")).filter(d -> "unused".equals(d.get("status"))).count()), mine(p.get("userid"), p.get("city"))));
		actions.put("useDiscount", p -> {
			Map<String, Object> d = find(discounts, p.get("id"));
			if (!"unused".equals(d.get("status")))
				throw new Refused(400, "优惠券 " + d.get("id") + " 已使用");
			d.put("status", "used");
			d.put("orderid", p.get("orderid"));
			return both(find(rules, String.valueOf(d.get("discountid"))), Stream.of(d));
		});
	}

	@SuppressWarnings("serial")
	static class Refused extends RuntimeException {
		final int code;

		Refused(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	// ---- 行与查找 ----
	Map<String, Object> add(List<Map<String, Object>> table, String fields, Map<String, String> p) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (String f : fields.split(" "))
			r.put(f, null);
		r.putAll(p);
		r.put("id", ++seq);
		if (r.get("time") == null)
			r.put("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		table.add(r);
		return r;
	}

	static Map<String, Object> open(Map<String, Object> r) {
		return put(r, "status", OPEN);
	}

	static Map<String, Object> put(Map<String, Object> r, String field, Object value) {
		r.put(field, value);
		return r;
	}

	static Map<String, Object> find(List<Map<String, Object>> table, String id) {
		return table.stream().filter(r -> String.valueOf(r.get("id")).equals(id)).findFirst()
				.orElseThrow(() -> new Refused(404, "没有 id 为 " + id + " 的记录"));
	}

	static Stream<Map<String, Object>> opened(List<Map<String, Object>> table) {
		return table.stream().filter(r -> OPEN.equals(r.get("status")));
	}

	// 参数没发送则不过滤
	static boolean eq(Map<String, Object> r, String field, Map<String, String> p) {
		return !p.containsKey(field) || p.get(field).equals(String.valueOf(r.get(field)));
	}

	static String need(Map<String, String> p, String name) {
		String v = p.get(name);
		if (v == null || v.isEmpty())
			throw new Refused(400, "缺少参数 " + name);
		return v;
	}

	static Map<String, Object> take(Map<String, Object> o, String userid) {
		if (OPEN.equals(o.get("status")))
			return put(put(o, "status", TAKEN), "takerid", userid);
		if (TAKEN.equals(o.get("status")) && userid.equals(o.get("takerid")))
			return o;
		throw new Refused(400, "订单 " + o.get("id") + " 不可接: " + o.get("status"));
	}

	static Map<String, Object> cancel(Map<String, Object> o, Map<String, String> p) {
		if (!OPEN.equals(o.get("status")))
			throw new Refused(400, "订单 " + o.get("id") + " 不可取消: " + o.get("status"));
		return put(put(o, "status", CANCELLED), "cancel", p.get("cancel"));
	}

	// 用户第一次出现时建立
	Map<String, Object> user(String id) {
		return users.computeIfAbsent(id, k -> {
			Map<String, Object> u = new LinkedHashMap<>();
			for (String f : USER.split(" "))
				u.put(f, null);
			u.putAll(Map.of("userid", k, "integral", 0, "balance", BigDecimal.ZERO, "yongjin", BigDecimal.ZERO, "creditrating", 0));
			return u;
		});
	}

	Map<String, Object> user(Map<String, String> p) {
		return user(need(p, "userid"));
	}

	// 还没设密码的用户接受任何当前密码
	Map<String, Object> checkPassword(Map<String, String> p) {
		Map<String, Object> u = user(p);
		if (u.get("password") != null && !u.get("password").equals(p.get("password")))
			throw new Refused(400, "密码错误");
		return u;
	}

	static BigDecimal money(Map<String, String> p) {
		BigDecimal m = new BigDecimal(need(p, "money"));
		if (m.signum() <= 0)
			throw new Refused(400, "金额须大于0");
		return m;
	}

	static boolean fits(Map<String, Object> rule, String recharge) {
		try {
			return rule.get("totalmoney") == null || recharge == null
					|| new BigDecimal(recharge).compareTo((BigDecimal) rule.get("totalmoney")) >= 0;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	Stream<Map<String, Object>> mine(String userid, String city) {
		return discounts.stream().filter(d -> userid.equals(d.get("userid")) && (city == null || city.equals(d.get("city"))));
	}

	// 用户第一张优惠券的规则, 否则该城市的第一条规则
	Map<String, Object> ruleOf(Map<String, String> p) {
		return mine(need(p, "userid"), p.get("city")).findFirst().map(d -> find(rules, String.valueOf(d.get("discountid"))))
				.orElse(rules.stream().filter(r -> eq(r, "city", p)).findFirst().orElse(Map.of()));
	}

	void loadRules(Path file) throws IOException {
		String[] head = null;
		for (String line : Files.readAllLines(file, UTF_8)) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			String[] c = line.split("\\|", -1);
			if (head == null) {
				head = c;
				continue;
			}
			Map<String, Object> r = new LinkedHashMap<>();
			for (int i = 0; i < head.length; i++) {
				String k = head[i].trim(), v = c[i].trim();
				r.put(k, v.equals("null") ? null : k.equals("id") || k.equals("discountN") ? Integer.valueOf(v)
						: k.equals("money") || k.equals("totalmoney") ? new BigDecimal(v) : v);
			}
			rules.add(r);
		}
	}

	// ---- JSON ----
	static String ent(Object entity) {
		return "{\"messageHelper\":{\"entity\":" + json(entity) + "}}";
	}

	static String list(Stream<Map<String, Object>> rows) {
		return "{\"messageHelper\":{\"list\":" + json(rows.toList()) + "}}";
	}

	static String both(Object entity, Stream<Map<String, Object>> rows) {
		return "{\"messageHelper\":{\"entity\":" + json(entity) + ",\"list\":" + json(rows.toList()) + "}}";
	}

	static String json(Object o) {
		StringBuilder b = new StringBuilder();
		if (o == null)
			return "null";
		if (o instanceof BigDecimal d)
			return d.toPlainString();
		if (o instanceof Number)
			return o.toString();
		if (o instanceof Map<?, ?> m) {
			m.forEach((k, v) -> b.append(b.length() == 0 ? "{" : ",").append(esc(k.toString())).append(':').append(json(v)));
			return b.length() == 0 ? "{}" : b.append('}').toString();
		}
		if (o instanceof Collection<?> c) {
			c.forEach(v -> b.append(b.length() == 0 ? "[" : ",").append(json(v)));
			return b.length() == 0 ? "[]" : b.append(']').toString();
		}
		return esc(o.toString());
	}

	static String esc(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char ch : s.toCharArray())
			b.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < 0x20 ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
		return b.append('"').toString();
	}

	// ---- HTTP ----
	// GET 查询串与表单 POST 体, UTF-8; 参数名首字母大写的改成小写
	static Map<String, String> params(HttpExchange x) throws IOException {
		Map<String, String> p = new LinkedHashMap<>();
		String body = new String(x.getRequestBody().readAllBytes(), UTF_8);
		for (String q : new String[] { x.getRequestURI().getRawQuery(), body }) {
			if (q == null || q.isEmpty())
				continue;
			for (String kv : q.split("&")) {
				int i = kv.indexOf('=');
				String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8);
				if (!k.isEmpty())
					p.put(Character.toLowerCase(k.charAt(0)) + k.substring(1), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
			}
		}
		return p;
	}

	void handle(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath(), type = "application/json; charset=utf-8";
		int code = 200;
		byte[] out;
		try {
			if (path.endsWith(".action")) {
				String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".action".length());
				Function<Map<String, String>, String> action = actions.get(name);
				if (action == null)
					throw new Refused(404, "未知的动作 " + name);
				Map<String, String> p = params(x);
				if (p.get("userid") != null && !p.get("userid").isEmpty())
					user(p.get("userid"));
				out = action.apply(p).getBytes(UTF_8);
			} else if (photos.containsKey(path)) {
				out = photos.get(path);
				type = "image/png";
			} else
				throw new Refused(404, "没有 " + path);
		} catch (RuntimeException e) {
			code = e instanceof Refused r ? r.code : 400;
			out = String.valueOf(e.getMessage()).getBytes(UTF_8);
			type = "text/plain; charset=utf-8";
		}
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		try (OutputStream os = x.getResponseBody()) {
			os.write(out);
		}
	}

	public static HttpServer start(int port) throws IOException {
		HuoybServer h = new HuoybServer();
		h.loadRules(Path.of("stubs/server/discount_rules.txt"));
		HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		s.createContext("/huoyb/", h::handle);
		s.start();
		return s;
	}

	public static void main(String[] args) throws IOException {
		HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
		System.out.println("HuoybServer listening on http://127.0.0.1:" + s.getAddress().getPort() + "/huoyb/");
	}
}
