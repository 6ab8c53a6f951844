/*
 * Tests HTMLParser against a local HTTP server whose echo page shows each part of the request in
 * its own element. The tests can therefore read back the method, query, form body and headers that
 * the parser sent. The server starts once for the class and is shared by every test. The /login
 * path checks the cookie-carrying fetch modes, and the last two tests exercise the string and
 * document parsing on fixed input.
 */
package com.SysaLix.DTVIndia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class HTMLParserTest {

	private static HttpServer server;
	private static String base;

	@BeforeClass
	public static void startServer() throws IOException {
		// Port 0 lets the system pick a free port, so base can only be built after start, from the
		// address actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", HTMLParserTest::echo);
		// Answers 302 with a cookie until the request carries it.
		server.createContext("/login", exchange -> {
			// String.valueOf turns a missing Cookie header into the text "null", so contains never
			// sees null.
			if (String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")).contains("session=s1")) {
				echo(exchange);
				return;
			}
			exchange.getResponseHeaders().add("Set-Cookie", "session=s1");
			exchange.getResponseHeaders().add("Location", "/elsewhere");
			// A length of -1 sends the 302 with no body.
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/** Serves a page that shows what the request carried, each value in an element of its own. */
	private static void echo(HttpExchange exchange) throws IOException {
		// The body is read so that the form fields of a POST can be shown.
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String page = "<html><body>"
				+ "<p id=method>" + exchange.getRequestMethod() + "</p>"
				+ "<p id=query>" + exchange.getRequestURI().getRawQuery() + "</p>"
				+ "<p id=form>" + body + "</p>"
				+ "<p id=agent>" + exchange.getRequestHeaders().getFirst("User-Agent") + "</p>"
				+ "<p id=referer>" + exchange.getRequestHeaders().getFirst("Referer") + "</p>"
				+ "<p id=auth>" + exchange.getRequestHeaders().getFirst("WWW-Authenticate") + "</p>"
				+ "<p id=cookie>" + exchange.getRequestHeaders().getFirst("Cookie") + "</p>"
				+ "</body></html>";
		byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * Throws NullPointerException when the element is missing, which fails the test.
	 */
	private static String shown(Document doc, String id) {
		return doc.getElementById(id).text();
	}

	@Test
	public void getSendsAgentReferrerCookieAndDefaultHeaderAfterWaiting() {
		long start = System.currentTimeMillis();
		Document doc = new HTMLParser().getHtmlFromUrlWithOptions(base + "/echo", "TestAgent/1.0",
				"http://referrer.test/", "lang=en", "50", "5000", "get", "default");
		// The fifth argument is a wait in milliseconds, made before the request.
		assertTrue(System.currentTimeMillis() - start >= 50);
		assertEquals("GET", shown(doc, "method"));
		assertEquals("TestAgent/1.0", shown(doc, "agent"));
		assertEquals("http://referrer.test/", shown(doc, "referer"));
		// The echo shows that the parser sent the page address itself as the WWW-Authenticate
		// header.
		assertEquals(base + "/echo", shown(doc, "auth"));
		assertEquals("lang=en", shown(doc, "cookie"));
	}

	@Test
	public void postSendsHeaderEntriesAsFormData() {
		Document doc = new HTMLParser().getHtmlFromUrlWithOptions(base + "/echo", "NA", "NA", "NA", "NA", "NA",
				"post", "k:v,a:b");
		assertEquals("POST", shown(doc, "method"));
		assertEquals("k=v&a=b", shown(doc, "form"));

		doc = new HTMLParser().getHtmlFromUrlWithOptions(base + "/echo", "NA", "NA", "NA", "NA", "NA",
				"post", "next:http://host/page,flag");
		// A value is split only at its first colon, so the address stays whole. The entry flag has
		// no colon and is dropped.
		assertEquals("next=http%3A%2F%2Fhost%2Fpage", shown(doc, "form"));
		doc = new HTMLParser().getHtmlFromUrlWithOptions(base + "/echo", "NA", "NA", "NA", "NA", "NA", "post", "");
		// An empty list sends an empty body.
		assertEquals("", shown(doc, "form"));
	}

	@Test
	public void cookieMethodsCarryTheFirstResponsesCookiesIntoTheRequest() {
		HTMLParser parser = new HTMLParser();
		Document got = parser.getHtmlFromUrlWithOptions(base + "/login", "NA", "NA", "NA", "NA", "NA",
				"getCookies", "default");
		assertEquals("GET", shown(got, "method"));
		assertEquals("session=s1", shown(got, "cookie"));

		Document posted = parser.getHtmlFromUrlWithOptions(base + "/login", "NA", "NA", "NA", "NA", "NA",
				"postCookies", "default");
		assertEquals("POST", shown(posted, "method"));
		assertEquals("session=s1", shown(posted, "cookie"));
	}

	@Test
	public void missingPageGivesNull() {
		assertNull(new HTMLParser().getHtmlFromUrlWithOptions(base + "/missing", "NA", "NA", "NA", "NA", "NA",
				"get", "default"));
	}

	@Test
	public void parseElementsfromDocPicksByIdSelectionOrBody() {
		Document doc = Jsoup.parse("<html><body><div id=a>first</div><p class=x>second</p></body></html>");
		HTMLParser parser = new HTMLParser();
		assertEquals("<div id=\"a\">first</div>", parser.parseElementsfromDoc(doc, "id", "a"));
		assertEquals("<p class=\"x\">second</p>", parser.parseElementsfromDoc(doc, "Select", "p.x"));
		assertEquals("", parser.parseElementsfromDoc(doc, "Select", "span"));
		assertEquals("first second", parser.parseElementsfromDoc(doc, "All", null));
		assertEquals("error", parser.parseElementsfromDoc(doc, "id", "missing"));
		assertEquals("", parser.parseElementsfromDoc(doc, "Unknown", "a"));
	}

	@Test
	public void parseStringCutsByMarkersOrRegEx() {
		HTMLParser parser = new HTMLParser();
		String str = "var a=1; file='rtmp://host/live'; end";
		assertEquals("rtmp://host/liv", parser.parseString(str, "OLD", "file=", 6, "';", 1));
		assertEquals("", parser.parseString(str, "OLD", "stream=", 7, "';", 0));
		assertEquals("rtmp://host/live", parser.parseString(str, "RegEx", "file='([^']*)'", 0, null, 0));
		assertEquals("", parser.parseString(str, "RegEx", "stream='([^']*)'", 0, null, 0));
	}
}
