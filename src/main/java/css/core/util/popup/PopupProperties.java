package css.core.util.popup;

import css.core.util.CssErrorCodes;
import css.core.util.CssLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * The messages that the popups show, by their code.
 */
public class PopupProperties implements CssErrorCodes {
    private static final CssLogger LOG = CssLogger.getCssLogger(PopupProperties.class);
    private static final Properties c_messages = new Properties();

    /**
     * Loads the "code=message" lines of a messages file on the class path.
     *
     * @param file the file's path on the class path
     * @return 0, or MESSAGES_FILE_NOT_FOUND when the file cannot be read
     */
    public static synchronized int addMessages(String file) {
        LOG.enter("addMessages", new Object[] {file});
        int rc = 0;
        try (InputStream in = PopupProperties.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) {
                rc = MESSAGES_FILE_NOT_FOUND;
            } else {
                c_messages.load(new InputStreamReader(in, "UTF-8"));
            }
        } catch (IOException e) {
            LOG.error("Unable to read " + file, e);
            rc = MESSAGES_FILE_NOT_FOUND;
        }
        LOG.exit("addMessages", new Integer(rc));
        return rc;
    }

    /**
     * @param code the message's code
     * @param args the values of its {0}, {1} ... placeholders
     * @return the message, or a text naming the code when no message has it
     */
    static synchronized String getMessage(int code, String[] args) {
        String message = c_messages.getProperty(Integer.toString(code));
        if (message == null) {
            return "Error " + code;
        }
        return MessageFormat.format(message, (Object[]) args);
    }
}
