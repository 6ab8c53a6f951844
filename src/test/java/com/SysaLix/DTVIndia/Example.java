/*
 * Shows the dialog, fetches one page through HTMLParser, then replaces the dialog message with the
 * part of the page that the CSS query picked. It prints the dialog's fields to the console so that
 * the run can be followed without a screen.
 */
package com.SysaLix.DTVIndia;

import android.app.Activity;

import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, not a test: shows the progress dialog while a page is fetched, then puts
 * what the CSS query picked out of it into the dialog. Run it with
 * mvn test -Dtest=Example -Durl=<page address> -Dselect=<CSS query>
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void fetchPageIntoDialog() {
		String url = System.getProperty("url");
		// With no select property the whole body is taken.
		String select = System.getProperty("select", "body");

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CustomizePrDialog dialog = new CustomizePrDialog(activity);
		dialog.setTitle("Example");
		dialog.setMessage("Loading " + url);
		dialog.show();
		System.out.println("Title: " + dialog.mTitle.getText());
		System.out.println("Message: " + dialog.mMsgText.getText());

		HTMLParser parser = new HTMLParser();
		// NA is passed for agent, referrer, cookie and wait, the same value HTMLParserTest uses
		// for options it leaves unset.
		Document doc = parser.getHtmlFromUrlWithOptions(url, "NA", "NA", "NA", "NA", "10000", "get", "default");

		dialog.setProgress(100);
		dialog.setProgressTxt(100);
		// A null document is what the parser returns for a page it could not load, such as a 404.
		dialog.setMessage(doc == null ? "The page could not be loaded: " + url
				: parser.parseElementsfromDoc(doc, "Select", select));
		System.out.println("Result: " + dialog.mMsgText.getText());
	}
}
