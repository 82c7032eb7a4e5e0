package app.ui2;

/**
 * Two button content keys, built once at class load from SettingsButtonLambdas.
 */
public abstract class ButtonKeys {
    public static final P.b_2 copyTextContent;
    public static final P.b_2 manageInterfacesContent;

    static {
        SettingsButtonLambdas copyButton = SettingsButtonLambdas.copyButton;
        copyTextContent = new P.b_2(false, -1742343094, copyButton);
        SettingsButtonLambdas manageEndpointsButton = SettingsButtonLambdas.manageEndpointsButton;
        manageInterfacesContent = new P.b_2(false, 986886235, manageEndpointsButton);
    }
}
