// Stand-in for the styling framework's IlvCSSRule type.
package ilog.views.util.styling;

/**
 * A style rule.
 */
public interface IlvCSSRule {
}
