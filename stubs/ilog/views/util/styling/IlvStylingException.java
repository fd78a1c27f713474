// Stand-in for the styling framework's IlvStylingException.
package ilog.views.util.styling;

/**
 * Thrown when a style sheet cannot be read or changed.
 */
public class IlvStylingException extends Exception {

    public IlvStylingException(String message) {
        super(message);
    }
}
