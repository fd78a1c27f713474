// Stand-in for the styling framework's IlvCSSFunction type.
package ilog.views.util.styling;

/**
 * A function that style values may call.
 */
public interface IlvCSSFunction {
}
