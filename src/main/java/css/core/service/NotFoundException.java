package css.core.service;

/**
 * Thrown when an entry that is asked for does not exist.
 */
public class NotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public NotFoundException(String message) {
        super(message);
    }
}
