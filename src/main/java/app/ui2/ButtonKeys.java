package app.ui2;

/**
 * Two button content keys, built once at class load from SettingsButtonLambdas.
 */
public abstract class ButtonKeys {
    public static final P.b_2 copyTextContent;
    public static final P.b_2 manageInterfacesContent;

    static {
        SettingsButtonLambdas copyTextButton = SettingsButtonLambdas.copyTextButton;
        copyTextContent = new P.b_2(false, -1742343094, copyTextButton);
        SettingsButtonLambdas manageInterfacesOutlinedButton = SettingsButtonLambdas.manageInterfacesOutlinedButton;
        manageInterfacesContent = new P.b_2(false, 986886235, manageInterfacesOutlinedButton);
    }
}
