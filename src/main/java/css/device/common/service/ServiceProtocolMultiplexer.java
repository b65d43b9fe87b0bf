/*
 * Holds one command handler shared by the whole program: setCmdHandler stores it and getCmdHandler
 * returns it, or null until a handler has been set.
 */
package css.device.common.service;

import css.core.service.CmdHandler;

/**
 * Holds the connected device's command handler.
 */
public class ServiceProtocolMultiplexer {
    private static final ServiceProtocolMultiplexer c_instance = new ServiceProtocolMultiplexer();
    /**
     * Volatile, so a handler set on one thread is seen by readers on any other thread.
     */
    private volatile CmdHandler m_cmdHandler;

    public static ServiceProtocolMultiplexer getServiceProtocolMultiplexer() {
        return c_instance;
    }

    public CmdHandler getCmdHandler() {
        return m_cmdHandler;
    }

    public void setCmdHandler(CmdHandler cmdHandler) {
        m_cmdHandler = cmdHandler;
    }
}
