/*
 * Stand-in for the host framework's interface of a device's operations, which is not part of
 * this code. The start calls it when the user picks an operation from the Operations menu.
 */
package pnm.util;

public interface OperationHandlerIfc {
    void operationSelected(String whichScreen, Object arg);
}
