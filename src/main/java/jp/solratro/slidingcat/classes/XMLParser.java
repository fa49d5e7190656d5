/*
 * Finds the first direct child element of node named ScoreTaraiArray and returns a list holding a
 * ScoreTarai built from each ScoreTarai element inside it, in document order. getElementsByTagName
 * searches all descendants, not only children. Returns null when no such child exists and an empty
 * list when it holds no entries.
 */
package jp.solratro.slidingcat.classes;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import quaroVia.ScoreTarai;

/**
 * スコアXMLの解析
 */

public class XMLParser {

	// XMLよりスコア配列を取得
	public ArrayList<ScoreTarai> parse(Node node){
		Node n;
		Element el;
		NodeList childs = node.getChildNodes();
		int numChild = childs.getLength();
		
		for(int i=0; i< numChild; i++){
			n = childs.item(i);
			if(n.getNodeType() == Node.ELEMENT_NODE){
				el = (Element)n;
				if(el.getTagName().equals("ScoreTaraiArray")){
					ArrayList<ScoreTarai> array = new ArrayList<ScoreTarai>();
					NodeList nList = el.getElementsByTagName("ScoreTarai");
					// スコア配列取得
					for(int j=0; j<nList.getLength(); j++){
						Element node2 = (Element)nList.item(j);
						array.add(new ScoreTarai(node2));
					}
					return array;
				}
			}
		}
		return null;
	}
}
