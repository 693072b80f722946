/*
 * Stand-in for JsoupXpath's document (org.seimicrawler.xpath, not served): XPath over an HTML page. The element
 * selection is handed to jsoup's selectXpath; a trailing /text() or /@name picks the element's text or attribute.
 */
package org.seimicrawler.xpath;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JXDocument {
    private static final Pattern PICK = Pattern.compile("/(text\\(\\)|@([\\w-]+))$");
    private final Document document;

    private JXDocument(Document document) {
        this.document = document;
    }

    public static JXDocument create(String html) {
        return new JXDocument(Jsoup.parse(html));
    }

    /** The first match of [xpath], or null. */
    public JXNode selNOne(String xpath) {
        Matcher pick = PICK.matcher(xpath);
        String path = pick.find() ? xpath.substring(0, pick.start()) : xpath;
        Element element = document.selectXpath(path).first();
        if (element == null) return null;
        String attribute = pick.reset().find() ? pick.group(2) : null;
        return new JXNode(attribute != null ? element.attr(attribute) : element.text());
    }
}
