/*
 * One shared JsBridgeHost, made at class load, for bridges and callers.
 */
package sdk.main;

public class JsBridgeDefaults {
    public static final JsBridgeHost DEFAULT_HOST = new JsBridgeHost();
}
