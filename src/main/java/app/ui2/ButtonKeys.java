/*
 * Creates two LoweredComposableLambda constants once at class initialization, each pairing false
 * and a fixed integer key with a button lambda from SettingsButtonLambdas.
 */
package app.ui2;

import app.compose.LoweredComposableLambda;

public abstract class ButtonKeys {
    public static final LoweredComposableLambda copyTextContent;
    public static final LoweredComposableLambda manageInterfacesContent;

    static {
        copyTextContent = new LoweredComposableLambda(false, -1742343094, SettingsButtonLambdas.copyButton);
        manageInterfacesContent = new LoweredComposableLambda(false, 986886235, SettingsButtonLambdas.manageEndpointsButton);
    }
}
