/* Stand-in for JsoupXpath's result node (org.seimicrawler.xpath, not served): the selected text or attribute. */
package org.seimicrawler.xpath;

public class JXNode {
    private final String value;

    JXNode(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}
