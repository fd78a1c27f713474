// Stand-in for the styling framework's IlvCSSDeclaration type.
package ilog.views.util.styling;

/**
 * A style declaration.
 */
public interface IlvCSSDeclaration {
}
