/*
 * Stand-in for the host framework's field of a device configuration window, which is not part of
 * this code: a field's name and current value.
 */
package pnm.config.configwindow;

public class XField {
    private final String m_name;
    private final String m_value;

    public XField(String name, String value) {
        m_name = name;
        m_value = value;
    }

    public String get_current_value() {
        return m_value;
    }

    public String toString() {
        return m_name + "=" + m_value;
    }
}
