package css.core.service;

/**
 * Real-time data or a trap from the device: an error code and a list of named values.
 */
public class RealTimeDataObject {
    private final int m_error;
    private final String[] m_names;
    private final Object[] m_values;

    /**
     * @param error 0, or the device's error code
     * @param names the names of the values, one for each value
     * @param values the values
     */
    public RealTimeDataObject(int error, String[] names, Object[] values) {
        m_error = error;
        m_names = names;
        m_values = values;
    }

    public int getError() {
        return m_error;
    }

    public int getSize() {
        return m_names.length;
    }

    public String getName(int i) throws NotFoundException {
        check(i);
        return m_names[i];
    }

    public Object getValue(int i) throws NotFoundException {
        check(i);
        return m_values[i];
    }

    private void check(int i) throws NotFoundException {
        if (i < 0 || i >= m_names.length) {
            throw new NotFoundException("No entry " + i + " of " + m_names.length);
        }
    }
}
