package app.ui2;

/**
 * Each key wraps one shared lambda with a fixed int, and all keys are built once when this class
 * loads.
 * They are the contents of the access-key screen: its buttons and field labels.
 */
public abstract class KeyScreenKeys {
    public static final P.b_2 newKeyContent;
    public static final P.b_2 editContent;
    public static final P.b_2 exampleUrlHintContent;
    public static final P.b_2 noteLabelContent;
    public static final P.b_2 keyLabelContent;
    public static final P.b_2 regenerateContent;
    public static final P.b_2 searchModelContent;
    public static final P.b_2 cancelContent;
    public static final P.b_2 saveContent;

    static {
        // The lambda passed in decides the content, not the field name; newKeyContent wraps
        // newButton. Loading this class loads SettingsButtonLambdas and FormHintComposable first.
        SettingsButtonLambdas newButton = SettingsButtonLambdas.newButton;
        newKeyContent = new P.b_2(false, -1554755626, newButton);
        SettingsButtonLambdas editEntryButton = SettingsButtonLambdas.editEntryButton;
        editContent = new P.b_2(false, -1152466651, editEntryButton);
        FormHintComposable exampleUrlHint = FormHintComposable.ExampleUrlHint;
        exampleUrlHintContent = new P.b_2(false, 995515664, exampleUrlHint);
        FormHintComposable deviceNoteHint = FormHintComposable.DeviceNoteHint;
        noteLabelContent = new P.b_2(false, 2015048227, deviceNoteHint);
        FormHintComposable keyLabel = FormHintComposable.KeyLabel;
        keyLabelContent = new P.b_2(false, 1071234906, keyLabel);
        SettingsButtonLambdas regenerateButton = SettingsButtonLambdas.regenerateButton;
        regenerateContent = new P.b_2(false, -831915046, regenerateButton);
        FormHintComposable searchModelTitle = FormHintComposable.SearchModelTitle;
        searchModelContent = new P.b_2(false, 1217142471, searchModelTitle);
        SettingsButtonLambdas editorCancelButton = SettingsButtonLambdas.editorCancelButton;
        cancelContent = new P.b_2(false, 798399126, editorCancelButton);
        SettingsButtonLambdas editorSaveButton = SettingsButtonLambdas.editorSaveButton;
        saveContent = new P.b_2(false, -75408108, editorSaveButton);
    }
}
