/*
 * Exchanges scores with a server over HTTP POST. postScore sends one ScoreTarai as a form-encoded
 * body and only logs the reply. getScoreList posts an empty body, parses the reply as XML and has
 * XMLParser build the list from the DOM document. Both block the calling thread until the reply is
 * read.
 */
package jp.solratro.slidingcat.classes;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import quaroVia.ScoreTarai;

public class HttpCollector {

	public void postScore(ScoreTarai score)
	{
		try {
			URL url = new URL("http://scoreserver.example/savetaraiscore123");
			URLConnection con = url.openConnection();

			// Enabling output gives the request a body, which URLConnection sends over HTTP as a
			// POST.
			con.setDoOutput(true);
			PrintWriter out = new PrintWriter(con.getOutputStream());
			// Name and machine number are URL-encoded as UTF-8; the numeric score goes in as is.
			out.print("name=" + URLEncoder.encode(String.valueOf(score.getName()), "UTF-8")
						+ "&score=" + score.getScore()
						+ "&machineNumber=" + URLEncoder.encode(String.valueOf(score.getMachineNumber()), "UTF-8"));
			out.close();

			BufferedReader in = new BufferedReader(new InputStreamReader(
					con.getInputStream()));
			String text = "";
			String line;
			while (null != (line = in.readLine())) {
				text += line;
			}
			Log.d("text ", text);

		} catch (Exception e1) {
			// Any failure, network or encoding, ends the call without notice.
			return;
		}
	}
	
	public ArrayList<ScoreTarai> getScoreList() throws Exception
	{
		URL url = new URL("http://scoreserver.example/gettaraiscore3333");
		URLConnection con = url.openConnection();

		con.setDoOutput(true);
		PrintWriter out = new PrintWriter(con.getOutputStream());
		out.print("");
		out.close();

		BufferedReader in = new BufferedReader(new InputStreamReader(
				con.getInputStream()));
		String text = "";
		String line;
		while (null != (line = in.readLine())) {
			text += line;
		}
		
		DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = fact.newDocumentBuilder();

		//Create DOM Document
		InputStream xmlIn = new ByteArrayInputStream(text.getBytes());
		// The text is parsed from its bytes in the platform default charset; connection and parser
		// errors propagate to the caller.
		Document doc = builder.parse(xmlIn);

		XMLParser parser = new XMLParser();
		ArrayList<ScoreTarai> list = parser.parse(doc);
		
		in.close();
		
		return list;
	}
}
