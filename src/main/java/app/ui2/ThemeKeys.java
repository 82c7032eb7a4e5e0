package app.ui2;

/**
 * Each key wraps one shared lambda with a fixed int, and all keys are built once when this class
 * loads.
 */
public abstract class ThemeKeys {
    public static final P.b_2 backgroundKey;
    public static final P.b_2 surfaceKey;
    public static final P.b_2 onSurfaceKey;
    public static final P.b_2 outlineKey;
    public static final P.b_2 primaryKey;
    public static final P.b_2 secondaryKey;
    public static final P.b_2 errorKey;
    public static final P.b_2 tertiaryKey;
    public static final P.b_2 dividerKey;

    static {
        // The lambda passed in decides the content, not the field name; backgroundKey wraps
        // newButton. Loading this class loads SettingsButtonLambdas and FormHintComposable first.
        SettingsButtonLambdas newButton = SettingsButtonLambdas.newButton;
        backgroundKey = new P.b_2(false, -1554755626, newButton);
        SettingsButtonLambdas editOutlinedButtonSecond = SettingsButtonLambdas.editOutlinedButtonSecond;
        surfaceKey = new P.b_2(false, -1152466651, editOutlinedButtonSecond);
        FormHintComposable exampleUrlHint = FormHintComposable.ExampleUrlHint;
        onSurfaceKey = new P.b_2(false, 995515664, exampleUrlHint);
        FormHintComposable deviceNoteHint = FormHintComposable.DeviceNoteHint;
        outlineKey = new P.b_2(false, 2015048227, deviceNoteHint);
        FormHintComposable keyLabel = FormHintComposable.KeyLabel;
        primaryKey = new P.b_2(false, 1071234906, keyLabel);
        SettingsButtonLambdas regenerateTextButton = SettingsButtonLambdas.regenerateTextButton;
        secondaryKey = new P.b_2(false, -831915046, regenerateTextButton);
        FormHintComposable searchModelTitle = FormHintComposable.SearchModelTitle;
        errorKey = new P.b_2(false, 1217142471, searchModelTitle);
        SettingsButtonLambdas cancelOutlinedDialogButton = SettingsButtonLambdas.cancelOutlinedDialogButton;
        tertiaryKey = new P.b_2(false, 798399126, cancelOutlinedDialogButton);
        SettingsButtonLambdas saveFilledButton = SettingsButtonLambdas.saveFilledButton;
        dividerKey = new P.b_2(false, -75408108, saveFilledButton);
    }
}
