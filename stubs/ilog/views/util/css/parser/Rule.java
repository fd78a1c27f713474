// Stand-in for the style sheet parser's rule: a selector and its declarations.
package ilog.views.util.css.parser;

import ilog.views.util.styling.IlvCSSRule;

import java.util.LinkedHashMap;

/**
 * A parsed style rule.
 */
public class Rule implements IlvCSSRule {

    private String selector;
    private LinkedHashMap<String, String> declarations = new LinkedHashMap<String, String>();

    public Rule(String selector) {
        this.selector = selector;
    }

    public String getSelector() {
        return selector;
    }

    /**
     * Returns the declarations, name to value, in the order they were set.
     */
    public LinkedHashMap<String, String> getDeclarations() {
        return declarations;
    }
}
