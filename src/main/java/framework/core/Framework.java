/*
 * Eagerly created process-wide singleton whose getLog returns the logger held by Util.INSTANCE.
 */
package framework.core;

import framework.core.util.Util;

public class Framework {
    private static final Framework INSTANCE = new Framework();

    public static Framework getInstance() {
        return INSTANCE;
    }

    public Util.Log getLog() {
        return Util.INSTANCE.log();
    }
}
