package app.ui2;

import app.compose.LoweredComposableLambda;

/**
 * Two button content keys, built once at class load from SettingsButtonLambdas.
 */
public abstract class ButtonKeys {
    public static final LoweredComposableLambda copyTextContent;
    public static final LoweredComposableLambda manageInterfacesContent;

    static {
        SettingsButtonLambdas copyButton = SettingsButtonLambdas.copyButton;
        copyTextContent = new LoweredComposableLambda(false, -1742343094, copyButton);
        SettingsButtonLambdas manageEndpointsButton = SettingsButtonLambdas.manageEndpointsButton;
        manageInterfacesContent = new LoweredComposableLambda(false, 986886235, manageEndpointsButton);
    }
}
