/*
 * Fetches a page with jsoup and then pulls text out of it in two stages. getHtmlFromUrlWithOptions
 * builds a Connection from string options, sends it and returns the parsed Document or null.
 * parseElementsfromDoc takes such a Document and returns markup or text chosen by id, CSS selector
 * or whole body. parseString cuts a piece from any string, either between text markers or from a
 * regex's first group. The fields doc, elements, element and conn are overwritten on each call
 * rather than passed between methods.
 */
package com.SysaLix.DTVIndia;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HTMLParser {

	private Document doc = null;
	private Elements elements = null;
	private Element  element = null;
	private Connection conn = null;

	/**
	 * "NA" disables an option. Agent, Referrer and Cookie may also be null, but Wait, Timeout,
	 * Method and Header must be non-null. Cookie is sent as given in the Cookie header, such as
	 * "name=value". Returns null on IOException.
	 */
	public Document getHtmlFromUrlWithOptions(String Url, String Agent, String Referrer, String Cookie, String Wait, String Timeout,
			String Method, String Header) {
		try {
			conn = Jsoup.connect(Url);
			
			if ( (Agent!= null) && (!Agent.equals("NA")) ) conn = conn.userAgent(Agent);

			if ( (Referrer!=null) && (!Referrer.equals("NA")) )
			{
				conn = conn.referrer(Referrer);
			}

			// Wait and Timeout are milliseconds; the sleep runs before any network I/O. A
			// non-numeric value throws NumberFormatException, which neither catch handles, so it
			// reaches the caller.
			if (!Wait.equals("NA"))
			{
				Thread.sleep(Integer.parseInt(Wait));
			}
			
			if (!Timeout.equals("NA"))
			{
				conn = conn.timeout(Integer.parseInt(Timeout));
			}

			if ( (Cookie!=null) && (!Cookie.equals("NA")) )
			{
				conn = conn.header("Cookie", Cookie);
			}

			if (Globals.captureLogDcat) System.out.println("Header :" + Header);

			// The split runs before the "default" check; for "default" its result goes unused.
			String[] paras = Header.split("\\,");
			if (Header.equals("default") )
			{
				conn = conn.header("WWW-Authenticate", Url);
			}
			else
			{
				// Each entry is "key:value" and is sent as request data. The value may hold colons;
				// an entry without one, as in an empty Header, is skipped.
				for (int p = 0; p < paras.length; p++) {
					String[] datas = paras[p].split("\\:", 2);
					if (datas.length < 2) continue;
					if (Globals.captureLogDcat) System.out.println(datas[0]+"="+datas[1]);
					conn = conn.data(datas[0],datas[1]);
				}
			}

			if (Method.equals("get")) 
			{
				doc = conn.get();
			}
			else if(Method.equals("post")) 
			{
				doc = conn.post();
			}
			else if(Method.equals("getCookies")) 
			{
				// The first request, with redirects off, only collects the cookies the server
				// sets. The same connection then sends them back with get or post, and redirects
				// stay off for that second request too.
				Connection.Response res = conn.followRedirects(false).execute();
				Map<String, String> loginCookies = res.cookies();
				doc = conn.cookies(loginCookies).get();
			}
			else if(Method.equals("postCookies")) 
			{
				Connection.Response res = conn.followRedirects(false).execute();
				Map<String, String> loginCookies = res.cookies();
				doc = conn.cookies(loginCookies).post();
			}
			else
			{
				// Any other Method value falls back to a plain get, including differently cased
				// values such as "GET".
				doc = conn.get();
			}

			// Cleared only on success; after an exception conn still holds the last connection.
			conn = null;

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (InterruptedException e) {
			e.printStackTrace();
			return null;
		}

		return doc;
	}

	/**
	 * "id" returns the element's outer HTML. "Select" returns all matches' HTML joined, or "" when
	 * none match. "All" returns the body's visible text, and any other value gives "". Any
	 * exception, such as a missing id leaving element null, gives "error".
	 */
	public String parseElementsfromDoc(Document doc, String getElementBy, String Val) {

		String retVal = "";
		
		try
		{
			if (getElementBy.equals("id")) 
			{
				element = doc.getElementById(Val);
				for (DataNode node : element.dataNodes()) {
					retVal += node.getWholeData();
				}
				retVal = element.toString();
			}
			else if (getElementBy.equals("Select")) 
			{
				elements = doc.select(Val);
				if (elements.size()>0)
				{
					retVal = elements.toString();
				}
			}
			else if (getElementBy.equals("All")) 
			{
				retVal = doc.body().text();
			}
		}
		catch(Exception e)
		{
			retVal = "error";
		}
		return retVal;

	}

	/**
	 * "OLD" finds matchText, skips matchTextStart characters from its start and cuts up to the
	 * next matchTextEnd, minus Offset characters. For example, "a=123;" with "a=", 2, ";" and 0
	 * gives subStr "123;", end index 3, result "123". "RegEx" returns group 1 of the first match,
	 * so the pattern needs a capturing group. No match or an unknown type gives "".
	 */
	public String parseString(String str, String type, String matchText, int matchTextStart, String matchTextEnd, int Offset)
	{
		String retVal = "";

		if (type.equals("OLD")) 
		{
			int pos1 = str.indexOf(matchText); 
			if (pos1>=0)
			{	
				String subStr = str.substring(pos1+matchTextStart, str.length());
				retVal = subStr.substring(0, subStr.indexOf(matchTextEnd)-Offset);
			}
		}
		else if (type.equals("RegEx")) 
		{ 
			Pattern pattern = Pattern.compile(matchText);
			Matcher matcher = pattern.matcher(str);
			if (matcher.find())
			{
				retVal = matcher.group(1);
			}
		}
		return retVal;
	}
}
