// Stand-in for the customizer framework's IlvCustomizerException.
package ilog.views.customizer;

/**
 * Thrown when a customizer cannot read or write a property.
 */
public class IlvCustomizerException extends Exception {
}
